// Stand-in for the Pangle content (DP) single video-card parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetVideoSingleCardParams {
    private boolean hideTitle;
    private boolean hidePlay;
    private boolean hideBottomInfo;
    private IDPVideoSingleCardListener listener;

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams hideTitle(boolean hide) {
        hideTitle = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hidePlay(boolean hide) {
        hidePlay = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hideBottomInfo(boolean hide) {
        hideBottomInfo = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams listener(IDPVideoSingleCardListener listener) {
        this.listener = listener;
        return this;
    }
}
