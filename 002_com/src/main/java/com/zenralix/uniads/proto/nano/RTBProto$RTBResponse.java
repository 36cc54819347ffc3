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
 * Top-level response. The GDT, Baidu and catch-all price responses are each optional and may be
 * set together.
 */
public final class RTBProto$RTBResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$RTBResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$RTBResponse.class);
    public RTBProto$RTBCatchAllPriceResponse catchAllPriceResponse;
    public RTBProto$GDTRTBResponse gdtResponse;
    public RTBProto$BaiduRTBResponse baiduResponse;

    public RTBProto$RTBResponse() {
        this.gdtResponse = null;
        this.baiduResponse = null;
        this.catchAllPriceResponse = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gdtResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gdtResponse);
        }

        if (this.baiduResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.baiduResponse);
        }

        if (this.catchAllPriceResponse != null) {
            // Field 10 uses tag 82, (10 << 3) | 2, which still fits in one byte.
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.catchAllPriceResponse);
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

            // Tags 10, 18 and 82 are fields 1, 2 and 10, all length-delimited. Repeats merge into
            // the nested message already held.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 82) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.catchAllPriceResponse == null) {
                            this.catchAllPriceResponse = new RTBProto$RTBCatchAllPriceResponse();
                        }

                        input.readMessage(this.catchAllPriceResponse);
                    }
                } else {
                    if (this.baiduResponse == null) {
                        this.baiduResponse = new RTBProto$BaiduRTBResponse();
                    }

                    input.readMessage(this.baiduResponse);
                }
            } else {
                if (this.gdtResponse == null) {
                    this.gdtResponse = new RTBProto$GDTRTBResponse();
                }

                input.readMessage(this.gdtResponse);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When all three are null, nothing is written, and the zero bytes parse back to an object
        // with all three null.
        if (this.gdtResponse != null) {
            output.writeMessage(1, this.gdtResponse);
        }

        if (this.baiduResponse != null) {
            output.writeMessage(2, this.baiduResponse);
        }

        if (this.catchAllPriceResponse != null) {
            output.writeMessage(10, this.catchAllPriceResponse);
        }

        super.writeTo(output);
    }
}
