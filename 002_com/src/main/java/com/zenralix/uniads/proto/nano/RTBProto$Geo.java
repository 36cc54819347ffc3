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
 * Location with a source label. Every field is left out while it holds its default.
 */
public final class RTBProto$Geo extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$Geo> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$Geo.class);
    public float latitude;
    public float longitude;
    public String source;

    public RTBProto$Geo() {
        this.source = "";
        this.latitude = 0.0F;
        this.longitude = 0.0F;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // source must not be null, since equals is called on it here and in writeTo.
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.source);
        }

        // Compares bit patterns, not values. Only exactly +0.0F is skipped, so -0.0F and NaN are
        // both written.
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.latitude);
        }

        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.longitude);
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
                if (tag != 21) {
                    // Tags 21 and 29 are fields 2 and 3 as fixed 32-bit floats, e.g. (3 << 3) | 5
                    // = 29.
                    if (tag != 29) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.longitude = input.readFloat();
                    }
                } else {
                    this.latitude = input.readFloat();
                }
            } else {
                this.source = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These conditions must stay the same as in computeSerializedSize, or the length prefix of
        // an enclosing message is wrong.
        if (!this.source.equals("")) {
            output.writeString(1, this.source);
        }

        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0F)) {
            output.writeFloat(2, this.latitude);
        }

        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0F)) {
            output.writeFloat(3, this.longitude);
        }

        super.writeTo(output);
    }
}
