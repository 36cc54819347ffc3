// Stand-in for the Kuaishou ad SDK entry point: its load manager serves no ads and no content.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static volatile int themeMode;
    private static volatile SdkConfig config;

    private KsAdSDK() {
    }

    /** Keeps the configuration; a config without an app id is refused. */
    public static boolean init(android.content.Context context, SdkConfig sdkConfig) {
        if (sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) return false;
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setThemeMode(int mode) {
        themeMode = mode;
    }
}
