package app.result;

import android.app.Activity;

import com.zenralix.uniads.UniAdsExtensions;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/**
 * Gives the ad library the result activity, and clears that activity's ads when onActivityReady is called.
 */
public final class ActivityAdCloser implements UniAdsExtensions.ActivityAdsCallback {
    public final JSSingleResultActivity activity;

    public Activity getActivity() {

        return activity;
    }

    public final void onActivityReady() {

            JSSingleResultActivity.clearAds(activity);
    }

    public ActivityAdCloser(JSSingleResultActivity activity) {

        this.activity = activity;
    }
}
