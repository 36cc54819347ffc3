package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * The UniAdsProto messages, nested in their outer class as the callers name them.
 */
public final class UniAdsProto {
/**
 * Cache settings: a type code and an integer limit. Both fields are always written, even when
 * zero, so sizing and writing stay unconditional.
 */
public static final class AdsCacheParams extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto.AdsCacheParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto.AdsCacheParams>(UniAdsProto.AdsCacheParams.class);
    public static volatile UniAdsProto.AdsCacheParams[] emptyArray;
    public int limit;
    public int type;

    public AdsCacheParams() {
        type = 0;
        limit = 0;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        return CodedOutputByteBufferNano.computeInt32Size(1, type) + (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(2, limit));
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. 8 is field 1 as a varint, 16
            // is field 2 as a varint, and 0 means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                int value = input.readInt32();
                // Only type codes 0 through 10 are accepted. Any other value is dropped, and type
                // keeps whatever it held before.
                switch (value) {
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
                        type = value;
                        break;
                    default:
                        break;
                }
            } else if (tag == 16) {
                limit = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, type);
        output.writeInt32(2, limit);
        super.writeTo(output);
    }
}

/**
 * Root configuration message, built from bytes by parseFrom. version, interval and name are always
 * written. enabled and testMode are written only when true, so false round-trips as the field
 * default.
 */
