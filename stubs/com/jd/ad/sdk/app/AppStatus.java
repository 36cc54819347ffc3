// Stand-in for the JD ad SDK's foreground flag.
package com.jd.ad.sdk.app;

public final class AppStatus {
    public static volatile boolean isForeground;

    private AppStatus() {
    }
}
