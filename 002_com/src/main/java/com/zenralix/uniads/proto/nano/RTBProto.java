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
 * The RTBProto messages, nested in their outer class as the callers name them.
 */
public final class RTBProto {
/**
 * Baidu offer: a shared RTBProto.BaseRTBOffer plus title, link and content strings.
 */
public static final class BaiduRTBOffer extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.BaiduRTBOffer> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.BaiduRTBOffer.class);
    public String content;
    public RTBProto.BaseRTBOffer baseOffer;
    public String link;
    public String title;

    public BaiduRTBOffer() {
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
                        this.baseOffer = new RTBProto.BaseRTBOffer();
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

public static final class BaiduRTBRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.BaiduRTBRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.BaiduRTBRequest.class);
    public String payload;

    public BaiduRTBRequest() {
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

/**
 * An optional base response plus at most one of an offer (field 2) or an integer (field 3).
 * responseType records which one result carries, and 0 means neither.
 */
public static final class BaiduRTBResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.BaiduRTBResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.BaiduRTBResponse.class);
    public RTBProto.BaseRTBResponse baseResponse;
    // Holds an RTBProto.BaiduRTBOffer when responseType is 2, an Integer when it is 3.
    public Object result;
    public int responseType;

    public BaiduRTBResponse() {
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
        // ClassCastException. This test must match the one in writeTo.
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
                        this.baseResponse = new RTBProto.BaseRTBResponse();
                    }

                    input.readMessage(this.baseResponse);
                    break;
                case 18:
                    // A second field 2 merges into the offer already held. Coming from field 3
                    // starts a fresh offer and drops the Integer.
                    if (this.responseType != 2) {
                        this.result = new RTBProto.BaiduRTBOffer();
                    }

                    input.readMessage((MessageNano) this.result);
                    this.responseType = 2;
                    break;
                // Tag 24 is field 3 as a varint, (3 << 3) | 0. Whichever of fields 2 and 3 arrives
                // last decides result and responseType.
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

/**
 * Bid data shared by the Baidu and GDT offers: an optional placement plus price, rank, weight and
 * score.
 */
public static final class BaseRTBOffer extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.BaseRTBOffer> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.BaseRTBOffer.class);
    public int rank;
    public float score;
    public UniAdsProto.AdsPlacement placement;
    public float price;
    public float weight;

    public BaseRTBOffer() {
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
                    this.placement = new UniAdsProto.AdsPlacement();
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

/**
 * Status carried by the Baidu and GDT responses: a message text and a statusCode that parsing
 * keeps within 0 through 12.
 */
public static final class BaseRTBResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.BaseRTBResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.BaseRTBResponse.class);
    public String message;
    public int statusCode;

    public BaseRTBResponse() {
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

/**
 * GDT offer: the shared base offer plus title, link, content, width and height.
 */
public static final class GDTRTBOffer extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.GDTRTBOffer> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.GDTRTBOffer.class);
    public String content;
    public RTBProto.BaseRTBOffer baseOffer;
    public int height;
    public String link;
    public String title;
    public int width;

    public GDTRTBOffer() {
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
                    this.baseOffer = new RTBProto.BaseRTBOffer();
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

/**
 * Only requestId is always written. The other fields are left out while they hold their defaults.
 */
public static final class GDTRTBRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.GDTRTBRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.GDTRTBRequest.class);
    public boolean debug;
    public String placementId;
    public String requestId;
    public boolean secure;
    public boolean testMode;

    public GDTRTBRequest() {
        this.requestId = "";
        this.testMode = false;
        this.placementId = "";
        this.debug = false;
        this.secure = false;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
        // false is never written, so a reader sees the same bytes for false and for a missing
        // flag.
        if (this.testMode) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.testMode);
        }

        // placementId must not be null, since equals is called on it here and in writeTo. An empty
        // id is omitted, so "" and absent look the same to a reader.
        if (!this.placementId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.placementId);
        }

        if (this.debug) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.debug);
        }

        if (this.secure) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.secure);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 16, 32 and 40 are fields 2, 4 and 5 as varints. Tag 26 is field 3,
            // length-delimited.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.secure = input.readBool();
                            }
                        } else {
                            this.debug = input.readBool();
                        }
                    } else {
                        this.placementId = input.readString();
                    }
                } else {
                    this.testMode = input.readBool();
                }
            } else {
                this.requestId = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // requestId is written even when empty, which costs 2 bytes.
        output.writeString(1, this.requestId);
        if (this.testMode) {
            output.writeBool(2, this.testMode);
        }

        if (!this.placementId.equals("")) {
            output.writeString(3, this.placementId);
        }

        if (this.debug) {
            output.writeBool(4, this.debug);
        }

        if (this.secure) {
            output.writeBool(5, this.secure);
        }

        super.writeTo(output);
    }
}

/**
 * An optional base response plus at most one of a GDT offer (field 2) or an integer (field 3).
 * responseType tells which one result carries, and 0 means neither.
 */
