/*
 * Routes clicks from many screens through one View.OnClickListener, where the type code chosen at
 * construction decides how target is cast and what the click does. Most branches dismiss a dialog
 * or show an exit dialog, and several send tracking events first. Two branches close a cleaning
 * screen by running a finish task. They run it directly, or through the ad callback when a
 * standalone finish ad is enabled and its loader is created. A target that does not match the
 * class its type expects makes the cast throw ClassCastException.
 */
package com.weltelio.server.ctssilver.function.antivirus

import ads.callback.AdConfig
import ads.callback.RewardAdCallback as AdFinishCallback
import android.app.Activity
import android.view.View
import app.clicks.FinishActivityTask
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.clean.garbage.GcFinishRunnable
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity
import com.weltelio.server.ctssilver.function.clean.wechat.JSWxCleanActivity
import com.weltelio.server.ctssilver.function.dialog.AppInfoDialogFragment
import com.weltelio.server.ctssilver.function.dialog.BaseDialog
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.flow.JSFlowSortActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity
import app.core.GlobalState
import app.dialog.CloseDialog
import app.function.tools.FileCategoryFragment
import tracking.EventTrackerHolder

/**
 * Both constructor values are copied into read-only properties in init and never change, so one
 * instance always performs the same action.
 */
class DispatchingClickListener(target: Any, type: Int) : View.OnClickListener {

    val target: Any
    val type: Int

    init {
        this.target = target
        this.type = type
    }

    override fun onClick(view: View) {
        // Codes 0 to 8 each pick a target class. Every other code, including negative ones, treats
        // target as an UpgradeDialog.
        when (type) {
            0 -> {
                // Logs the cancel click and dismisses the antivirus exit dialog; the activity
                // itself stays open.
                val activity = target as JSAntiVirusActivity
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_cancel_click")
                (activity.exitDialog as BaseDialog).dismiss()
            }
            1 -> {
                val activity = target as JSAshRemovalActivity
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clear_dust_page_close")
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_confirm_click")
                (activity.dialog as BaseDialog).dismiss()
                // The task runs at once whenever the ad is disabled or no loader is returned, so
                // the screen still closes without an ad. For example, a null placement leads
                // straight to finishTask.run().
                val finishTask = FinishActivityTask(activity, 0)
                if (AdConfig.isAdEnabled("clean_dust_finish_standalone")) {
                    val placement = ads.core.UniAdsManager.instance.createStandaloneLoader("clean_dust_finish_standalone")
                    if (placement != null) {
                        val loader = placement as WaterfallAdsLoader
                        // A loader that is not application-scoped needs the activity attached
                        // before it starts loading.
                        if (!loader.isApplicationScope()) {
                            loader.setActivity(activity)
                        }
                        // The finish task is handed to the callback, so on the ad path closing is
                        // left to the ad flow instead of happening here.
                        loader.setCallback(AdFinishCallback(finishTask, activity))
                        loader.startLoad(0L)
                    } else {
                        finishTask.run()
                    }
                } else {
                    finishTask.run()
                }
            }
            2 -> {
                // Follows the same flow as type 1 with the garbage-clean placement and
                // GcFinishRunnable. Here the confirm event is tracked before the page-close event.
                val activity = target as JSGcActivity
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_confirm_click")
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_trash_clean_page_close")
                (activity.cancelDialog as BaseDialog).dismiss()
                val finishTask = GcFinishRunnable(activity)
                if (AdConfig.isAdEnabled("clean_garbage_finish_standalone")) {
                    val placement = ads.core.UniAdsManager.instance.createStandaloneLoader("clean_garbage_finish_standalone")
                    if (placement != null) {
                        val loader = placement as WaterfallAdsLoader
                        if (!loader.isApplicationScope()) {
                            loader.setActivity(activity)
                        }
                        loader.setCallback(AdFinishCallback(finishTask, activity))
                        loader.startLoad(0L)
                    } else {
                        finishTask.run()
                    }
                } else {
                    finishTask.run()
                }
            }
            3 -> {
                val activity = target as Activity
                // Only a live JSWxCleanActivity shows its cancel dialog. Any other live Activity
                // ignores the click.
                if (SystemInfo.isActivityAlive(activity) && activity is JSWxCleanActivity) {
                    activity.showCancelDialog()
                }
            }
            4 -> (target as AppInfoDialogFragment).dismiss()
            // The dialog must exist when this runs, because !! throws on null. The close event
            // uses the clicked view's context rather than GlobalState.app.
            5 -> {
                (target as JSFlowSortActivity).dialog!!.dismissSafely()
                EventTrackerHolder.get(view.context)
                    .track("event_network_monitor_open_page_close")
            }
            6 -> (target as FileCategoryFragment).checkAndOpen("ash", 0)
            7 -> (target as CloseDialog).dismiss()
            8 -> {
                val activity = target as JSPhoneManagerActivity
                // The exit dialog is shown only while the activity is alive, so a click arriving
                // during teardown does nothing.
                if (SystemInfo.isActivityAlive(activity)) {
                    activity.showExitDialog()
                }
            }
            else -> (target as UpgradeDialog).dismiss()
        }
    }

}
