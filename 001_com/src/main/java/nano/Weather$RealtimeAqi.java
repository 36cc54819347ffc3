/*
 * Holds an air-quality reading of a numeric index, a pollutant name and two integer grades, and
 * converts it to and from protobuf. aqiValue and primaryPollutant are always sized and written,
 * even at zero or empty, while aqiCategory and aqiLevel are left out at zero; the size and write
 * methods keep that rule in step.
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

public final class Weather$RealtimeAqi extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$RealtimeAqi> CREATOR =
            new ParcelableMessageNanoCreator<Weather$RealtimeAqi>(Weather$RealtimeAqi.class);

    /**
     * AQI数值
     */
    public int aqiValue = 0; // field 1
    /**
     * 主要污染物
     */
    public String primaryPollutant = ""; // field 2
    /**
     * AQI类别
     */
    public int aqiCategory = 0; // field 3
    /**
     * AQI等级
     */
    public int aqiLevel = 0; // field 4

    public Weather$RealtimeAqi() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The always-present pair costs at least four bytes: two for a zero aqiValue, tag plus
        // one-byte varint, and two for an empty pollutant string; a negative aqiValue takes eleven
        // bytes instead of two.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.aqiValue);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.primaryPollutant);
        // A zero category cannot be told apart on the wire from an absent one, since both leave
        // the field out and mergeFrom leaves the default 0 in place.
        if (this.aqiCategory != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.aqiCategory);
        }
        if (this.aqiLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.aqiLevel);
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
                // Tags 8, 24 and 32 are fields 1, 3 and 4 as varints (field << 3 | 0), and 18 is
                // field 2 as a length-delimited string.
                case 8:
                    this.aqiValue = input.readInt32();
                    break;
                case 18:
                    this.primaryPollutant = input.readString();
                    break;
                case 24:
                    this.aqiCategory = input.readInt32();
                    break;
                case 32:
                    this.aqiLevel = input.readInt32();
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
        output.writeInt32(1, this.aqiValue);
        output.writeString(2, this.primaryPollutant);
        if (this.aqiCategory != 0) {
            output.writeInt32(3, this.aqiCategory);
        }
        if (this.aqiLevel != 0) {
            output.writeInt32(4, this.aqiLevel);
        }
        super.writeTo(output);
    }

}
