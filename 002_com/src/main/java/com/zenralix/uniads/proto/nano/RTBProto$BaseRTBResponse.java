package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Status carried by the Baidu and GDT responses: a message text and a statusCode that parsing
 * keeps within 0 through 12.
 */
public final class RTBProto$BaseRTBResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$BaseRTBResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$BaseRTBResponse.class);
    public String message;
    public int statusCode;

    public RTBProto$BaseRTBResponse() {
        this.message = "";
        this.statusCode = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.message);
        // Both fields are always written, even "" and 0, so an empty response still costs 4 bytes.
        return size + CodedOutputByteBufferNano.computeInt32Size(2, this.statusCode);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Unknown enum values are ignored.
                    int value = input.readInt32();
                    // A value such as 13 or -1 leaves statusCode at whatever it held before, not
                    // 0. writeTo sends statusCode as set, so an out-of-range value assigned in
                    // code is still written.
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            this.statusCode = value;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                this.message = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.message);
        output.writeInt32(2, this.statusCode);
        super.writeTo(output);
    }
}
