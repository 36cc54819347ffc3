package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Repeated int32 list held as field 1. It is always written unpacked, with one tag per value, but
 * parsing accepts both unpacked and packed input.
 */
public final class PreferenceProto$IntArray extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$IntArray> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$IntArray.class);
    public int[] values = WireFormatNano.EMPTY_INT_ARRAY;

    public PreferenceProto$IntArray() { this.cachedSize = -1; }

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
