/*
 * Carries a city identifier and place names as four strings and maps them to protobuf fields 1 to
 * 4 as length-delimited data. The first three fields are sized and written even when empty, while
 * country is left out when empty, and computeSerializedSize and writeTo follow the same rule so
 * the computed size matches the bytes written.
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

public final class Weather$Location extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$Location> CREATOR =
            new ParcelableMessageNanoCreator<Weather$Location>(Weather$Location.class);

    /**
     * 城市ID
     */
    public String cityId = ""; // field 1
    /**
     * 城市名称
     */
    public String cityName = ""; // field 2
    /**
     * 所属省份
     */
    public String province = ""; // field 3
    /**
     * 所属国家
     */
    public String country = ""; // field 4

    public Weather$Location() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty string still costs two bytes, one tag and one zero length, so a default
        // location measures 6 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.cityId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.cityName);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.province);
        // None of these string fields may be null: equals is called on country itself here and in
        // writeTo, and the other three go straight to the size and write calls.
        if (!this.country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.country);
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
                // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (field << 3 | 2); a
                // repeated tag overwrites the earlier value.
                case 10:
                    this.cityId = input.readString();
                    break;
                case 18:
                    this.cityName = input.readString();
                    break;
                case 26:
                    this.province = input.readString();
                    break;
                case 34:
                    this.country = input.readString();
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
        output.writeString(1, this.cityId);
        output.writeString(2, this.cityName);
        output.writeString(3, this.province);
        if (!this.country.equals("")) {
            output.writeString(4, this.country);
        }
        super.writeTo(output);
    }

}
