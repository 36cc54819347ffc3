package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBAuctionResultResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$RTBAuctionResultResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBAuctionResultResponse.class);
    /**
     * Initialised at its declaration, so the constructor only resets cachedSize.
     */
    public String message = "";

    public RTBProto$RTBAuctionResultResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // message is always counted, even "", which costs 2 bytes. It must not be null here or in
        // writeTo.
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.message);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.message = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.message);
        super.writeTo(output);
    }
}
