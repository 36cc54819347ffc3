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
 * Cache settings: a type code and an integer limit. Both fields are always written, even when
 * zero, so sizing and writing stay unconditional.
 */
public final class UniAdsProto$AdsCacheParams extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto$AdsCacheParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$AdsCacheParams>(UniAdsProto$AdsCacheParams.class);
    public static volatile UniAdsProto$AdsCacheParams[] emptyArray;
    public int limit;
    public int type;

    public UniAdsProto$AdsCacheParams() {
        type = 0;
        limit = 0;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        return CodedOutputByteBufferNano.computeInt32Size(1, type) + (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(2, limit));
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. 8 is field 1 as a varint, 16
            // is field 2 as a varint, and 0 means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                int value = input.readInt32();
                // Only type codes 0 through 10 are accepted. Any other value is dropped, and type
                // keeps whatever it held before.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        type = value;
                        break;
                    default:
                        break;
                }
            } else if (tag == 16) {
                limit = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, type);
        output.writeInt32(2, limit);
        super.writeTo(output);
    }
}
