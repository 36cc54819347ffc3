// Stand-in for the Pangle (TT) SDK's version adapter that the TT provider checks.
package com.zenralix.uniads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TTAdapter {
    private TTAdapter() {
    }

    public static String getVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }
}
