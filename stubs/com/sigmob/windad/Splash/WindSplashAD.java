// Stand-in for the Sigmob ad SDK's splash ad: the load ends in the listener's failure callback (no fill), posted on
// the main looper; it is never ready.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class WindSplashAD {
    private final ViewGroup container;
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        this.container = container;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdFailToLoad(request.placementId,
                "no fill: ad SDK stand-in serves no ads"));
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAd() {
    }
}
