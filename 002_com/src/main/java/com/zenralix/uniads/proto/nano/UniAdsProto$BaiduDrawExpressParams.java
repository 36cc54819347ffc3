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
 * Draw express settings. sizeType and mute are always encoded. The other fields are encoded only
 * when they differ from these initial values: autoPlay false, playMode 0, fullScreen false,
 * closeStyle 1 and showClose true.
 */
public final class UniAdsProto$BaiduDrawExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaiduDrawExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduDrawExpressParams.class);
    public boolean autoPlay = false;
    public int closeStyle = 1;
    public boolean fullScreen = false;
    public boolean mute = false;
    public int playMode = 0;
    public boolean showClose = true;
    public int sizeType = 3;

    public UniAdsProto$BaiduDrawExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The conditions here must match writeTo exactly, or the size will not match the bytes
        // written.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.sizeType) + CodedOutputByteBufferNano.computeBoolSize(2, this.mute);
        boolean z = this.autoPlay;
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, z);
        }
        int i = this.playMode;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, i);
        }
        boolean z2 = this.fullScreen;
        if (z2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(5, z2);
        }
        int i2 = this.closeStyle;
        if (i2 != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, i2);
        }
        boolean z3 = this.showClose;
        return !z3 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(7, z3) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only 1 to 4 are accepted. Other values leave sizeType unchanged.
                if (readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4) {
                    this.sizeType = readInt32;
                }
            } else if (readTag == 16) {
                this.mute = codedInputByteBufferNano.readBool();
            } else if (readTag == 24) {
                this.autoPlay = codedInputByteBufferNano.readBool();
            } else if (readTag == 32) {
                // playMode is stored as read, with no range check.
                this.playMode = codedInputByteBufferNano.readInt32();
            } else if (readTag == 40) {
                this.fullScreen = codedInputByteBufferNano.readBool();
            } else if (readTag == 48) {
                int readInt322 = codedInputByteBufferNano.readInt32();
                // closeStyle accepts 0, 1 and 2, and values outside that range are dropped. Since
                // only 1 is the default, a 0 or 2 is written out and read back.
                if (readInt322 == 0 || readInt322 == 1 || readInt322 == 2) {
                    this.closeStyle = readInt322;
                }
            } else if (readTag != 56) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.showClose = codedInputByteBufferNano.readBool();
            }
        }
    }

    /**
     * Writes the fields in ascending field number, then the kept unknown fields.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.sizeType);
        codedOutputByteBufferNano.writeBool(2, this.mute);
        boolean z = this.autoPlay;
        if (z) {
            codedOutputByteBufferNano.writeBool(3, z);
        }
        int i = this.playMode;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(4, i);
        }
        boolean z2 = this.fullScreen;
        if (z2) {
            codedOutputByteBufferNano.writeBool(5, z2);
        }
        int i2 = this.closeStyle;
        if (i2 != 1) {
            codedOutputByteBufferNano.writeInt32(6, i2);
        }
        boolean z3 = this.showClose;
        if (!z3) {
            codedOutputByteBufferNano.writeBool(7, z3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
