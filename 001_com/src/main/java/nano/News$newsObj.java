package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class News$newsObj extends ParcelableMessageNano {
    /**
     * Shared zero-length array, also set by the response constructor under
     * InternalNano.LAZY_INIT_LOCK; volatile makes that lazy assignment visible across threads.
     */
    public static volatile News$newsObj[] cachedEmptyArray;
    public static final Parcelable.Creator<News$newsObj> CREATOR = new ParcelableMessageNanoCreator(News$newsObj.class);
    public String title = "";
    public String url = "";
    public String[] tags = WireFormatNano.EMPTY_STRING_ARRAY;
    public int category = 0;
    public String source = "";
    public long timestamp = 0;
    public String summary = "";

    public News$newsObj() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // Fields 1, 2 and 4 to 7 are always counted, matching writeTo, which writes them even at
        // empty or 0 values.
        int computeStringSize = CodedOutputByteBufferNano.computeStringSize(2, this.url) + CodedOutputByteBufferNano.computeStringSize(1, this.title) + super.computeSerializedSize();
        String[] strArr = this.tags;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                String[] strArr2 = this.tags;
                if (i3 >= strArr2.length) {
                    break;
                }
                String str = strArr2[i3];
                // Null tags are skipped in both sizing and writing, so the counts match.
                if (str != null) {
                    i2++;
                    i += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i3++;
            }
            // Each non-null tag adds one tag byte, as field 3's tag (26) fits in one byte; e.g.
            // tags "a" and "bc" take (1+1)+(1+2)+2 = 7 bytes.
            computeStringSize += i + (i2 * 1);
        }
        return computeStringSize + CodedOutputByteBufferNano.computeInt32Size(4, this.category) + CodedOutputByteBufferNano.computeStringSize(5, this.source) + CodedOutputByteBufferNano.computeInt64Size(6, this.timestamp) + CodedOutputByteBufferNano.computeStringSize(7, this.summary);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.url = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                // Tag 26 is field 3, length-delimited; the array grows once by the run length and
                // existing tags are kept.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                String[] strArr = this.tags;
                int length = strArr == null ? 0 : strArr.length;
                int i = repeatedFieldArrayLength + length;
                String[] strArr2 = new String[i];
                if (length != 0) {
                    System.arraycopy(strArr, 0, strArr2, 0, length);
                }
                // All but the last string consume the following tag 26; the last leaves the outer
                // loop to read the next tag.
                while (length < i - 1) {
                    strArr2[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                strArr2[length] = codedInputByteBufferNano.readString();
                this.tags = strArr2;
            } else if (readTag == 32) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only categories 0 to 3 are accepted; any other value is dropped and the previous
                // category stays.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    this.category = readInt32;
                }
            } else if (readTag == 42) {
                this.source = codedInputByteBufferNano.readString();
            } else if (readTag == 48) {
                this.timestamp = codedInputByteBufferNano.readInt64();
            } else if (readTag == 58) {
                this.summary = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Writing order follows field numbers 1 to 7, the same fields computeSerializedSize
        // counts.
        codedOutputByteBufferNano.writeString(1, this.title);
        codedOutputByteBufferNano.writeString(2, this.url);
        String[] strArr = this.tags;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.tags;
                if (i >= strArr2.length) {
                    break;
                }
                String str = strArr2[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(3, str);
                }
                i++;
            }
        }
        codedOutputByteBufferNano.writeInt32(4, this.category);
        codedOutputByteBufferNano.writeString(5, this.source);
        codedOutputByteBufferNano.writeInt64(6, this.timestamp);
        codedOutputByteBufferNano.writeString(7, this.summary);
        super.writeTo(codedOutputByteBufferNano);
    }
}
