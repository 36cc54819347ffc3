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
 * One content channel: a type in field 1, a name in field 2 and an enabled flag in field 3.
 */
public final class UniAdsProto$BaiduContentChannel extends ParcelableMessageNano {
    public static volatile UniAdsProto$BaiduContentChannel[] defaultInstances;
    public static final Parcelable.Creator<UniAdsProto$BaiduContentChannel> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduContentChannel.class);
    public String channelName = "";
    public int channelType = 0;
    public boolean enabled = false;

    public UniAdsProto$BaiduContentChannel() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.channelType) + CodedOutputByteBufferNano.computeStringSize(2, this.channelName);
        boolean z = this.enabled;
        // When true, enabled costs 2 bytes, one for the tag and one for the value. When false it
        // costs nothing, because false is what a reader assumes when the field is absent.
        return z ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, z) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // channelType is stored as read, with no range check.
            if (readTag == 8) {
                this.channelType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                this.channelName = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                this.enabled = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.channelType);
        codedOutputByteBufferNano.writeString(2, this.channelName);
        boolean z = this.enabled;
        if (z) {
            codedOutputByteBufferNano.writeBool(3, z);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
