// Stand-in for the JD ad SDK's feed ad: loadAd ends in the listener's onAdLoadFailed (no fill), posted on the main looper.
package com.jd.ad.sdk.imp.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.jd.ad.sdk.imp.JadListener;

public final class JadFeed {
    /** The stand-in never has an ad to serve. */
    public static final int NO_FILL = -1;

    /** The app's placement parameters (a com.jd.ad.sdk.work.JadPlacementParams). */
    private final Parcelable params;
    private JadListener listener;

    public JadFeed(Context context, Parcelable params, JadListener listener) {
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
