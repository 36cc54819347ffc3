/*
 * Wraps another load callback. It shows a loaded interstitial only while the given activity is
 * alive, then reports to the wrapped callback. Every path calls onLoaded(null) on the wrapped
 * callback: a null holder, a missing ad, a failed load, a skipped show and a shown ad alike. The
 * caller therefore learns only that the attempt is over, not whether an ad appeared.
 */
package ads.callback

import ads.AdCallback2
import ads.AdHolder
import ads.AdLoadCallback
import android.app.Activity
import com.zenralix.uniads.UniAds

class InterstitialAdCallback(private val callback: AdLoadCallback<AdHolder>?, private val activity: Activity?) : AdLoadCallback<AdHolder> {


    override fun onLoaded(adsHolder: com.zenralix.uniads.AdsHolder<AdHolder>?) {
        // A null holder notifies the callback with null, like a load failure.
        if (adsHolder == null) {
            callback?.onLoaded(null)
            return
        }
        val ad: AdHolder? = (adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder).get() as AdHolder?
        if (ad != null) {
            // If the activity is null, finishing or destroyed, the show is skipped, but the
            // wrapped callback below is still notified.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ad.setCallback(object : AdCallback2 {
                    override fun onShow(ads: UniAds) {

                    }

                    override fun onDismiss(ads: UniAds) {
                        ads.recycle()
                    }

                    override fun onInteraction(ads: UniAds) {

                    }
                })
                ad.show(activity)
            }

            // The wrapped callback is notified right after show is called, not when the ad is
            // dismissed.
            if (callback != null) {
                callback.onLoaded(null)
            }
        } else if (callback != null) {
            callback.onLoaded(null)
        }
    }

    override fun onFailed() {
        if (callback != null) {
            callback.onLoaded(null)
        }
    }
}
