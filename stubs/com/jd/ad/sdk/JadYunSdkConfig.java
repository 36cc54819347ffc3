// Stand-in for the JD ad SDK's configuration and its builder.
package com.jd.ad.sdk;

import com.jd.ad.sdk.widget.JadCustomController;

public final class JadYunSdkConfig {
    private String appId;
    private boolean enableLog;
    private JadCustomController customController;

    public static final class Builder {
        private final JadYunSdkConfig config = new JadYunSdkConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            config.enableLog = enable;
            return this;
        }

        public Builder setCustomController(JadCustomController controller) {
            config.customController = controller;
            return this;
        }

        public JadYunSdkConfig build() {
            return config;
        }
    }
}
