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
 * The three strings are always written. showTitle is written only when true.
 */
public final class UniAdsProto$DPGridWidgetParams extends ParcelableMessageNano {
    public String channelId = "";
    public String tabId = "";
    public String layoutId = "";
    public boolean showTitle = false;

    public UniAdsProto$DPGridWidgetParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto$DPGridWidgetParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto$DPGridWidgetParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty strings are still emitted. With all three empty and showTitle false, the message
        // takes 6 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tabId);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.layoutId);
        // This condition must match the field 4 check in writeTo.
        if (this.showTitle) {
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.showTitle);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // 10, 18 and 26 are fields 1 to 3, length-delimited. 32 is field 4 as a varint.
            if (tag == 10) {
                this.channelId = codedInputByteBufferNano.readString();
            } else if (tag == 18) {
                this.tabId = codedInputByteBufferNano.readString();
            } else if (tag == 26) {
                this.layoutId = codedInputByteBufferNano.readString();
            } else if (tag != 32) {
                // Unknown tags are skipped. A false return ends the parse, keeping whatever was
                // read so far.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.showTitle = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.channelId);
        codedOutputByteBufferNano.writeString(2, this.tabId);
        codedOutputByteBufferNano.writeString(3, this.layoutId);
        if (this.showTitle) {
            codedOutputByteBufferNano.writeBool(4, this.showTitle);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
