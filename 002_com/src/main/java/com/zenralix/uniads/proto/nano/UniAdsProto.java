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
        if (UniAdsProto.AdsProviderParams.defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto.AdsProviderParams.defaultInstances == null) {
                    UniAdsProto.AdsProviderParams.defaultInstances = new UniAdsProto.AdsProviderParams[0];
                }
            }
        }
        providerParams = UniAdsProto.AdsProviderParams.defaultInstances;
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

/**
 * What every placement has, whatever its kind: the network (provider, an AdsProvider value), the
 * network's placement id (or ids rotated by day of year), the waterfall priority, the ecpm, and the
 * load timeout in ms (0: no per-placement timeout). legacyProvider, when not -1, replaces provider.
 */
public static final class BaseAdsPlacement extends ParcelableMessageNano {
    public static final Parcelable.Creator<BaseAdsPlacement> CREATOR = new ParcelableMessageNanoCreator<>(BaseAdsPlacement.class);
    public String placementId = "";
    public int provider;
    public int legacyProvider = -1;
    public int priority;
    public int ecpm;
    public int timeout;
    public int dynamicPercent;
    public String[] placementIds = WireFormatNano.EMPTY_STRING_ARRAY;
    public int tolerateTime;
    public int maxCount;

    public BaseAdsPlacement() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!placementId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, placementId);
        if (provider != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, provider);
        if (legacyProvider != -1) size += CodedOutputByteBufferNano.computeInt32Size(3, legacyProvider);
        if (priority != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
        if (ecpm != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, ecpm);
        if (timeout != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, timeout);
        if (dynamicPercent != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, dynamicPercent);
        if (placementIds != null && placementIds.length > 0) for (String element : placementIds) if (element != null) size += CodedOutputByteBufferNano.computeStringSize(8, element);
        if (tolerateTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, tolerateTime);
        if (maxCount != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, maxCount);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: placementId = input.readString(); break;
                case 16: provider = input.readInt32(); break;
                case 24: legacyProvider = input.readInt32(); break;
                case 32: priority = input.readInt32(); break;
                case 40: ecpm = input.readInt32(); break;
                case 48: timeout = input.readInt32(); break;
                case 56: dynamicPercent = input.readInt32(); break;
                case 66:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = placementIds == null ? 0 : placementIds.length;
                    String[] array = new String[i + length];
                    if (i != 0) System.arraycopy(placementIds, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = input.readString();
                        if (i < array.length - 1) input.readTag();
                    }
                    placementIds = array;
                }
                    break;
                case 72: tolerateTime = input.readInt32(); break;
                case 80: maxCount = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!placementId.equals("")) output.writeString(1, placementId);
        if (provider != 0) output.writeInt32(2, provider);
        if (legacyProvider != -1) output.writeInt32(3, legacyProvider);
        if (priority != 0) output.writeInt32(4, priority);
        if (ecpm != 0) output.writeInt32(5, ecpm);
        if (timeout != 0) output.writeInt32(6, timeout);
        if (dynamicPercent != 0) output.writeInt32(7, dynamicPercent);
        if (placementIds != null && placementIds.length > 0) for (String element : placementIds) if (element != null) output.writeString(8, element);
        if (tolerateTime != 0) output.writeInt32(9, tolerateTime);
        if (maxCount != 0) output.writeInt32(10, maxCount);
        super.writeTo(output);
    }
}

/**
 * TT (Pangle) template settings: expressView asks for the express (template) view.
 */
public static final class TTExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<TTExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(TTExpressParams.class);
    public boolean expressView;
    public int splashButtonType;

    public TTExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (expressView != false) size += CodedOutputByteBufferNano.computeBoolSize(1, expressView);
        if (splashButtonType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, splashButtonType);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: expressView = input.readBool(); break;
                case 16: splashButtonType = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (expressView != false) output.writeBool(1, expressView);
        if (splashButtonType != 0) output.writeInt32(2, splashButtonType);
        super.writeTo(output);
    }
}

/**
 * Width to height ratio of a view whose height follows its width.
 */
public static final class TTAspectRatio extends ParcelableMessageNano {
    public static final Parcelable.Creator<TTAspectRatio> CREATOR = new ParcelableMessageNanoCreator<>(TTAspectRatio.class);
    public int width;
    public int height;

    public TTAspectRatio() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (width != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, width);
        if (height != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, height);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: width = input.readInt32(); break;
                case 16: height = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (width != 0) output.writeInt32(1, width);
        if (height != 0) output.writeInt32(2, height);
        super.writeTo(output);
    }
}

/**
 * Whether images of a native ad are fetched before it is delivered.
 */
public static final class MediaCacheParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<MediaCacheParams> CREATOR = new ParcelableMessageNanoCreator<>(MediaCacheParams.class);
    public boolean enabled;

    public MediaCacheParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (enabled != false) size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: enabled = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (enabled != false) output.writeBool(1, enabled);
        super.writeTo(output);
    }
}

/**
 * GDT video settings: the VideoOption switches, the video length range in seconds, bidding and the
 * play mode.
 */
public static final class GDTVideoOption extends ParcelableMessageNano {
    public static final Parcelable.Creator<GDTVideoOption> CREATOR = new ParcelableMessageNanoCreator<>(GDTVideoOption.class);
    public boolean autoPlayMuted;
    public int autoPlayPolicy;
    public boolean needProgressBar;
    public boolean needCoverImage;
    public boolean enableDetailPage;
    public boolean enableUserControl;
    public boolean detailPageMuted;
    public int minDuration;
    public int maxDuration;
    public boolean bidding;
    public int playMode;

