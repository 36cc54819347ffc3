// Stand-in for the Umeng push SDK: there is no push service behind it, so registration ends in the callback's
// onFailure, posted on the main looper.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private static volatile String appKey;
    private static volatile String messageSecret;

    private PushAgent() {
    }

    public static void setup(Context context, String key, String secret) {
        appKey = key;
        messageSecret = secret;
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onFailure("-1", "no push service: push SDK stand-in"));
        }
    }
}
