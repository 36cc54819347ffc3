/*
 * Holds one suggestion as a category and a description string and converts it to and from protobuf
 * fields 1 and 2, both always written, so an empty suggestion still serializes to four bytes. The
 * static _emptyArray is the zero-length array the response message shares as its default list.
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

public final class Weather$Suggestion extends ParcelableMessageNano {

    /**
     * Volatile lets the response constructor's double-checked locking publish the array so other
     * threads see it fully built.
     */
    public static volatile Weather$Suggestion[] _emptyArray;
    public static final Parcelable.Creator<Weather$Suggestion> CREATOR =
            new ParcelableMessageNanoCreator<Weather$Suggestion>(Weather$Suggestion.class);
    /**
     * 分类
     */
    public String category = ""; // field 1
    /**
     * 当前等级
     */
    public String description = ""; // field 2

    public Weather$Suggestion() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.category);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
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
                // Tags 10 and 18 are fields 1 and 2 with wire type 2; other tags are skipped until
                // the helper returns false or the input ends with tag 0.
                case 10:
                    this.category = input.readString();
                    break;
                case 18:
                    this.description = input.readString();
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
        output.writeString(1, this.category);
        output.writeString(2, this.description);
        super.writeTo(output);
    }

}
