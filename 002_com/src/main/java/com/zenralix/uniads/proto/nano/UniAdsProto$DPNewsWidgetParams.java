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
 * The seven strings are always written. showCover is written only when true, and visibleScope only
 * when it differs from "__all__".
 */
public final class UniAdsProto$DPNewsWidgetParams extends ParcelableMessageNano {
    public String channelId = "";
    public String tabId = "";
    public String categoryId = "";
    public String sourceId = "";
    public String region = "";
    public String keyword = "";
    public String style = "";
    public boolean showCover = false;
    /**
     * visibleScope must not be null, because both computeSerializedSize and writeTo call equals on
     * it.
     */
    public String visibleScope = "__all__";

    public UniAdsProto$DPNewsWidgetParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto$DPNewsWidgetParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto$DPNewsWidgetParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The seven strings are always present. With all of them empty and the other fields at
        // their defaults, the size is 14 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tabId);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.categoryId);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.sourceId);
        size += CodedOutputByteBufferNano.computeStringSize(5, this.region);
        size += CodedOutputByteBufferNano.computeStringSize(6, this.keyword);
        size += CodedOutputByteBufferNano.computeStringSize(7, this.style);
        if (this.showCover) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.showCover);
        }
        // The default "__all__" is omitted. A fresh decoder that never sees field 9 keeps this
        // initializer, so the default still survives a round trip.
        if (!this.visibleScope.equals("__all__")) {
            return size + CodedOutputByteBufferNano.computeStringSize(9, this.visibleScope);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 to 58 step by 8 and cover fields 1 to 7, length-delimited. 64 is field 8 as
            // a varint; 74 is field 9, length-delimited.
            if (tag == 10) {
                this.channelId = codedInputByteBufferNano.readString();
            } else if (tag == 18) {
                this.tabId = codedInputByteBufferNano.readString();
            } else if (tag == 26) {
                this.categoryId = codedInputByteBufferNano.readString();
            } else if (tag == 34) {
                this.sourceId = codedInputByteBufferNano.readString();
            } else if (tag == 42) {
                this.region = codedInputByteBufferNano.readString();
            } else if (tag == 50) {
                this.keyword = codedInputByteBufferNano.readString();
            } else if (tag == 58) {
                this.style = codedInputByteBufferNano.readString();
            } else if (tag == 64) {
                this.showCover = codedInputByteBufferNano.readBool();
            } else if (tag != 74) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.visibleScope = codedInputByteBufferNano.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.channelId);
        codedOutputByteBufferNano.writeString(2, this.tabId);
        codedOutputByteBufferNano.writeString(3, this.categoryId);
        codedOutputByteBufferNano.writeString(4, this.sourceId);
        codedOutputByteBufferNano.writeString(5, this.region);
        codedOutputByteBufferNano.writeString(6, this.keyword);
        codedOutputByteBufferNano.writeString(7, this.style);
        if (this.showCover) {
            codedOutputByteBufferNano.writeBool(8, this.showCover);
        }
        if (!this.visibleScope.equals("__all__")) {
            codedOutputByteBufferNano.writeString(9, this.visibleScope);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
