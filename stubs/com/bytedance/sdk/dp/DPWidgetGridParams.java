// Stand-in for the Pangle content (DP) grid parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams {
    private IDPGridListener listener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }
}
