// Stand-in for the Kuaishou ad SDK entry point: its load manager serves no ads and no content.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static volatile int themeMode;

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setThemeMode(int mode) {
        themeMode = mode;
    }
}
