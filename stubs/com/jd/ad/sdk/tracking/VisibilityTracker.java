// Stand-in for the JD ad SDK's app visibility flag.
package com.jd.ad.sdk.tracking;

public final class VisibilityTracker {
    private static volatile boolean visible;

    private VisibilityTracker() {
    }

    public static void setVisible(boolean isVisible) {
        visible = isVisible;
    }
}