public static final class GDTRTBResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.GDTRTBResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.GDTRTBResponse.class);
    public RTBProto.BaseRTBResponse baseResponse;
    // Holds an RTBProto.GDTRTBOffer when responseType is 2, an Integer when it is 3.
    public Object result;
    public int responseType;

    public GDTRTBResponse() {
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
                        this.baseResponse = new RTBProto.BaseRTBResponse();
                    }

                    input.readMessage(this.baseResponse);
                    break;
                case 18:
                    // A second field 2 merges into the offer already held. Coming from field 3
                    // starts a fresh offer and drops the Integer.
                    if (this.responseType != 2) {
                        this.result = new RTBProto.GDTRTBOffer();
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

/**
 * Location with a source label. Every field is left out while it holds its default.
 */
public static final class Geo extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.Geo> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.Geo.class);
    public float latitude;
    public float longitude;
    public String source;

    public Geo() {
        this.source = "";
        this.latitude = 0.0F;
        this.longitude = 0.0F;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // source must not be null, since equals is called on it here and in writeTo.
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.source);
        }

        // Compares bit patterns, not values. Only exactly +0.0F is skipped, so -0.0F and NaN are
        // both written.
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.latitude);
        }

        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.longitude);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                if (tag != 21) {
                    // Tags 21 and 29 are fields 2 and 3 as fixed 32-bit floats, e.g. (3 << 3) | 5
                    // = 29.
                    if (tag != 29) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.longitude = input.readFloat();
                    }
                } else {
                    this.latitude = input.readFloat();
                }
            } else {
                this.source = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These conditions must stay the same as in computeSerializedSize, or the length prefix of
        // an enclosing message is wrong.
        if (!this.source.equals("")) {
            output.writeString(1, this.source);
        }

        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0F)) {
            output.writeFloat(2, this.latitude);
        }

        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0F)) {
            output.writeFloat(3, this.longitude);
        }

        super.writeTo(output);
    }
}

/**
 * Auction outcome report. The offer is one of two types, and offerType tells which.
 */
public static final class RTBAuctionResultRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.RTBAuctionResultRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto.RTBAuctionResultRequest.class);
    public int auctionStatus;
    public int bidResult;
    public String currency;
    public String impressionId;
    // An RTBProto.GDTRTBOffer when offerType is 7, an RTBProto.BaiduRTBOffer when it is 8.
    public ParcelableMessageNano offer;
    public int offerType;
    public float price;
    public String requestId;

    public RTBAuctionResultRequest() {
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
                        this.offer = new RTBProto.GDTRTBOffer();
                    }

                    input.readMessage(this.offer);
                    this.offerType = 7;
                    break;
                case 66:
                    // Tag 66 is field 8, (8 << 3) | 2. Whichever of fields 7 and 8 arrives last
                    // decides offer and offerType.
                    if (this.offerType != 8) {
                        this.offer = new RTBProto.BaiduRTBOffer();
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

public static final class RTBAuctionResultResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.RTBAuctionResultResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto.RTBAuctionResultResponse.class);
    /**
     * Initialised at its declaration, so the constructor only resets cachedSize.
     */
    public String message = "";

    public RTBAuctionResultResponse() {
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

public static final class RTBCatchAllPriceRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.RTBCatchAllPriceRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.RTBCatchAllPriceRequest.class);
    /**
     * Null entries are skipped when sizing and writing, so they are lost on a round trip.
     */
    public String[] placementIds;

    public RTBCatchAllPriceRequest() {
        this.placementIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.placementIds != null && this.placementIds.length > 0) {
            int dataSize = 0;
            int count = 0;

            // Must skip exactly the elements that writeTo skips, or the counted size and the
            // written bytes differ.
            for(int i = 0; i < this.placementIds.length; ++i) {
                String element = this.placementIds[i];
                if (element != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            // One tag byte per non-null element.
            size = size + dataSize + 1 * count;
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            String[] values;
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The tag variable is reused below as the added length and then as the write index.
                tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int oldLength;
                if (this.placementIds == null) {
                    oldLength = 0;
                } else {
                    oldLength = this.placementIds.length;
                }

                // New strings are appended after the old ones. For example, 2 existing ids and a
                // run of 3 tag-10 fields give a 5-slot array, and indexes 2 to 4 are filled.
                values = new String[oldLength + tag];
                if (oldLength != 0) {
                    System.arraycopy(this.placementIds, 0, values, 0, oldLength);
                }

                // Every read except the last also consumes the next tag, which the count already
                // showed to be 10. The last read leaves the following tag for the outer readTag.
                for(tag = oldLength; tag < values.length - 1; ++tag) {
                    values[tag] = input.readString();
                    input.readTag();
                }

                values[tag] = input.readString();
                this.placementIds = values;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.placementIds != null && this.placementIds.length > 0) {
            for(int i = 0; i < this.placementIds.length; ++i) {
                String element = this.placementIds[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }

        super.writeTo(output);
    }
}

public static final class RTBCatchAllPriceResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.RTBCatchAllPriceResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto.RTBCatchAllPriceResponse.class);
    public float maxPrice;
    public float minPrice;

    public RTBCatchAllPriceResponse() {
        this.minPrice = 0.0F;
        this.maxPrice = 0.0F;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Both prices are always written, 5 bytes each, so this message always takes 10 bytes.
        size += CodedOutputByteBufferNano.computeFloatSize(1, this.minPrice);
        return size + CodedOutputByteBufferNano.computeFloatSize(2, this.maxPrice);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 13 and 21 are fields 1 and 2 as fixed 32-bit floats, e.g. (1 << 3) | 5 = 13.
            if (tag != 13) {
                if (tag != 21) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.maxPrice = input.readFloat();
                }
            } else {
                this.minPrice = input.readFloat();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeFloat(1, this.minPrice);
        output.writeFloat(2, this.maxPrice);
        super.writeTo(output);
    }
}

