// Stand-in for the Pangle (TT) ad manager: hands out loaders that never fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public String getSDKVersion() {
        return "3.8.0.6";
    }
}
