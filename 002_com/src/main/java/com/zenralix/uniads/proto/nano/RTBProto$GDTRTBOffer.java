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
 * GDT offer: the shared base offer plus title, link, content, width and height.
 */
public final class RTBProto$GDTRTBOffer extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$GDTRTBOffer> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBOffer.class);
    public String content;
    public RTBProto$BaseRTBOffer baseOffer;
    public int height;
    public String link;
    public String title;
    public int width;

    public RTBProto$GDTRTBOffer() {
        this.title = "";
        this.link = "";
        this.content = "";
        this.width = 0;
        this.height = 0;
        this.baseOffer = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.baseOffer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseOffer);
        }

        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.link);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
        // width and height are always written. A value of 0 costs 2 bytes each, and a negative
        // value costs 11.
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.width);
        return size + CodedOutputByteBufferNano.computeInt32Size(6, this.height);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 40 and 48 are fields 5 and 6 as varints, e.g. (5 << 3) | 0 = 40. Tags 10
            // through 34 are fields 1 through 4, all length-delimited.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.height = input.readInt32();
                                }
                            } else {
                                this.width = input.readInt32();
                            }
                        } else {
                            this.content = input.readString();
                        }
                    } else {
                        this.link = input.readString();
                    }
                } else {
                    this.title = input.readString();
                }
            } else {
                // A repeated field 1 merges into the existing baseOffer rather than replacing it.
                if (this.baseOffer == null) {
                    this.baseOffer = new RTBProto$BaseRTBOffer();
                }

                input.readMessage(this.baseOffer);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Order and conditions must match computeSerializedSize, because an enclosing message
        // writes this object's cached size as its length prefix.
        if (this.baseOffer != null) {
            output.writeMessage(1, this.baseOffer);
        }

        output.writeString(2, this.title);
        output.writeString(3, this.link);
        output.writeString(4, this.content);
        output.writeInt32(5, this.width);
        output.writeInt32(6, this.height);
        super.writeTo(output);
    }
}
