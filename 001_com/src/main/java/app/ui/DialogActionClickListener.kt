/*
 * Dispatches dialog button clicks by an integer type, and each branch casts the untyped target to
 * the class it expects, so target and type must be paired or a ClassCastException follows. The
 * branches cancel or dismiss dialogs, log tracking events and open the duplicate-file delete
 * confirmation behind a click guard. For the network monitor exit, a branch marks the result shown
 * and finishes the activity either at once or after a standalone ad load. Any type not listed
 * dismisses an UpgradeDialog.
 */
package app.ui

import android.view.View
import app.core.GlobalState
import app.function.tools.FileCategoryFragment
import tracking.EventTrackerHolder
import ads.core.UniAdsManager
import com.zenralix.uniads.loader.WaterfallAdsLoader
import ads.callback.AdConfig
import ads.callback.RewardAdCallback
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.common.utils.ClickThrottle as ClickGuard
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity
import com.weltelio.server.ctssilver.function.clean.wechat.JSWxCleanActivity
import com.weltelio.server.ctssilver.function.clean.wechat.WxCleanClickListener
import com.weltelio.server.ctssilver.function.dialog.BaseDialog
import com.weltelio.server.ctssilver.function.dialog.GuideDialogView
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.document.DeleteConfirmDialog
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity
import com.weltelio.server.ctssilver.function.flow.FinishActivityRunnable
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity

class DialogActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as JSBatteryOptimizationActivity).showCancelDialog()
            }

            1 -> {
                val act = target as JSWxCleanActivity
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_cancel_click")
                (act.dialog as BaseDialog).dismiss()

            }

            2 -> {
                (target as GuideDialogView).dismiss()
            }

            3 -> {
                // Generic types are erased at runtime, so this cast only checks that the target is
                // a HashMap; its entries reach the tracker unchecked.
                val map = target as HashMap<String?, String?>
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_file_delete_dialog_cancel", map)
            }

            4 -> {
                val act = target as JSRepeatDocActivity
                // Lazily create the shared click guard
                if (ClickGuard.instance == null) {
                    ClickGuard.instance = ClickGuard()
                }
                val guard = ClickGuard.instance!!
                // When the guard reports this view's click as a repeat, nothing is tracked and no
                // dialog opens.
                if (!guard.isRepeatClick(v)) {
                    val map = HashMap<String?, String?>()
                    map["type"] = "dulicate_file"
                    EventTrackerHolder.get(act).track("event_file_delete_click", map)
                    EventTrackerHolder.get(act)
                        .track("event_file_delete_dialog_show", map)

                    // The same map is shared by both tracking events and both button listeners,
                    // which get 1 and 2 as their type values.
                    DeleteConfirmDialog.showDeleteConfirmDialog(
                        act, act.getString(R.string.delete_title),
                        act.getString(R.string.delete_text),
                        ActionClickListener(act, map, 1), WxCleanClickListener(act, map, 2)
                    )
                }
            }

            5 -> {
                val act = target as JSWifiFlowMonitorActivity
                // resultShown is set before the dialog closes and before any ad loads, so it is
                // already true whichever path finishes the activity.
                act.resultShown = true
                EventTrackerHolder.get(v.context)
                    .track("event_clean_cancel_dialog_confirm_click")
                (act.exitDialog as BaseDialog).dismiss()
                val runnable2 = FinishActivityRunnable(act)
                // Show the finish ad first when one is available, otherwise finish directly
                if (AdConfig.isAdEnabled("network_monitor_finish_standalone")) {
                    val adsLoader = UniAdsManager.instance.createStandaloneLoader("network_monitor_finish_standalone")
                    if (adsLoader != null) {
                        val loader = adsLoader as WaterfallAdsLoader
                        // The activity is attached only to loaders that are not
                        // application-scoped.
                        if (!loader.isApplicationScope()) {
                            loader.setActivity(act)
                        }
                        // On this path the finish runnable is not run here; it is handed to the
                        // callback together with the activity.
                        loader.setCallback(RewardAdCallback(runnable2, act))
                        loader.startLoad(0L)
                    } else {
                        // No loader could be created, so the activity finishes without an ad.
                        runnable2.run()
                    }
                } else {
                    runnable2.run()
                }

            }

            6 -> {
                (target as FileCategoryFragment).checkAndOpen(
                    "dy", 2
                )
            }

            else -> {
                (target as UpgradeDialog).dismiss()
            }
        }
    }
}
