package com.zenralix.attribute.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.zenralix.matrix.nano.MatrixProto;

import java.io.IOException;
import java.util.Arrays;

/**
 * Messages of the install attribution request: the device's ids go up, the ad that brought the
 * install comes back.
 */
public final class AttributeProto {

    public static final class AttributeRequest extends MessageNano {
        public String androidId = "";
        public String gaid = "";
        public String oaid = "";
        public String imei = "";
        public boolean newInstall;
        public String firstInstallTime = "";
        public MatrixProto.DeviceInfo deviceInfo;
        public String userAgent = "";

        public AttributeRequest() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!isEmpty(androidId)) output.writeString(1, androidId);
            if (!isEmpty(gaid)) output.writeString(2, gaid);
            if (!isEmpty(oaid)) output.writeString(3, oaid);
            if (!isEmpty(imei)) output.writeString(4, imei);
            if (newInstall) output.writeBool(5, newInstall);
            if (!isEmpty(firstInstallTime)) output.writeString(6, firstInstallTime);
            if (deviceInfo != null) output.writeMessage(7, deviceInfo);
            if (!isEmpty(userAgent)) output.writeString(8, userAgent);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!isEmpty(androidId)) size += CodedOutputByteBufferNano.computeStringSize(1, androidId);
            if (!isEmpty(gaid)) size += CodedOutputByteBufferNano.computeStringSize(2, gaid);
            if (!isEmpty(oaid)) size += CodedOutputByteBufferNano.computeStringSize(3, oaid);
            if (!isEmpty(imei)) size += CodedOutputByteBufferNano.computeStringSize(4, imei);
            if (newInstall) size += CodedOutputByteBufferNano.computeBoolSize(5, newInstall);
            if (!isEmpty(firstInstallTime)) size += CodedOutputByteBufferNano.computeStringSize(6, firstInstallTime);
            if (deviceInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(7, deviceInfo);
            if (!isEmpty(userAgent)) size += CodedOutputByteBufferNano.computeStringSize(8, userAgent);
            return size;
        }

        @Override
        public AttributeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: androidId = input.readString(); break;
                    case 18: gaid = input.readString(); break;
                    case 26: oaid = input.readString(); break;
                    case 34: imei = input.readString(); break;
                    case 40: newInstall = input.readBool(); break;
                    case 50: firstInstallTime = input.readString(); break;
                    case 58:
                        if (deviceInfo == null) deviceInfo = new MatrixProto.DeviceInfo();
                        input.readMessage(deviceInfo);
                        break;
                    case 66: userAgent = input.readString(); break;
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }

    public static final class AttributeResponse extends MessageNano {
        public String mediaSource = "";
        public String clickTime = "";
        public String installTime = "";
        public String adSiteId = "";
        public String adPlanId = "";
        public String adCampaignId = "";
        public String adCreativeId = "";
        public String mtParams = "";
        public ExtraEntry[] extra = new ExtraEntry[0];

        public AttributeResponse() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!isEmpty(mediaSource)) output.writeString(1, mediaSource);
            if (!isEmpty(clickTime)) output.writeString(2, clickTime);
            if (!isEmpty(installTime)) output.writeString(3, installTime);
            if (!isEmpty(adSiteId)) output.writeString(4, adSiteId);
            if (!isEmpty(adPlanId)) output.writeString(5, adPlanId);
            if (!isEmpty(adCampaignId)) output.writeString(6, adCampaignId);
            if (!isEmpty(adCreativeId)) output.writeString(7, adCreativeId);
            if (!isEmpty(mtParams)) output.writeString(8, mtParams);
            for (ExtraEntry entry : extra) if (entry != null) output.writeMessage(9, entry);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!isEmpty(mediaSource)) size += CodedOutputByteBufferNano.computeStringSize(1, mediaSource);
            if (!isEmpty(clickTime)) size += CodedOutputByteBufferNano.computeStringSize(2, clickTime);
            if (!isEmpty(installTime)) size += CodedOutputByteBufferNano.computeStringSize(3, installTime);
            if (!isEmpty(adSiteId)) size += CodedOutputByteBufferNano.computeStringSize(4, adSiteId);
            if (!isEmpty(adPlanId)) size += CodedOutputByteBufferNano.computeStringSize(5, adPlanId);
            if (!isEmpty(adCampaignId)) size += CodedOutputByteBufferNano.computeStringSize(6, adCampaignId);
            if (!isEmpty(adCreativeId)) size += CodedOutputByteBufferNano.computeStringSize(7, adCreativeId);
            if (!isEmpty(mtParams)) size += CodedOutputByteBufferNano.computeStringSize(8, mtParams);
            for (ExtraEntry entry : extra) if (entry != null) size += CodedOutputByteBufferNano.computeMessageSize(9, entry);
            return size;
        }

        @Override
        public AttributeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: mediaSource = input.readString(); break;
                    case 18: clickTime = input.readString(); break;
                    case 26: installTime = input.readString(); break;
                    case 34: adSiteId = input.readString(); break;
                    case 42: adPlanId = input.readString(); break;
                    case 50: adCampaignId = input.readString(); break;
                    case 58: adCreativeId = input.readString(); break;
                    case 66: mtParams = input.readString(); break;
                    case 74: {
                        ExtraEntry entry = new ExtraEntry();
                        input.readMessage(entry);
                        extra = Arrays.copyOf(extra, extra.length + 1);
                        extra[extra.length - 1] = entry;
                        break;
                    }
                    default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }

        public static final class ExtraEntry extends MessageNano {
            public String key = "";
            public String value = "";

            public ExtraEntry() {
                cachedSize = -1;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!isEmpty(key)) output.writeString(1, key);
                if (!isEmpty(value)) output.writeString(2, value);
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!isEmpty(key)) size += CodedOutputByteBufferNano.computeStringSize(1, key);
                if (!isEmpty(value)) size += CodedOutputByteBufferNano.computeStringSize(2, value);
                return size;
            }

            @Override
            public ExtraEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 10: key = input.readString(); break;
                        case 18: value = input.readString(); break;
                        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
