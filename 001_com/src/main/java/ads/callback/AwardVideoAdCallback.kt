/*
 * Handles the load result of an ad for the award video activity and drives that activity's exit
 * through its handler, its flags and finishWithResult. With an ad, it installs show, dismiss and
 * interaction callbacks, arms a 10-second timeout message, shows the ad and marks the activity
 * resumed. With no ad, or when loading fails, it finishes with false. onShow and onDismiss
 * coordinate through successLoad and MSG_LOAD_SUCCESS, so whichever event arrives second finishes
 * the activity.
 */
package ads.callback

import ads.AdCallback2
import ads.AdHolder
import ads.AdLoadCallback
import com.zenralix.uniads.UniAds
import com.weltelio.server.ctssilver.function.ads.JSAwardVideoActivity

class AwardVideoAdCallback(private val activity: JSAwardVideoActivity) : AdLoadCallback<AdHolder> {

    override fun onLoaded(ads: com.zenralix.uniads.AdsHolder<AdHolder>) {
        activity.ads = (ads as com.zenralix.uniads.loader.LoadedAdsHolder<*>).get() as AdHolder?
        if (activity.ads != null) {
            activity.ads!!.setCallback(object : AdCallback2 {
                override fun onShow(ads: UniAds) {
                    activity.successLoad.set(true)
                    // A pending MSG_LOAD_SUCCESS means onDismiss already ran before success was
                    // set; cancelling it and finishing here ends with true.
                    if (activity.handler.hasMessages(activity.MSG_LOAD_SUCCESS)) {
                        activity.handler.removeMessages(activity.MSG_LOAD_SUCCESS)
                        activity.finishWithResult(activity.successLoad.get())
                    }
                }

                override fun onDismiss(ads: UniAds) {
                    if (activity.successLoad.get()) {
                        activity.finishWithResult(activity.successLoad.get())
                    } else {
                        // When dismissed before onShow, this waits 3 seconds; an onShow arriving
                        // in that window cancels this message and finishes instead.
                        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(activity.MSG_LOAD_SUCCESS), 3000)
                    }
                }

                override fun onInteraction(ads: UniAds) {
                    activity.isStopped = true
                    activity.handler.removeMessages(activity.MSG_TIMEOUT)
                    activity.handler.sendEmptyMessage(1)
                }
            })
            // Clearing first keeps at most one MSG_TIMEOUT pending; it fires 10,000 ms later
            // unless onInteraction removes it.
            activity.handler.removeMessages(activity.MSG_TIMEOUT)
            activity.handler.sendMessageDelayed(activity.handler.obtainMessage(activity.MSG_TIMEOUT), 10 * 1000L)
            if (activity.ads != null) {
                activity.ads!!.show(activity)
            }
            activity.resumed = true
            // For KS full-screen or reward video ads, the activity finishes with false straight
            // after show is called.
            if (activity.ads?.provider == UniAds.AdsProvider.KS
                && (activity.ads?.adsType == UniAds.AdsType.FULLSCREEN_VIDEO
                        || activity.ads?.adsType == UniAds.AdsType.REWARD_VIDEO)
            ) {
                activity.finishWithResult(false)
            }
        } else {
            activity.finishWithResult(false)
        }
    }

    override fun onFailed() {
        activity.finishWithResult(false)
    }
}
