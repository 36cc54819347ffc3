// Stand-in for the Baidu content SDK's native content request and its builder.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {
    private int downloadAppConfirmPolicy;
    private String customUserId;

    public static final class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            request.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            request.customUserId = id;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
