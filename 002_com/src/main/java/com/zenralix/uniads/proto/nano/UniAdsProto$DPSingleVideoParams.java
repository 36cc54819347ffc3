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
 * autoPlay, loopEnabled and soundEnabled default to true and are written only when false.
 * showControls defaults to false and is written only when true.
 */
public final class UniAdsProto$DPSingleVideoParams extends ParcelableMessageNano {
    public String videoId = "";
    public boolean autoPlay = true;
    public boolean loopEnabled = true;
    public boolean soundEnabled = true;
    public boolean showControls = false;

    public UniAdsProto$DPSingleVideoParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto$DPSingleVideoParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto$DPSingleVideoParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A default instance with an empty videoId serializes to 2 bytes. Each non-default boolean
        // adds 2 more.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.videoId);
        if (!this.autoPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.autoPlay);
        }
        if (!this.loopEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.loopEnabled);
        }
        if (!this.soundEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.soundEnabled);
        }
        if (this.showControls) {
            return size + CodedOutputByteBufferNano.computeBoolSize(5, this.showControls);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1, length-delimited. 16, 24, 32 and 40 are fields 2 to 5 as varints.
            if (tag == 10) {
                this.videoId = codedInputByteBufferNano.readString();
            } else if (tag == 16) {
                // A field missing from the input keeps its current value. A fresh instance
                // decoding an empty buffer therefore keeps all three true defaults.
                this.autoPlay = codedInputByteBufferNano.readBool();
            } else if (tag == 24) {
                this.loopEnabled = codedInputByteBufferNano.readBool();
            } else if (tag == 32) {
                this.soundEnabled = codedInputByteBufferNano.readBool();
            } else if (tag != 40) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.showControls = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.videoId);
        if (!this.autoPlay) {
            codedOutputByteBufferNano.writeBool(2, this.autoPlay);
        }
        if (!this.loopEnabled) {
            codedOutputByteBufferNano.writeBool(3, this.loopEnabled);
        }
        if (!this.soundEnabled) {
            codedOutputByteBufferNano.writeBool(4, this.soundEnabled);
        }
        if (this.showControls) {
            codedOutputByteBufferNano.writeBool(5, this.showControls);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
