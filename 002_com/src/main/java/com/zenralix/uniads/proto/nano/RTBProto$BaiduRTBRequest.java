package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$BaiduRTBRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$BaiduRTBRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$BaiduRTBRequest.class);
    public String payload;

    public RTBProto$BaiduRTBRequest() {
        this.payload = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // payload is always counted, so an empty payload still adds 2 bytes. It must not be null,
        // because both this line and writeTo use it.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.payload);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Any tag other than 10 (field 1, length-delimited) is skipped, and an end-group tag
            // stops parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.payload = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.payload);
        super.writeTo(output);
    }
}
