// Stand-in for the Baidu content SDK's web content request parameters and their builder.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class CPUWebAdRequestParam {
    private CpuLpFontSize lpFontSize;
    private boolean lpDarkMode;
    private String customUserId;
    private final Map<String, String> extras = new HashMap<>();

    public static final class Builder {
        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setLpFontSize(CpuLpFontSize size) {
            param.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            param.lpDarkMode = dark;
            return this;
        }

        public Builder setCustomUserId(String id) {
            param.customUserId = id;
            return this;
        }

        public Builder addExtra(String key, String value) {
            param.extras.put(key, value);
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}
