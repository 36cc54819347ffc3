// Stand-in for the Klevin ad SDK's configuration and its builder.
package com.tencent.klevin;

public final class KlevinConfig {
    private String appId;
    private int networkType;
    private String fileProvider;

    public static final class Builder {
        private final KlevinConfig config = new KlevinConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder networkType(int networkType) {
            config.networkType = networkType;
            return this;
        }

        public Builder setFileProvider(String authority) {
            config.fileProvider = authority;
            return this;
        }

        public KlevinConfig build() {
            return config;
        }
    }
}
