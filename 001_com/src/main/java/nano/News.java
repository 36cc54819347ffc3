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

/**
 * Messages of the news list request.
 */
public final class News {

public static final class GetNewsListRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<GetNewsListRequest> CREATOR = new ParcelableMessageNanoCreator(GetNewsListRequest.class);
    public int page;
    public int pageSize;

    public GetNewsListRequest() {
        // Page defaults to 1, not 0; since writeTo always writes both fields, a fresh request
        // still sends page 1.
        this.page = 1;
        this.pageSize = 0;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.page) + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is the field number shifted left 3 plus the wire type: 8 is field 1 varint, 16
            // is field 2 varint, and 0 means end of input.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.page = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.pageSize = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.page);
        codedOutputByteBufferNano.writeInt32(2, this.pageSize);
        super.writeTo(codedOutputByteBufferNano);
    }
}

public static final class GetNewsListResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<GetNewsListResponse> CREATOR = new ParcelableMessageNanoCreator(GetNewsListResponse.class);
    public newsObj[] newsList;
    public int total;

    public GetNewsListResponse() {
        // Double-checked lazy init of the shared empty array; the field is volatile, so the check
        // under the lock sees other threads' writes.
        if (newsObj.cachedEmptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (newsObj.cachedEmptyArray == null) {
                    newsObj.cachedEmptyArray = new newsObj[0];
                }
            }
        }
        this.newsList = newsObj.cachedEmptyArray;
        this.total = 0;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        newsObj[] news_newsobjArr;
        int computeSerializedSize = super.computeSerializedSize();
        newsObj[] news_newsobjArr2 = this.newsList;
        if (news_newsobjArr2 != null && news_newsobjArr2.length > 0) {
            int i = 0;
            while (true) {
                news_newsobjArr = this.newsList;
                if (i >= news_newsobjArr.length) {
                    break;
                }
                newsObj news_newsobj = news_newsobjArr[i];
                // Null entries are skipped here and in writeTo alike, so the size stays equal to
                // the bytes written.
                if (news_newsobj != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, news_newsobj);
                }
                i++;
            }
        }
        // Total is always counted and written, even when 0.
        return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                // Counts the consecutive tag-10 entries ahead so the array grows once; e.g. 2
                // existing plus 3 incoming gives length 5.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                newsObj[] news_newsobjArr = this.newsList;
                int length = news_newsobjArr == null ? 0 : news_newsobjArr.length;
                int i = repeatedFieldArrayLength + length;
                newsObj[] news_newsobjArr2 = new newsObj[i];
                if (length != 0) {
                    // Merging appends: earlier entries are kept, not replaced.
                    System.arraycopy(news_newsobjArr, 0, news_newsobjArr2, 0, length);
                }
                // Each entry but the last is followed by reading the next repeated tag 10; the
                // last is not, so the outer loop reads the next real tag.
                while (length < i - 1) {
                    news_newsobjArr2[length] = new newsObj();
                    codedInputByteBufferNano.readMessage(news_newsobjArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                news_newsobjArr2[length] = new newsObj();
                codedInputByteBufferNano.readMessage(news_newsobjArr2[length]);
                this.newsList = news_newsobjArr2;
            } else if (readTag == 16) {
                this.total = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        newsObj[] news_newsobjArr = this.newsList;
        if (news_newsobjArr != null && news_newsobjArr.length > 0) {
            int i = 0;
            while (true) {
                newsObj[] news_newsobjArr2 = this.newsList;
                if (i >= news_newsobjArr2.length) {
                    break;
                }
                newsObj news_newsobj = news_newsobjArr2[i];
                if (news_newsobj != null) {
                    codedOutputByteBufferNano.writeMessage(1, news_newsobj);
                }
                i++;
            }
        }
        // Field order follows the numbers, 1 then 2, with unknown fields written last by
        // super.writeTo.
        codedOutputByteBufferNano.writeInt32(2, this.total);
        super.writeTo(codedOutputByteBufferNano);
    }
}

public static final class newsObj extends ParcelableMessageNano {
    /**
     * Shared zero-length array, also set by the response constructor under
     * InternalNano.LAZY_INIT_LOCK; volatile makes that lazy assignment visible across threads.
     */
    public static volatile newsObj[] cachedEmptyArray;
    public static final Parcelable.Creator<newsObj> CREATOR = new ParcelableMessageNanoCreator(newsObj.class);
    public String title = "";
    public String url = "";
    public String[] tags = WireFormatNano.EMPTY_STRING_ARRAY;
    public int category = 0;
    public String source = "";
    public long timestamp = 0;
    public String summary = "";

    public newsObj() {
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
}
