// Stand-in for the JD ad SDK's splash ad: loadAd ends in the listener's onAdLoadFailed (no fill), posted on the main looper.
package com.jd.ad.sdk.imp.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public final class JadSplash {
    /** The stand-in never has an ad to serve. */
    public static final int NO_FILL = -1;

    private final JadPlacementParams params;
    private JadListener listener;

    public JadSplash(Context context, JadPlacementParams params, JadListener listener) {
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
}
