// Stand-in for the Baidu ad SDK's landing-page activity switch.
package com.baidu.mobads.sdk.api;

public final class AppActivity {
    private static volatile boolean lpShowWhenLocked;

    private AppActivity() {
    }

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
