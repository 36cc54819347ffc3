// Stand-in for the Kuaishou ad SDK's start-up configuration and its builder.
package com.kwad.sdk.api;

public final class SdkConfig {
    String appId;
    KsCustomController customController;

    private SdkConfig() {
    }

    public static final class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
