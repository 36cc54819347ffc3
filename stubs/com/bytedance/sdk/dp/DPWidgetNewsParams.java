// Stand-in for the Pangle content (DP) news-feed parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    private boolean allowDetailScreenOn;
    private boolean allowDetailShowLock;
    private String channelCategory;
    private IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailScreenOn(boolean allow) {
        allowDetailScreenOn = allow;
        return this;
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        allowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams channelCategory(String category) {
        channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