public static final class AdsConfiguration extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto.AdsConfiguration> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto.AdsConfiguration>(UniAdsProto.AdsConfiguration.class);
    public boolean enabled;
    public int interval;
    public String name;
    public UniAdsProto.AdsPage[] pages;
    public UniAdsProto.AdsProviderParams[] providerParams;
    public boolean testMode;
    public long version;

    public AdsConfiguration() {
        version = 0;
        interval = 0;
        name = "";
        // Shared empty arrays are created lazily under the nano runtime's lock
        if (UniAdsProto.AdsProviderParams.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto.AdsProviderParams.emptyArray == null) {
                    UniAdsProto.AdsProviderParams.emptyArray = new UniAdsProto.AdsProviderParams[0];
                }
            }
        }
        providerParams = UniAdsProto.AdsProviderParams.emptyArray;
        if (UniAdsProto.AdsPage.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto.AdsPage.emptyArray == null) {
                    UniAdsProto.AdsPage.emptyArray = new UniAdsProto.AdsPage[0];
                }
            }
        }
        pages = UniAdsProto.AdsPage.emptyArray;
        enabled = false;
        testMode = false;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int i = 0;
        // Every term here must match a write in writeTo under the same condition. If the two
        // disagree, the computed size no longer equals the bytes written.
        int size = CodedOutputByteBufferNano.computeInt32Size(2, interval) + (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, version)) + CodedOutputByteBufferNano.computeStringSize(3, name);
        if (providerParams != null && providerParams.length > 0) {
            for (int i2 = 0; i2 < providerParams.length; i2++) {
                UniAdsProto.AdsProviderParams element = providerParams[i2];
                // Null array elements are skipped here and in writeTo, so they disappear on a
                // round trip.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (pages != null && pages.length > 0) {
            while (i < pages.length) {
                UniAdsProto.AdsPage element2 = pages[i];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element2);
                }
                i++;
            }
        }
        // A false flag adds nothing, matching the check in writeTo.
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
        }
        if (testMode) {
            return size + CodedOutputByteBufferNano.computeBoolSize(7, testMode);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                version = input.readInt64();
            } else if (tag == 16) {
                interval = input.readInt32();
            } else if (tag == 26) {
                name = input.readString();
            } else if (tag == 34) {
                // This counts the current entry plus the directly following entries with the same
                // tag 34, without consuming them. For example, 2 existing elements and 3 new
                // entries give an array of 5.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                // Merging appends after the elements already present rather than replacing them.
                int i = providerParams == null ? 0 : providerParams.length;
                UniAdsProto.AdsProviderParams[] newArray = new UniAdsProto.AdsProviderParams[(i + length)];
                if (i != 0) {
                    System.arraycopy(providerParams, 0, newArray, 0, i);
                }
                // Between elements the next tag is read and discarded, because it is known to be
                // 34. The last element is read without consuming the tag after it, which leaves
                // that tag for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new UniAdsProto.AdsProviderParams();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new UniAdsProto.AdsProviderParams();
                input.readMessage(newArray[i]);
                providerParams = newArray;
            } else if (tag == 42) {
                // Same counting and append scheme as providerParams, for tag 42 (field 5).
                int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int i2 = pages == null ? 0 : pages.length;
                UniAdsProto.AdsPage[] newArray2 = new UniAdsProto.AdsPage[(i2 + length2)];
                if (i2 != 0) {
                    System.arraycopy(pages, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new UniAdsProto.AdsPage();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new UniAdsProto.AdsPage();
                input.readMessage(newArray2[i2]);
                pages = newArray2;
            } else if (tag == 48) {
                enabled = input.readBool();
            } else if (tag == 56) {
                testMode = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = 0;
        output.writeInt64(1, version);
        output.writeInt32(2, interval);
        output.writeString(3, name);
        if (providerParams != null && providerParams.length > 0) {
            for (int i2 = 0; i2 < providerParams.length; i2++) {
                UniAdsProto.AdsProviderParams element = providerParams[i2];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (pages != null && pages.length > 0) {
            while (i < pages.length) {
                UniAdsProto.AdsPage element2 = pages[i];
                if (element2 != null) {
                    output.writeMessage(5, element2);
                }
                i++;
            }
        }
        if (enabled) {
            output.writeBool(6, enabled);
        }
        if (testMode) {
            output.writeBool(7, testMode);
        }
        super.writeTo(output);
    }

    public static UniAdsProto.AdsConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UniAdsProto.AdsConfiguration(), data);
    }
}

/**
 * One page of ad placements. pageId and layout are always written. flags is written only when
 * non-zero, and sortOrder only when it is not -1.
 */
public static final class AdsPage extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto.AdsPage> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto.AdsPage>(UniAdsProto.AdsPage.class);
    public static volatile UniAdsProto.AdsPage[] emptyArray;
    public int flags;
    public int layout;
    public UniAdsProto.AdsPlacement[] placements;
    public String pageId;
    public int sortOrder;

    public AdsPage() {
        pageId = "";
        flags = 0;
        layout = 0;
        // Shared empty array is created lazily under the nano runtime's lock
        if (UniAdsProto.AdsPlacement.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto.AdsPlacement.emptyArray == null) {
                    UniAdsProto.AdsPlacement.emptyArray = new UniAdsProto.AdsPlacement[0];
                }
            }
        }
        placements = UniAdsProto.AdsPlacement.emptyArray;
        // -1 marks sortOrder as unset. It is the value left when field 5 is absent, and it is
        // never written, so an explicit -1 cannot be told apart from absence.
        sortOrder = -1;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        boolean hasSortOrder = false;
        int size = CodedOutputByteBufferNano.computeStringSize(1, pageId) + super.computeSerializedSize();
        // Must mirror the flags check in writeTo so that the computed size equals the bytes
        // written.
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, flags);
        }
        int size2 = CodedOutputByteBufferNano.computeInt32Size(3, layout) + size;
        if (placements != null && placements.length > 0) {
            for (int i = 0; i < placements.length; i++) {
                UniAdsProto.AdsPlacement element = placements[i];
                if (element != null) {
                    size2 += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (sortOrder != -1) {
            hasSortOrder = true;
        }
        return hasSortOrder ? size2 + CodedOutputByteBufferNano.computeInt32Size(5, sortOrder) : size2;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                pageId = input.readString();
            } else if (tag == 16) {
                flags = input.readInt32();
            } else if (tag == 24) {
                int value = input.readInt32();
                // Layout codes outside 0..10 are ignored, and the previous layout is kept.
                switch (value) {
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
                        layout = value;
                        break;
                    default:
                        break;
                }
            } else if (tag == 34) {
                // Counts consecutive tag-34 entries and appends them after any existing
                // placements. The inner loop consumes the repeated tag between elements and leaves
                // the tag after the last one for the outer loop.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int i = placements == null ? 0 : placements.length;
                UniAdsProto.AdsPlacement[] newArray = new UniAdsProto.AdsPlacement[(i + length)];
                if (i != 0) {
                    System.arraycopy(placements, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new UniAdsProto.AdsPlacement();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new UniAdsProto.AdsPlacement();
                input.readMessage(newArray[i]);
                placements = newArray;
            } else if (tag == 40) {
                sortOrder = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, pageId);
        if (flags != 0) {
            output.writeInt32(2, flags);
        }
        output.writeInt32(3, layout);
        if (placements != null && placements.length > 0) {
            for (int i = 0; i < placements.length; i++) {
                UniAdsProto.AdsPlacement element = placements[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (sortOrder != -1) {
            output.writeInt32(5, sortOrder);
        }
        super.writeTo(output);
    }
}

/**
 * A placement with an optional base and one parameter message selected by kind. kind holds the
 * field number, 2 to 13, of the variant stored in params. With 0, or any value outside 2..13, only
 * base is written.
 */
public static final class AdsPlacement extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto.AdsPlacement> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto.AdsPlacement>(UniAdsProto.AdsPlacement.class);
    public static volatile UniAdsProto.AdsPlacement[] emptyArray;
    public UniAdsProto.BaseAdsPlacement base;
    public int kind;
    /**
     * The concrete type of params must match kind. Each getter casts by kind and would throw a
     * ClassCastException on a mismatch.
     */
    public ParcelableMessageNano params;

    public AdsPlacement() {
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
                        base = new UniAdsProto.BaseAdsPlacement();
                    }
                    input.readMessage(base);
                    break;
                case 18:
                    // A variant of a different kind discards the current params and starts a fresh
                    // object, while the same kind arriving again merges into the existing one.
                    // Whichever variant is read last wins, and kind is set only after a successful
                    // read.
                    if (kind != 2) {
                        params = new UniAdsProto.SplashParams();
                    }
                    input.readMessage(params);
                    kind = 2;
                    break;
                case 26:
                    if (kind != 3) {
                        params = new UniAdsProto.RewardParams();
                    }
                    input.readMessage(params);
                    kind = 3;
                    break;
                case 34:
                    if (kind != 4) {
                        params = new UniAdsProto.FullScreenVideoParams();
                    }
                    input.readMessage(params);
                    kind = 4;
                    break;
                case 42:
                    if (kind != 5) {
                        params = new UniAdsProto.NativeExpressParams();
                    }
                    input.readMessage(params);
                    kind = 5;
                    break;
                case 50:
                    if (kind != 6) {
                        params = new UniAdsProto.DrawExpressParams();
                    }
                    input.readMessage(params);
                    kind = 6;
                    break;
                case 58:
                    if (kind != 7) {
                        params = new UniAdsProto.InterstitialExpressParams();
                    }
                    input.readMessage(params);
                    kind = 7;
                    break;
                case 66:
                    if (kind != 8) {
                        params = new UniAdsProto.ExtInterstitialExpressParams();
                    }
                    input.readMessage(params);
                    kind = 8;
                    break;
                case 74:
                    if (kind != 9) {
                        params = new UniAdsProto.BannerExpressParams();
                    }
                    input.readMessage(params);
                    kind = 9;
                    break;
                case 82:
                    if (kind != 10) {
                        params = new UniAdsProto.NativeParams();
                    }
                    input.readMessage(params);
                    kind = 10;
                    break;
                case 90:
                    if (kind != 11) {
                        params = new UniAdsProto.ContentExpressParams();
                    }
                    input.readMessage(params);
                    kind = 11;
                    break;
                case 98:
                    if (kind != 12) {
                        params = new UniAdsProto.RTBPlacementParams();
                    }
                    input.readMessage(params);
                    kind = 12;
                    break;
                case 106:
                    if (kind != 13) {
                        params = new UniAdsProto.PushNotificationParams();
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
    public final com.zenralix.uniads.proto.nano.UniAdsProto.PushNotificationParams getPushNotificationParams() {
        if (kind == 13) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.PushNotificationParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.FullScreenVideoParams getFullScreenVideoParams() {
        if (kind == 4) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.FullScreenVideoParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.NativeExpressParams getNativeExpressParams() {
        if (kind == 5) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.NativeExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.RTBPlacementParams getRtbPlacementParams() {
        if (kind == 12) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.RTBPlacementParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.InterstitialExpressParams getInterstitialExpressParams() {
        if (kind == 7) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.InterstitialExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.SplashParams getSplashParams() {
        if (kind == 2) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.SplashParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.RewardParams getRewardParams() {
        if (kind == 3) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.RewardParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.ContentExpressParams getContentExpressParams() {
        if (kind == 11) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.ContentExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.BannerExpressParams getBannerExpressParams() {
        if (kind == 9) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.BannerExpressParams) params;
        }
        return null;
    }

    public final com.zenralix.uniads.proto.nano.UniAdsProto.ExtInterstitialExpressParams getExtInterstitialExpressParams() {
        if (kind == 8) {
            return (com.zenralix.uniads.proto.nano.UniAdsProto.ExtInterstitialExpressParams) params;
        }
        return null;
    }
}

/**
 * Settings for one ad provider: mode, name, a list of cache params, at most one provider-specific
 * message and a scope. The provider message is chosen by providerCase_, using field numbers 4 to
 * 14, or 0 for none.
 */
public static final class AdsProviderParams extends ParcelableMessageNano {
    public static volatile UniAdsProto.AdsProviderParams[] defaultInstances;
    public static final Parcelable.Creator<UniAdsProto.AdsProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto.AdsProviderParams.class);
    public UniAdsProto.AdsCacheParams[] cacheParams;
    public int mode = 0;
    public String name = "";
    /**
     * Holds the field number of the message kept in providerParams, or 0 when there is none. The
     * two must always change together, because the getters cast providerParams on this value
     * alone.
     */
    public int providerCase_ = 0;
    public ParcelableMessageNano providerParams;
    /**
     * "*" is the default and is never put on the wire, so a reader that finds no field 100 keeps
     * "*". It must not be null, since both size and write call equals on it.
     */
    public String scope = "*";

    public AdsProviderParams() {
        // Every instance shares one empty array, created once under the library's lazy-init lock.
        // The second null check inside the lock stops two threads from each creating one. A
        // zero-length array has no slots, so sharing it carries no state between messages.
        if (UniAdsProto.AdsCacheParams.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto.AdsCacheParams.emptyArray == null) {
                    UniAdsProto.AdsCacheParams.emptyArray = new UniAdsProto.AdsCacheParams[0];
                }
            }
        }
        this.cacheParams = UniAdsProto.AdsCacheParams.emptyArray;
        this.providerParams = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    /**
     * Must count exactly what writeTo emits, under the same conditions. Otherwise the length
     * prefix a parent message writes for this one will not match the bytes that follow it.
     */
    @Override
    public final int computeSerializedSize() {
        // mode and name are always counted, even when they hold 0 and "".
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.mode) + CodedOutputByteBufferNano.computeStringSize(2, this.name);
        if (this.cacheParams != null && this.cacheParams.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto.AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.cacheParams;
                if (i >= uniAdsProto$AdsCacheParamsArr.length) {
                    break;
                }
                UniAdsProto.AdsCacheParams uniAdsProto$AdsCacheParams = uniAdsProto$AdsCacheParamsArr[i];
                // Null entries are skipped here and in writeTo alike.
                if (uniAdsProto$AdsCacheParams != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, uniAdsProto$AdsCacheParams);
                }
                i++;
            }
        }
        // Only the field that matches providerCase_ is counted. providerParams has to be non-null
        // whenever providerCase_ is between 4 and 14.
        if (this.providerCase_ == 4) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.providerParams);
        }
        if (this.providerCase_ == 5) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, this.providerParams);
        }
        if (this.providerCase_ == 6) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, this.providerParams);
        }
        if (this.providerCase_ == 7) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, this.providerParams);
        }
        if (this.providerCase_ == 8) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, this.providerParams);
        }
        if (this.providerCase_ == 9) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, this.providerParams);
        }
        if (this.providerCase_ == 10) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, this.providerParams);
        }
        if (this.providerCase_ == 11) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, this.providerParams);
        }
        if (this.providerCase_ == 12) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, this.providerParams);
        }
        if (this.providerCase_ == 13) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, this.providerParams);
        }
        if (this.providerCase_ == 14) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, this.providerParams);
        }
        // scope adds no bytes while it equals the default.
        if (this.scope.equals("*")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(100, this.scope);
    }

    /**
     * Reads fields until the end of input (tag 0), merging values onto the current state instead
     * of replacing it. Each tag is the field number times 8 plus the wire type. So 8 is field 1 as
     * a varint, 18 is field 2 length-delimited, 26 is field 3, 34 to 114 are fields 4 to 14, and
     * 802 is field 100 (100*8+2).
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag == 26) {
                            // Counts how many field-3 entries follow back to back, so the array is
                            // grown once per run, not once per element. New entries go after the
                            // existing ones: with 2 present and a run of 3, the array becomes 5
                            // long and the new entries sit at indexes 2 to 4.
                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                            UniAdsProto.AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.cacheParams;
                            int length = uniAdsProto$AdsCacheParamsArr == null ? 0 : uniAdsProto$AdsCacheParamsArr.length;
                            int i = repeatedFieldArrayLength + length;
                            UniAdsProto.AdsCacheParams[] uniAdsProto$AdsCacheParamsArr2 = new UniAdsProto.AdsCacheParams[i];
                            if (length != 0) {
                                System.arraycopy(uniAdsProto$AdsCacheParamsArr, 0, uniAdsProto$AdsCacheParamsArr2, 0, length);
                            }
                            // After each element except the last, readTag steps over the next
                            // field-3 tag. The last element leaves the tag that follows it for the
                            // outer loop to read.
                            while (length < i - 1) {
                                uniAdsProto$AdsCacheParamsArr2[length] = new UniAdsProto.AdsCacheParams();
                                codedInputByteBufferNano.readMessage(uniAdsProto$AdsCacheParamsArr2[length]);
                                codedInputByteBufferNano.readTag();
                                length++;
                            }
                            uniAdsProto$AdsCacheParamsArr2[length] = new UniAdsProto.AdsCacheParams();
                            codedInputByteBufferNano.readMessage(uniAdsProto$AdsCacheParamsArr2[length]);
                            this.cacheParams = uniAdsProto$AdsCacheParamsArr2;
                        } else if (readTag != 34) {
                            if (readTag != 42) {
                                if (readTag != 50) {
                                    if (readTag != 58) {
                                        if (readTag != 66) {
                                            if (readTag != 74) {
                                                if (readTag != 82) {
                                                    if (readTag != 90) {
                                                        if (readTag != 98) {
                                                            if (readTag != 106) {
                                                                if (readTag != 114) {
                                                                    if (readTag != 802) {
                                                                        // Unknown fields are kept and written back by
                                                                        // super.writeTo. A false result means an end-group
                                                                        // tag has closed this message.
                                                                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                                            return this;
                                                                        }
                                                                    } else {
                                                                        this.scope = codedInputByteBufferNano.readString();
                                                                    }
                                                                } else {
                                                                    // When the same case arrives again, it merges into
                                                                    // the existing object. A different case replaces
                                                                    // whatever was held, so the last provider field read
                                                                    // wins.
                                                                    if (this.providerCase_ != 14) {
                                                                        this.providerParams = new UniAdsProto.UMengProviderParams();
                                                                    }
                                                                    codedInputByteBufferNano.readMessage(this.providerParams);
                                                                    this.providerCase_ = 14;
                                                                }
                                                            } else {
                                                                if (this.providerCase_ != 13) {
                                                                    this.providerParams = new UniAdsProto.RTBProviderParams();
                                                                }
                                                                codedInputByteBufferNano.readMessage(this.providerParams);
                                                                this.providerCase_ = 13;
                                                            }
                                                        } else {
                                                            if (this.providerCase_ != 12) {
                                                                this.providerParams = new UniAdsProto.MtgProviderParams();
                                                            }
                                                            codedInputByteBufferNano.readMessage(this.providerParams);
                                                            this.providerCase_ = 12;
                                                        }
                                                    } else {
                                                        if (this.providerCase_ != 11) {
                                                            this.providerParams = new UniAdsProto.KlevinProviderParams();
                                                        }
                                                        codedInputByteBufferNano.readMessage(this.providerParams);
                                                        this.providerCase_ = 11;
                                                    }
                                                } else {
                                                    if (this.providerCase_ != 10) {
                                                        this.providerParams = new UniAdsProto.SigmobProviderParams();
                                                    }
                                                    codedInputByteBufferNano.readMessage(this.providerParams);
                                                    this.providerCase_ = 10;
                                                }
                                            } else {
                                                if (this.providerCase_ != 9) {
                                                    this.providerParams = new UniAdsProto.KSProviderParams();
                                                }
                                                codedInputByteBufferNano.readMessage(this.providerParams);
                                                this.providerCase_ = 9;
                                            }
                                        } else {
                                            if (this.providerCase_ != 8) {
                                                this.providerParams = new UniAdsProto.DPProviderParams();
                                            }
                                            codedInputByteBufferNano.readMessage(this.providerParams);
                                            this.providerCase_ = 8;
                                        }
                                    } else {
                                        if (this.providerCase_ != 7) {
                                            this.providerParams = new UniAdsProto.TTProviderParams();
                                        }
                                        codedInputByteBufferNano.readMessage(this.providerParams);
                                        this.providerCase_ = 7;
                                    }
                                } else {
                                    if (this.providerCase_ != 6) {
                                        this.providerParams = new UniAdsProto.BaiduProviderParams();
                                    }
                                    codedInputByteBufferNano.readMessage(this.providerParams);
                                    this.providerCase_ = 6;
                                }
                            } else {
                                if (this.providerCase_ != 5) {
                                    this.providerParams = new UniAdsProto.GDTProviderParams();
                                }
                                codedInputByteBufferNano.readMessage(this.providerParams);
                                this.providerCase_ = 5;
                            }
                        } else {
                            if (this.providerCase_ != 4) {
                                this.providerParams = new UniAdsProto.TTProviderParams();
                            }
                            codedInputByteBufferNano.readMessage(this.providerParams);
                            this.providerCase_ = 4;
                        }
                    } else {
                        this.name = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Only the values 0 to 12 are taken. Any other number is dropped, and mode
                    // keeps its previous value.
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    switch (readInt32) {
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
                            this.mode = readInt32;
                            break;
                    }
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Writes fields in ascending field number, then the unknown fields kept by mergeFrom. Every
     * condition here must mirror computeSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.mode);
        codedOutputByteBufferNano.writeString(2, this.name);
        if (this.cacheParams != null && this.cacheParams.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto.AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.cacheParams;
                if (i >= uniAdsProto$AdsCacheParamsArr.length) {
                    break;
                }
                UniAdsProto.AdsCacheParams uniAdsProto$AdsCacheParams = uniAdsProto$AdsCacheParamsArr[i];
                if (uniAdsProto$AdsCacheParams != null) {
                    codedOutputByteBufferNano.writeMessage(3, uniAdsProto$AdsCacheParams);
                }
                i++;
            }
        }
        // At most one of these branches runs, since providerCase_ holds a single value.
        if (this.providerCase_ == 4) {
            codedOutputByteBufferNano.writeMessage(4, this.providerParams);
        }
        if (this.providerCase_ == 5) {
            codedOutputByteBufferNano.writeMessage(5, this.providerParams);
        }
        if (this.providerCase_ == 6) {
            codedOutputByteBufferNano.writeMessage(6, this.providerParams);
        }
        if (this.providerCase_ == 7) {
            codedOutputByteBufferNano.writeMessage(7, this.providerParams);
        }
        if (this.providerCase_ == 8) {
            codedOutputByteBufferNano.writeMessage(8, this.providerParams);
        }
        if (this.providerCase_ == 9) {
            codedOutputByteBufferNano.writeMessage(9, this.providerParams);
        }
        if (this.providerCase_ == 10) {
            codedOutputByteBufferNano.writeMessage(10, this.providerParams);
        }
        if (this.providerCase_ == 11) {
            codedOutputByteBufferNano.writeMessage(11, this.providerParams);
        }
        if (this.providerCase_ == 12) {
            codedOutputByteBufferNano.writeMessage(12, this.providerParams);
        }
        if (this.providerCase_ == 13) {
            codedOutputByteBufferNano.writeMessage(13, this.providerParams);
        }
        if (this.providerCase_ == 14) {
            codedOutputByteBufferNano.writeMessage(14, this.providerParams);
        }
        if (!this.scope.equals("*")) {
            codedOutputByteBufferNano.writeString(100, this.scope);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Returns null unless case 4 is selected. The cast depends on providerParams being of the type
     * that providerCase_ says it is.
     */
    public final UniAdsProto.TTProviderParams getTTProviderParams() {
        if (this.providerCase_ == 4) {
            return (UniAdsProto.TTProviderParams) this.providerParams;
        }
        return null;
    }

    /**
     * Same rule as above, for case 12.
     */
    public final UniAdsProto.MtgProviderParams getMtgProviderParams() {
        if (this.providerCase_ == 12) {
            return (UniAdsProto.MtgProviderParams) this.providerParams;
        }
        return null;
    }

    /**
     * Same rule as above, for case 14.
     */
    public final UniAdsProto.UMengProviderParams getUMengProviderParams() {
        if (this.providerCase_ == 14) {
            return (UniAdsProto.UMengProviderParams) this.providerParams;
        }
        return null;
    }
}

