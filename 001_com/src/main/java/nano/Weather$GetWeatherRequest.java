/*
 * Holds a latitude and longitude pair and converts it to and from the protobuf wire format, with a
 * Parcelable creator so it can be passed between Android components. computeSerializedSize and
 * writeTo apply the same rule, leaving out a coordinate whose bits equal positive zero, and
 * mergeFrom reads fields back by tag until the input ends.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$GetWeatherRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$GetWeatherRequest> CREATOR =
            new ParcelableMessageNanoCreator<Weather$GetWeatherRequest>(Weather$GetWeatherRequest.class);

    /**
     * 纬度
     */
    public float latitude = 0.0f; // field 1
    /**
     * 经度
     */
    public float longitude = 0.0f; // field 2

    public Weather$GetWeatherRequest() {
        // Minus one marks the size as not yet computed, so the base class computes it on the next
        // size query.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Comparing bits rather than values means -0.0f and NaN are kept on the wire while exactly
        // 0.0f is dropped; each kept float costs 5 bytes, one tag byte plus four data bytes.
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(1, this.latitude);
        }
        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.longitude);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        loop0:
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break loop0;
                // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), the fixed 32-bit type used for
                // floats; tag 21 is field 2 the same way.
                case 13:
                    this.latitude = input.readFloat();
                    break;
                case 21:
                    this.longitude = input.readFloat();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break loop0;
                    }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(1, this.latitude);
        }
        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(2, this.longitude);
        }
        super.writeTo(output);
    }

}
