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
import java.util.Objects;

/**
 * Messages of the multi-process preference store.
 */
public final class PreferenceProto {

/**
 * One named preference. Its value is a one-of: valueCase names the active field, and value must
 * hold the matching type (Boolean 11, Integer 12, Long 13, Double 14, String 15, byte[] 16, Float
 * 17, the message classes for 31 to 34). Otherwise the casts below throw ClassCastException.
 * valueCase 0 means nothing is set and no value is written.
 */
public static final class PreferenceItem extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceItem> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceItem.class);
    public String name = "";
    /**
     * Type code, independent of valueCase. Setting or parsing a value never changes it.
     */
    public int valueType = 11;
    public boolean enabled = true;
    public String page = "page_default";
    public int valueCase = 0;
    public Object value = null;
    public static volatile PreferenceItem[] emptyItems;

    public PreferenceItem() {this.cachedSize = -1;}

    public final int computeSerializedSize() {
        // name and valueType are always counted, even at their defaults. Each field here must
        // match writeTo exactly, or the cached size disagrees with the bytes written.
        int total = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name) + CodedOutputByteBufferNano.computeInt32Size(2, this.valueType);
        // enabled defaults to true, so only false goes on the wire; page is likewise left out
        // while it equals its default.
        if (!this.enabled) total += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
        if (!this.page.equals("page_default")) total += CodedOutputByteBufferNano.computeStringSize(4, this.page);
        if (this.valueCase == 11) total += CodedOutputByteBufferNano.computeBoolSize(11, (Boolean) this.value);
        if (this.valueCase == 12) total += CodedOutputByteBufferNano.computeInt32Size(12, (Integer) this.value);
        if (this.valueCase == 13) total += CodedOutputByteBufferNano.computeInt64Size(13, (Long) this.value);
        if (this.valueCase == 14) total += CodedOutputByteBufferNano.computeDoubleSize(14, (Double) this.value);
        if (this.valueCase == 15) total += CodedOutputByteBufferNano.computeStringSize(15, (String) this.value);
        if (this.valueCase == 16) total += CodedOutputByteBufferNano.computeBytesSize(16, (byte[]) this.value);
        if (this.valueCase == 17) total += CodedOutputByteBufferNano.computeFloatSize(17, (Float) this.value);
        if (this.valueCase == 31) total += CodedOutputByteBufferNano.computeMessageSize(31, (MessageNano) this.value);
        if (this.valueCase == 32) total += CodedOutputByteBufferNano.computeMessageSize(32, (MessageNano) this.value);
        if (this.valueCase == 33) total += CodedOutputByteBufferNano.computeMessageSize(33, (MessageNano) this.value);
        return this.valueCase == 34 ? total + CodedOutputByteBufferNano.computeMessageSize(34, (MessageNano) this.value) : total;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus the wire type. For example, 10 is field 1
            // length-delimited, 16 is field 2 varint, and 88 is field 11 varint.
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag != 16) {
                if (tag == 24) {
                    this.enabled = input.readBool();
                } else if (tag == 34) {
                    this.page = input.readString();
                } else if (tag != 88) {
                    if (tag == 96) {
                        this.value = Integer.valueOf(input.readInt32());
                        this.valueCase = 12;
                    } else if (tag == 104) {
                        this.value = Long.valueOf(input.readInt64());
                        this.valueCase = 13;
                    } else if (tag == 113) {
                        this.value = Double.valueOf(input.readDouble());
                        this.valueCase = 14;
                    } else if (tag == 122) {
                        this.value = input.readString();
                        this.valueCase = 15;
                    } else if (tag == 130) {
                        this.value = input.readBytes();
                        this.valueCase = 16;
                    } else if (tag == 141) {
                        this.value = Float.valueOf(input.readFloat());
                        this.valueCase = 17;
                    } else if (tag == 250) {
                        // A repeated occurrence of the same message field merges into the message
                        // already held. Switching from another case starts a fresh one.
                        if (this.valueCase != 31) {
                            this.value = new TimeInterval();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 31;
                    } else if (tag == 258) {
                        if (this.valueCase != 32) {
                            this.value = new StringArray();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 32;
                    } else if (tag == 266) {
                        if (this.valueCase != 33) {
                            this.value = new IntArray();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 33;
                    } else if (tag == 274) {
                        if (this.valueCase != 34) {
                            this.value = new StringMap();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 34;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.value = Boolean.valueOf(input.readBool());
                    this.valueCase = 11;
                }
            } else {
                // Type codes outside 11 to 17 and 31 to 34 are read and dropped, leaving the
                // previous valueType in place.
                int value2 = input.readInt32();
                if (value2 == 11 || value2 == 12 || value2 == 13 || value2 == 14 || value2 == 15 || value2 == 16 || value2 == 17) {
                    this.valueType = value2;
                } else if (value2 == 31 || value2 == 32 || value2 == 33 || value2 == 34) {
                    this.valueType = value2;
                }
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.name);
        output.writeInt32(2, this.valueType);
        if (!this.enabled) output.writeBool(3, this.enabled);
        if (!this.page.equals("page_default")) output.writeString(4, this.page);
        if (this.valueCase == 11) output.writeBool(11, (Boolean) this.value);
        if (this.valueCase == 12) output.writeInt32(12, (Integer) this.value);
        if (this.valueCase == 13) output.writeInt64(13, (Long) this.value);
        if (this.valueCase == 14) output.writeDouble(14, (Double) this.value);
        if (this.valueCase == 15) output.writeString(15, (String) this.value);
        if (this.valueCase == 16) output.writeBytes(16, (byte[]) this.value);
        if (this.valueCase == 17) output.writeFloat(17, (Float) this.value);
        if (this.valueCase == 31) output.writeMessage(31, (MessageNano) this.value);
        if (this.valueCase == 32) output.writeMessage(32, (MessageNano) this.value);
        if (this.valueCase == 33) output.writeMessage(33, (MessageNano) this.value);
        if (this.valueCase == 34) output.writeMessage(34, (MessageNano) this.value);
        super.writeTo(output);
    }
    
    /**
     * Each setter switches the one-of and drops whatever value was held before.
     */
    public final PreferenceItem setBool(boolean value) {
        this.valueCase = 11;
        this.value = Boolean.valueOf(value);
        return this;
    }
    public final PreferenceItem setInt(int value) {
        this.valueCase = 12;
        this.value = Integer.valueOf(value);
        return this;
    }
    public final PreferenceItem setLong(long value) {
        this.valueCase = 13;
        this.value = Long.valueOf(value);
        return this;
    }
    public final PreferenceItem setDouble(double value) {
        this.valueCase = 14;
        this.value = Double.valueOf(value);
        return this;
    }
    public final PreferenceItem setString(String value) {
        this.valueCase = 15;
        this.value = value;
        return this;
    }
    public final PreferenceItem setBytes(byte[] value) {
        this.valueCase = 16;
        this.value = value;
        return this;
    }
    public final PreferenceItem setFloat(float value) {
        this.valueCase = 17;
        this.value = Float.valueOf(value);
        return this;
    }

    /**
     * Getters return the type's default when another case is active rather than throwing.
     */
    public final boolean getBool() {
        if (this.valueCase == 11) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }
    public final int getInt() {
        if (this.valueCase == 12) {
            return ((Integer) this.value).intValue();
        }
        return 0;
    }
    public final long getLong() {
        if (this.valueCase == 13) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }
    public final double getDouble() {
        if (this.valueCase == 14) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }
    public final String getString() {
        if (this.valueCase == 15) {
            return (String) this.value;
        }
        return "";
    }
    /**
     * Returns the stored array itself, so changing its contents changes this item.
     */
    public final byte[] getBytes() {
        if (this.valueCase == 16) {
            return (byte[]) this.value;
        }
        return WireFormatNano.EMPTY_BYTES;
    }
    public final float getFloat() {
        if (this.valueCase == 17) {
            return ((Float) this.value).floatValue();
        }
        return 0.0f;
    }

    public final boolean hasTimeInterval() { return this.valueCase == 31; }
    public final PreferenceItem setTimeInterval(TimeInterval value) {
        Objects.requireNonNull(value);
        this.valueCase = 31;
        this.value = value;
        return this;
    }
    /**
     * Gives null, not an empty message, when another case is active; the other message getters
     * behave the same.
     */
    public final TimeInterval getTimeInterval() {
        if (this.valueCase == 31) {
            return (TimeInterval) this.value;
        }
        return null;
    }

    public final StringArray getStringArray() {
        if (this.valueCase == 32) {
            return (StringArray) this.value;
        }
        return null;
    }
    public final PreferenceItem setStringArray(StringArray value) {
        Objects.requireNonNull(value);
        this.valueCase = 32;
        this.value = value;
        return this;
    }

    public final IntArray getIntArray() {
        if (this.valueCase == 33) {
            return (IntArray) this.value;
        }
        return null;
    }
    public final PreferenceItem setIntArray(IntArray value) {
        Objects.requireNonNull(value);
        this.valueCase = 33;
        this.value = value;
        return this;
    }

    public final StringMap getStringMap() {
        if (this.valueCase == 34) {
            return (StringMap) this.value;
        }
        return null;
    }
}

/**
 * Top-level record holding a revision number and the items as repeated field 2.
 */
public static final class PreferenceStorage extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceStorage> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceStorage.class);
    public long revision = 0;
    public PreferenceItem[] items;

    /**
     * The empty array is shared by all instances. The volatile field and the second check under
     * the lock make sure it is created once even when constructors race.
     */
    public PreferenceStorage() {
        // Lazily create the shared empty item array
        if (PreferenceItem.emptyItems == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (PreferenceItem.emptyItems == null) {
                    PreferenceItem.emptyItems = new PreferenceItem[0];
                }
            }
        }
        this.items = PreferenceItem.emptyItems;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // revision is always counted and written, even when 0.
        int total = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.revision);
        if (this.items == null || this.items.length <= 0) return total;
        for (PreferenceItem element : this.items) {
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
                PreferenceItem[] newItems = new PreferenceItem[((this.items == null ? 0 : this.items.length) + arrayLength)];
                if (this.items != null) System.arraycopy(this.items, 0, newItems, 0, this.items.length);
                for (int i = this.items == null ? 0 : this.items.length; i < newItems.length - 1; i++) {
                    PreferenceItem item = new PreferenceItem();
                    newItems[i] = item;
                    input.readMessage(item);
                    input.readTag();
                }
                PreferenceItem item2 = new PreferenceItem();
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
            for (PreferenceItem element : this.items) {
                if (element != null) output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }

    /**
     * Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
     */
    public static PreferenceStorage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PreferenceStorage(), data);
    }
}

