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
 * Settings for one ad provider: mode, name, a list of cache params, at most one provider-specific
 * message and a scope. The provider message is chosen by providerCase_, using field numbers 4 to
 * 14, or 0 for none.
 */
public final class UniAdsProto$AdsProviderParams extends ParcelableMessageNano {
    public static volatile UniAdsProto$AdsProviderParams[] defaultInstances;
    public static final Parcelable.Creator<UniAdsProto$AdsProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsProviderParams.class);
    public UniAdsProto$AdsCacheParams[] cacheParams;
    public int mode = 0;
    public String name = "";
    /**
     * Holds the field number of the message kept in providerParams, or 0 when there is none. The
     * two must always change together, because the getters cast providerParams on this value
     * alone.
     */
    public int providerCase_ = 0;
    public ParcelableMessageNano providerParams;
    /**
     * "*" is the default and is never put on the wire, so a reader that finds no field 100 keeps
     * "*". It must not be null, since both size and write call equals on it.
     */
    public String scope = "*";

    public UniAdsProto$AdsProviderParams() {
        // Every instance shares one empty array, created once under the library's lazy-init lock.
        // The second null check inside the lock stops two threads from each creating one. A
        // zero-length array has no slots, so sharing it carries no state between messages.
        if (UniAdsProto$AdsCacheParams.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsCacheParams.emptyArray == null) {
                    UniAdsProto$AdsCacheParams.emptyArray = new UniAdsProto$AdsCacheParams[0];
                }
            }
        }
        this.cacheParams = UniAdsProto$AdsCacheParams.emptyArray;
        this.providerParams = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    /**
     * Must count exactly what writeTo emits, under the same conditions. Otherwise the length
     * prefix a parent message writes for this one will not match the bytes that follow it.
     */
    @Override
    public final int computeSerializedSize() {
        // mode and name are always counted, even when they hold 0 and "".
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.mode) + CodedOutputByteBufferNano.computeStringSize(2, this.name);
        if (this.cacheParams != null && this.cacheParams.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.cacheParams;
                if (i >= uniAdsProto$AdsCacheParamsArr.length) {
                    break;
                }
                UniAdsProto$AdsCacheParams uniAdsProto$AdsCacheParams = uniAdsProto$AdsCacheParamsArr[i];
                // Null entries are skipped here and in writeTo alike.
                if (uniAdsProto$AdsCacheParams != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, uniAdsProto$AdsCacheParams);
                }
                i++;
            }
        }
        // Only the field that matches providerCase_ is counted. providerParams has to be non-null
        // whenever providerCase_ is between 4 and 14.
        if (this.providerCase_ == 4) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.providerParams);
        }
        if (this.providerCase_ == 5) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, this.providerParams);
        }
        if (this.providerCase_ == 6) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, this.providerParams);
        }
        if (this.providerCase_ == 7) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, this.providerParams);
        }
        if (this.providerCase_ == 8) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, this.providerParams);
        }
        if (this.providerCase_ == 9) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, this.providerParams);
        }
        if (this.providerCase_ == 10) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, this.providerParams);
        }
        if (this.providerCase_ == 11) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, this.providerParams);
        }
        if (this.providerCase_ == 12) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, this.providerParams);
        }
        if (this.providerCase_ == 13) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, this.providerParams);
        }
        if (this.providerCase_ == 14) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, this.providerParams);
        }
        // scope adds no bytes while it equals the default.
        if (this.scope.equals("*")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(100, this.scope);
    }

    /**
     * Reads fields until the end of input (tag 0), merging values onto the current state instead
     * of replacing it. Each tag is the field number times 8 plus the wire type. So 8 is field 1 as
     * a varint, 18 is field 2 length-delimited, 26 is field 3, 34 to 114 are fields 4 to 14, and
     * 802 is field 100 (100*8+2).
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag == 26) {
                            // Counts how many field-3 entries follow back to back, so the array is
                            // grown once per run, not once per element. New entries go after the
                            // existing ones: with 2 present and a run of 3, the array becomes 5
                            // long and the new entries sit at indexes 2 to 4.
                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                            UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.cacheParams;
                            int length = uniAdsProto$AdsCacheParamsArr == null ? 0 : uniAdsProto$AdsCacheParamsArr.length;
                            int i = repeatedFieldArrayLength + length;
                            UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr2 = new UniAdsProto$AdsCacheParams[i];
                            if (length != 0) {
                                System.arraycopy(uniAdsProto$AdsCacheParamsArr, 0, uniAdsProto$AdsCacheParamsArr2, 0, length);
                            }
                            // After each element except the last, readTag steps over the next
                            // field-3 tag. The last element leaves the tag that follows it for the
                            // outer loop to read.
                            while (length < i - 1) {
                                uniAdsProto$AdsCacheParamsArr2[length] = new UniAdsProto$AdsCacheParams();
                                codedInputByteBufferNano.readMessage(uniAdsProto$AdsCacheParamsArr2[length]);
                                codedInputByteBufferNano.readTag();
                                length++;
                            }
                            uniAdsProto$AdsCacheParamsArr2[length] = new UniAdsProto$AdsCacheParams();
                            codedInputByteBufferNano.readMessage(uniAdsProto$AdsCacheParamsArr2[length]);
                            this.cacheParams = uniAdsProto$AdsCacheParamsArr2;
                        } else if (readTag != 34) {
                            if (readTag != 42) {
                                if (readTag != 50) {
                                    if (readTag != 58) {
                                        if (readTag != 66) {
                                            if (readTag != 74) {
                                                if (readTag != 82) {
                                                    if (readTag != 90) {
                                                        if (readTag != 98) {
                                                            if (readTag != 106) {
                                                                if (readTag != 114) {
                                                                    if (readTag != 802) {
                                                                        // Unknown fields are kept and written back by
                                                                        // super.writeTo. A false result means an end-group
                                                                        // tag has closed this message.
                                                                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                                            return this;
                                                                        }
                                                                    } else {
                                                                        this.scope = codedInputByteBufferNano.readString();
                                                                    }
                                                                } else {
                                                                    // When the same case arrives again, it merges into
                                                                    // the existing object. A different case replaces
                                                                    // whatever was held, so the last provider field read
                                                                    // wins.
                                                                    if (this.providerCase_ != 14) {
                                                                        this.providerParams = new UniAdsProto$UMengProviderParams();
                                                                    }
                                                                    codedInputByteBufferNano.readMessage(this.providerParams);
                                                                    this.providerCase_ = 14;
                                                                }
                                                            } else {
                                                                if (this.providerCase_ != 13) {
                                                                    this.providerParams = new UniAdsProto$RTBProviderParams();
                                                                }
                                                                codedInputByteBufferNano.readMessage(this.providerParams);
                                                                this.providerCase_ = 13;
                                                            }
                                                        } else {
                                                            if (this.providerCase_ != 12) {
                                                                this.providerParams = new UniAdsProto$MtgProviderParams();
                                                            }
                                                            codedInputByteBufferNano.readMessage(this.providerParams);
                                                            this.providerCase_ = 12;
                                                        }
                                                    } else {
                                                        if (this.providerCase_ != 11) {
                                                            this.providerParams = new UniAdsProto$KlevinProviderParams();
                                                        }
                                                        codedInputByteBufferNano.readMessage(this.providerParams);
                                                        this.providerCase_ = 11;
                                                    }
                                                } else {
                                                    if (this.providerCase_ != 10) {
                                                        this.providerParams = new UniAdsProto$SigmobProviderParams();
                                                    }
                                                    codedInputByteBufferNano.readMessage(this.providerParams);
                                                    this.providerCase_ = 10;
                                                }
                                            } else {
                                                if (this.providerCase_ != 9) {
                                                    this.providerParams = new UniAdsProto$KSProviderParams();
                                                }
                                                codedInputByteBufferNano.readMessage(this.providerParams);
                                                this.providerCase_ = 9;
                                            }
                                        } else {
                                            if (this.providerCase_ != 8) {
                                                this.providerParams = new UniAdsProto$DPProviderParams();
                                            }
                                            codedInputByteBufferNano.readMessage(this.providerParams);
                                            this.providerCase_ = 8;
                                        }
                                    } else {
                                        if (this.providerCase_ != 7) {
                                            this.providerParams = new UniAdsProto$TTProviderParams();
                                        }
                                        codedInputByteBufferNano.readMessage(this.providerParams);
                                        this.providerCase_ = 7;
                                    }
                                } else {
                                    if (this.providerCase_ != 6) {
                                        this.providerParams = new UniAdsProto$BaiduProviderParams();
                                    }
                                    codedInputByteBufferNano.readMessage(this.providerParams);
                                    this.providerCase_ = 6;
                                }
                            } else {
                                if (this.providerCase_ != 5) {
                                    this.providerParams = new UniAdsProto$GDTProviderParams();
                                }
                                codedInputByteBufferNano.readMessage(this.providerParams);
                                this.providerCase_ = 5;
                            }
                        } else {
                            if (this.providerCase_ != 4) {
                                this.providerParams = new UniAdsProto$TTProviderParams();
                            }
                            codedInputByteBufferNano.readMessage(this.providerParams);
                            this.providerCase_ = 4;
                        }
                    } else {
                        this.name = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Only the values 0 to 12 are taken. Any other number is dropped, and mode
                    // keeps its previous value.
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            this.mode = readInt32;
                            break;
                    }
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Writes fields in ascending field number, then the unknown fields kept by mergeFrom. Every
     * condition here must mirror computeSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.mode);
        codedOutputByteBufferNano.writeString(2, this.name);
        if (this.cacheParams != null && this.cacheParams.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.cacheParams;
                if (i >= uniAdsProto$AdsCacheParamsArr.length) {
                    break;
                }
                UniAdsProto$AdsCacheParams uniAdsProto$AdsCacheParams = uniAdsProto$AdsCacheParamsArr[i];
                if (uniAdsProto$AdsCacheParams != null) {
                    codedOutputByteBufferNano.writeMessage(3, uniAdsProto$AdsCacheParams);
                }
                i++;
            }
        }
        // At most one of these branches runs, since providerCase_ holds a single value.
        if (this.providerCase_ == 4) {
            codedOutputByteBufferNano.writeMessage(4, this.providerParams);
        }
        if (this.providerCase_ == 5) {
            codedOutputByteBufferNano.writeMessage(5, this.providerParams);
        }
        if (this.providerCase_ == 6) {
            codedOutputByteBufferNano.writeMessage(6, this.providerParams);
        }
        if (this.providerCase_ == 7) {
            codedOutputByteBufferNano.writeMessage(7, this.providerParams);
        }
        if (this.providerCase_ == 8) {
            codedOutputByteBufferNano.writeMessage(8, this.providerParams);
        }
        if (this.providerCase_ == 9) {
            codedOutputByteBufferNano.writeMessage(9, this.providerParams);
        }
        if (this.providerCase_ == 10) {
            codedOutputByteBufferNano.writeMessage(10, this.providerParams);
        }
        if (this.providerCase_ == 11) {
            codedOutputByteBufferNano.writeMessage(11, this.providerParams);
        }
        if (this.providerCase_ == 12) {
            codedOutputByteBufferNano.writeMessage(12, this.providerParams);
        }
        if (this.providerCase_ == 13) {
            codedOutputByteBufferNano.writeMessage(13, this.providerParams);
        }
        if (this.providerCase_ == 14) {
            codedOutputByteBufferNano.writeMessage(14, this.providerParams);
        }
        if (!this.scope.equals("*")) {
            codedOutputByteBufferNano.writeString(100, this.scope);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Returns null unless case 4 is selected. The cast depends on providerParams being of the type
     * that providerCase_ says it is.
     */
    public final UniAdsProto$TTProviderParams getTTProviderParams() {
        if (this.providerCase_ == 4) {
            return (UniAdsProto$TTProviderParams) this.providerParams;
        }
        return null;
    }

    /**
     * Same rule as above, for case 12.
     */
    public final UniAdsProto$MtgProviderParams getMtgProviderParams() {
        if (this.providerCase_ == 12) {
            return (UniAdsProto$MtgProviderParams) this.providerParams;
        }
        return null;
    }

    /**
     * Same rule as above, for case 14.
     */
    public final UniAdsProto$UMengProviderParams getUMengProviderParams() {
        if (this.providerCase_ == 14) {
            return (UniAdsProto$UMengProviderParams) this.providerParams;
        }
        return null;
    }
}
