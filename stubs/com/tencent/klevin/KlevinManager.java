// Stand-in for the Klevin ad SDK entry point: init reports success through its listener, posted on the main looper;
// the stand-in serves no ads.
package com.tencent.klevin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.klevin.listener.InitializationListener;

public final class KlevinManager {
    private static volatile KlevinConfig config;

    private KlevinManager() {
    }

    public static void init(Context context, KlevinConfig cfg, InitializationListener listener) {
        config = cfg;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }
}
