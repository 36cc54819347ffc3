// Stand-in for the Pangle (TT) ad SDK entry point: init reports through its callback, the manager serves no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile TTAdConfig config;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig cfg) {
        config = cfg;
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig cfg, InitCallback callback) {
        init(context, cfg);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig cfg) {
        if (config != null && cfg != null && cfg.data != null) {
            config.data = cfg.data;
        }
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
