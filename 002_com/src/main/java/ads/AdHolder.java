package ads;

import android.app.Activity;

import com.zenralix.uniads.UniAds;

/**
 * An ad that shows itself (reward video, full-screen video, interstitial).
 */
public interface AdHolder extends UniAds {
    void show(Activity activity);
}
