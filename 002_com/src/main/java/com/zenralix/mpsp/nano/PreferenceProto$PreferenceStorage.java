package com.zenralix.mpsp.nano;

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
 * Top-level record holding a revision number and the items as repeated field 2.
 */
public final class PreferenceProto$PreferenceStorage extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$PreferenceStorage> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$PreferenceStorage.class);
    public long revision = 0;
    public PreferenceProto$PreferenceItem[] items;

    /**
     * The empty array is shared by all instances. The volatile field and the second check under
     * the lock make sure it is created once even when constructors race.
     */
    public PreferenceProto$PreferenceStorage() {
        // Lazily create the shared empty item array
        if (PreferenceProto$PreferenceItem.emptyItems == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (PreferenceProto$PreferenceItem.emptyItems == null) {
                    PreferenceProto$PreferenceItem.emptyItems = new PreferenceProto$PreferenceItem[0];
                }
            }
        }
        this.items = PreferenceProto$PreferenceItem.emptyItems;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // revision is always counted and written, even when 0.
        int total = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.revision);
        if (this.items == null || this.items.length <= 0) return total;
        for (PreferenceProto$PreferenceItem element : this.items) {
            // Null slots are skipped here and in writeTo, so they disappear on a round trip.
            if (element != null) total += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
        return total;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.revision = input.readInt64();
            } else if (tag == 18) {
                // Parsed items are appended after any already held. Each loop pass reads one item
                // and consumes the following tag 18; the last item is read outside so the outer
                // loop sees the next tag.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                PreferenceProto$PreferenceItem[] newItems = new PreferenceProto$PreferenceItem[((this.items == null ? 0 : this.items.length) + arrayLength)];
                if (this.items != null) System.arraycopy(this.items, 0, newItems, 0, this.items.length);
                for (int i = this.items == null ? 0 : this.items.length; i < newItems.length - 1; i++) {
                    PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                    newItems[i] = item;
                    input.readMessage(item);
                    input.readTag();
                }
                PreferenceProto$PreferenceItem item2 = new PreferenceProto$PreferenceItem();
                newItems[newItems.length - 1] = item2;
                input.readMessage(item2);
                this.items = newItems;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt64(1, this.revision);
        if (this.items != null && this.items.length > 0) {
            for (PreferenceProto$PreferenceItem element : this.items) {
                if (element != null) output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }

    /**
     * Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
     */
    public static PreferenceProto$PreferenceStorage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PreferenceProto$PreferenceStorage(), data);
    }
}
