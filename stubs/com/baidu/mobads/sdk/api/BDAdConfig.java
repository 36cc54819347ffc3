// Stand-in for the Baidu ad SDK's app configuration and its builder (init records the app id only).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private static volatile String initializedAppsid;
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    public void init() {
        initializedAppsid = appsid;
    }

    public static final class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
