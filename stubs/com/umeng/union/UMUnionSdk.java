// Stand-in for the Umeng union ad SDK: each native banner load ends in the listener's onFailure (no fill), posted on
// the main looper.
package com.umeng.union;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAdApi;

public final class UMUnionSdk {
    private static volatile boolean adAutoLoadEnable;

    private UMUnionSdk() {
    }

    public static void setAdAutoLoadEnable(boolean enable) {
        adAutoLoadEnable = enable;
    }

    public static void loadNativeBannerAd(UPushAdApi.AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(UPushAdApi.AdType.NATIVE_BANNER,
                "no fill: ad SDK stand-in serves no ads"));
    }
}
