package app.result;

import android.app.Activity;

import com.zenralix.uniads.UniAdsExtensions;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/**
 * Gives the ad library the result activity, and clears that activity's ads when 晴 is called.
 */
public final class ActivityAdCloser implements UniAdsExtensions.u7978 {
    public final JSSingleResultActivity activity;

    public Activity getActivity() {

        return activity;
    }

    public final void 晴() {

            JSSingleResultActivity.clearAds(activity);
    }

    public ActivityAdCloser(JSSingleResultActivity activity) {

        this.activity = activity;
    }
}
