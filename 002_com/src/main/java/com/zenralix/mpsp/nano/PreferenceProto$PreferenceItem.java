package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;
import java.util.Objects;

/**
 * One named preference. Its value is a one-of: valueCase names the active field, and value must
 * hold the matching type (Boolean 11, Integer 12, Long 13, Double 14, String 15, byte[] 16, Float
 * 17, the message classes for 31 to 34). Otherwise the casts below throw ClassCastException.
 * valueCase 0 means nothing is set and no value is written.
 */
public final class PreferenceProto$PreferenceItem extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$PreferenceItem> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$PreferenceItem.class);
    public String name = "";
    /**
     * Type code, independent of valueCase. Setting or parsing a value never changes it.
     */
    public int valueType = 11;
    public boolean enabled = true;
    public String page = "page_default";
    public int valueCase = 0;
    public Object value = null;
    public static volatile PreferenceProto$PreferenceItem[] emptyItems;

    public PreferenceProto$PreferenceItem() {this.cachedSize = -1;}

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
                            this.value = new PreferenceProto$TimeInterval();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 31;
                    } else if (tag == 258) {
                        if (this.valueCase != 32) {
                            this.value = new PreferenceProto$StringArray();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 32;
                    } else if (tag == 266) {
                        if (this.valueCase != 33) {
                            this.value = new PreferenceProto$IntArray();
                        }
                        input.readMessage((MessageNano) this.value);
                        this.valueCase = 33;
                    } else if (tag == 274) {
                        if (this.valueCase != 34) {
                            this.value = new PreferenceProto$StringMap();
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
    public final PreferenceProto$PreferenceItem setBool(boolean value) {
        this.valueCase = 11;
        this.value = Boolean.valueOf(value);
        return this;
    }
    public final PreferenceProto$PreferenceItem setInt(int value) {
        this.valueCase = 12;
        this.value = Integer.valueOf(value);
        return this;
    }
    public final PreferenceProto$PreferenceItem setLong(long value) {
        this.valueCase = 13;
        this.value = Long.valueOf(value);
        return this;
    }
    public final PreferenceProto$PreferenceItem setDouble(double value) {
        this.valueCase = 14;
        this.value = Double.valueOf(value);
        return this;
    }
    public final PreferenceProto$PreferenceItem setString(String value) {
        this.valueCase = 15;
        this.value = value;
        return this;
    }
    public final PreferenceProto$PreferenceItem setBytes(byte[] value) {
        this.valueCase = 16;
        this.value = value;
        return this;
    }
    public final PreferenceProto$PreferenceItem setFloat(float value) {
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
    public final PreferenceProto$PreferenceItem setTimeInterval(PreferenceProto$TimeInterval value) {
        Objects.requireNonNull(value);
        this.valueCase = 31;
        this.value = value;
        return this;
    }
    /**
     * Gives null, not an empty message, when another case is active; the other message getters
     * behave the same.
     */
    public final PreferenceProto$TimeInterval getTimeInterval() {
        if (this.valueCase == 31) {
            return (PreferenceProto$TimeInterval) this.value;
        }
        return null;
    }

    public final PreferenceProto$StringArray getStringArray() {
        if (this.valueCase == 32) {
            return (PreferenceProto$StringArray) this.value;
        }
        return null;
    }
    public final PreferenceProto$PreferenceItem setStringArray(PreferenceProto$StringArray value) {
        Objects.requireNonNull(value);
        this.valueCase = 32;
        this.value = value;
        return this;
    }

    public final PreferenceProto$IntArray getIntArray() {
        if (this.valueCase == 33) {
            return (PreferenceProto$IntArray) this.value;
        }
        return null;
    }
    public final PreferenceProto$PreferenceItem setIntArray(PreferenceProto$IntArray value) {
        Objects.requireNonNull(value);
        this.valueCase = 33;
        this.value = value;
        return this;
    }

    public final PreferenceProto$StringMap getStringMap() {
        if (this.valueCase == 34) {
            return (PreferenceProto$StringMap) this.value;
        }
        return null;
    }
}
