// Stand-in for the OpenVK (TT flavour) ad SDK entry point: init hands out a manager whose loaders never fill.
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();
    private static volatile TTVfConfig config;

    private TTVfSdk() {
    }

    public static TTVfManager init(Context context, TTVfConfig cfg) {
        config = cfg;
        MANAGER.setDirectDownloadNetworkType(cfg.directDownloadNetworkType);
        return MANAGER;
    }

    public static void updateAdConfig(TTVfConfig cfg) {
        if (config != null && cfg.data != null) {
            config.data = cfg.data;
        }
    }
}
