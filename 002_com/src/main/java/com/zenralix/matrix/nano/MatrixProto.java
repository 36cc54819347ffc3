package com.zenralix.matrix.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the device and compliance requests.
 */
public final class MatrixProto {

    /**
     * The app build the device runs.
     */
    public static final class ClientInfo extends MessageNano {
        public String channel = "";
        public int versionCode;
        public String packageName = "";
        public String versionName = "";
        public long firstOpenTime;

        public ClientInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!isEmpty(channel)) output.writeString(1, channel);
            if (versionCode != 0) output.writeInt32(2, versionCode);
            if (!isEmpty(packageName)) output.writeString(3, packageName);
            if (!isEmpty(versionName)) output.writeString(4, versionName);
            if (firstOpenTime != 0) output.writeInt64(5, firstOpenTime);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!isEmpty(channel)) size += CodedOutputByteBufferNano.computeStringSize(1, channel);
            if (versionCode != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, versionCode);
            if (!isEmpty(packageName)) size += CodedOutputByteBufferNano.computeStringSize(3, packageName);
            if (!isEmpty(versionName)) size += CodedOutputByteBufferNano.computeStringSize(4, versionName);
            if (firstOpenTime != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, firstOpenTime);
            return size;
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: channel = input.readString(); break;
                    case 16: versionCode = input.readInt32(); break;
                    case 26: packageName = input.readString(); break;
                    case 34: versionName = input.readString(); break;
                    case 40: firstOpenTime = input.readInt64(); break;
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * The device and its network; what compliance withholds stays empty.
     */
    public static final class DeviceInfo extends MessageNano {
        public String protocolVersion = "";
        public String osVersion = "";
        public String androidId = "";
        public int randomBucket;
        public String language = "";
        public String operator = "";
        public int networkType;
        public String manufacturer = "";
        public String model = "";
        public String product = "";
        public String brand = "";
        public String fingerprint = "";
        public int screenWidth;
        public int screenHeight;
        public String uniqueId = "";
        public String macAddress = "";
        public String sdkVersion = "";
        public String cachedUserAgent = "";
        public String userAgent = "";
        public int telephony;
        public int simState;
        public String distinctId = "";

        public DeviceInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!isEmpty(protocolVersion)) output.writeString(1, protocolVersion);
            if (!isEmpty(osVersion)) output.writeString(2, osVersion);
            if (!isEmpty(androidId)) output.writeString(3, androidId);
            if (randomBucket != 0) output.writeInt32(4, randomBucket);
            if (!isEmpty(language)) output.writeString(5, language);
            if (!isEmpty(operator)) output.writeString(6, operator);
            if (networkType != 0) output.writeInt32(7, networkType);
            if (!isEmpty(manufacturer)) output.writeString(8, manufacturer);
            if (!isEmpty(model)) output.writeString(9, model);
            if (!isEmpty(product)) output.writeString(10, product);
            if (!isEmpty(brand)) output.writeString(11, brand);
            if (!isEmpty(fingerprint)) output.writeString(12, fingerprint);
            if (screenWidth != 0) output.writeInt32(13, screenWidth);
            if (screenHeight != 0) output.writeInt32(14, screenHeight);
            if (!isEmpty(uniqueId)) output.writeString(15, uniqueId);
            if (!isEmpty(macAddress)) output.writeString(16, macAddress);
            if (!isEmpty(sdkVersion)) output.writeString(17, sdkVersion);
            if (!isEmpty(cachedUserAgent)) output.writeString(18, cachedUserAgent);
            if (!isEmpty(userAgent)) output.writeString(19, userAgent);
            if (telephony != 0) output.writeInt32(20, telephony);
            if (simState != 0) output.writeInt32(21, simState);
            if (!isEmpty(distinctId)) output.writeString(22, distinctId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!isEmpty(protocolVersion)) size += CodedOutputByteBufferNano.computeStringSize(1, protocolVersion);
            if (!isEmpty(osVersion)) size += CodedOutputByteBufferNano.computeStringSize(2, osVersion);
            if (!isEmpty(androidId)) size += CodedOutputByteBufferNano.computeStringSize(3, androidId);
            if (randomBucket != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, randomBucket);
            if (!isEmpty(language)) size += CodedOutputByteBufferNano.computeStringSize(5, language);
            if (!isEmpty(operator)) size += CodedOutputByteBufferNano.computeStringSize(6, operator);
            if (networkType != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, networkType);
            if (!isEmpty(manufacturer)) size += CodedOutputByteBufferNano.computeStringSize(8, manufacturer);
            if (!isEmpty(model)) size += CodedOutputByteBufferNano.computeStringSize(9, model);
            if (!isEmpty(product)) size += CodedOutputByteBufferNano.computeStringSize(10, product);
            if (!isEmpty(brand)) size += CodedOutputByteBufferNano.computeStringSize(11, brand);
            if (!isEmpty(fingerprint)) size += CodedOutputByteBufferNano.computeStringSize(12, fingerprint);
            if (screenWidth != 0) size += CodedOutputByteBufferNano.computeInt32Size(13, screenWidth);
            if (screenHeight != 0) size += CodedOutputByteBufferNano.computeInt32Size(14, screenHeight);
            if (!isEmpty(uniqueId)) size += CodedOutputByteBufferNano.computeStringSize(15, uniqueId);
            if (!isEmpty(macAddress)) size += CodedOutputByteBufferNano.computeStringSize(16, macAddress);
            if (!isEmpty(sdkVersion)) size += CodedOutputByteBufferNano.computeStringSize(17, sdkVersion);
            if (!isEmpty(cachedUserAgent)) size += CodedOutputByteBufferNano.computeStringSize(18, cachedUserAgent);
            if (!isEmpty(userAgent)) size += CodedOutputByteBufferNano.computeStringSize(19, userAgent);
            if (telephony != 0) size += CodedOutputByteBufferNano.computeInt32Size(20, telephony);
            if (simState != 0) size += CodedOutputByteBufferNano.computeInt32Size(21, simState);
            if (!isEmpty(distinctId)) size += CodedOutputByteBufferNano.computeStringSize(22, distinctId);
            return size;
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: protocolVersion = input.readString(); break;
                    case 18: osVersion = input.readString(); break;
                    case 26: androidId = input.readString(); break;
                    case 32: randomBucket = input.readInt32(); break;
                    case 42: language = input.readString(); break;
                    case 50: operator = input.readString(); break;
                    case 56: networkType = input.readInt32(); break;
                    case 66: manufacturer = input.readString(); break;
                    case 74: model = input.readString(); break;
                    case 82: product = input.readString(); break;
                    case 90: brand = input.readString(); break;
                    case 98: fingerprint = input.readString(); break;
                    case 104: screenWidth = input.readInt32(); break;
                    case 112: screenHeight = input.readInt32(); break;
                    case 122: uniqueId = input.readString(); break;
                    case 130: macAddress = input.readString(); break;
                    case 138: sdkVersion = input.readString(); break;
                    case 146: cachedUserAgent = input.readString(); break;
                    case 154: userAgent = input.readString(); break;
                    case 160: telephony = input.readInt32(); break;
                    case 168: simState = input.readInt32(); break;
                    case 178: distinctId = input.readString(); break;
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * Asks the server for a compliance id, the id used where the Android ID may not be.
     */
    public static final class ComplianceIdRequest extends MessageNano {
        public ComplianceIdRequest() {
            cachedSize = -1;
        }

        @Override
        public ComplianceIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    /**
     * The compliance id the server hands out.
     */
    public static final class ComplianceIdResponse extends MessageNano {
        public String complianceId = "";

        public ComplianceIdResponse() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!isEmpty(complianceId)) output.writeString(1, complianceId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!isEmpty(complianceId)) size += CodedOutputByteBufferNano.computeStringSize(1, complianceId);
            return size;
        }

        @Override
        public ComplianceIdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: complianceId = input.readString(); break;
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
