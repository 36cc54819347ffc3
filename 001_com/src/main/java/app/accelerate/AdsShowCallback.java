/*
 * Receives the result of a standalone ad load and either shows the loaded ad on the host activity
 * or runs the fallback task at once. The fallback runs when the loaded holder yields no ad, when
 * loading fails, or after a shown ad is dismissed, so the caller's follow-up waits for the ad to
 * close.
 */
package app.accelerate;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.AdCallback2;
import ads.AdHolder;
import ads.AdLoadCallback;
import com.zenralix.uniads.UniAds;
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;

public final class AdsShowCallback implements AdLoadCallback<AdHolder> {

    @NonNull
    public final Js1AccelerateActivity activity;
    @NonNull
    public final Runnable fallback;
    @NonNull
    public final Activity hostActivity;

    public AdsShowCallback(@NonNull Js1AccelerateActivity activity, @NonNull Runnable fallback, @NonNull Activity hostActivity) {
        this.activity = activity;
        this.fallback = fallback;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onLoaded(com.zenralix.uniads.AdsHolder<AdHolder> adsHolder) {
        // The holder is cast through Object to a LoadedAdsHolder; its get() result, provider and
        // ad type are read below.
        com.zenralix.uniads.loader.LoadedAdsHolder loadedAds = (com.zenralix.uniads.loader.LoadedAdsHolder) (Object) adsHolder;
        AdHolder ads = (AdHolder) loadedAds.get();
        if (ads != null) {
            ((UniAds) ads).setCallback(new AdCallback2() {
                @Override
                public void onShow(UniAds ads) {

                }

                @Override
                public void onDismiss(UniAds ads) {
                    // The ad is recycled before the fallback runs, and the fallback may finish the
                    // activity.
                    ads.recycle();
                    fallback.run();
                }

                public void onAdFailed(UniAds ads) {

                }
            });
            ads.show(hostActivity);
            // Only KS full-screen video or reward video ads set activity.shouldFinish; any other
            // provider and type combination leaves it unchanged.
            if (loadedAds.adsProvider == UniAds.AdsProvider.KS && (loadedAds.adsType == UniAds.AdsType.FULLSCREEN_VIDEO || loadedAds.adsType == UniAds.AdsType.REWARD_VIDEO)) {
                activity.shouldFinish = true;
            }
        } else {
            fallback.run();
        }
    }

    /**
     * A failed load goes straight to the fallback, so the follow-up still happens with no ad
     * shown.
     */
    public final void onFailed() {
        fallback.run();
    }

}
