/*
 * Holds one current-conditions record of nineteen fields, strings, floats and 32-bit integers, and
 * converts it to and from protobuf. Fields 1, 2, 3, 7 and 8 are always sized and written; every
 * other field is left out when it holds its default of zero or an empty string.
 * computeSerializedSize and writeTo must keep identical conditions, since a parent message writes
 * this record's length from the computed size before calling writeTo. mergeFrom reads by tag until
 * the input ends, overwriting any field it meets.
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

public final class Weather$Realtime extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$Realtime> CREATOR =
            new ParcelableMessageNanoCreator<Weather$Realtime>(Weather$Realtime.class);

    /**
     * 观测时间
     */
    public String observeTime = ""; // field 1
    /**
     * 天气现象文字描述
     */
    public String weatherText = ""; // field 2
    /**
     * 温度
     */
    public float temperature = 0.0f; // field 3
    /**
     * 体感温度
     */
    public float feelsLike = 0.0f; // field 4
    /**
     * 湿度
     */
    public int humidity = 0; // field 5
    /**
     * 风向
     */
    public String windDirection = ""; // field 6
    /**
     * 风速
     */
    public float windSpeed = 0.0f; // field 7
    /**
     * 风力等级
     */
    public String windPower = ""; // field 8
    /**
     * 气压
     */
    public int pressure = 0; // field 9
    /**
     * 能见度
     */
    public float visibility = 0.0f; // field 10
    /**
     * 云量
     */
    public int cloudCover = 0; // field 11
    /**
     * UV 指数
     */
    public int uvIndex = 0; // field 12
    /**
     * 天气图标代码
     */
    public int iconCode = 0; // field 13
    /**
     * 降水量
     */
    public float precipitation = 0.0f; // field 14
    /**
     * 天气代码
     */
    public int weatherCode = 0; // field 15
    /**
     * PM2.5 浓度
     */
    public float pm25 = 0.0f; // field 16
    /**
     * 空气质量指数等级
     */
    public int aqiLevel = 0; // field 17
    /**
     * 日出时间
     */
    public String sunrise = ""; // field 18
    /**
     * 日落时间
     */
    public String sunset = ""; // field 19

    public Weather$Realtime() {
        // Minus one marks the cached size as unknown so the next size query recomputes it.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Always-present fields contribute fixed amounts even at their defaults, two bytes per
        // empty string and five per float, so fields 1, 2, 3, 7 and 8 alone cost at least
        // 2+2+5+5+2 = 16 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.observeTime);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.weatherText);
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.temperature);
        // The bit comparison drops only positive zero; -0.0f and NaN differ in bits and are
        // written.
        if (Float.floatToIntBits(this.feelsLike) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, this.feelsLike);
        }
        // An int32 is written as a varint: small non-negative values take one or two bytes, but a
        // negative value such as a pressure of -1 is sign-extended to ten bytes plus its tag.
        if (this.humidity != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.humidity);
        }
        if (!this.windDirection.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.windDirection);
        }
        // windSpeed and windPower are written even at their defaults, so a reader sees fields 7
        // and 8 in every record while fields 4, 5 and 6 may be absent.
        size += CodedOutputByteBufferNano.computeFloatSize(7, this.windSpeed);
        size += CodedOutputByteBufferNano.computeStringSize(8, this.windPower);
        if (this.pressure != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.pressure);
        }
        if (Float.floatToIntBits(this.visibility) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(10, this.visibility);
        }
        if (this.cloudCover != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.cloudCover);
        }
        if (this.uvIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.uvIndex);
        }
        if (this.iconCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.iconCode);
        }
        if (Float.floatToIntBits(this.precipitation) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(14, this.precipitation);
        }
        if (this.weatherCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.weatherCode);
        }
        // Fields 16 and above need a two-byte tag, since 16 << 3 | 5 is 133, above the one-byte
        // limit of 127, so a non-zero pm25 costs six bytes.
        if (Float.floatToIntBits(this.pm25) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(16, this.pm25);
        }
        if (this.aqiLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.aqiLevel);
        }
        // Strings here, like windDirection, must not be null, since equals is called on the field;
        // the unconditional string fields likewise go straight to the size and write calls.
        if (!this.sunrise.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.sunrise);
        }
        if (!this.sunset.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.sunset);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        loop0:
        while (true) {
            // Each tag is the field number shifted left three bits joined with the wire type: 0
            // for varint integers, 2 for strings and 5 for floats. For example temperature is 3 <<
            // 3 | 5 = 29 and humidity is 5 << 3 | 0 = 40.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break loop0;
                case 10:
                    this.observeTime = input.readString();
                    break;
                case 18:
                    this.weatherText = input.readString();
                    break;
                case 29:
                    this.temperature = input.readFloat();
                    break;
                case 37:
                    this.feelsLike = input.readFloat();
                    break;
                case 40:
                    // readInt32 reads a varint and keeps the low 32 bits, so a negative value
                    // written as ten bytes reads back unchanged.
                    this.humidity = input.readInt32();
                    break;
                case 50:
                    this.windDirection = input.readString();
                    break;
                case 61:
                    this.windSpeed = input.readFloat();
                    break;
                case 66:
                    this.windPower = input.readString();
                    break;
                case 72:
                    this.pressure = input.readInt32();
                    break;
                case 85:
                    this.visibility = input.readFloat();
                    break;
                case 88:
                    this.cloudCover = input.readInt32();
                    break;
                case 96:
                    this.uvIndex = input.readInt32();
                    break;
                case 104:
                    this.iconCode = input.readInt32();
                    break;
                case 117:
                    this.precipitation = input.readFloat();
                    break;
                case 120:
                    this.weatherCode = input.readInt32();
                    break;
                case 133:
                    this.pm25 = input.readFloat();
                    break;
                case 136:
                    // This aqiLevel belongs to this record and is independent of the aqiLevel in
                    // the air-quality message; each is read from its own message.
                    this.aqiLevel = input.readInt32();
                    break;
                case 146:
                    this.sunrise = input.readString();
                    break;
                case 154:
                    this.sunset = input.readString();
                    break;
                // An unmatched tag, such as a field number this class does not define or a known
                // field sent with another wire type, is skipped; parsing stops where the helper
                // returns false.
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
        output.writeString(1, this.observeTime);
        output.writeString(2, this.weatherText);
        // Fields are written in field-number order, matching computeSerializedSize, although
        // mergeFrom accepts them in any order.
        output.writeFloat(3, this.temperature);
        if (Float.floatToIntBits(this.feelsLike) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(4, this.feelsLike);
        }
        if (this.humidity != 0) {
            output.writeInt32(5, this.humidity);
        }
        if (!this.windDirection.equals("")) {
            output.writeString(6, this.windDirection);
        }
        output.writeFloat(7, this.windSpeed);
        output.writeString(8, this.windPower);
        if (this.pressure != 0) {
            output.writeInt32(9, this.pressure);
        }
        if (Float.floatToIntBits(this.visibility) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(10, this.visibility);
        }
        if (this.cloudCover != 0) {
            output.writeInt32(11, this.cloudCover);
        }
        if (this.uvIndex != 0) {
            output.writeInt32(12, this.uvIndex);
        }
        if (this.iconCode != 0) {
            output.writeInt32(13, this.iconCode);
        }
        if (Float.floatToIntBits(this.precipitation) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(14, this.precipitation);
        }
        if (this.weatherCode != 0) {
            output.writeInt32(15, this.weatherCode);
        }
        if (Float.floatToIntBits(this.pm25) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(16, this.pm25);
        }
        if (this.aqiLevel != 0) {
            output.writeInt32(17, this.aqiLevel);
        }
        if (!this.sunrise.equals("")) {
            output.writeString(18, this.sunrise);
        }
        if (!this.sunset.equals("")) {
            output.writeString(19, this.sunset);
        }
        super.writeTo(output);
    }

}
