/*
 * Bundles a location, current weather, an air-quality reading and a list of suggestions into one
 * response message and serializes it with protobuf. Nested messages are written with a length
 * prefix taken from their computed size, so computeSerializedSize must run before writeTo, and
 * both must skip the same null fields and null array elements. mergeFrom appends incoming
 * suggestions to any already held and merges into nested messages already present rather than
 * replacing them.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$GetWeatherResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$GetWeatherResponse> CREATOR =
            new ParcelableMessageNanoCreator<Weather$GetWeatherResponse>(Weather$GetWeatherResponse.class);

    /**
     * 地点信息
     */
    public Weather$Location location = null; // field 1
    /**
     * 实时天气
     */
    public Weather$Realtime realtime = null; // field 2
    /**
     * 实时空气质量
     */
    public Weather$RealtimeAqi realtimeAqi = null; // field 3
    /**
     * 建议
     */
    public Weather$Suggestion[] suggestions; // field 4

    /**
     * A zero-length array has no elements to alter, so one shared instance serves every response;
     * double-checked locking on the volatile field creates it once even when constructors run on
     * several threads.
     */
    public Weather$GetWeatherResponse() {
        // Lazily create the shared empty array
        if (Weather$Suggestion._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (Weather$Suggestion._emptyArray == null) {
                    Weather$Suggestion._emptyArray = new Weather$Suggestion[0];
                }
            }
        }
        this.suggestions = Weather$Suggestion._emptyArray;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.location);
        }
        if (this.realtime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.realtime);
        }
        if (this.realtimeAqi != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.realtimeAqi);
        }
        // Null elements are skipped here and in writeTo alike, so a list of three with one null is
        // sized and written as two entries.
        if (this.suggestions != null && this.suggestions.length > 0) {
            for (int i = 0; i < this.suggestions.length; i++) {
                Weather$Suggestion element = this.suggestions[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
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
                // Tag 10 is field 1 as a length-delimited message; reading into an existing
                // location merges the new fields over the old ones.
                case 10:
                    if (this.location == null) {
                        this.location = new Weather$Location();
                    }
                    input.readMessage(this.location);
                    break;
                case 18:
                    if (this.realtime == null) {
                        this.realtime = new Weather$Realtime();
                    }
                    input.readMessage(this.realtime);
                    break;
                case 26:
                    if (this.realtimeAqi == null) {
                        this.realtimeAqi = new Weather$RealtimeAqi();
                    }
                    input.readMessage(this.realtimeAqi);
                    break;
                case 34:
                    // The helper counts how many tag-34 entries follow in a row and rewinds, so
                    // arrayLength is at least one and the new array extends the old one by that
                    // count.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            34);
                    int i = this.suggestions == null ? 0 : this.suggestions.length;
                    Weather$Suggestion[] newArray = new Weather$Suggestion[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.suggestions, 0, newArray, 0, i);
                    }
                    // Each entry but the last is followed by its own next tag, consumed here; the
                    // last entry's following tag is left for the outer loop. Example: 2 held and 3
                    // incoming give an array of 5, with slots 2 and 3 read here and slot 4 below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Weather$Suggestion();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Weather$Suggestion();
                    input.readMessage(newArray[i]);
                    this.suggestions = newArray;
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
        // Presence of each nested message is decided only by null; an empty but non-null message
        // is still written with its tag and a zero length.
        if (this.location != null) {
            output.writeMessage(1, this.location);
        }
        if (this.realtime != null) {
            output.writeMessage(2, this.realtime);
        }
        if (this.realtimeAqi != null) {
            output.writeMessage(3, this.realtimeAqi);
        }
        if (this.suggestions != null && this.suggestions.length > 0) {
            for (int i = 0; i < this.suggestions.length; i++) {
                Weather$Suggestion element = this.suggestions[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

}