    public GDTVideoOption() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (autoPlayMuted != false) size += CodedOutputByteBufferNano.computeBoolSize(1, autoPlayMuted);
        if (autoPlayPolicy != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, autoPlayPolicy);
        if (needProgressBar != false) size += CodedOutputByteBufferNano.computeBoolSize(3, needProgressBar);
        if (needCoverImage != false) size += CodedOutputByteBufferNano.computeBoolSize(4, needCoverImage);
        if (enableDetailPage != false) size += CodedOutputByteBufferNano.computeBoolSize(5, enableDetailPage);
        if (enableUserControl != false) size += CodedOutputByteBufferNano.computeBoolSize(6, enableUserControl);
        if (detailPageMuted != false) size += CodedOutputByteBufferNano.computeBoolSize(7, detailPageMuted);
        if (minDuration != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, minDuration);
        if (maxDuration != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, maxDuration);
        if (bidding != false) size += CodedOutputByteBufferNano.computeBoolSize(10, bidding);
        if (playMode != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, playMode);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: autoPlayMuted = input.readBool(); break;
                case 16: autoPlayPolicy = input.readInt32(); break;
                case 24: needProgressBar = input.readBool(); break;
                case 32: needCoverImage = input.readBool(); break;
                case 40: enableDetailPage = input.readBool(); break;
                case 48: enableUserControl = input.readBool(); break;
                case 56: detailPageMuted = input.readBool(); break;
                case 64: minDuration = input.readInt32(); break;
                case 72: maxDuration = input.readInt32(); break;
                case 80: bidding = input.readBool(); break;
                case 88: playMode = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (autoPlayMuted != false) output.writeBool(1, autoPlayMuted);
        if (autoPlayPolicy != 0) output.writeInt32(2, autoPlayPolicy);
        if (needProgressBar != false) output.writeBool(3, needProgressBar);
        if (needCoverImage != false) output.writeBool(4, needCoverImage);
        if (enableDetailPage != false) output.writeBool(5, enableDetailPage);
        if (enableUserControl != false) output.writeBool(6, enableUserControl);
        if (detailPageMuted != false) output.writeBool(7, detailPageMuted);
        if (minDuration != 0) output.writeInt32(8, minDuration);
        if (maxDuration != 0) output.writeInt32(9, maxDuration);
        if (bidding != false) output.writeBool(10, bidding);
        if (playMode != 0) output.writeInt32(11, playMode);
        super.writeTo(output);
    }
}

/**
 * GDT native (self-rendered) settings: video, download confirmation policy and video preload.
 */
public static final class GDTNativeParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<GDTNativeParams> CREATOR = new ParcelableMessageNanoCreator<>(GDTNativeParams.class);
    public GDTVideoOption video = new GDTVideoOption();
    public int downloadPolicy;
    public boolean preload;

    public GDTNativeParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (video != null) size += CodedOutputByteBufferNano.computeMessageSize(1, video);
        if (downloadPolicy != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, downloadPolicy);
        if (preload != false) size += CodedOutputByteBufferNano.computeBoolSize(3, preload);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (video == null) video = new GDTVideoOption(); input.readMessage(video); break;
                case 16: downloadPolicy = input.readInt32(); break;
                case 24: preload = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (video != null) output.writeMessage(1, video);
        if (downloadPolicy != 0) output.writeInt32(2, downloadPolicy);
        if (preload != false) output.writeBool(3, preload);
        super.writeTo(output);
    }
}

/**
 * GDT splash settings.
 */
public static final class GDTSplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<GDTSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(GDTSplashParams.class);
    public boolean zoomOut;
    public boolean reportEcpm;

    public GDTSplashParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (zoomOut != false) size += CodedOutputByteBufferNano.computeBoolSize(1, zoomOut);
        if (reportEcpm != false) size += CodedOutputByteBufferNano.computeBoolSize(2, reportEcpm);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: zoomOut = input.readBool(); break;
                case 16: reportEcpm = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (zoomOut != false) output.writeBool(1, zoomOut);
        if (reportEcpm != false) output.writeBool(2, reportEcpm);
        super.writeTo(output);
    }
}

/**
 * Baidu splash settings.
 */
public static final class BaiduSplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<BaiduSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(BaiduSplashParams.class);
    public boolean useDialogFrame;
    public boolean lazyShow;

    public BaiduSplashParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (useDialogFrame != false) size += CodedOutputByteBufferNano.computeBoolSize(1, useDialogFrame);
        if (lazyShow != false) size += CodedOutputByteBufferNano.computeBoolSize(2, lazyShow);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: useDialogFrame = input.readBool(); break;
                case 16: lazyShow = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (useDialogFrame != false) output.writeBool(1, useDialogFrame);
        if (lazyShow != false) output.writeBool(2, lazyShow);
        super.writeTo(output);
    }
}

/**
 * Baidu feed settings.
 */
public static final class BaiduNativeExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<BaiduNativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(BaiduNativeExpressParams.class);
    public boolean bidding;
    public int bidFloor;
    public int downloadPolicy;
    public boolean showActionButton;
    public boolean useDislike;
    public boolean videoRequired;

    public BaiduNativeExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (bidding != false) size += CodedOutputByteBufferNano.computeBoolSize(1, bidding);
        if (bidFloor != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, bidFloor);
        if (downloadPolicy != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, downloadPolicy);
        if (showActionButton != false) size += CodedOutputByteBufferNano.computeBoolSize(4, showActionButton);
        if (useDislike != false) size += CodedOutputByteBufferNano.computeBoolSize(5, useDislike);
        if (videoRequired != false) size += CodedOutputByteBufferNano.computeBoolSize(6, videoRequired);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: bidding = input.readBool(); break;
                case 16: bidFloor = input.readInt32(); break;
                case 24: downloadPolicy = input.readInt32(); break;
                case 32: showActionButton = input.readBool(); break;
                case 40: useDislike = input.readBool(); break;
                case 48: videoRequired = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (bidding != false) output.writeBool(1, bidding);
        if (bidFloor != 0) output.writeInt32(2, bidFloor);
        if (downloadPolicy != 0) output.writeInt32(3, downloadPolicy);
        if (showActionButton != false) output.writeBool(4, showActionButton);
        if (useDislike != false) output.writeBool(5, useDislike);
        if (videoRequired != false) output.writeBool(6, videoRequired);
        super.writeTo(output);
    }
}

/**
 * Baidu interstitial settings.
 */
public static final class BaiduInterstitialExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<BaiduInterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(BaiduInterstitialExpressParams.class);
    public boolean bidding;
    public int bidFloor;
    public boolean dialogFrame;
    public boolean videoRequired;

    public BaiduInterstitialExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (bidding != false) size += CodedOutputByteBufferNano.computeBoolSize(1, bidding);
        if (bidFloor != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, bidFloor);
        if (dialogFrame != false) size += CodedOutputByteBufferNano.computeBoolSize(3, dialogFrame);
        if (videoRequired != false) size += CodedOutputByteBufferNano.computeBoolSize(4, videoRequired);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: bidding = input.readBool(); break;
                case 16: bidFloor = input.readInt32(); break;
                case 24: dialogFrame = input.readBool(); break;
                case 32: videoRequired = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (bidding != false) output.writeBool(1, bidding);
        if (bidFloor != 0) output.writeInt32(2, bidFloor);
        if (dialogFrame != false) output.writeBool(3, dialogFrame);
        if (videoRequired != false) output.writeBool(4, videoRequired);
        super.writeTo(output);
    }
}

/**
 * JD splash settings.
 */
public static final class JDSplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<JDSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(JDSplashParams.class);
    public int skipTime;
    public int clickAreaType;

    public JDSplashParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (skipTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, skipTime);
        if (clickAreaType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, clickAreaType);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: skipTime = input.readInt32(); break;
                case 16: clickAreaType = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (skipTime != 0) output.writeInt32(1, skipTime);
        if (clickAreaType != 0) output.writeInt32(2, clickAreaType);
        super.writeTo(output);
    }
}

