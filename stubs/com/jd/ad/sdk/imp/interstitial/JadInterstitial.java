// Stand-in for the JD ad SDK's interstitial ad: loadAd ends in the listener's onAdLoadFailed (no fill), posted on the main looper.
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.jd.ad.sdk.imp.JadListener;

public final class JadInterstitial {
    /** The stand-in never has an ad to serve. */
    public static final int NO_FILL = -1;

    /** The app's placement parameters (a com.jd.ad.sdk.work.JadPlacementParams). */
    private final Parcelable params;
    private JadListener listener;

    public JadInterstitial(Context context, Parcelable params, JadListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        final JadListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> l.onAdLoadFailed(NO_FILL, "no fill: ad SDK stand-in serves no ads"));
        }
    }

    public void destroy() {
        listener = null;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showInterstitialAd(Activity activity) {
    }
}
