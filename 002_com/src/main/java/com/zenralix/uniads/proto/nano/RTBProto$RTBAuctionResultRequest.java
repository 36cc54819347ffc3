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
 * Auction outcome report. The offer is one of two types, and offerType tells which.
 */
public final class RTBProto$RTBAuctionResultRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$RTBAuctionResultRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBAuctionResultRequest.class);
    public int auctionStatus;
    public int bidResult;
    public String currency;
    public String impressionId;
    // An RTBProto$GDTRTBOffer when offerType is 7, an RTBProto$BaiduRTBOffer when it is 8.
    public ParcelableMessageNano offer;
    public int offerType;
    public float price;
    public String requestId;

    public RTBProto$RTBAuctionResultRequest() {
        this.requestId = "";
        this.impressionId = "";
        this.auctionStatus = 0;
        this.bidResult = 0;
        this.price = 0.0F;
        this.currency = "";
        this.offerType = 0;
        this.offer = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.impressionId);
        // auctionStatus and bidResult are always written, even at 0. price and currency are left
        // out at their defaults.
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.auctionStatus);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.bidResult);
        // Bit comparison, so -0.0F and NaN are written and only +0.0F is skipped.
        if (Float.floatToIntBits(this.price) != Float.floatToIntBits(0.0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.price);
        }

        if (!this.currency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.currency);
        }

        // offer must be non-null whenever offerType is 7 or 8. Any other offerType leaves offer
        // out of the output.
        if (this.offerType == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.offer);
        }

        if (this.offerType == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.offer);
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
                    this.requestId = input.readString();
                    break;
                case 18:
                    this.impressionId = input.readString();
                    break;
                case 24:
                    // Only 0 through 12 are stored, and any other value leaves auctionStatus
                    // unchanged. The storing case runs on into default, which only breaks.
                    int value = input.readInt32();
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
                            this.auctionStatus = value;
                        default:
                            break;
                    }
                    break;
                case 32:
                    // bidResult accepts 0 through 4 and 10001. A value such as 5 is dropped, and
                    // the earlier value stays.
                    value = input.readInt32();
                    switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 10001:
                            this.bidResult = value;
                        default:
                            break;
                    }
                    break;
                // Tag 45 is field 5 as a fixed 32-bit float, (5 << 3) | 5.
                case 45:
                    this.price = input.readFloat();
                    break;
                case 50:
                    this.currency = input.readString();
                    break;
                case 58:
                    // Tag 58 is field 7, (7 << 3) | 2. A repeated field 7 merges into the GDT
                    // offer already held. Coming from field 8 starts a fresh one.
                    if (this.offerType != 7) {
                        this.offer = new RTBProto$GDTRTBOffer();
                    }

                    input.readMessage(this.offer);
                    this.offerType = 7;
                    break;
                case 66:
                    // Tag 66 is field 8, (8 << 3) | 2. Whichever of fields 7 and 8 arrives last
                    // decides offer and offerType.
                    if (this.offerType != 8) {
                        this.offer = new RTBProto$BaiduRTBOffer();
                    }

                    input.readMessage(this.offer);
                    this.offerType = 8;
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
        output.writeString(1, this.requestId);
        output.writeString(2, this.impressionId);
        output.writeInt32(3, this.auctionStatus);
        output.writeInt32(4, this.bidResult);
        if (Float.floatToIntBits(this.price) != Float.floatToIntBits(0.0F)) {
            output.writeFloat(5, this.price);
        }

        if (!this.currency.equals("")) {
            output.writeString(6, this.currency);
        }

        if (this.offerType == 7) {
            output.writeMessage(7, this.offer);
        }

        if (this.offerType == 8) {
            output.writeMessage(8, this.offer);
        }

        super.writeTo(output);
    }
}