/**
 * JD view settings.
 */
public static final class JDBaseParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<JDBaseParams> CREATOR = new ParcelableMessageNanoCreator<>(JDBaseParams.class);
    public TTAspectRatio aspectRatio = new TTAspectRatio();

    public JDBaseParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (aspectRatio != null) size += CodedOutputByteBufferNano.computeMessageSize(1, aspectRatio);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (aspectRatio == null) aspectRatio = new TTAspectRatio(); input.readMessage(aspectRatio); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (aspectRatio != null) output.writeMessage(1, aspectRatio);
        super.writeTo(output);
    }
}

/**
 * JD view settings of an ad the user may close.
 */
public static final class JDClosableAdsParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<JDClosableAdsParams> CREATOR = new ParcelableMessageNanoCreator<>(JDClosableAdsParams.class);
    public JDBaseParams base = new JDBaseParams();
    public boolean closable;

    public JDClosableAdsParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (base != null) size += CodedOutputByteBufferNano.computeMessageSize(1, base);
        if (closable != false) size += CodedOutputByteBufferNano.computeBoolSize(2, closable);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (base == null) base = new JDBaseParams(); input.readMessage(base); break;
                case 16: closable = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (base != null) output.writeMessage(1, base);
        if (closable != false) output.writeBool(2, closable);
        super.writeTo(output);
    }
}

/**
 * UMeng notification settings: style is a NativeAdStyle value.
 */
public static final class UMengPushParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UMengPushParams> CREATOR = new ParcelableMessageNanoCreator<>(UMengPushParams.class);
    public int style;

    public UMengPushParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (style != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, style);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: style = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (style != 0) output.writeInt32(1, style);
        super.writeTo(output);
    }
}

/**
 * Kuaishou content entry settings.
 */
public static final class KSContentEntryParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<KSContentEntryParams> CREATOR = new ParcelableMessageNanoCreator<>(KSContentEntryParams.class);
    public String placementId = "";
    public boolean slideAutoOpen;

    public KSContentEntryParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!placementId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, placementId);
        if (slideAutoOpen != false) size += CodedOutputByteBufferNano.computeBoolSize(2, slideAutoOpen);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: placementId = input.readString(); break;
                case 16: slideAutoOpen = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!placementId.equals("")) output.writeString(1, placementId);
        if (slideAutoOpen != false) output.writeBool(2, slideAutoOpen);
        super.writeTo(output);
    }
}

/**
 * Kuaishou content settings: contentType picks the page kind (1 to 3).
 */
public static final class KSContentExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<KSContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(KSContentExpressParams.class);
    public int contentType;
    public KSContentEntryParams entryParams;

    public KSContentExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (contentType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, contentType);
        if (entryParams != null) size += CodedOutputByteBufferNano.computeMessageSize(2, entryParams);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: contentType = input.readInt32(); break;
                case 18: if (entryParams == null) entryParams = new KSContentEntryParams(); input.readMessage(entryParams); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (contentType != 0) output.writeInt32(1, contentType);
        if (entryParams != null) output.writeMessage(2, entryParams);
        super.writeTo(output);
    }
}

/**
 * DP video card settings.
 */
public static final class DPSlideShowVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<DPSlideShowVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(DPSlideShowVideoParams.class);
    public boolean hideTitle;
    public boolean smallCard;

    public DPSlideShowVideoParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (hideTitle != false) size += CodedOutputByteBufferNano.computeBoolSize(1, hideTitle);
        if (smallCard != false) size += CodedOutputByteBufferNano.computeBoolSize(2, smallCard);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: hideTitle = input.readBool(); break;
                case 16: smallCard = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (hideTitle != false) output.writeBool(1, hideTitle);
        if (smallCard != false) output.writeBool(2, smallCard);
        super.writeTo(output);
    }
}

/**
 * Placement kind 2. The settings of each network are there, empty, when the configuration has none.
 */
public static final class SplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<SplashParams> CREATOR = new ParcelableMessageNanoCreator<>(SplashParams.class);
    public TTExpressParams ttExpress = new TTExpressParams();
    public GDTSplashParams gdtParams = new GDTSplashParams();
    public BaiduSplashParams baiduParams = new BaiduSplashParams();
    public JDSplashParams jdParams = new JDSplashParams();

    public SplashParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ttExpress != null) size += CodedOutputByteBufferNano.computeMessageSize(1, ttExpress);
        if (gdtParams != null) size += CodedOutputByteBufferNano.computeMessageSize(2, gdtParams);
        if (baiduParams != null) size += CodedOutputByteBufferNano.computeMessageSize(3, baiduParams);
        if (jdParams != null) size += CodedOutputByteBufferNano.computeMessageSize(4, jdParams);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (ttExpress == null) ttExpress = new TTExpressParams(); input.readMessage(ttExpress); break;
                case 18: if (gdtParams == null) gdtParams = new GDTSplashParams(); input.readMessage(gdtParams); break;
                case 26: if (baiduParams == null) baiduParams = new BaiduSplashParams(); input.readMessage(baiduParams); break;
                case 34: if (jdParams == null) jdParams = new JDSplashParams(); input.readMessage(jdParams); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (ttExpress != null) output.writeMessage(1, ttExpress);
        if (gdtParams != null) output.writeMessage(2, gdtParams);
        if (baiduParams != null) output.writeMessage(3, baiduParams);
        if (jdParams != null) output.writeMessage(4, jdParams);
        super.writeTo(output);
    }
}

/**
 * Placement kind 3. videoCache: deliver only once the video is cached; the three *Enabled flags report
 * the video bar click, the reward and the completion as raw events.
 */
