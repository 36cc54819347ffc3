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
 * widgetParams acts as a one-of. Only the message for field widgetCase is serialized, and its
 * class must match that field: 2 news, 3 grid, 4 single video, 5 slide show, 6 draw video.
 */
public final class UniAdsProto$DPContentExpressParams extends ParcelableMessageNano {

    public int contentType = 0;
    public ParcelableMessageNano widgetParams = null;
    // Field number of the message held in widgetParams (2..6), 0 when none is set
    public int widgetCase = 0;

    public UniAdsProto$DPContentExpressParams() {
        this.cachedSize = -1;
    }

    public static final Parcelable.Creator<UniAdsProto$DPContentExpressParams> CREATOR =
            new ParcelableMessageNanoCreator<>(UniAdsProto$DPContentExpressParams.class);

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // contentType 0 is the default and is left off the wire.
        int i = this.contentType;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        // At most one of these branches matches. widgetParams must be non-null whenever widgetCase
        // is 2 to 6.
        if (this.widgetCase == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.widgetParams);
        }
        if (this.widgetCase == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.widgetParams);
        }
        if (this.widgetCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.widgetParams);
        }
        if (this.widgetCase == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.widgetParams);
        }
        if (this.widgetCase == 6) {
            return size + CodedOutputByteBufferNano.computeMessageSize(6, this.widgetParams);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Values outside 0 to 5 are read but dropped, which leaves contentType unchanged.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                    this.contentType = value;
                }
            } else if (tag == 18) {
                // A field for a different case replaces widgetParams with a fresh instance, so the
                // last case seen on the wire wins. The same case seen again merges into the
                // existing message.
                if (this.widgetCase != 2) {
                    this.widgetParams = new UniAdsProto$DPNewsWidgetParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 2;
            } else if (tag == 26) {
                if (this.widgetCase != 3) {
                    this.widgetParams = new UniAdsProto$DPGridWidgetParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 3;
            } else if (tag == 34) {
                if (this.widgetCase != 4) {
                    this.widgetParams = new UniAdsProto$DPSingleVideoParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 4;
            } else if (tag == 42) {
                if (this.widgetCase != 5) {
                    this.widgetParams = new UniAdsProto$DPSlideShowVideoParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 5;
            } else if (tag != 50) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.widgetCase != 6) {
                    this.widgetParams = new UniAdsProto$DPDrawVideoParams();
                }
                input.readMessage(this.widgetParams);
                this.widgetCase = 6;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.contentType;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        // These case tests mirror computeSerializedSize, and the two must stay in step.
        if (this.widgetCase == 2) {
            output.writeMessage(2, this.widgetParams);
        }
        if (this.widgetCase == 3) {
            output.writeMessage(3, this.widgetParams);
        }
        if (this.widgetCase == 4) {
            output.writeMessage(4, this.widgetParams);
        }
        if (this.widgetCase == 5) {
            output.writeMessage(5, this.widgetParams);
        }
        if (this.widgetCase == 6) {
            output.writeMessage(6, this.widgetParams);
        }
        super.writeTo(output);
    }
}