/**
 * Four int64 fields, numbered 1 to 4 in declaration order.
 */
public static final class TimeInterval extends ParcelableMessageNano {
    public static final Parcelable.Creator<TimeInterval> CREATOR = new ParcelableMessageNanoCreator<>(TimeInterval.class);
    public long start = 0;
    public long end = 0;
    public long step = 0;
    public long period = 0;

    public TimeInterval() { this.cachedSize = -1; }

    public final int computeSerializedSize() {
        // start and end always count, even when 0; step and period count only when non-zero,
        // matching writeTo. For example, start 5 and end 10 with step and period 0 give 2 + 2 = 4
        // bytes.
        int total = ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.start)) + CodedOutputByteBufferNano.computeInt64Size(2, this.end));
        if (this.step != 0) {
            total += CodedOutputByteBufferNano.computeInt64Size(3, this.step);
        }
        return this.period != 0 ? total + CodedOutputByteBufferNano.computeInt64Size(4, this.period) : total;
    }

    /**
     * Fields missing from the input keep their current values rather than resetting to 0.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.start = input.readInt64();
            } else if (tag == 16) {
                this.end = input.readInt64();
            } else if (tag == 24) {
                this.step = input.readInt64();
            } else if (tag == 32) {
                this.period = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt64(1, this.start);
        output.writeInt64(2, this.end);
        if (this.step != 0) output.writeInt64(3, this.step);
        if (this.period != 0) output.writeInt64(4, this.period);
        super.writeTo(output);
    }
}

/**
 * Repeated string list held as field 1.
 */