public static final class RewardParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<RewardParams> CREATOR = new ParcelableMessageNanoCreator<>(RewardParams.class);
    public TTExpressParams ttExpress = new TTExpressParams();
    public boolean videoCache;
    public int orientation;
    public boolean rewardVerifyEnabled;
    public boolean videoBarClickEnabled;
    public boolean videoCompleteEnabled;
    public boolean ecpmEnabled;
    public boolean videoMuted;
    public boolean bidding;
    public int bidFloor;
    public int downloadConfirmPolicy;
    public boolean useCountdown;
    public boolean showDialogOnSkip;

    public RewardParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ttExpress != null) size += CodedOutputByteBufferNano.computeMessageSize(1, ttExpress);
        if (videoCache != false) size += CodedOutputByteBufferNano.computeBoolSize(2, videoCache);
        if (orientation != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, orientation);
        if (rewardVerifyEnabled != false) size += CodedOutputByteBufferNano.computeBoolSize(4, rewardVerifyEnabled);
        if (videoBarClickEnabled != false) size += CodedOutputByteBufferNano.computeBoolSize(5, videoBarClickEnabled);
        if (videoCompleteEnabled != false) size += CodedOutputByteBufferNano.computeBoolSize(6, videoCompleteEnabled);
        if (ecpmEnabled != false) size += CodedOutputByteBufferNano.computeBoolSize(7, ecpmEnabled);
        if (videoMuted != false) size += CodedOutputByteBufferNano.computeBoolSize(8, videoMuted);
        if (bidding != false) size += CodedOutputByteBufferNano.computeBoolSize(9, bidding);
        if (bidFloor != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, bidFloor);
        if (downloadConfirmPolicy != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, downloadConfirmPolicy);
        if (useCountdown != false) size += CodedOutputByteBufferNano.computeBoolSize(12, useCountdown);
        if (showDialogOnSkip != false) size += CodedOutputByteBufferNano.computeBoolSize(13, showDialogOnSkip);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (ttExpress == null) ttExpress = new TTExpressParams(); input.readMessage(ttExpress); break;
                case 16: videoCache = input.readBool(); break;
                case 24: orientation = input.readInt32(); break;
                case 32: rewardVerifyEnabled = input.readBool(); break;
                case 40: videoBarClickEnabled = input.readBool(); break;
                case 48: videoCompleteEnabled = input.readBool(); break;
                case 56: ecpmEnabled = input.readBool(); break;
                case 64: videoMuted = input.readBool(); break;
                case 72: bidding = input.readBool(); break;
                case 80: bidFloor = input.readInt32(); break;
                case 88: downloadConfirmPolicy = input.readInt32(); break;
                case 96: useCountdown = input.readBool(); break;
                case 104: showDialogOnSkip = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (ttExpress != null) output.writeMessage(1, ttExpress);
        if (videoCache != false) output.writeBool(2, videoCache);
        if (orientation != 0) output.writeInt32(3, orientation);
        if (rewardVerifyEnabled != false) output.writeBool(4, rewardVerifyEnabled);
        if (videoBarClickEnabled != false) output.writeBool(5, videoBarClickEnabled);
        if (videoCompleteEnabled != false) output.writeBool(6, videoCompleteEnabled);
        if (ecpmEnabled != false) output.writeBool(7, ecpmEnabled);
        if (videoMuted != false) output.writeBool(8, videoMuted);
        if (bidding != false) output.writeBool(9, bidding);
        if (bidFloor != 0) output.writeInt32(10, bidFloor);
        if (downloadConfirmPolicy != 0) output.writeInt32(11, downloadConfirmPolicy);
        if (useCountdown != false) output.writeBool(12, useCountdown);
        if (showDialogOnSkip != false) output.writeBool(13, showDialogOnSkip);
        super.writeTo(output);
    }
}

/**
 * Placement kind 4.
 */
public static final class FullScreenVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<FullScreenVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(FullScreenVideoParams.class);
    public TTExpressParams ttExpress = new TTExpressParams();
    public boolean videoCache;
    public int orientation;
    public GDTVideoOption video = new GDTVideoOption();
    public boolean preferVideo;
    public boolean bidding;
    public int bidFloor;

    public FullScreenVideoParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ttExpress != null) size += CodedOutputByteBufferNano.computeMessageSize(1, ttExpress);
        if (videoCache != false) size += CodedOutputByteBufferNano.computeBoolSize(2, videoCache);
        if (orientation != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, orientation);
        if (video != null) size += CodedOutputByteBufferNano.computeMessageSize(4, video);
        if (preferVideo != false) size += CodedOutputByteBufferNano.computeBoolSize(5, preferVideo);
        if (bidding != false) size += CodedOutputByteBufferNano.computeBoolSize(6, bidding);
        if (bidFloor != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, bidFloor);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (ttExpress == null) ttExpress = new TTExpressParams(); input.readMessage(ttExpress); break;
                case 16: videoCache = input.readBool(); break;
                case 24: orientation = input.readInt32(); break;
                case 34: if (video == null) video = new GDTVideoOption(); input.readMessage(video); break;
                case 40: preferVideo = input.readBool(); break;
                case 48: bidding = input.readBool(); break;
                case 56: bidFloor = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (ttExpress != null) output.writeMessage(1, ttExpress);
        if (videoCache != false) output.writeBool(2, videoCache);
        if (orientation != 0) output.writeInt32(3, orientation);
        if (video != null) output.writeMessage(4, video);
        if (preferVideo != false) output.writeBool(5, preferVideo);
        if (bidding != false) output.writeBool(6, bidding);
        if (bidFloor != 0) output.writeInt32(7, bidFloor);
        super.writeTo(output);
    }
}

/**
 * Placement kind 5.
 */
public static final class NativeExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<NativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(NativeExpressParams.class);
    public GDTNativeParams gdtParams = new GDTNativeParams();
    public boolean ecpmEnabled;
    public BaiduNativeExpressParams baiduParams = new BaiduNativeExpressParams();
    public JDClosableAdsParams closableParams = new JDClosableAdsParams();
    public boolean videoMuted;

    public NativeExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gdtParams != null) size += CodedOutputByteBufferNano.computeMessageSize(1, gdtParams);
        if (ecpmEnabled != false) size += CodedOutputByteBufferNano.computeBoolSize(2, ecpmEnabled);
        if (baiduParams != null) size += CodedOutputByteBufferNano.computeMessageSize(3, baiduParams);
        if (closableParams != null) size += CodedOutputByteBufferNano.computeMessageSize(4, closableParams);
        if (videoMuted != false) size += CodedOutputByteBufferNano.computeBoolSize(5, videoMuted);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (gdtParams == null) gdtParams = new GDTNativeParams(); input.readMessage(gdtParams); break;
                case 16: ecpmEnabled = input.readBool(); break;
                case 26: if (baiduParams == null) baiduParams = new BaiduNativeExpressParams(); input.readMessage(baiduParams); break;
                case 34: if (closableParams == null) closableParams = new JDClosableAdsParams(); input.readMessage(closableParams); break;
                case 40: videoMuted = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gdtParams != null) output.writeMessage(1, gdtParams);
        if (ecpmEnabled != false) output.writeBool(2, ecpmEnabled);
        if (baiduParams != null) output.writeMessage(3, baiduParams);
        if (closableParams != null) output.writeMessage(4, closableParams);
        if (videoMuted != false) output.writeBool(5, videoMuted);
        super.writeTo(output);
    }
}

/**
 * Placement kind 10: waitForVideo delivers a video ad only once its video is ready.
 */
public static final class NativeParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<NativeParams> CREATOR = new ParcelableMessageNanoCreator<>(NativeParams.class);
    public boolean waitForVideo;

    public NativeParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (waitForVideo != false) size += CodedOutputByteBufferNano.computeBoolSize(1, waitForVideo);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: waitForVideo = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (waitForVideo != false) output.writeBool(1, waitForVideo);
        super.writeTo(output);
    }
}

