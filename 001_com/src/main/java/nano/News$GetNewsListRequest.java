package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class News$GetNewsListRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<News$GetNewsListRequest> CREATOR = new ParcelableMessageNanoCreator(News$GetNewsListRequest.class);
    public int page;
    public int pageSize;

    public News$GetNewsListRequest() {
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
