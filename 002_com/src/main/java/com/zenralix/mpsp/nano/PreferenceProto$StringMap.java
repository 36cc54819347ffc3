package com.zenralix.mpsp.nano;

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
 * String map held as a list of key/value entries in field 1. Entries keep their input order,
 * duplicate keys are all kept, and null slots are skipped when writing.
 */
public final class PreferenceProto$StringMap extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$StringMap> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$StringMap.class);
    public ValueEntry[] entries;

    /**
     * The empty array is shared by all instances. The volatile field plus the second check under
     * the lock create it once even when constructors race.
     */
    public PreferenceProto$StringMap() {
        // Lazily create the shared empty entry array
        if (ValueEntry.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ValueEntry.emptyArray == null) {
                    ValueEntry.emptyArray = new ValueEntry[0];
                }
            }
        }
        this.entries = ValueEntry.emptyArray;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int total = super.computeSerializedSize();
        if (this.entries == null || this.entries.length <= 0) return total;
        for (ValueEntry element : this.entries) {
            if (element != null) total += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
        return total;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Parsed entries are appended after any already held rather than replacing them.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                ValueEntry[] newEntries = new ValueEntry[((this.entries == null ? 0 : this.entries.length) + arrayLength)];
                if (this.entries != null) System.arraycopy(this.entries, 0, newEntries, 0, this.entries.length);
                for (int i = this.entries == null ? 0 : this.entries.length; i < newEntries.length - 1; i++) {
                    ValueEntry entry = new ValueEntry();
                    newEntries[i] = entry;
                    input.readMessage(entry);
                    input.readTag();
                }
                ValueEntry entry2 = new ValueEntry();
                newEntries[newEntries.length - 1] = entry2;
                input.readMessage(entry2);
                this.entries = newEntries;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.entries != null && this.entries.length > 0) {
            for (ValueEntry element : this.entries) {
                if (element != null) output.writeMessage(1, element);
            }
        }
        super.writeTo(output);
    }

    /**
     * One key/value pair. Empty strings are left off the wire, so empty and absent read back the
     * same, and an entry with both empty is written as a zero-length message.
     */
    public static final class ValueEntry extends ParcelableMessageNano {
        public static final Parcelable.Creator<ValueEntry> CREATOR = new ParcelableMessageNanoCreator<>(ValueEntry.class);
        public String key = "";
        public String value = "";
        public static volatile ValueEntry[] emptyArray;

        public ValueEntry() { this.cachedSize = -1; }

        public final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            // For example, key "a" costs 1 tag byte + 1 length byte + 1 char = 3 bytes.
            if (!this.key.equals("")) total += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            return !this.value.equals("") ? total + CodedOutputByteBufferNano.computeStringSize(2, this.value) : total;
        }

        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.key = input.readString();
                } else if (tag == 18) {
                    this.value = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) output.writeString(1, this.key);
            if (!this.value.equals("")) output.writeString(2, this.value);
            super.writeTo(output);
        }
    }
}