/**
 * Placement kind 6.
 */
public static final class DrawExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<DrawExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(DrawExpressParams.class);
    public GDTNativeParams gdtParams = new GDTNativeParams();
    public NativeParams nativeParams = new NativeParams();
    public BaiduDrawExpressParams baiduParams = new BaiduDrawExpressParams();

    public DrawExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gdtParams != null) size += CodedOutputByteBufferNano.computeMessageSize(1, gdtParams);
        if (nativeParams != null) size += CodedOutputByteBufferNano.computeMessageSize(2, nativeParams);
        if (baiduParams != null) size += CodedOutputByteBufferNano.computeMessageSize(3, baiduParams);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (gdtParams == null) gdtParams = new GDTNativeParams(); input.readMessage(gdtParams); break;
                case 18: if (nativeParams == null) nativeParams = new NativeParams(); input.readMessage(nativeParams); break;
                case 26: if (baiduParams == null) baiduParams = new BaiduDrawExpressParams(); input.readMessage(baiduParams); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gdtParams != null) output.writeMessage(1, gdtParams);
        if (nativeParams != null) output.writeMessage(2, nativeParams);
        if (baiduParams != null) output.writeMessage(3, baiduParams);
        super.writeTo(output);
    }
}

/**
 * Placement kind 7. useFullScreenVideo loads the interstitial through the full-screen video slot.
 */
public static final class InterstitialExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<InterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(InterstitialExpressParams.class);
    public TTExpressParams ttExpress = new TTExpressParams();
    public boolean videoCache;
    public int orientation;
    public TTAspectRatio aspectRatio = new TTAspectRatio();
    public boolean useFullScreenVideo;
    public GDTVideoOption video = new GDTVideoOption();
    public boolean autoPlay;
    public BaiduInterstitialExpressParams baiduParams = new BaiduInterstitialExpressParams();
    public JDBaseParams baseParams = new JDBaseParams();

    public InterstitialExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ttExpress != null) size += CodedOutputByteBufferNano.computeMessageSize(1, ttExpress);
        if (videoCache != false) size += CodedOutputByteBufferNano.computeBoolSize(2, videoCache);
        if (orientation != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, orientation);
        if (aspectRatio != null) size += CodedOutputByteBufferNano.computeMessageSize(4, aspectRatio);
        if (useFullScreenVideo != false) size += CodedOutputByteBufferNano.computeBoolSize(5, useFullScreenVideo);
        if (video != null) size += CodedOutputByteBufferNano.computeMessageSize(6, video);
        if (autoPlay != false) size += CodedOutputByteBufferNano.computeBoolSize(7, autoPlay);
        if (baiduParams != null) size += CodedOutputByteBufferNano.computeMessageSize(8, baiduParams);
        if (baseParams != null) size += CodedOutputByteBufferNano.computeMessageSize(9, baseParams);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (ttExpress == null) ttExpress = new TTExpressParams(); input.readMessage(ttExpress); break;
                case 16: videoCache = input.readBool(); break;
                case 24: orientation = input.readInt32(); break;
                case 34: if (aspectRatio == null) aspectRatio = new TTAspectRatio(); input.readMessage(aspectRatio); break;
                case 40: useFullScreenVideo = input.readBool(); break;
                case 50: if (video == null) video = new GDTVideoOption(); input.readMessage(video); break;
                case 56: autoPlay = input.readBool(); break;
                case 66: if (baiduParams == null) baiduParams = new BaiduInterstitialExpressParams(); input.readMessage(baiduParams); break;
                case 74: if (baseParams == null) baseParams = new JDBaseParams(); input.readMessage(baseParams); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (ttExpress != null) output.writeMessage(1, ttExpress);
        if (videoCache != false) output.writeBool(2, videoCache);
        if (orientation != 0) output.writeInt32(3, orientation);
        if (aspectRatio != null) output.writeMessage(4, aspectRatio);
        if (useFullScreenVideo != false) output.writeBool(5, useFullScreenVideo);
        if (video != null) output.writeMessage(6, video);
        if (autoPlay != false) output.writeBool(7, autoPlay);
        if (baiduParams != null) output.writeMessage(8, baiduParams);
        if (baseParams != null) output.writeMessage(9, baseParams);
        super.writeTo(output);
    }
}

/**
 * Placement kind 8. useNativeAd builds the interstitial from a native ad, useFullScreenVideo
 * loads it through the full-screen video slot with the settings of fullScreenVideo.
 */
public static final class ExtInterstitialExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<ExtInterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(ExtInterstitialExpressParams.class);
    public TTExpressParams ttExpress = new TTExpressParams();
    public FullScreenVideoParams fullScreenVideo = new FullScreenVideoParams();
    public int orientation;
    public TTAspectRatio aspectRatio = new TTAspectRatio();
    public boolean useFullScreenVideo;
    public boolean useNativeAd;
    public MediaCacheParams mediaCache;
    public GDTNativeParams gdtParams = new GDTNativeParams();
    public BaiduInterstitialExpressParams baiduParams = new BaiduInterstitialExpressParams();
    public JDBaseParams baseParams = new JDBaseParams();

    public ExtInterstitialExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (ttExpress != null) size += CodedOutputByteBufferNano.computeMessageSize(1, ttExpress);
        if (fullScreenVideo != null) size += CodedOutputByteBufferNano.computeMessageSize(2, fullScreenVideo);
        if (orientation != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, orientation);
        if (aspectRatio != null) size += CodedOutputByteBufferNano.computeMessageSize(4, aspectRatio);
        if (useFullScreenVideo != false) size += CodedOutputByteBufferNano.computeBoolSize(5, useFullScreenVideo);
        if (useNativeAd != false) size += CodedOutputByteBufferNano.computeBoolSize(6, useNativeAd);
        if (mediaCache != null) size += CodedOutputByteBufferNano.computeMessageSize(7, mediaCache);
        if (gdtParams != null) size += CodedOutputByteBufferNano.computeMessageSize(8, gdtParams);
        if (baiduParams != null) size += CodedOutputByteBufferNano.computeMessageSize(9, baiduParams);
        if (baseParams != null) size += CodedOutputByteBufferNano.computeMessageSize(10, baseParams);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (ttExpress == null) ttExpress = new TTExpressParams(); input.readMessage(ttExpress); break;
                case 18: if (fullScreenVideo == null) fullScreenVideo = new FullScreenVideoParams(); input.readMessage(fullScreenVideo); break;
                case 24: orientation = input.readInt32(); break;
                case 34: if (aspectRatio == null) aspectRatio = new TTAspectRatio(); input.readMessage(aspectRatio); break;
                case 40: useFullScreenVideo = input.readBool(); break;
                case 48: useNativeAd = input.readBool(); break;
                case 58: if (mediaCache == null) mediaCache = new MediaCacheParams(); input.readMessage(mediaCache); break;
                case 66: if (gdtParams == null) gdtParams = new GDTNativeParams(); input.readMessage(gdtParams); break;
                case 74: if (baiduParams == null) baiduParams = new BaiduInterstitialExpressParams(); input.readMessage(baiduParams); break;
                case 82: if (baseParams == null) baseParams = new JDBaseParams(); input.readMessage(baseParams); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (ttExpress != null) output.writeMessage(1, ttExpress);
        if (fullScreenVideo != null) output.writeMessage(2, fullScreenVideo);
        if (orientation != 0) output.writeInt32(3, orientation);
        if (aspectRatio != null) output.writeMessage(4, aspectRatio);
        if (useFullScreenVideo != false) output.writeBool(5, useFullScreenVideo);
        if (useNativeAd != false) output.writeBool(6, useNativeAd);
        if (mediaCache != null) output.writeMessage(7, mediaCache);
        if (gdtParams != null) output.writeMessage(8, gdtParams);
        if (baiduParams != null) output.writeMessage(9, baiduParams);
        if (baseParams != null) output.writeMessage(10, baseParams);
        super.writeTo(output);
    }
}

