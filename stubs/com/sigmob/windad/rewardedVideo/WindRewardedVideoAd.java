// Stand-in for the Sigmob ad SDK's reward video ad: each load ends in the listener's failure callback (no fill),
// posted on the main looper.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class WindRewardedVideoAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    private volatile WindRewardedVideoAdListener listener;

    private WindRewardedVideoAd() {
    }

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, WindRewardAdRequest request) {
        final WindRewardedVideoAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onVideoAdLoadError(request.placementId,
                    "no fill: ad SDK stand-in serves no ads"));
        }
    }
}
