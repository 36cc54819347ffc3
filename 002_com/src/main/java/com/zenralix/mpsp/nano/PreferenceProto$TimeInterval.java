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
 * Four int64 fields, numbered 1 to 4 in declaration order.
 */
public final class PreferenceProto$TimeInterval extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$TimeInterval> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$TimeInterval.class);
    public long start = 0;
    public long end = 0;
    public long step = 0;
    public long period = 0;

    public PreferenceProto$TimeInterval() { this.cachedSize = -1; }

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