/**
 * Placement kind 9. Intervals are in seconds.
 */
public static final class BannerExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<BannerExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(BannerExpressParams.class);
    public TTAspectRatio aspectRatio = new TTAspectRatio();
    public int slideInterval;
    public int refreshInterval;
    public boolean bidding;

    public BannerExpressParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (aspectRatio != null) size += CodedOutputByteBufferNano.computeMessageSize(1, aspectRatio);
        if (slideInterval != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, slideInterval);
        if (refreshInterval != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, refreshInterval);
        if (bidding != false) size += CodedOutputByteBufferNano.computeBoolSize(4, bidding);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (aspectRatio == null) aspectRatio = new TTAspectRatio(); input.readMessage(aspectRatio); break;
                case 16: slideInterval = input.readInt32(); break;
                case 24: refreshInterval = input.readInt32(); break;
                case 32: bidding = input.readBool(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (aspectRatio != null) output.writeMessage(1, aspectRatio);
        if (slideInterval != 0) output.writeInt32(2, slideInterval);
        if (refreshInterval != 0) output.writeInt32(3, refreshInterval);
        if (bidding != false) output.writeBool(4, bidding);
        super.writeTo(output);
    }
}

/**
 * What an RTB request asks for.
 */
public static final class RTBParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBParams> CREATOR = new ParcelableMessageNanoCreator<>(RTBParams.class);
    public String placementId = "";

    public RTBParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!placementId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, placementId);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: placementId = input.readString(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!placementId.equals("")) output.writeString(1, placementId);
        super.writeTo(output);
    }
}

/**
 * Placement kind 12.
 */
public static final class RTBPlacementParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBPlacementParams> CREATOR = new ParcelableMessageNanoCreator<>(RTBPlacementParams.class);
    public RTBParams params = new RTBParams();

    public RTBPlacementParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (params != null) size += CodedOutputByteBufferNano.computeMessageSize(1, params);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (params == null) params = new RTBParams(); input.readMessage(params); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (params != null) output.writeMessage(1, params);
        super.writeTo(output);
    }
}

/**
 * Placement kind 13.
 */
public static final class PushNotificationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<PushNotificationParams> CREATOR = new ParcelableMessageNanoCreator<>(PushNotificationParams.class);
    public UMengPushParams umengParams;

    public PushNotificationParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (umengParams != null) size += CodedOutputByteBufferNano.computeMessageSize(1, umengParams);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: if (umengParams == null) umengParams = new UMengPushParams(); input.readMessage(umengParams); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (umengParams != null) output.writeMessage(1, umengParams);
        super.writeTo(output);
    }
}

/**
 * One value taken from a JSON object: type -1 takes nothing.
 */
public static final class TTJsonValueInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<TTJsonValueInfo> CREATOR = new ParcelableMessageNanoCreator<>(TTJsonValueInfo.class);
    public static volatile TTJsonValueInfo[] emptyArray;
    public int type;
    public String key = "";
    public String outputKey = "";

    public TTJsonValueInfo() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        if (!key.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, key);
        if (!outputKey.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, outputKey);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: type = input.readInt32(); break;
                case 18: key = input.readString(); break;
                case 26: outputKey = input.readString(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (type != 0) output.writeInt32(1, type);
        if (!key.equals("")) output.writeString(2, key);
        if (!outputKey.equals("")) output.writeString(3, outputKey);
        super.writeTo(output);
    }
}

/**
 * One step from an object to a value inside the TT SDK's ad object.
 */
public static final class TTAdsReflectionFieldDetail extends ParcelableMessageNano {
    public static final Parcelable.Creator<TTAdsReflectionFieldDetail> CREATOR = new ParcelableMessageNanoCreator<>(TTAdsReflectionFieldDetail.class);
    public static volatile TTAdsReflectionFieldDetail[] emptyArray;
    public int type;
    public String name = "";
    public int index;
    public TTJsonValueInfo[] jsonValues;

    public TTAdsReflectionFieldDetail() {
        if (TTJsonValueInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTJsonValueInfo.emptyArray == null) TTJsonValueInfo.emptyArray = new TTJsonValueInfo[0];
            }
        }
        jsonValues = TTJsonValueInfo.emptyArray;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
        if (index != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, index);
        if (jsonValues != null && jsonValues.length > 0) for (TTJsonValueInfo element : jsonValues) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: type = input.readInt32(); break;
                case 18: name = input.readString(); break;
                case 24: index = input.readInt32(); break;
                case 34:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = jsonValues == null ? 0 : jsonValues.length;
                    TTJsonValueInfo[] array = new TTJsonValueInfo[i + length];
                    if (i != 0) System.arraycopy(jsonValues, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTJsonValueInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    jsonValues = array;
                }
                    break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (type != 0) output.writeInt32(1, type);
        if (!name.equals("")) output.writeString(2, name);
        if (index != 0) output.writeInt32(3, index);
        if (jsonValues != null && jsonValues.length > 0) for (TTJsonValueInfo element : jsonValues) if (element != null) output.writeMessage(4, element);
        super.writeTo(output);
    }
}

/**
 * One value of an ad, reported under key.
 */
