// Stand-in for the Pangle (TT) privacy controller that apps subclass.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUseWifiState();
}
