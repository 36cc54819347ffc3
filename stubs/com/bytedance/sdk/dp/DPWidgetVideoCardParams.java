// Stand-in for the Pangle content (DP) video-card parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetVideoCardParams {
    private boolean hideTitle;
    private IDPVideoCardListener listener;

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams hideTitle(boolean hide) {
        hideTitle = hide;
        return this;
    }

    public DPWidgetVideoCardParams listener(IDPVideoCardListener listener) {
        this.listener = listener;
        return this;
    }
}
