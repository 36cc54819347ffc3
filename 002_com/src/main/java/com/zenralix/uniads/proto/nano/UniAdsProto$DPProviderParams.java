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
 * All five fields are strings and are always written. An all-empty message still serializes to 10
 * bytes, one tag byte and one zero-length byte per field.
 */
public final class UniAdsProto$DPProviderParams extends ParcelableMessageNano {
    public String appId = "";
    public String appKey = "";
    public String providerName = "";
    public String placementId = "";
    public String extraParams = "";

    public UniAdsProto$DPProviderParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto$DPProviderParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto$DPProviderParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.appKey);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.providerName);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.placementId);
        // Field 5 is counted last here and written last in writeTo. Both methods must cover the
        // same five fields.
        return size + CodedOutputByteBufferNano.computeStringSize(5, this.extraParams);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // 10, 18, 26, 34 and 42 are fields 1 to 5, each length-delimited.
            if (tag == 10) {
                this.appId = codedInputByteBufferNano.readString();
            } else if (tag == 18) {
                this.appKey = codedInputByteBufferNano.readString();
            } else if (tag == 26) {
                this.providerName = codedInputByteBufferNano.readString();
            } else if (tag == 34) {
                this.placementId = codedInputByteBufferNano.readString();
            } else if (tag != 42) {
                // A known field number with an unexpected wire type also lands here. For example,
                // tag 8 (field 1 as a varint) is skipped as unknown.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.extraParams = codedInputByteBufferNano.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.appId);
        codedOutputByteBufferNano.writeString(2, this.appKey);
        codedOutputByteBufferNano.writeString(3, this.providerName);
        codedOutputByteBufferNano.writeString(4, this.placementId);
        codedOutputByteBufferNano.writeString(5, this.extraParams);
        super.writeTo(codedOutputByteBufferNano);
    }
}
