/*
 * Implements one View.OnClickListener shared by several screens, where the kind fixed at
 * construction picks a branch that casts target to the matching activity or fragment and runs that
 * screen's click action. A mismatched pair of kind and target is not caught at construction and
 * only fails with a ClassCastException when the click arrives. The branches dismiss dialogs, log
 * tracking events, open a system settings screen or call a method on the target. Kind 2 can hand
 * the finishing of its activity to a standalone ad callback instead of finishing at once.
 */
package com.weltelio.server.ctssilver.function.antivirus

import ads.callback.AdConfig
import ads.callback.RewardAdCallback
import android.content.Intent
import android.view.View
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity
import com.weltelio.server.ctssilver.function.dialog.BaseDialog
import com.weltelio.server.ctssilver.function.flow.JSFlowSortActivity
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity
import app.core.GlobalState
import app.function.tools.FileCategoryFragment
import tracking.EventTrackerHolder
import app.ui.FinishActivityRunnable

// Shared click listener: [kind] selects the action run on [target].
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 through 7 each have their own branch, and any other value, including a negative
        // one, falls to the else branch and expects a JSPhoneManagerActivity.
        when (kind) {
            0 -> {
                val activity = target as JSAntiVirusActivity
                activity.showExitDialog()
                return
            }
            1 -> {
                val activity = target as JSAshRemovalActivity
                // Kinds 1 and 3 (stay) log the cancel click, while kind 2 (leave) logs the confirm click.
                EventTrackerHolder.get(GlobalState.app).track("event_clean_cancel_dialog_cancel_click")
                (activity.dialog as BaseDialog).dismiss()
                return
            }
            2 -> {
                val activity = target as JSBatteryOptimizationActivity
                EventTrackerHolder.get(GlobalState.app).track("event_clean_cancel_dialog_confirm_click")
                (activity.cancelDialog as BaseDialog).dismiss()
                // The runnable is built before the ad checks, so the same action object serves the
                // ad callback and both direct fallback paths.
                val finishAction = FinishActivityRunnable(activity, 0)
                // Show the finish ad first when one is available, otherwise run the action at once
                if (AdConfig.isAdEnabled("battery_opt_finish_standalone")) {
                    val adsLoader = ads.core.UniAdsManager.instance.createStandaloneLoader("battery_opt_finish_standalone")
                    if (adsLoader != null) {
                        val loader = adsLoader as WaterfallAdsLoader
                        // Only a loader that isn't application scoped is given this activity.
                        if (!loader.isApplicationScope()) {
                            loader.setActivity(activity)
                        }
                        loader.setCallback(RewardAdCallback(finishAction, activity))
                        // On this path finishAction is not run here but is passed into
                        // RewardAdCallback, so finishing is left to that callback.
                        loader.startLoad(0L)
                    } else {
                        finishAction.run()
                    }
                } else {
                    finishAction.run()
                }
                return
            }
            3 -> {
                val activity = target as JSGcActivity
                EventTrackerHolder.get(GlobalState.app).track("event_clean_cancel_dialog_cancel_click")
                (activity.cancelDialog as BaseDialog).dismiss()
                return
            }
            4 -> {
                val activity = target as JSFlowSortActivity
                EventTrackerHolder.get(view.getContext()).track("event_network_monitor_open_page_click")
                // Both flags are set before startActivity, so they already hold true when this
                // activity comes back from the usage access settings screen.
                activity.pendingPermissionCheck = true
                activity.dialogDismissed = true
                activity.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                // The !! throws if the dialog field is null when this click arrives.
                activity.dialog!!.dismissSafely()
                return
            }
            5 -> {
                val fragment = target as FileCategoryFragment
                fragment.checkAndOpen("one_speed", 0)
                return
            }
            6 -> {
                val activity = target as JSPermissionsStateActivity
                activity.onBackPressed()
                return
            }
            7 -> {
                val activity = target as JSMobileCheckActivity
                // The confirm dialog is shown only while the activity is still alive, and
                // otherwise the click does nothing.
                if (SystemInfo.isActivityAlive(activity)) {
                    activity.showConfirmDialog()
                }
                return
            }
            else -> {
                val activity = target as JSPhoneManagerActivity
                activity.startOptimization()
                return
            }
        }
    }
}
