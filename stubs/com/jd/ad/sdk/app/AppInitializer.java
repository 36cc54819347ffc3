// Stand-in for the JD ad SDK's app-start hook: it marks the SDK's app side as started.
package com.jd.ad.sdk.app;

public final class AppInitializer {
    private static volatile boolean initialized;

    private AppInitializer() {
    }

    public static void init() {
        initialized = true;
    }
}
