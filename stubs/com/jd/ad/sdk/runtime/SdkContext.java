// Stand-in for the JD ad SDK's holder of the application context.
package com.jd.ad.sdk.runtime;

import android.content.Context;

public final class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    private volatile Context context;

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
