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
 * Holds one flag plus up to three optional nested parameter messages (fields 2 to 4). Any
 * combination of the nested messages may be set at the same time.
 */
public final class UniAdsProto$ContentExpressParams extends ParcelableMessageNano {

    public boolean expressEnabled = false;
    public UniAdsProto$BaiduContentParams baiduParams = null;
    public UniAdsProto$DPContentExpressParams dpParams = null;
    public UniAdsProto$KSContentExpressParams ksParams = null;

    public UniAdsProto$ContentExpressParams() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto$ContentExpressParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto$ContentExpressParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // expressEnabled is counted even when false, so it always costs 2 bytes (one tag byte, one
        // value byte). writeTo must use the same presence rules, or the buffer sized from this
        // method will not match the bytes written.
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.expressEnabled);
        if (this.baiduParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.baiduParams);
        }
        if (this.dpParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.dpParams);
        }
        if (this.ksParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.ksParams);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is (field number << 3) | wire type. 8 is field 1 as a varint; 18, 26 and 34
            // are fields 2 to 4, length-delimited.
            if (tag == 8) {
                this.expressEnabled = input.readBool();
            } else if (tag == 18) {
                // An existing nested message is reused, so a repeated field 2 merges into it
                // instead of replacing it.
                if (this.baiduParams == null) {
                    this.baiduParams = new UniAdsProto$BaiduContentParams();
                }
                input.readMessage(this.baiduParams);
            } else if (tag == 26) {
                if (this.dpParams == null) {
                    this.dpParams = new UniAdsProto$DPContentExpressParams();
                }
                input.readMessage(this.dpParams);
            } else if (tag != 34) {
                // Unknown fields are skipped. A false return (an end-group tag) stops parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.ksParams == null) {
                    this.ksParams = new UniAdsProto$KSContentExpressParams();
                }
                input.readMessage(this.ksParams);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeBool(1, this.expressEnabled);
        if (this.baiduParams != null) {
            output.writeMessage(2, this.baiduParams);
        }
        if (this.dpParams != null) {
            output.writeMessage(3, this.dpParams);
        }
        if (this.ksParams != null) {
            output.writeMessage(4, this.ksParams);
        }
        super.writeTo(output);
    }
}
