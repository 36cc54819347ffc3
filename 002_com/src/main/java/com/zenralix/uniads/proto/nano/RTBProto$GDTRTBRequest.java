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
 * Only requestId is always written. The other fields are left out while they hold their defaults.
 */
public final class RTBProto$GDTRTBRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<RTBProto$GDTRTBRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBRequest.class);
    public boolean debug;
    public String placementId;
    public String requestId;
    public boolean secure;
    public boolean testMode;

    public RTBProto$GDTRTBRequest() {
        this.requestId = "";
        this.testMode = false;
        this.placementId = "";
        this.debug = false;
        this.secure = false;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
        // false is never written, so a reader sees the same bytes for false and for a missing
        // flag.
        if (this.testMode) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.testMode);
        }

        // placementId must not be null, since equals is called on it here and in writeTo. An empty
        // id is omitted, so "" and absent look the same to a reader.
        if (!this.placementId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.placementId);
        }

        if (this.debug) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.debug);
        }

        if (this.secure) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.secure);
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

            // Tags 16, 32 and 40 are fields 2, 4 and 5 as varints. Tag 26 is field 3,
            // length-delimited.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.secure = input.readBool();
                            }
                        } else {
                            this.debug = input.readBool();
                        }
                    } else {
                        this.placementId = input.readString();
                    }
                } else {
                    this.testMode = input.readBool();
                }
            } else {
                this.requestId = input.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // requestId is written even when empty, which costs 2 bytes.
        output.writeString(1, this.requestId);
        if (this.testMode) {
            output.writeBool(2, this.testMode);
        }

        if (!this.placementId.equals("")) {
            output.writeString(3, this.placementId);
        }

        if (this.debug) {
            output.writeBool(4, this.debug);
        }

        if (this.secure) {
            output.writeBool(5, this.secure);
        }

        super.writeTo(output);
    }
}