/**
 * Top-level bid request: a request id, plus optional geo, optional GDT and Baidu requests, and
 * params under field 10.
 */
public static final class RTBRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.RTBRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.RTBRequest.class);
    public RTBProto.BaiduRTBRequest baiduRequest;
    public RTBProto.GDTRTBRequest gdtRequest;
    public RTBProto.Geo geo;
    public UniAdsProto.RTBParams params;
    public String requestId;

    public RTBRequest() {
        this.requestId = "";
        this.geo = null;
        this.gdtRequest = null;
        this.baiduRequest = null;
        this.params = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // requestId is always written, even when empty. Null nested messages are left out.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
        if (this.geo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.geo);
        }

        if (this.gdtRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.gdtRequest);
        }

        if (this.baiduRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.baiduRequest);
        }

        // Field 10 skips numbers 5 through 9. Its tag, (10 << 3) | 2 = 82, still fits in one byte.
        if (this.params != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.params);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 82) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // A nested message that is already present is merged into, so
                                // repeated occurrences of a field combine instead of the last one
                                // winning.
                                if (this.params == null) {
                                    this.params = new UniAdsProto.RTBParams();
                                }

                                input.readMessage(this.params);
                            }
                        } else {
                            if (this.baiduRequest == null) {
                                this.baiduRequest = new RTBProto.BaiduRTBRequest();
                            }

                            input.readMessage(this.baiduRequest);
                        }
                    } else {
                        if (this.gdtRequest == null) {
                            this.gdtRequest = new RTBProto.GDTRTBRequest();
                        }

                        input.readMessage(this.gdtRequest);
                    }
                } else {
                    if (this.geo == null) {
                        this.geo = new RTBProto.Geo();
                    }

                    input.readMessage(this.geo);
                }
            } else {
                this.requestId = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Order and conditions must match computeSerializedSize, because an enclosing message uses
        // the cached size as its length prefix.
        output.writeString(1, this.requestId);
        if (this.geo != null) {
            output.writeMessage(2, this.geo);
        }

        if (this.gdtRequest != null) {
            output.writeMessage(3, this.gdtRequest);
        }

        if (this.baiduRequest != null) {
            output.writeMessage(4, this.baiduRequest);
        }

        if (this.params != null) {
            output.writeMessage(10, this.params);
        }

        super.writeTo(output);
    }
}

/**
 * Top-level response. The GDT, Baidu and catch-all price responses are each optional and may be
 * set together.
 */
public static final class RTBResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto.RTBResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto.RTBResponse.class);
    public RTBProto.RTBCatchAllPriceResponse catchAllPriceResponse;
    public RTBProto.GDTRTBResponse gdtResponse;
    public RTBProto.BaiduRTBResponse baiduResponse;

    public RTBResponse() {
        this.gdtResponse = null;
        this.baiduResponse = null;
        this.catchAllPriceResponse = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gdtResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gdtResponse);
        }

        if (this.baiduResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.baiduResponse);
        }

        if (this.catchAllPriceResponse != null) {
            // Field 10 uses tag 82, (10 << 3) | 2, which still fits in one byte.
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.catchAllPriceResponse);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 10, 18 and 82 are fields 1, 2 and 10, all length-delimited. Repeats merge into
            // the nested message already held.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 82) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.catchAllPriceResponse == null) {
                            this.catchAllPriceResponse = new RTBProto.RTBCatchAllPriceResponse();
                        }

                        input.readMessage(this.catchAllPriceResponse);
                    }
                } else {
                    if (this.baiduResponse == null) {
                        this.baiduResponse = new RTBProto.BaiduRTBResponse();
                    }

                    input.readMessage(this.baiduResponse);
                }
            } else {
                if (this.gdtResponse == null) {
                    this.gdtResponse = new RTBProto.GDTRTBResponse();
                }

                input.readMessage(this.gdtResponse);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When all three are null, nothing is written, and the zero bytes parse back to an object
        // with all three null.
        if (this.gdtResponse != null) {
            output.writeMessage(1, this.gdtResponse);
        }

        if (this.baiduResponse != null) {
            output.writeMessage(2, this.baiduResponse);
        }

        if (this.catchAllPriceResponse != null) {
            output.writeMessage(10, this.catchAllPriceResponse);
        }

        super.writeTo(output);
    }
}
}