public static final class StringArray extends ParcelableMessageNano {
    public static final Parcelable.Creator<StringArray> CREATOR = new ParcelableMessageNanoCreator<>(StringArray.class);
    public String[] values = WireFormatNano.EMPTY_STRING_ARRAY;

    public StringArray() { this.cachedSize = -1; }

    public final int computeSerializedSize() {
        int total = super.computeSerializedSize();
        if (this.values == null || this.values.length <= 0) return total;
        int dataSize = 0;
        int count = 0;
        for (String element : this.values) {
            if (element != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
        }
        // Only non-null elements are counted, each adding one byte for the tag 10. For example,
        // {"ab", null} gives 1 length byte + 2 chars + 1 tag = 4.
        return (total + dataSize) + (count * 1);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Consecutive tag-10 strings are appended after existing values. Each pass
                // consumes the next tag, and the last string is read outside the loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                String[] newValues = new String[((this.values == null ? 0 : this.values.length) + arrayLength)];
                if (this.values != null) System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                for (int i = this.values == null ? 0 : this.values.length; i < newValues.length - 1; i++) {
                    newValues[i] = input.readString();
                    input.readTag();
                }
                newValues[newValues.length - 1] = input.readString();
                this.values = newValues;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.values != null && this.values.length > 0) {
            for (String value : this.values) {
                if (value != null) output.writeString(1, value);
            }
        }
        super.writeTo(output);
    }
}

