// Stand-in for the Pangle content (DP) draw-feed parameters.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    private boolean hideClose;
    private View.OnClickListener closeListener;
    private int progressBarStyle;
    private IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams progressBarStyle(int style) {
        progressBarStyle = style;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
