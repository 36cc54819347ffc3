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
 * A placement with an optional base and one parameter message selected by kind. kind holds the
 * field number, 2 to 13, of the variant stored in params. With 0, or any value outside 2..13, only
 * base is written.
 */
public final class UniAdsProto$AdsPlacement extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto$AdsPlacement> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$AdsPlacement>(UniAdsProto$AdsPlacement.class);
    public static volatile UniAdsProto$AdsPlacement[] emptyArray;
    public UniAdsProto$BaseAdsPlacement base;
    public int kind;
    /**
     * The concrete type of params must match kind. Each getter casts by kind and would throw a
     * ClassCastException on a mismatch.
     */
    public ParcelableMessageNano params;

    public UniAdsProto$AdsPlacement() {
        base = null;
        kind = 0;
        params = null;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (base != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, base);
        }
        // At most one of these branches applies. Whenever kind is 2..13, params must be non-null
        // so that it can be sized and written.
        if (kind == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, params);
        }
        if (kind == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, params);
        }
        if (kind == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, params);
        }
        if (kind == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, params);
        }
        if (kind == 6) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, params);
        }
        if (kind == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, params);
        }
        if (kind == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, params);
        }
        if (kind == 9) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, params);
        }
        if (kind == 10) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, params);
        }
        if (kind == 11) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, params);
        }
        if (kind == 12) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, params);
        }
        return kind == 13 ? size + CodedOutputByteBufferNano.computeMessageSize(13, params) : size;
    }

    @Override
    public final com.google.protobuf.nano.MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is the field number times 8 plus wire type 2. For example, 106 is field 13
            // (13 * 8 + 2) and 18 is field 2.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A base field that appears more than once merges into the existing object
                    // instead of replacing it.
                    if (base == null) {
                        base = new UniAdsProto$BaseAdsPlacement();
                    }
                    input.readMessage(base);
                    break;
                case 18:
                    // A variant of a different kind discards the current params and starts a fresh
                    // object, while the same kind arriving again merges into the existing one.
                    // Whichever variant is read last wins, and kind is set only after a successful
                    // read.
                    if (kind != 2) {
                        params = new UniAdsProto$SplashParams();
                    }
                    input.readMessage(params);
                    kind = 2;
                    break;
                case 26:
                    if (kind != 3) {
                        params = new UniAdsProto$RewardParams();
                    }
                    input.readMessage(params);
                    kind = 3;
                    break;
                case 34:
                    if (kind != 4) {
                        params = new UniAdsProto$FullScreenVideoParams();
                    }
                    input.readMessage(params);
                    kind = 4;
                    break;
                case 42:
                    if (kind != 5) {
                        params = new UniAdsProto$NativeExpressParams();
                    }
                    input.readMessage(params);
                    kind = 5;
                    break;
                case 50:
                    if (kind != 6) {
                        params = new UniAdsProto$DrawExpressParams();
                    }
                    input.readMessage(params);
                    kind = 6;
                    break;
                case 58:
                    if (kind != 7) {
                        params = new UniAdsProto$InterstitialExpressParams();
                    }
                    input.readMessage(params);
                    kind = 7;
                    break;
                case 66:
                    if (kind != 8) {
                        params = new UniAdsProto$ExtInterstitialExpressParams();
                    }
                    input.readMessage(params);
                    kind = 8;
                    break;
                case 74:
                    if (kind != 9) {
                        params = new UniAdsProto$BannerExpressParams();
                    }
                    input.readMessage(params);
                    kind = 9;
                    break;
                case 82:
                    if (kind != 10) {
                        params = new UniAdsProto$NativeParams();
                    }
                    input.readMessage(params);
                    kind = 10;
                    break;
                case 90:
                    if (kind != 11) {
                        params = new UniAdsProto$ContentExpressParams();
                    }
                    input.readMessage(params);
                    kind = 11;
                    break;
                case 98:
                    if (kind != 12) {
                        params = new UniAdsProto$RTBPlacementParams();
                    }
                    input.readMessage(params);
                    kind = 12;
                    break;
                case 106:
                    if (kind != 13) {
                        params = new UniAdsProto$PushNotificationParams();
                    }
                    input.readMessage(params);
                    kind = 13;
                    break;
                default:
                    // Unknown fields are skipped. Parsing ends when the skip returns false.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (base != null) {
            output.writeMessage(1, base);
        }
        // These conditions must stay identical to those in computeSerializedSize, so that sizing
        // and writing agree.
        if (kind == 2) {
            output.writeMessage(2, params);
        }
        if (kind == 3) {
            output.writeMessage(3, params);
        }
        if (kind == 4) {
            output.writeMessage(4, params);
        }
        if (kind == 5) {
            output.writeMessage(5, params);
        }
        if (kind == 6) {
            output.writeMessage(6, params);
        }
        if (kind == 7) {
            output.writeMessage(7, params);
        }
        if (kind == 8) {
            output.writeMessage(8, params);
        }
        if (kind == 9) {
            output.writeMessage(9, params);
        }
        if (kind == 10) {
            output.writeMessage(10, params);
        }
        if (kind == 11) {
            output.writeMessage(11, params);
        }
        if (kind == 12) {
            output.writeMessage(12, params);
        }
        if (kind == 13) {
            output.writeMessage(13, params);
        }
        super.writeTo(output);
    }

    /**
     * Each getter returns null unless kind selects that variant. None of them creates params.
     */
    public final com.zenralix.uniads.proto.nano.UniAdsProto$PushNotificationParams getPushNotificationParams() {
        if (kind == 13) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$PushNotificationParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$FullScreenVideoParams getFullScreenVideoParams() {
        if (kind == 4) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$FullScreenVideoParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$NativeExpressParams getNativeExpressParams() {
        if (kind == 5) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$NativeExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$RTBPlacementParams getRtbPlacementParams() {
        if (kind == 12) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$RTBPlacementParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams getInterstitialExpressParams() {
        if (kind == 7) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams getSplashParams() {
        if (kind == 2) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams getRewardParams() {
        if (kind == 3) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams getContentExpressParams() {
        if (kind == 11) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$BannerExpressParams getBannerExpressParams() {
        if (kind == 9) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$BannerExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams getExtInterstitialExpressParams() {
        if (kind == 8) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams) params;
        }
        return null;
    }
}