public static final class TTAdsReflectionInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<TTAdsReflectionInfo> CREATOR = new ParcelableMessageNanoCreator<>(TTAdsReflectionInfo.class);
    public static volatile TTAdsReflectionInfo[] emptyArray;
    public String key = "";
    public TTAdsReflectionFieldDetail[] fieldDetails;

    public TTAdsReflectionInfo() {
        if (TTAdsReflectionFieldDetail.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionFieldDetail.emptyArray == null) TTAdsReflectionFieldDetail.emptyArray = new TTAdsReflectionFieldDetail[0];
            }
        }
        fieldDetails = TTAdsReflectionFieldDetail.emptyArray;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!key.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, key);
        if (fieldDetails != null && fieldDetails.length > 0) for (TTAdsReflectionFieldDetail element : fieldDetails) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: key = input.readString(); break;
                case 18:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = fieldDetails == null ? 0 : fieldDetails.length;
                    TTAdsReflectionFieldDetail[] array = new TTAdsReflectionFieldDetail[i + length];
                    if (i != 0) System.arraycopy(fieldDetails, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionFieldDetail();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    fieldDetails = array;
                }
                    break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.equals("")) output.writeString(1, key);
        if (fieldDetails != null && fieldDetails.length > 0) for (TTAdsReflectionFieldDetail element : fieldDetails) if (element != null) output.writeMessage(2, element);
        super.writeTo(output);
    }
}

/**
 * Where the TT plugin of one version keeps the values of each ad type.
 */
public static final class TTAdsReflection extends ParcelableMessageNano {
    public static final Parcelable.Creator<TTAdsReflection> CREATOR = new ParcelableMessageNanoCreator<>(TTAdsReflection.class);
    public static volatile TTAdsReflection[] emptyArray;
    public int version;
    public TTAdsReflectionInfo[] splashInfos;
    public TTAdsReflectionInfo[] rewardInfos;
    public TTAdsReflectionInfo[] fullScreenInfos;
    public TTAdsReflectionInfo[] interstitialInfos;
    public TTAdsReflectionInfo[] expressInfos;
    public TTAdsReflectionInfo[] nativeInfos;
    public TTAdsReflectionInfo[] drawInfos;
    public TTAdsReflectionInfo[] bannerInfos;

    public TTAdsReflection() {
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        splashInfos = TTAdsReflectionInfo.emptyArray;
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        rewardInfos = TTAdsReflectionInfo.emptyArray;
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        fullScreenInfos = TTAdsReflectionInfo.emptyArray;
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        interstitialInfos = TTAdsReflectionInfo.emptyArray;
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        expressInfos = TTAdsReflectionInfo.emptyArray;
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        nativeInfos = TTAdsReflectionInfo.emptyArray;
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        drawInfos = TTAdsReflectionInfo.emptyArray;
        if (TTAdsReflectionInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflectionInfo.emptyArray == null) TTAdsReflectionInfo.emptyArray = new TTAdsReflectionInfo[0];
            }
        }
        bannerInfos = TTAdsReflectionInfo.emptyArray;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (version != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, version);
        if (splashInfos != null && splashInfos.length > 0) for (TTAdsReflectionInfo element : splashInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        if (rewardInfos != null && rewardInfos.length > 0) for (TTAdsReflectionInfo element : rewardInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        if (fullScreenInfos != null && fullScreenInfos.length > 0) for (TTAdsReflectionInfo element : fullScreenInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        if (interstitialInfos != null && interstitialInfos.length > 0) for (TTAdsReflectionInfo element : interstitialInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(5, element);
        if (expressInfos != null && expressInfos.length > 0) for (TTAdsReflectionInfo element : expressInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(6, element);
        if (nativeInfos != null && nativeInfos.length > 0) for (TTAdsReflectionInfo element : nativeInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(7, element);
        if (drawInfos != null && drawInfos.length > 0) for (TTAdsReflectionInfo element : drawInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(8, element);
        if (bannerInfos != null && bannerInfos.length > 0) for (TTAdsReflectionInfo element : bannerInfos) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(9, element);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: version = input.readInt32(); break;
                case 18:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = splashInfos == null ? 0 : splashInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(splashInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    splashInfos = array;
                }
                    break;
                case 26:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = rewardInfos == null ? 0 : rewardInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(rewardInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    rewardInfos = array;
                }
                    break;
                case 34:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = fullScreenInfos == null ? 0 : fullScreenInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(fullScreenInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    fullScreenInfos = array;
                }
                    break;
                case 42:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = interstitialInfos == null ? 0 : interstitialInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(interstitialInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    interstitialInfos = array;
                }
                    break;
                case 50:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = expressInfos == null ? 0 : expressInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(expressInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    expressInfos = array;
                }
                    break;
                case 58:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = nativeInfos == null ? 0 : nativeInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(nativeInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    nativeInfos = array;
                }
                    break;
                case 66:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = drawInfos == null ? 0 : drawInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(drawInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    drawInfos = array;
                }
                    break;
                case 74:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = bannerInfos == null ? 0 : bannerInfos.length;
                    TTAdsReflectionInfo[] array = new TTAdsReflectionInfo[i + length];
                    if (i != 0) System.arraycopy(bannerInfos, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflectionInfo();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    bannerInfos = array;
                }
                    break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (version != 0) output.writeInt32(1, version);
        if (splashInfos != null && splashInfos.length > 0) for (TTAdsReflectionInfo element : splashInfos) if (element != null) output.writeMessage(2, element);
        if (rewardInfos != null && rewardInfos.length > 0) for (TTAdsReflectionInfo element : rewardInfos) if (element != null) output.writeMessage(3, element);
        if (fullScreenInfos != null && fullScreenInfos.length > 0) for (TTAdsReflectionInfo element : fullScreenInfos) if (element != null) output.writeMessage(4, element);
        if (interstitialInfos != null && interstitialInfos.length > 0) for (TTAdsReflectionInfo element : interstitialInfos) if (element != null) output.writeMessage(5, element);
        if (expressInfos != null && expressInfos.length > 0) for (TTAdsReflectionInfo element : expressInfos) if (element != null) output.writeMessage(6, element);
        if (nativeInfos != null && nativeInfos.length > 0) for (TTAdsReflectionInfo element : nativeInfos) if (element != null) output.writeMessage(7, element);
        if (drawInfos != null && drawInfos.length > 0) for (TTAdsReflectionInfo element : drawInfos) if (element != null) output.writeMessage(8, element);
        if (bannerInfos != null && bannerInfos.length > 0) for (TTAdsReflectionInfo element : bannerInfos) if (element != null) output.writeMessage(9, element);
        super.writeTo(output);
    }
}

/**
 * Provider case 4 (and 7): TT SDK settings.
 */
public static final class TTProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<TTProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(TTProviderParams.class);
    public boolean useTextureView;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public int[] directDownloadNetworkTypes = WireFormatNano.EMPTY_INT_ARRAY;
    public boolean supportMultiProcess;
    public boolean allowShowPageWhenScreenLock;
    public int downloadType;
    public TTAdsReflection[] reflections;
    public int[] types = WireFormatNano.EMPTY_INT_ARRAY;
    public int level;

    public TTProviderParams() {
        if (TTAdsReflection.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (TTAdsReflection.emptyArray == null) TTAdsReflection.emptyArray = new TTAdsReflection[0];
            }
        }
        reflections = TTAdsReflection.emptyArray;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (useTextureView != false) size += CodedOutputByteBufferNano.computeBoolSize(1, useTextureView);
        if (titleBarTheme != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, titleBarTheme);
        if (allowShowNotify != false) size += CodedOutputByteBufferNano.computeBoolSize(3, allowShowNotify);
        if (directDownloadNetworkTypes != null && directDownloadNetworkTypes.length > 0) for (int element : directDownloadNetworkTypes) size += CodedOutputByteBufferNano.computeInt32Size(4, element);
        if (supportMultiProcess != false) size += CodedOutputByteBufferNano.computeBoolSize(5, supportMultiProcess);
        if (allowShowPageWhenScreenLock != false) size += CodedOutputByteBufferNano.computeBoolSize(6, allowShowPageWhenScreenLock);
        if (downloadType != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, downloadType);
        if (reflections != null && reflections.length > 0) for (TTAdsReflection element : reflections) if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(8, element);
        if (types != null && types.length > 0) for (int element : types) size += CodedOutputByteBufferNano.computeInt32Size(9, element);
        if (level != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, level);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: useTextureView = input.readBool(); break;
                case 16: titleBarTheme = input.readInt32(); break;
                case 24: allowShowNotify = input.readBool(); break;
                case 32:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int i = directDownloadNetworkTypes == null ? 0 : directDownloadNetworkTypes.length;
                    int[] array = new int[i + length];
                    if (i != 0) System.arraycopy(directDownloadNetworkTypes, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = input.readInt32();
                        if (i < array.length - 1) input.readTag();
                    }
                    directDownloadNetworkTypes = array;
                }
                    break;
                case 40: supportMultiProcess = input.readBool(); break;
                case 48: allowShowPageWhenScreenLock = input.readBool(); break;
                case 56: downloadType = input.readInt32(); break;
                case 66:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = reflections == null ? 0 : reflections.length;
                    TTAdsReflection[] array = new TTAdsReflection[i + length];
                    if (i != 0) System.arraycopy(reflections, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = new TTAdsReflection();
                        input.readMessage(array[i]);
                        if (i < array.length - 1) input.readTag();
                    }
                    reflections = array;
                }
                    break;
                case 72:
                {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                    int i = types == null ? 0 : types.length;
                    int[] array = new int[i + length];
                    if (i != 0) System.arraycopy(types, 0, array, 0, i);
                    for (; i < array.length; i++) {
                        array[i] = input.readInt32();
                        if (i < array.length - 1) input.readTag();
                    }
                    types = array;
                }
                    break;
                case 80: level = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (useTextureView != false) output.writeBool(1, useTextureView);
        if (titleBarTheme != 0) output.writeInt32(2, titleBarTheme);
        if (allowShowNotify != false) output.writeBool(3, allowShowNotify);
        if (directDownloadNetworkTypes != null && directDownloadNetworkTypes.length > 0) for (int element : directDownloadNetworkTypes) output.writeInt32(4, element);
        if (supportMultiProcess != false) output.writeBool(5, supportMultiProcess);
        if (allowShowPageWhenScreenLock != false) output.writeBool(6, allowShowPageWhenScreenLock);
        if (downloadType != 0) output.writeInt32(7, downloadType);
        if (reflections != null && reflections.length > 0) for (TTAdsReflection element : reflections) if (element != null) output.writeMessage(8, element);
        if (types != null && types.length > 0) for (int element : types) output.writeInt32(9, element);
        if (level != 0) output.writeInt32(10, level);
        super.writeTo(output);
    }
}

/**
 * Provider case 5: GDT needs no more than the app id in the provider name.
 */
public static final class GDTProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<GDTProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(GDTProviderParams.class);

    public GDTProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }
}

