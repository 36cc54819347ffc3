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
 * Root configuration message, built from bytes by parseFrom. version, interval and name are always
 * written. enabled and testMode are written only when true, so false round-trips as the field
 * default.
 */
public final class UniAdsProto$AdsConfiguration extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto$AdsConfiguration> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$AdsConfiguration>(UniAdsProto$AdsConfiguration.class);
    public boolean enabled;
    public int interval;
    public String name;
    public UniAdsProto$AdsPage[] pages;
    public UniAdsProto$AdsProviderParams[] providerParams;
    public boolean testMode;
    public long version;

    public UniAdsProto$AdsConfiguration() {
        version = 0;
        interval = 0;
        name = "";
        // Shared empty arrays are created lazily under the nano runtime's lock
        if (UniAdsProto$AdsProviderParams.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsProviderParams.emptyArray == null) {
                    UniAdsProto$AdsProviderParams.emptyArray = new UniAdsProto$AdsProviderParams[0];
                }
            }
        }
        providerParams = UniAdsProto$AdsProviderParams.emptyArray;
        if (UniAdsProto$AdsPage.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsPage.emptyArray == null) {
                    UniAdsProto$AdsPage.emptyArray = new UniAdsProto$AdsPage[0];
                }
            }
        }
        pages = UniAdsProto$AdsPage.emptyArray;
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
                UniAdsProto$AdsProviderParams element = providerParams[i2];
                // Null array elements are skipped here and in writeTo, so they disappear on a
                // round trip.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (pages != null && pages.length > 0) {
            while (i < pages.length) {
                UniAdsProto$AdsPage element2 = pages[i];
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
                UniAdsProto$AdsProviderParams[] newArray = new UniAdsProto$AdsProviderParams[(i + length)];
                if (i != 0) {
                    System.arraycopy(providerParams, 0, newArray, 0, i);
                }
                // Between elements the next tag is read and discarded, because it is known to be
                // 34. The last element is read without consuming the tag after it, which leaves
                // that tag for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new UniAdsProto$AdsProviderParams();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new UniAdsProto$AdsProviderParams();
                input.readMessage(newArray[i]);
                providerParams = newArray;
            } else if (tag == 42) {
                // Same counting and append scheme as providerParams, for tag 42 (field 5).
                int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int i2 = pages == null ? 0 : pages.length;
                UniAdsProto$AdsPage[] newArray2 = new UniAdsProto$AdsPage[(i2 + length2)];
                if (i2 != 0) {
                    System.arraycopy(pages, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new UniAdsProto$AdsPage();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new UniAdsProto$AdsPage();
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
                UniAdsProto$AdsProviderParams element = providerParams[i2];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (pages != null && pages.length > 0) {
            while (i < pages.length) {
                UniAdsProto$AdsPage element2 = pages[i];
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

    public static UniAdsProto$AdsConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UniAdsProto$AdsConfiguration(), data);
    }
}