/**
 * Repeated int32 list held as field 1. It is always written unpacked, with one tag per value, but
 * parsing accepts both unpacked and packed input.
 */
public static final class IntArray extends ParcelableMessageNano {
    public static final Parcelable.Creator<IntArray> CREATOR = new ParcelableMessageNanoCreator<>(IntArray.class);
    public int[] values = WireFormatNano.EMPTY_INT_ARRAY;

    public IntArray() { this.cachedSize = -1; }

    public final int computeSerializedSize() {
        int total = super.computeSerializedSize();
        if (this.values == null || this.values.length <= 0) return total;
        int dataSize = 0;
        for (int element : this.values) dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
        // The tag for field 1 with varint type is the single byte 8, so each value costs one tag
        // byte plus its varint. For example, {1, 300} gives 1+2 data bytes plus 2 tag bytes, 5 in
        // all.
        return (total + dataSize) + (this.values.length * 1);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            if (tag == 8) {
                // Counts this run of consecutive tag-8 values so the array grows only once. The
                // new values are appended after any already held rather than replacing them.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int[] newValues = new int[((this.values == null ? 0 : this.values.length) + arrayLength)];
                if (this.values != null) System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                // Each pass reads a value and then consumes the next tag, which the count says is
                // another 8. The last value is read outside the loop so the outer readTag sees
                // whatever follows the run.
                for (int i = this.values == null ? 0 : this.values.length; i < newValues.length - 1; i++) {
                    newValues[i] = input.readInt32();
                    input.readTag();
                }
                newValues[newValues.length - 1] = input.readInt32();
                this.values = newValues;
            } else if (tag == 10) {
                // Packed form is one length prefix followed by bare varints. A counting pass sizes
                // the array, then the position is rewound and the values are read for real.
                int limit = input.pushLimit(input.readRawVarint32());
                int startPos = input.getPosition();
                int count = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt32();
                    count++;
                }
                input.rewindToPosition(startPos);
                int[] newValues2 = new int[(count + (this.values == null ? 0 : this.values.length))];
                if (this.values != null) System.arraycopy(this.values, 0, newValues2, 0, this.values.length);
                int i2 = this.values == null ? 0 : this.values.length;
                for (int i3 = i2; i3 < newValues2.length; i3++) {
                    newValues2[i3] = input.readInt32();
                }
                this.values = newValues2;
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.values != null && this.values.length > 0) {
            for (int value : this.values) output.writeInt32(1, value);
        }
        super.writeTo(output);
    }
}

/**
 * String map held as a list of key/value entries in field 1. Entries keep their input order,
 * duplicate keys are all kept, and null slots are skipped when writing.
 */
public static final class StringMap extends ParcelableMessageNano {
    public static final Parcelable.Creator<StringMap> CREATOR = new ParcelableMessageNanoCreator<>(StringMap.class);
    public ValueEntry[] entries;

    /**
     * The empty array is shared by all instances. The volatile field plus the second check under
     * the lock create it once even when constructors race.
     */
    public StringMap() {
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
}
