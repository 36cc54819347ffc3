// Stand-in for the Sigmob ad SDK's interstitial ad: each load ends in the listener's failure callback (no fill),
// posted on the main looper.
package com.sigmob.windad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class WindInterstitialAd {
    private static final WindInterstitialAd INSTANCE = new WindInterstitialAd();
    private volatile WindInterstitialAdListener listener;

    private WindInterstitialAd() {
    }

    public static WindInterstitialAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, WindInterstitialAdRequest request) {
        final WindInterstitialAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onInterstitialAdLoadError(request.placementId,
                    "no fill: ad SDK stand-in serves no ads"));
        }
    }
}
