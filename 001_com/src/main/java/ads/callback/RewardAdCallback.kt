/*
 * Shows a loaded ad on the given activity and runs the supplied Runnable once the ad is done or
 * cannot be shown. The Runnable runs after onDismiss recycles the ad. It also runs at once when
 * there is no ad or the load fails. For KS full-screen or reward video ads, it also runs right
 * after show.
 */
package ads.callback

import ads.AdCallback2
import ads.AdHolder
import ads.AdLoadCallback
import android.app.Activity
import com.zenralix.uniads.UniAds

class RewardAdCallback(private val callback: Runnable?, private val activity: Activity?) : AdLoadCallback<AdHolder> {

    override fun onLoaded(adsHolder: com.zenralix.uniads.AdsHolder<AdHolder>?) {
        val ad: AdHolder? = (adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder?)?.get() as AdHolder?
        if (ad != null) {
            ad.setCallback(object : AdCallback2 {
                override fun onShow(ads: UniAds) {

                }

                override fun onDismiss(ads: UniAds) {
                    ads.recycle()
                    if (callback != null) {
                        callback.run()
                    }
                }

                override fun onInteraction(ads: UniAds) {

                }
            })
            ad.show(activity)
            // For these KS types the Runnable runs here and again on dismiss, so it can run twice
            // for one ad.
            if ((adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder<*>).adsProvider == UniAds.AdsProvider.KS) {
                val type: UniAds.AdsType = (adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder<*>).adsType
                if (type == UniAds.AdsType.FULLSCREEN_VIDEO || type == UniAds.AdsType.REWARD_VIDEO) {
                    if (callback != null) {
                        callback.run()
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.run()
            }
        }
    }

    override fun onFailed() {
        if (callback != null) {
            callback.run()
        }
    }
}
