package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * One page of ad placements. pageId and layout are always written. flags is written only when
 * non-zero, and sortOrder only when it is not -1.
 */
public final class UniAdsProto$AdsPage extends ParcelableMessageNano
{
    public static final Parcelable.Creator<UniAdsProto$AdsPage> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$AdsPage>(UniAdsProto$AdsPage.class);
    public static volatile UniAdsProto$AdsPage[] emptyArray;
    public int flags;
    public int layout;
    public UniAdsProto$AdsPlacement[] placements;
    public String pageId;
    public int sortOrder;

    public UniAdsProto$AdsPage() {
        pageId = "";
        flags = 0;
        layout = 0;
        // Shared empty array is created lazily under the nano runtime's lock
        if (UniAdsProto$AdsPlacement.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsPlacement.emptyArray == null) {
                    UniAdsProto$AdsPlacement.emptyArray = new UniAdsProto$AdsPlacement[0];
                }
            }
        }
        placements = UniAdsProto$AdsPlacement.emptyArray;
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
                UniAdsProto$AdsPlacement element = placements[i];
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
                UniAdsProto$AdsPlacement[] newArray = new UniAdsProto$AdsPlacement[(i + length)];
                if (i != 0) {
                    System.arraycopy(placements, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new UniAdsProto$AdsPlacement();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new UniAdsProto$AdsPlacement();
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
                UniAdsProto$AdsPlacement element = placements[i];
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
