package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Top-level bid request: a request id, plus optional geo, optional GDT and Baidu requests, and
 * params under field 10.
 */
public final class RTBProto$RTBRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$RTBRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$RTBRequest.class);
    public RTBProto$BaiduRTBRequest baiduRequest;
    public RTBProto$GDTRTBRequest gdtRequest;
    public RTBProto$Geo geo;
    public UniAdsProto$RTBParams params;
    public String requestId;

    public RTBProto$RTBRequest() {
        this.requestId = "";
        this.geo = null;
        this.gdtRequest = null;
        this.baiduRequest = null;
        this.params = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // requestId is always written, even when empty. Null nested messages are left out.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
        if (this.geo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.geo);
        }

        if (this.gdtRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.gdtRequest);
        }

        if (this.baiduRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.baiduRequest);
        }

        // Field 10 skips numbers 5 through 9. Its tag, (10 << 3) | 2 = 82, still fits in one byte.
        if (this.params != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.params);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 82) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // A nested message that is already present is merged into, so
                                // repeated occurrences of a field combine instead of the last one
                                // winning.
                                if (this.params == null) {
                                    this.params = new UniAdsProto$RTBParams();
                                }

                                input.readMessage(this.params);
                            }
                        } else {
                            if (this.baiduRequest == null) {
                                this.baiduRequest = new RTBProto$BaiduRTBRequest();
                            }

                            input.readMessage(this.baiduRequest);
                        }
                    } else {
                        if (this.gdtRequest == null) {
                            this.gdtRequest = new RTBProto$GDTRTBRequest();
                        }

                        input.readMessage(this.gdtRequest);
                    }
                } else {
                    if (this.geo == null) {
                        this.geo = new RTBProto$Geo();
                    }

                    input.readMessage(this.geo);
                }
            } else {
                this.requestId = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Order and conditions must match computeSerializedSize, because an enclosing message uses
        // the cached size as its length prefix.
        output.writeString(1, this.requestId);
        if (this.geo != null) {
            output.writeMessage(2, this.geo);
        }

        if (this.gdtRequest != null) {
            output.writeMessage(3, this.gdtRequest);
        }

        if (this.baiduRequest != null) {
            output.writeMessage(4, this.baiduRequest);
        }

        if (this.params != null) {
            output.writeMessage(10, this.params);
        }

        super.writeTo(output);
    }
}