/**
 * One content channel: a type in field 1, a name in field 2 and an enabled flag in field 3.
 */
public static final class BaiduContentChannel extends ParcelableMessageNano {
    public static volatile UniAdsProto.BaiduContentChannel[] defaultInstances;
    public static final Parcelable.Creator<UniAdsProto.BaiduContentChannel> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto.BaiduContentChannel.class);
    public String channelName = "";
    public int channelType = 0;
    public boolean enabled = false;

    public BaiduContentChannel() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.channelType) + CodedOutputByteBufferNano.computeStringSize(2, this.channelName);
        boolean z = this.enabled;
        // When true, enabled costs 2 bytes, one for the tag and one for the value. When false it
        // costs nothing, because false is what a reader assumes when the field is absent.
        return z ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, z) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // channelType is stored as read, with no range check.
            if (readTag == 8) {
                this.channelType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                this.channelName = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                this.enabled = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.channelType);
        codedOutputByteBufferNano.writeString(2, this.channelName);
        boolean z = this.enabled;
        if (z) {
            codedOutputByteBufferNano.writeBool(3, z);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Content feed settings. The non-zero defaults (sortType 3, layoutType 2, count 10, showTitle
 * true) are left off the wire. These initialisers restore them when a field is absent, so changing
 * a default here changes how data already encoded is read.
 */
public static final class BaiduContentParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto.BaiduContentParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto.BaiduContentParams.class);
    public UniAdsProto.BaiduContentChannel[] channels;
    public int count = 10;
    public int layoutType = 2;
    public boolean showTitle = true;
    public int sortType = 3;

    public BaiduContentParams() {
        // Every instance shares one empty array, created once under the lazy-init lock and checked
        // again inside it. Being zero-length, it carries no state between messages.
        if (UniAdsProto.BaiduContentChannel.defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto.BaiduContentChannel.defaultInstances == null) {
                    UniAdsProto.BaiduContentChannel.defaultInstances = new UniAdsProto.BaiduContentChannel[0];
                }
            }
        }
        this.channels = UniAdsProto.BaiduContentChannel.defaultInstances;
        this.cachedSize = -1;
    }

    /**
     * Each field is counted under the same condition writeTo uses to emit it.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.sortType;
        if (i != 3) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.layoutType;
        if (i2 != 2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        int i3 = this.count;
        if (i3 != 10) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i3);
        }
        if (this.channels != null && this.channels.length > 0) {
            int i4 = 0;
            while (true) {
                UniAdsProto.BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr = this.channels;
                if (i4 >= uniAdsProto$BaiduContentChannelArr.length) {
                    break;
                }
                UniAdsProto.BaiduContentChannel uniAdsProto$BaiduContentChannel = uniAdsProto$BaiduContentChannelArr[i4];
                if (uniAdsProto$BaiduContentChannel != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, uniAdsProto$BaiduContentChannel);
                }
                i4++;
            }
        }
        boolean z = this.showTitle;
        // showTitle is only encoded when it is false, its non-default value.
        return !z ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(5, z) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only 1 to 4 are accepted. Other values are dropped, so sortType keeps whatever
                // it held before.
                if (readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4) {
                    this.sortType = readInt32;
                }
            } else if (readTag == 16) {
                int readInt322 = codedInputByteBufferNano.readInt32();
                // Only 1 to 5 are accepted for layoutType. Other values leave the earlier value in
                // place.
                switch (readInt322) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        this.layoutType = readInt322;
                        break;
                }
            } else if (readTag == 24) {
                // count has no range check.
                this.count = codedInputByteBufferNano.readInt32();
            } else if (readTag == 34) {
                // Counts the run of consecutive field-4 entries and appends them after the
                // existing channels. For example, 1 present plus a run of 2 gives an array of 3.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                UniAdsProto.BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr = this.channels;
                int length = uniAdsProto$BaiduContentChannelArr == null ? 0 : uniAdsProto$BaiduContentChannelArr.length;
                int i = repeatedFieldArrayLength + length;
                UniAdsProto.BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr2 = new UniAdsProto.BaiduContentChannel[i];
                if (length != 0) {
                    System.arraycopy(uniAdsProto$BaiduContentChannelArr, 0, uniAdsProto$BaiduContentChannelArr2, 0, length);
                }
                // Every element except the last is followed by readTag, which consumes the next
                // field-4 tag. The tag after the last element is left for the outer loop.
                while (length < i - 1) {
                    uniAdsProto$BaiduContentChannelArr2[length] = new UniAdsProto.BaiduContentChannel();
                    codedInputByteBufferNano.readMessage(uniAdsProto$BaiduContentChannelArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                uniAdsProto$BaiduContentChannelArr2[length] = new UniAdsProto.BaiduContentChannel();
                codedInputByteBufferNano.readMessage(uniAdsProto$BaiduContentChannelArr2[length]);
                this.channels = uniAdsProto$BaiduContentChannelArr2;
            } else if (readTag != 40) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.showTitle = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.sortType;
        if (i != 3) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        int i2 = this.layoutType;
        if (i2 != 2) {
            codedOutputByteBufferNano.writeInt32(2, i2);
        }
        int i3 = this.count;
        if (i3 != 10) {
            codedOutputByteBufferNano.writeInt32(3, i3);
        }
        if (this.channels != null && this.channels.length > 0) {
            int i4 = 0;
            while (true) {
                UniAdsProto.BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr = this.channels;
                if (i4 >= uniAdsProto$BaiduContentChannelArr.length) {
                    break;
                }
                UniAdsProto.BaiduContentChannel uniAdsProto$BaiduContentChannel = uniAdsProto$BaiduContentChannelArr[i4];
                if (uniAdsProto$BaiduContentChannel != null) {
                    codedOutputByteBufferNano.writeMessage(4, uniAdsProto$BaiduContentChannel);
                }
                i4++;
            }
        }
        boolean z = this.showTitle;
        if (!z) {
            codedOutputByteBufferNano.writeBool(5, z);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Draw express settings. sizeType and mute are always encoded. The other fields are encoded only
 * when they differ from these initial values: autoPlay false, playMode 0, fullScreen false,
 * closeStyle 1 and showClose true.
 */
