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
 * Bid data shared by the Baidu and GDT offers: an optional placement plus price, rank, weight and
 * score.
 */
public final class RTBProto$BaseRTBOffer extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$BaseRTBOffer> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$BaseRTBOffer.class);
    public int rank;
    public float score;
    public UniAdsProto$AdsPlacement placement;
    public float price;
    public float weight;

    public RTBProto$BaseRTBOffer() {
        this.placement = null;
        this.price = 0.0F;
        this.rank = 0;
        this.weight = 0.0F;
        this.score = 0.0F;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.placement != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.placement);
        }

        // price, weight and score are always written, 5 bytes each (1 tag byte plus 4 fixed
        // bytes), even at 0.0F. A negative rank costs 11 bytes, because int32 varints sign-extend
        // to 10 bytes.
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.price);
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.rank);
        size += CodedOutputByteBufferNano.computeFloatSize(4, this.weight);
        return size + CodedOutputByteBufferNano.computeFloatSize(5, this.score);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                // Tags 21, 37 and 45 are fields 2, 4 and 5 as fixed 32-bit floats, e.g. (4 << 3) |
                // 5 = 37. Tag 24 is field 3 as a varint.
                if (tag != 21) {
                    if (tag != 24) {
                        if (tag != 37) {
                            if (tag != 45) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.score = input.readFloat();
                            }
                        } else {
                            this.weight = input.readFloat();
                        }
                    } else {
                        this.rank = input.readInt32();
                    }
                } else {
                    this.price = input.readFloat();
                }
            } else {
                // A repeated field 1 merges into the existing placement rather than replacing it.
                if (this.placement == null) {
                    this.placement = new UniAdsProto$AdsPlacement();
                }

                input.readMessage(this.placement);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.placement != null) {
            output.writeMessage(1, this.placement);
        }

        output.writeFloat(2, this.price);
        output.writeInt32(3, this.rank);
        output.writeFloat(4, this.weight);
        output.writeFloat(5, this.score);
        super.writeTo(output);
    }
}
