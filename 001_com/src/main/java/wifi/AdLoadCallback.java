/*
 * Load callback for the Wi-Fi screen's standalone ad. When the holder carries an ad, it installs a
 * callback that recycles the ad and runs onFinish on dismiss, then shows the ad on the host
 * activity. For KS full-screen or reward video ads, it also sets the Wi-Fi activity's rewardShown
 * flag. onFinish also runs at once when loading fails or the holder carries no ad.
 */
package wifi;

import android.app.Activity;

import com.zenralix.uniads.UniAds;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

import ads.AdHolder;
import ads.AdCallback2;

public final class AdLoadCallback implements ads.AdLoadCallback<AdHolder> {
    public final JsWifiActivity activity;
    public final Activity hostActivity;
    public final Runnable onFinish;

    @Override
    public final void onLoaded(com.zenralix.uniads.AdsHolder<AdHolder> adsHolder) {
        // The holder is assumed to be a LoadedAdsHolder; its provider and type decide the
        // rewardShown case below.
        com.zenralix.uniads.loader.LoadedAdsHolder loadedAdsHolder = (com.zenralix.uniads.loader.LoadedAdsHolder) adsHolder;
        AdHolder adHolder = (AdHolder) loadedAdsHolder.get();
        if (adHolder != null) {
            ((UniAds) adHolder).setCallback(new AdCallback2() {
                public final void onDismiss(UniAds uniAds) {
                    // Recycles the ad before onFinish runs, so it is released before the activity
                    // may finish.
                    uniAds.recycle();
                    AdLoadCallback.this.onFinish.run();
                }

                public final void onShow(UniAds uniAds) {
                }

                public final void onInteraction(UniAds uniAds) {
                }
            });
            adHolder.show(this.hostActivity);
            // Only the KS provider with a full-screen or reward video type sets rewardShown; every
            // other shown ad leaves it unchanged.
            if (loadedAdsHolder.adsProvider == UniAds.AdsProvider.KS) {
                UniAds.AdsType adsType = loadedAdsHolder.adsType;
                if (adsType == UniAds.AdsType.FULLSCREEN_VIDEO || adsType == UniAds.AdsType.REWARD_VIDEO) {
                    this.activity.rewardShown = true;
                    return;
                }
                return;
            }
            return;
        }
        // An empty holder is handled like a failed load.
        this.onFinish.run();
    }

    public AdLoadCallback(JsWifiActivity jsWifiActivity, Runnable runnable, Activity activity) {
        this.activity = jsWifiActivity;
        this.onFinish = runnable;
        this.hostActivity = activity;
    }

    public final void onFailed() {
        this.onFinish.run();
    }
}