/**
 * Provider case 6: Baidu needs no more than the app id in the provider name.
 */
public static final class BaiduProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<BaiduProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(BaiduProviderParams.class);

    public BaiduProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }
}

/**
 * Provider case 9: Kuaishou needs no more than the app id in the provider name.
 */
public static final class KSProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<KSProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(KSProviderParams.class);

    public KSProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }
}

/**
 * Provider case 10.
 */
public static final class SigmobProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<SigmobProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(SigmobProviderParams.class);
    public String appKey = "";

    public SigmobProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!appKey.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, appKey);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: appKey = input.readString(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!appKey.equals("")) output.writeString(1, appKey);
        super.writeTo(output);
    }
}

/**
 * Provider case 11.
 */
public static final class KlevinProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<KlevinProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(KlevinProviderParams.class);
    public int networkType;

    public KlevinProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (networkType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, networkType);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: networkType = input.readInt32(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (networkType != 0) output.writeInt32(1, networkType);
        super.writeTo(output);
    }
}

/**
 * Provider case 12.
 */
public static final class MtgProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<MtgProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MtgProviderParams.class);
    public String appKey = "";
    public float weight;

    public MtgProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!appKey.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, appKey);
        if (weight != 0.0F) size += CodedOutputByteBufferNano.computeFloatSize(2, weight);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: appKey = input.readString(); break;
                case 21: weight = input.readFloat(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!appKey.equals("")) output.writeString(1, appKey);
        if (weight != 0.0F) output.writeFloat(2, weight);
        super.writeTo(output);
    }
}

/**
 * Provider case 13: the bid server and the catch-all price server.
 */
public static final class RTBProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(RTBProviderParams.class);
    public String rtbUrl = "";
    public String catchAllUrl = "";

    public RTBProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!rtbUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, rtbUrl);
        if (!catchAllUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, catchAllUrl);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: rtbUrl = input.readString(); break;
                case 18: catchAllUrl = input.readString(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!rtbUrl.equals("")) output.writeString(1, rtbUrl);
        if (!catchAllUrl.equals("")) output.writeString(2, catchAllUrl);
        super.writeTo(output);
    }
}

/**
 * Provider case 14.
 */
public static final class UMengProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UMengProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UMengProviderParams.class);
    public String pushSecret = "";
    public String channel = "";

    public UMengProviderParams() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!pushSecret.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, pushSecret);
        if (!channel.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, channel);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: pushSecret = input.readString(); break;
                case 18: channel = input.readString(); break;
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!pushSecret.equals("")) output.writeString(1, pushSecret);
        if (!channel.equals("")) output.writeString(2, channel);
        super.writeTo(output);
    }
}
}