public static final class BaiduDrawExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto.BaiduDrawExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto.BaiduDrawExpressParams.class);
    public boolean autoPlay = false;
    public int closeStyle = 1;
    public boolean fullScreen = false;
    public boolean mute = false;
    public int playMode = 0;
    public boolean showClose = true;
    public int sizeType = 3;

    public BaiduDrawExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The conditions here must match writeTo exactly, or the size will not match the bytes
        // written.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.sizeType) + CodedOutputByteBufferNano.computeBoolSize(2, this.mute);
        boolean z = this.autoPlay;
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, z);
        }
        int i = this.playMode;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, i);
        }
        boolean z2 = this.fullScreen;
        if (z2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(5, z2);
        }
        int i2 = this.closeStyle;
        if (i2 != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, i2);
        }
        boolean z3 = this.showClose;
        return !z3 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(7, z3) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only 1 to 4 are accepted. Other values leave sizeType unchanged.
                if (readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4) {
                    this.sizeType = readInt32;
                }
            } else if (readTag == 16) {
                this.mute = codedInputByteBufferNano.readBool();
            } else if (readTag == 24) {
                this.autoPlay = codedInputByteBufferNano.readBool();
            } else if (readTag == 32) {
                // playMode is stored as read, with no range check.
                this.playMode = codedInputByteBufferNano.readInt32();
            } else if (readTag == 40) {
                this.fullScreen = codedInputByteBufferNano.readBool();
            } else if (readTag == 48) {
                int readInt322 = codedInputByteBufferNano.readInt32();
                // closeStyle accepts 0, 1 and 2, and values outside that range are dropped. Since
                // only 1 is the default, a 0 or 2 is written out and read back.
                if (readInt322 == 0 || readInt322 == 1 || readInt322 == 2) {
                    this.closeStyle = readInt322;
                }
            } else if (readTag != 56) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.showClose = codedInputByteBufferNano.readBool();
            }
        }
    }

    /**
     * Writes the fields in ascending field number, then the kept unknown fields.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.sizeType);
        codedOutputByteBufferNano.writeBool(2, this.mute);
        boolean z = this.autoPlay;
        if (z) {
            codedOutputByteBufferNano.writeBool(3, z);
        }
        int i = this.playMode;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(4, i);
        }
        boolean z2 = this.fullScreen;
        if (z2) {
            codedOutputByteBufferNano.writeBool(5, z2);
        }
        int i2 = this.closeStyle;
        if (i2 != 1) {
            codedOutputByteBufferNano.writeInt32(6, i2);
        }
        boolean z3 = this.showClose;
        if (!z3) {
            codedOutputByteBufferNano.writeBool(7, z3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Holds one flag plus up to three optional nested parameter messages (fields 2 to 4). Any
 * combination of the nested messages may be set at the same time.
 */
