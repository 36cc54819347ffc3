package ads.callback

import ads.AdCallback2
import ads.AdHolder
import ads.AdLoadCallback
import android.app.Activity
import com.zenralix.uniads.UniAds

class InterstitialAdCallback(private val callback: AdLoadCallback<AdHolder>?, private val activity: Activity?) : AdLoadCallback<AdHolder> {


    override fun onAdLoaded(adsHolder: com.zenralix.uniads.AdsHolder<AdHolder>?) {
        // A null holder returns without notifying the callback, unlike a load failure.
        if (adsHolder == null) {
            return
        }
        val ad: AdHolder? = (adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder).get() as AdHolder?
        if (ad != null) {
            // A finishing or destroyed activity gets no ad, but the callback below still fires.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ad.结(object : AdCallback2 {
                    override fun onAdShown(ads: UniAds) {

                    }

                    override fun onAdClosed(ads: UniAds) {
                        ads.recycle()
                    }

                    override fun onAdClicked(ads: UniAds) {

                    }
                })
                ad.show(activity)
            }

            if (callback != null) {
                // The caller is told at once with null, without waiting for the ad to close.
                callback.onAdLoaded(null)
            }
        }
    }

    override fun onLoadFailed() {
        if (callback != null) {
            callback.onAdLoaded(null)
        }
    }
}
