/*
 * Shows a loaded full-screen ad on FullScreenAdActivity and sends the activity to its main screen
 * once the ad is over. On dismiss the ad is recycled before exitToMain. A missing ad or a failed
 * load calls exitToMain at once. onShow and onInteraction do nothing.
 */
package ads.callback

import ads.AdCallback2
import ads.AdHolder
import ads.AdLoadCallback
import com.zenralix.uniads.UniAds
import com.weltelio.server.ctssilver.function.ads.FullScreenAdActivity

class FullScreenAdCallback(private val activity: FullScreenAdActivity) : AdLoadCallback<AdHolder> {

    override fun onLoaded(adsHolder: com.zenralix.uniads.AdsHolder<AdHolder>?) {
        val ad: AdHolder? = (adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder?)?.get() as AdHolder?
        if (ad != null) {
            ad.setCallback(object : AdCallback2 {
                override fun onShow(ads: UniAds) {

                }

                override fun onDismiss(ads: UniAds) {
                    // onDismiss is the only place the ad is recycled, and that happens before the
                    // activity leaves.
                    ads.recycle()
                    activity.exitToMain()
                }

                override fun onInteraction(ads: UniAds) {

                }
            })
            ad.show(activity)
        } else {
            activity.exitToMain()
            return
        }
        // This is checked only when an ad was shown. For KS fullscreen or reward video, exitToMain
        // runs right after show and may run again on close.
        if ((adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder<*>?)?.adsProvider == UniAds.AdsProvider.KS
            && ((adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder<*>).adsType == UniAds.AdsType.FULLSCREEN_VIDEO
                    || (adsHolder as com.zenralix.uniads.loader.LoadedAdsHolder<*>).adsType == UniAds.AdsType.REWARD_VIDEO)
        ) {
            activity.exitToMain()
        }
    }

    override fun onFailed() {
        activity.exitToMain()
    }
}
