// Stand-in for the Pangle content (DP) SDK entry point: its factory serves no content.
package com.bytedance.sdk.dp;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();
    private static volatile String appId;

    private DPSdk() {
    }

    /** Keeps the app id; an empty one is refused. */
    public static boolean init(android.content.Context context, String appId) {
        if (appId == null || appId.isEmpty()) return false;
        DPSdk.appId = appId;
        return true;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
