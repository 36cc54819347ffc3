package adsapi;

import android.app.Activity;
import android.content.Intent;

/**
 * An ad that opens an activity of its network and waits for it (see UniAdsManager.activityAds).
 */
public interface ActivityAdsHolder {
    /**
     * The network's activity is about to be created.
     */
    void attachActivity(Activity activity);

    void bindActivity(Activity activity);

    void handleIntent(Intent intent);

    void release();
}
