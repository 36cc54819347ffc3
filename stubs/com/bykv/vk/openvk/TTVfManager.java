// Stand-in for the OpenVK (TT flavour) ad manager.
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfManager {
    private volatile int[] directDownloadNetworkType;

    TTVfManager() {
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative();
    }

    public void setDirectDownloadNetworkType(int... types) {
        directDownloadNetworkType = types;
    }
}
