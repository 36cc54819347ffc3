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
 * Baidu offer: a shared RTBProto$BaseRTBOffer plus title, link and content strings.
 */
public final class RTBProto$BaiduRTBOffer extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$BaiduRTBOffer> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$BaiduRTBOffer.class);
    public String content;
    public RTBProto$BaseRTBOffer baseOffer;
    public String link;
    public String title;

    public RTBProto$BaiduRTBOffer() {
        this.title = "";
        this.link = "";
        this.content = "";
        this.baseOffer = null;
        // -1 marks the serialized size as not yet computed, so the first size query runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.baseOffer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseOffer);
        }

        // The three strings are counted even when empty, and each empty one still costs 2 bytes
        // (tag plus zero length). These conditions must stay identical to writeTo, or an enclosing
        // message writes a wrong length prefix.
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.link);
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.content);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2, (1 << 3) | 2. An existing baseOffer is
                // merged into rather than replaced, so a repeated field 1 combines both copies.
                case 10:
                    if (this.baseOffer == null) {
                        this.baseOffer = new RTBProto$BaseRTBOffer();
                    }

                    input.readMessage(this.baseOffer);
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.link = input.readString();
                    break;
                case 34:
                    this.content = input.readString();
                    break;
                default:
                    // false means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.baseOffer != null) {
            output.writeMessage(1, this.baseOffer);
        }

        output.writeString(2, this.title);
        output.writeString(3, this.link);
        output.writeString(4, this.content);
        super.writeTo(output);
    }
}