public static final class ContentExpressParams extends ParcelableMessageNano {

    public boolean expressEnabled = false;
    public UniAdsProto.BaiduContentParams baiduParams = null;
    public UniAdsProto.DPContentExpressParams dpParams = null;
    public UniAdsProto.KSContentExpressParams ksParams = null;

    public ContentExpressParams() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto.ContentExpressParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto.ContentExpressParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // expressEnabled is counted even when false, so it always costs 2 bytes (one tag byte, one
        // value byte). writeTo must use the same presence rules, or the buffer sized from this
        // method will not match the bytes written.
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.expressEnabled);
        if (this.baiduParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.baiduParams);
        }
        if (this.dpParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.dpParams);
        }
        if (this.ksParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.ksParams);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is (field number << 3) | wire type. 8 is field 1 as a varint; 18, 26 and 34
            // are fields 2 to 4, length-delimited.
            if (tag == 8) {
                this.expressEnabled = input.readBool();
            } else if (tag == 18) {
                // An existing nested message is reused, so a repeated field 2 merges into it
                // instead of replacing it.
                if (this.baiduParams == null) {
                    this.baiduParams = new UniAdsProto.BaiduContentParams();
                }
                input.readMessage(this.baiduParams);
            } else if (tag == 26) {
                if (this.dpParams == null) {
                    this.dpParams = new UniAdsProto.DPContentExpressParams();
                }
                input.readMessage(this.dpParams);
            } else if (tag != 34) {
                // Unknown fields are skipped. A false return (an end-group tag) stops parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.ksParams == null) {
                    this.ksParams = new UniAdsProto.KSContentExpressParams();
                }
                input.readMessage(this.ksParams);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeBool(1, this.expressEnabled);
        if (this.baiduParams != null) {
            output.writeMessage(2, this.baiduParams);
        }
        if (this.dpParams != null) {
            output.writeMessage(3, this.dpParams);
        }
        if (this.ksParams != null) {
            output.writeMessage(4, this.ksParams);
        }
        super.writeTo(output);
    }
}

