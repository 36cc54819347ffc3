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
 * An optional base response plus at most one of a GDT offer (field 2) or an integer (field 3).
 * responseType tells which one result carries, and 0 means neither.
 */
public final class RTBProto$GDTRTBResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$GDTRTBResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBResponse.class);
    public RTBProto$BaseRTBResponse baseResponse;
    // Holds an RTBProto$GDTRTBOffer when responseType is 2, an Integer when it is 3.
    public Object result;
    public int responseType;

    public RTBProto$GDTRTBResponse() {
        this.baseResponse = null;
        this.responseType = 0;
        this.result = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.baseResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResponse);
        }

        // result must be a MessageNano whenever responseType is 2, or the cast throws
        // ClassCastException. Keep this test identical to the one in writeTo.
        if (this.responseType == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.result);
        }

        // result must be a non-null Integer whenever responseType is 3, or unboxing throws.
        if (this.responseType == 3) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, (Integer) this.result);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10:
                    if (this.baseResponse == null) {
                        this.baseResponse = new RTBProto$BaseRTBResponse();
                    }

                    input.readMessage(this.baseResponse);
                    break;
                case 18:
                    // A second field 2 merges into the offer already held. Coming from field 3
                    // starts a fresh offer and drops the Integer.
                    if (this.responseType != 2) {
                        this.result = new RTBProto$GDTRTBOffer();
                    }

                    input.readMessage((MessageNano) this.result);
                    this.responseType = 2;
                    break;
                // Tag 24 is field 3 as a varint. Whichever of fields 2 and 3 comes last decides
                // result and responseType.
                case 24:
                    this.result = input.readInt32();
                    this.responseType = 3;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.baseResponse != null) {
            output.writeMessage(1, this.baseResponse);
        }

        if (this.responseType == 2) {
            output.writeMessage(2, (MessageNano) this.result);
        }

        if (this.responseType == 3) {
            output.writeInt32(3, (Integer) this.result);
        }

        super.writeTo(output);
    }
}
