package com.zenralix.uniads.proto.nano;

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
 * Content feed settings. The non-zero defaults (sortType 3, layoutType 2, count 10, showTitle
 * true) are left off the wire. These initialisers restore them when a field is absent, so changing
 * a default here changes how data already encoded is read.
 */
public final class UniAdsProto$BaiduContentParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaiduContentParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduContentParams.class);
    public UniAdsProto$BaiduContentChannel[] channels;
    public int count = 10;
    public int layoutType = 2;
    public boolean showTitle = true;
    public int sortType = 3;

    public UniAdsProto$BaiduContentParams() {
        // Every instance shares one empty array, created once under the lazy-init lock and checked
        // again inside it. Being zero-length, it carries no state between messages.
        if (UniAdsProto$BaiduContentChannel.defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$BaiduContentChannel.defaultInstances == null) {
                    UniAdsProto$BaiduContentChannel.defaultInstances = new UniAdsProto$BaiduContentChannel[0];
                }
            }
        }
        this.channels = UniAdsProto$BaiduContentChannel.defaultInstances;
        this.cachedSize = -1;
    }

    /**
     * Each field is counted under the same condition writeTo uses to emit it.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.sortType;
        if (i != 3) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.layoutType;
        if (i2 != 2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        int i3 = this.count;
        if (i3 != 10) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i3);
        }
        if (this.channels != null && this.channels.length > 0) {
            int i4 = 0;
            while (true) {
                UniAdsProto$BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr = this.channels;
                if (i4 >= uniAdsProto$BaiduContentChannelArr.length) {
                    break;
                }
                UniAdsProto$BaiduContentChannel uniAdsProto$BaiduContentChannel = uniAdsProto$BaiduContentChannelArr[i4];
                if (uniAdsProto$BaiduContentChannel != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, uniAdsProto$BaiduContentChannel);
                }
                i4++;
            }
        }
        boolean z = this.showTitle;
        // showTitle is only encoded when it is false, its non-default value.
        return !z ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(5, z) : computeSerializedSize;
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
                // Only 1 to 4 are accepted. Other values are dropped, so sortType keeps whatever
                // it held before.
                if (readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4) {
                    this.sortType = readInt32;
                }
            } else if (readTag == 16) {
                int readInt322 = codedInputByteBufferNano.readInt32();
                // Only 1 to 5 are accepted for layoutType. Other values leave the earlier value in
                // place.
                switch (readInt322) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        this.layoutType = readInt322;
                        break;
                }
            } else if (readTag == 24) {
                // count has no range check.
                this.count = codedInputByteBufferNano.readInt32();
            } else if (readTag == 34) {
                // Counts the run of consecutive field-4 entries and appends them after the
                // existing channels. For example, 1 present plus a run of 2 gives an array of 3.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                UniAdsProto$BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr = this.channels;
                int length = uniAdsProto$BaiduContentChannelArr == null ? 0 : uniAdsProto$BaiduContentChannelArr.length;
                int i = repeatedFieldArrayLength + length;
                UniAdsProto$BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr2 = new UniAdsProto$BaiduContentChannel[i];
                if (length != 0) {
                    System.arraycopy(uniAdsProto$BaiduContentChannelArr, 0, uniAdsProto$BaiduContentChannelArr2, 0, length);
                }
                // Every element except the last is followed by readTag, which consumes the next
                // field-4 tag. The tag after the last element is left for the outer loop.
                while (length < i - 1) {
                    uniAdsProto$BaiduContentChannelArr2[length] = new UniAdsProto$BaiduContentChannel();
                    codedInputByteBufferNano.readMessage(uniAdsProto$BaiduContentChannelArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                uniAdsProto$BaiduContentChannelArr2[length] = new UniAdsProto$BaiduContentChannel();
                codedInputByteBufferNano.readMessage(uniAdsProto$BaiduContentChannelArr2[length]);
                this.channels = uniAdsProto$BaiduContentChannelArr2;
            } else if (readTag != 40) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.showTitle = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.sortType;
        if (i != 3) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        int i2 = this.layoutType;
        if (i2 != 2) {
            codedOutputByteBufferNano.writeInt32(2, i2);
        }
        int i3 = this.count;
        if (i3 != 10) {
            codedOutputByteBufferNano.writeInt32(3, i3);
        }
        if (this.channels != null && this.channels.length > 0) {
            int i4 = 0;
            while (true) {
                UniAdsProto$BaiduContentChannel[] uniAdsProto$BaiduContentChannelArr = this.channels;
                if (i4 >= uniAdsProto$BaiduContentChannelArr.length) {
                    break;
                }
                UniAdsProto$BaiduContentChannel uniAdsProto$BaiduContentChannel = uniAdsProto$BaiduContentChannelArr[i4];
                if (uniAdsProto$BaiduContentChannel != null) {
                    codedOutputByteBufferNano.writeMessage(4, uniAdsProto$BaiduContentChannel);
                }
                i4++;
            }
        }
        boolean z = this.showTitle;
        if (!z) {
            codedOutputByteBufferNano.writeBool(5, z);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
