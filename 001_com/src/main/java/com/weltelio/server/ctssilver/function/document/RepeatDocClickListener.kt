/*
 * Click handler with two roles chosen by kind. Kind 0 is the confirm button of the cancel dialog
 * on JSRepeatDocActivity. It records the confirm click and a page-close event tagged with source
 * "feature" and type "duplicate_file", and dismisses the dialog. It then either hands an
 * ActivityFinisher to a standalone ad loader or runs the finisher directly. Any other kind asks
 * the JSMobileCheckCompleteProvider target to open the check result, passing the payload Context
 * and the clicked view.
 */
package com.weltelio.server.ctssilver.function.document

import android.content.Context
import android.view.View
import ads.callback.RewardAdCallback as AdCallback
import ads.callback.AdConfig
import tracking.EventTrackerHolder
import com.zenralix.uniads.loader.WaterfallAdsLoader
import ads.core.UniAdsManager
import com.weltelio.server.ctssilver.function.clean.wechat.ActivityFinisher
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckCompleteProvider

class RepeatDocClickListener(val target: Any, val payload: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as JSRepeatDocActivity
                val dialogView = payload as AuthorityDialogView
                val params = HashMap<String, String>()
                params["source"] = "feature"
                params["type"] = "duplicate_file"
                EventTrackerHolder.get(activity)
                    .track("event_clean_cancel_dialog_confirm_click")
                EventTrackerHolder.get(activity)
                    .track("event_file_page_close", params)
                dialogView.dismiss()
                val finisher = ActivityFinisher(activity, 1)
                // Show the standalone ad first when enabled, then run the finisher
                if (AdConfig.isAdEnabled("file_manager_standalone")) {
                    val adsLoader = UniAdsManager.instance.createStandaloneLoader("file_manager_standalone")
                    // When no loader is created, the finisher runs at once, so it still runs
                    // without an ad.
                    if (adsLoader != null) {
                        val loader = adsLoader as WaterfallAdsLoader
                        if (!loader.isApplicationScope()) {
                            loader.setActivity(activity)
                        }
                        // The finisher and the activity go to the ad callback instead of being run
                        // here.
                        loader.setCallback(AdCallback(finisher, activity))
                        loader.startLoad(0L)
                    } else {
                        finisher.run()
                    }
                } else {
                    finisher.run()
                }
            }

            else -> {
                val provider = target as JSMobileCheckCompleteProvider
                val ctx = payload as Context
                provider.openCheckResult(ctx, view)
            }
        }
    }
}
