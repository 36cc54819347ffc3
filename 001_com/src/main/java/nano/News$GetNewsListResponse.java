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

public final class News$GetNewsListResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<News$GetNewsListResponse> CREATOR = new ParcelableMessageNanoCreator(News$GetNewsListResponse.class);
    public News$newsObj[] newsList;
    public int total;

    public News$GetNewsListResponse() {
        // Double-checked lazy init of the shared empty array; the field is volatile, so the check
        // under the lock sees other threads' writes.
        if (News$newsObj.cachedEmptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (News$newsObj.cachedEmptyArray == null) {
                    News$newsObj.cachedEmptyArray = new News$newsObj[0];
                }
            }
        }
        this.newsList = News$newsObj.cachedEmptyArray;
        this.total = 0;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        News$newsObj[] news_newsobjArr;
        int computeSerializedSize = super.computeSerializedSize();
        News$newsObj[] news_newsobjArr2 = this.newsList;
        if (news_newsobjArr2 != null && news_newsobjArr2.length > 0) {
            int i = 0;
            while (true) {
                news_newsobjArr = this.newsList;
                if (i >= news_newsobjArr.length) {
                    break;
                }
                News$newsObj news_newsobj = news_newsobjArr[i];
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
                News$newsObj[] news_newsobjArr = this.newsList;
                int length = news_newsobjArr == null ? 0 : news_newsobjArr.length;
                int i = repeatedFieldArrayLength + length;
                News$newsObj[] news_newsobjArr2 = new News$newsObj[i];
                if (length != 0) {
                    // Merging appends: earlier entries are kept, not replaced.
                    System.arraycopy(news_newsobjArr, 0, news_newsobjArr2, 0, length);
                }
                // Each entry but the last is followed by reading the next repeated tag 10; the
                // last is not, so the outer loop reads the next real tag.
                while (length < i - 1) {
                    news_newsobjArr2[length] = new News$newsObj();
                    codedInputByteBufferNano.readMessage(news_newsobjArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                news_newsobjArr2[length] = new News$newsObj();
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
        News$newsObj[] news_newsobjArr = this.newsList;
        if (news_newsobjArr != null && news_newsobjArr.length > 0) {
            int i = 0;
            while (true) {
                News$newsObj[] news_newsobjArr2 = this.newsList;
                if (i >= news_newsobjArr2.length) {
                    break;
                }
                News$newsObj news_newsobj = news_newsobjArr2[i];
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
