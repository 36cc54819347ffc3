package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBCatchAllPriceRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$RTBCatchAllPriceRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$RTBCatchAllPriceRequest.class);
    /**
     * Null entries are skipped when sizing and writing, so they are lost on a round trip.
     */
    public String[] placementIds;

    public RTBProto$RTBCatchAllPriceRequest() {
        this.placementIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.placementIds != null && this.placementIds.length > 0) {
            int dataSize = 0;
            int count = 0;

            // Must skip exactly the elements that writeTo skips, or the counted size and the
            // written bytes differ.
            for(int i = 0; i < this.placementIds.length; ++i) {
                String element = this.placementIds[i];
                if (element != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            // One tag byte per non-null element.
            size = size + dataSize + 1 * count;
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            String[] values;
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The tag variable is reused below as the added length and then as the write index.
                tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int oldLength;
                if (this.placementIds == null) {
                    oldLength = 0;
                } else {
                    oldLength = this.placementIds.length;
                }

                // New strings are appended after the old ones. For example, 2 existing ids and a
                // run of 3 tag-10 fields give a 5-slot array, and indexes 2 to 4 are filled.
                values = new String[oldLength + tag];
                if (oldLength != 0) {
                    System.arraycopy(this.placementIds, 0, values, 0, oldLength);
                }

                // Every read except the last also consumes the next tag, which the count already
                // showed to be 10. The last read leaves the following tag for the outer readTag.
                for(tag = oldLength; tag < values.length - 1; ++tag) {
                    values[tag] = input.readString();
                    input.readTag();
                }

                values[tag] = input.readString();
                this.placementIds = values;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.placementIds != null && this.placementIds.length > 0) {
            for(int i = 0; i < this.placementIds.length; ++i) {
                String element = this.placementIds[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }

        super.writeTo(output);
    }
}
