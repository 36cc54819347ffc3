// Stand-in for the Sigmob ad SDK entry point: it starts, but its ads never fill.
package com.sigmob.windad;

import android.app.Activity;
import android.content.Context;

public final class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private volatile boolean debugEnable;
    private volatile Activity activity;
    private volatile WindAdOptions options;

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }
}
