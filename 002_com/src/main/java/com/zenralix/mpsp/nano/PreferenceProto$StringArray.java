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
 * Repeated string list held as field 1.
 */
public final class PreferenceProto$StringArray extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$StringArray> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$StringArray.class);
    public String[] values = WireFormatNano.EMPTY_STRING_ARRAY;

    public PreferenceProto$StringArray() { this.cachedSize = -1; }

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
