package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBCatchAllPriceResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$RTBCatchAllPriceResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBCatchAllPriceResponse.class);
    public float maxPrice;
    public float minPrice;

    public RTBProto$RTBCatchAllPriceResponse() {
        this.minPrice = 0.0F;
        this.maxPrice = 0.0F;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Both prices are always written, 5 bytes each, so this message always takes 10 bytes.
        size += CodedOutputByteBufferNano.computeFloatSize(1, this.minPrice);
        return size + CodedOutputByteBufferNano.computeFloatSize(2, this.maxPrice);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 13 and 21 are fields 1 and 2 as fixed 32-bit floats, e.g. (1 << 3) | 5 = 13.
            if (tag != 13) {
                if (tag != 21) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.maxPrice = input.readFloat();
                }
            } else {
                this.minPrice = input.readFloat();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeFloat(1, this.minPrice);
        output.writeFloat(2, this.maxPrice);
        super.writeTo(output);
    }
}