/**
 * widgetParams acts as a one-of. Only the message for field widgetCase is serialized, and its
 * class must match that field: 2 news, 3 grid, 4 single video, 5 slide show, 6 draw video.
 */
public static final class DPContentExpressParams extends ParcelableMessageNano {

    public int contentType = 0;
    public ParcelableMessageNano widgetParams = null;
    // Field number of the message held in widgetParams (2..6), 0 when none is set
    public int widgetCase = 0;

    public DPContentExpressParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto.DPContentExpressParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto.DPContentExpressParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // contentType 0 is the default and is left off the wire.
        int i = this.contentType;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        // At most one of these branches matches. widgetParams must be non-null whenever widgetCase
        // is 2 to 6.
        if (this.widgetCase == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.widgetParams);
        }
        if (this.widgetCase == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.widgetParams);
        }
        if (this.widgetCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.widgetParams);
        }
        if (this.widgetCase == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.widgetParams);
        }
        if (this.widgetCase == 6) {
            return size + CodedOutputByteBufferNano.computeMessageSize(6, this.widgetParams);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Values outside 0 to 5 are read but dropped, which leaves contentType unchanged.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                    this.contentType = value;
                }
            } else if (tag == 18) {
                // A field for a different case replaces widgetParams with a fresh instance, so the
                // last case seen on the wire wins. The same case seen again merges into the
                // existing message.
                if (this.widgetCase != 2) {
                    this.widgetParams = new UniAdsProto.DPNewsWidgetParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 2;
            } else if (tag == 26) {
                if (this.widgetCase != 3) {
                    this.widgetParams = new UniAdsProto.DPGridWidgetParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 3;
            } else if (tag == 34) {
                if (this.widgetCase != 4) {
                    this.widgetParams = new UniAdsProto.DPSingleVideoParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 4;
            } else if (tag == 42) {
                if (this.widgetCase != 5) {
                    this.widgetParams = new UniAdsProto.DPSlideShowVideoParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 5;
            } else if (tag != 50) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.widgetCase != 6) {
                    this.widgetParams = new UniAdsProto.DPDrawVideoParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 6;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.contentType;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        // These case tests mirror computeSerializedSize, and the two must stay in step.
        if (this.widgetCase == 2) {
            output.writeMessage(2, this.widgetParams);
        }
        if (this.widgetCase == 3) {
            output.writeMessage(3, this.widgetParams);
        }
        if (this.widgetCase == 4) {
            output.writeMessage(4, this.widgetParams);
        }
        if (this.widgetCase == 5) {
            output.writeMessage(5, this.widgetParams);
        }
        if (this.widgetCase == 6) {
            output.writeMessage(6, this.widgetParams);
        }
        super.writeTo(output);
    }
}

/**
 * Presence follows each default: strings are always written, autoPlay only when true, and
 * soundEnabled only when false.
 */
public static final class DPDrawVideoParams extends ParcelableMessageNano {
    public String videoId = "";
    public String sourceId = "";
    public boolean autoPlay = false;
    public boolean soundEnabled = true;

    public DPDrawVideoParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto.DPDrawVideoParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto.DPDrawVideoParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Strings are written even when empty. An empty videoId still costs 2 bytes (tag plus a
        // zero length).
        size += CodedOutputByteBufferNano.computeStringSize(1, this.videoId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.sourceId);
        if (this.autoPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.autoPlay);
        }
        // soundEnabled defaults to true, so only false is encoded. A reader with no field 4 keeps
        // its own default of true.
        if (!this.soundEnabled) {
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.soundEnabled);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Fields absent from the input keep their current values. Merging never resets them to
        // defaults.
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 and 18 are fields 1 and 2, length-delimited. 24 and 32 are fields 3 and 4 as
            // varints.
            if (tag == 10) {
                this.videoId = codedInputByteBufferNano.readString();
            } else if (tag == 18) {
                this.sourceId = codedInputByteBufferNano.readString();
            } else if (tag == 24) {
                this.autoPlay = codedInputByteBufferNano.readBool();
            } else if (tag != 32) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.soundEnabled = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.videoId);
        codedOutputByteBufferNano.writeString(2, this.sourceId);
        if (this.autoPlay) {
            codedOutputByteBufferNano.writeBool(3, this.autoPlay);
        }
        if (!this.soundEnabled) {
            codedOutputByteBufferNano.writeBool(4, this.soundEnabled);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * The three strings are always written. showTitle is written only when true.
 */
public static final class DPGridWidgetParams extends ParcelableMessageNano {
    public String channelId = "";
    public String tabId = "";
    public String layoutId = "";
    public boolean showTitle = false;

    public DPGridWidgetParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto.DPGridWidgetParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto.DPGridWidgetParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty strings are still emitted. With all three empty and showTitle false, the message
        // takes 6 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tabId);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.layoutId);
        // This condition must match the field 4 check in writeTo.
        if (this.showTitle) {
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.showTitle);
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
            // 10, 18 and 26 are fields 1 to 3, length-delimited. 32 is field 4 as a varint.
            if (tag == 10) {
                this.channelId = codedInputByteBufferNano.readString();
            } else if (tag == 18) {
                this.tabId = codedInputByteBufferNano.readString();
            } else if (tag == 26) {
                this.layoutId = codedInputByteBufferNano.readString();
            } else if (tag != 32) {
                // Unknown tags are skipped. A false return ends the parse, keeping whatever was
                // read so far.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.showTitle = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.channelId);
        codedOutputByteBufferNano.writeString(2, this.tabId);
        codedOutputByteBufferNano.writeString(3, this.layoutId);
        if (this.showTitle) {
            codedOutputByteBufferNano.writeBool(4, this.showTitle);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * The seven strings are always written. showCover is written only when true, and visibleScope only
 * when it differs from "__all__".
 */
public static final class DPNewsWidgetParams extends ParcelableMessageNano {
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

    public DPNewsWidgetParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto.DPNewsWidgetParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto.DPNewsWidgetParams.class);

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

/**
 * All five fields are strings and are always written. An all-empty message still serializes to 10
 * bytes, one tag byte and one zero-length byte per field.
 */
public static final class DPProviderParams extends ParcelableMessageNano {
    public String appId = "";
    public String appKey = "";
    public String providerName = "";
    public String placementId = "";
    public String extraParams = "";

    public DPProviderParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto.DPProviderParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto.DPProviderParams.class);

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

/**
 * autoPlay, loopEnabled and soundEnabled default to true and are written only when false.
 * showControls defaults to false and is written only when true.
 */
public static final class DPSingleVideoParams extends ParcelableMessageNano {
    public String videoId = "";
    public boolean autoPlay = true;
    public boolean loopEnabled = true;
    public boolean soundEnabled = true;
    public boolean showControls = false;

    public DPSingleVideoParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto.DPSingleVideoParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto.DPSingleVideoParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A default instance with an empty videoId serializes to 2 bytes. Each non-default boolean
        // adds 2 more.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.videoId);
        if (!this.autoPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.autoPlay);
        }
        if (!this.loopEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.loopEnabled);
        }
        if (!this.soundEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.soundEnabled);
        }
        if (this.showControls) {
            return size + CodedOutputByteBufferNano.computeBoolSize(5, this.showControls);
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
            // 10 is field 1, length-delimited. 16, 24, 32 and 40 are fields 2 to 5 as varints.
            if (tag == 10) {
                this.videoId = codedInputByteBufferNano.readString();
            } else if (tag == 16) {
                // A field missing from the input keeps its current value. A fresh instance
                // decoding an empty buffer therefore keeps all three true defaults.
                this.autoPlay = codedInputByteBufferNano.readBool();
            } else if (tag == 24) {
                this.loopEnabled = codedInputByteBufferNano.readBool();
            } else if (tag == 32) {
                this.soundEnabled = codedInputByteBufferNano.readBool();
            } else if (tag != 40) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.showControls = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.videoId);
        if (!this.autoPlay) {
            codedOutputByteBufferNano.writeBool(2, this.autoPlay);
        }
        if (!this.loopEnabled) {
            codedOutputByteBufferNano.writeBool(3, this.loopEnabled);
        }
        if (!this.soundEnabled) {
            codedOutputByteBufferNano.writeBool(4, this.soundEnabled);
        }
        if (this.showControls) {
            codedOutputByteBufferNano.writeBool(5, this.showControls);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
}
