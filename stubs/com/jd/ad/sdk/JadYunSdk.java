// Stand-in for the JD ad SDK entry point: it keeps its configuration; the stand-in serves no ads.
package com.jd.ad.sdk;

import android.content.Context;

import com.jd.ad.sdk.runtime.SdkContext;

public final class JadYunSdk {
    private static volatile JadYunSdkConfig config;

    private JadYunSdk() {
    }

    public static void init(Context context, JadYunSdkConfig cfg) {
        config = cfg;
        SdkContext.getInstance().refresh(context);
    }
}
