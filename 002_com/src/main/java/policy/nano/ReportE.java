package policy.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the key-event report ("addiction report"): the event, the install's attribution and
 * the ad counts that go with it.
 */
public final class ReportE {

    public static final class AddictionReportRequest extends MessageNano {
        public int eventId;
        public String mediaSource = "";
        public String installTime = "";
        public String clickTime = "";
        public String adSiteId = "";
        public String adPlanId = "";
        public String adCampaignId = "";
        public String adCreativeId = "";
        public ExtraEntry[] extras = new ExtraEntry[0];
        public int extAdShowCnt;
        public int extAdClickCnt;
        public PlacementIdAdShowCntEntry[] placementIdAdShowCnt = new PlacementIdAdShowCntEntry[0];
        public String pageName = "";
        public String reportTag = "";

        public AddictionReportRequest() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (eventId != 0) output.writeInt32(1, eventId);
            if (!isEmpty(mediaSource)) output.writeString(2, mediaSource);
            if (!isEmpty(installTime)) output.writeString(3, installTime);
            if (!isEmpty(clickTime)) output.writeString(4, clickTime);
            if (!isEmpty(adSiteId)) output.writeString(5, adSiteId);
            if (!isEmpty(adPlanId)) output.writeString(6, adPlanId);
            if (!isEmpty(adCampaignId)) output.writeString(7, adCampaignId);
            if (!isEmpty(adCreativeId)) output.writeString(8, adCreativeId);
            for (ExtraEntry entry : extras) if (entry != null) output.writeMessage(9, entry);
            if (extAdShowCnt != 0) output.writeInt32(10, extAdShowCnt);
            if (extAdClickCnt != 0) output.writeInt32(11, extAdClickCnt);
            for (PlacementIdAdShowCntEntry entry : placementIdAdShowCnt) if (entry != null) output.writeMessage(12, entry);
            if (!isEmpty(pageName)) output.writeString(13, pageName);
            if (!isEmpty(reportTag)) output.writeString(14, reportTag);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (eventId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, eventId);
            if (!isEmpty(mediaSource)) size += CodedOutputByteBufferNano.computeStringSize(2, mediaSource);
            if (!isEmpty(installTime)) size += CodedOutputByteBufferNano.computeStringSize(3, installTime);
            if (!isEmpty(clickTime)) size += CodedOutputByteBufferNano.computeStringSize(4, clickTime);
            if (!isEmpty(adSiteId)) size += CodedOutputByteBufferNano.computeStringSize(5, adSiteId);
            if (!isEmpty(adPlanId)) size += CodedOutputByteBufferNano.computeStringSize(6, adPlanId);
            if (!isEmpty(adCampaignId)) size += CodedOutputByteBufferNano.computeStringSize(7, adCampaignId);
            if (!isEmpty(adCreativeId)) size += CodedOutputByteBufferNano.computeStringSize(8, adCreativeId);
            for (ExtraEntry entry : extras) if (entry != null) size += CodedOutputByteBufferNano.computeMessageSize(9, entry);
            if (extAdShowCnt != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, extAdShowCnt);
            if (extAdClickCnt != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, extAdClickCnt);
            for (PlacementIdAdShowCntEntry entry : placementIdAdShowCnt) if (entry != null) size += CodedOutputByteBufferNano.computeMessageSize(12, entry);
            if (!isEmpty(pageName)) size += CodedOutputByteBufferNano.computeStringSize(13, pageName);
            if (!isEmpty(reportTag)) size += CodedOutputByteBufferNano.computeStringSize(14, reportTag);
            return size;
        }

        @Override
        public AddictionReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: eventId = input.readInt32(); break;
                    case 18: mediaSource = input.readString(); break;
                    case 26: installTime = input.readString(); break;
                    case 34: clickTime = input.readString(); break;
                    case 42: adSiteId = input.readString(); break;
                    case 50: adPlanId = input.readString(); break;
                    case 58: adCampaignId = input.readString(); break;
                    case 66: adCreativeId = input.readString(); break;
                    case 74: {
                        ExtraEntry entry = new ExtraEntry();
                        input.readMessage(entry);
                        extras = append(extras, entry);
                        break;
                    }
                    case 80: extAdShowCnt = input.readInt32(); break;
                    case 88: extAdClickCnt = input.readInt32(); break;
                    case 98: {
                        PlacementIdAdShowCntEntry entry = new PlacementIdAdShowCntEntry();
                        input.readMessage(entry);
                        placementIdAdShowCnt = append(placementIdAdShowCnt, entry);
                        break;
                    }
                    case 106: pageName = input.readString(); break;
                    case 114: reportTag = input.readString(); break;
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

        public static final class PlacementIdAdShowCntEntry extends MessageNano {
            public String key = "";
            public int value;

            public PlacementIdAdShowCntEntry() {
                cachedSize = -1;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!isEmpty(key)) output.writeString(1, key);
                if (value != 0) output.writeInt32(2, value);
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!isEmpty(key)) size += CodedOutputByteBufferNano.computeStringSize(1, key);
                if (value != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, value);
                return size;
            }

            @Override
            public PlacementIdAdShowCntEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 10: key = input.readString(); break;
                        case 16: value = input.readInt32(); break;
                        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
    }

    /**
     * The server's answer; it carries nothing but its arrival.
     */
    public static final class AddictionReportResponse extends MessageNano {
        public AddictionReportResponse() {
            cachedSize = -1;
        }

        @Override
        public AddictionReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    static <T> T[] append(T[] array, T element) {
        T[] result = java.util.Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }
}
