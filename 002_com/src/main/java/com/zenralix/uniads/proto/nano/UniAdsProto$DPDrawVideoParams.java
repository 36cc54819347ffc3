package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Presence follows each default: strings are always written, autoPlay only when true, and
 * soundEnabled only when false.
 */
public final class UniAdsProto$DPDrawVideoParams extends ParcelableMessageNano {
    public String videoId = "";
    public String sourceId = "";
    public boolean autoPlay = false;
    public boolean soundEnabled = true;

    public UniAdsProto$DPDrawVideoParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto$DPDrawVideoParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto$DPDrawVideoParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Strings are written even when empty. An empty videoId still costs 2 bytes (tag plus a
        // zero length).
        size += CodedOutputByteBufferNano.computeStringSize(1, this.videoId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.sourceId);
        if (this.autoPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.autoPlay);
        }
        // soundEnabled defaults to true, so only false is encoded. A reader with no field 4 keeps
        // its own default of true.
        if (!this.soundEnabled) {
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.soundEnabled);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Fields absent from the input keep their current values. Merging never resets them to
        // defaults.
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 and 18 are fields 1 and 2, length-delimited. 24 and 32 are fields 3 and 4 as
            // varints.
            if (tag == 10) {
                this.videoId = codedInputByteBufferNano.readString();
            } else if (tag == 18) {
                this.sourceId = codedInputByteBufferNano.readString();
            } else if (tag == 24) {
                this.autoPlay = codedInputByteBufferNano.readBool();
            } else if (tag != 32) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.soundEnabled = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.videoId);
        codedOutputByteBufferNano.writeString(2, this.sourceId);
        if (this.autoPlay) {
            codedOutputByteBufferNano.writeBool(3, this.autoPlay);
        }
        if (!this.soundEnabled) {
            codedOutputByteBufferNano.writeBool(4, this.soundEnabled);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
