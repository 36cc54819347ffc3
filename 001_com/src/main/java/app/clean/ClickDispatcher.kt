/*
 * Routes a click to one of four actions picked by kind, casting target and extra to the types that
 * action expects, so a kind paired with the wrong objects throws ClassCastException. Kind 0 moves
 * a garbage-clean screen to its card view when a size is selected, or shows a message otherwise.
 * Kind 1 forwards a delete confirmation. Kind 2 closes a dialog and turns off a stored setting.
 * Any other value closes a phone-manager screen, sometimes after an ad loads.
 */
package app.clean

import android.view.View
import ads.callback.AdConfig
import ads.callback.RewardAdCallback
import tracking.EventTrackerHolder
import app.core.GlobalState
import app.dialog.CloseDialog
import app.ui.FinishActivityRunnable
import clean.garbage.card.GarbageCardProvider
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.common.utils.Toaster
import com.weltelio.server.ctssilver.function.clean.CleanViewModel
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.document.JSRepeatDocPreActivity
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity
import privacy.CommonPrefs
import java.util.HashMap

/** Click listener shared by several screens; [kind] selects which action runs. */
class ClickDispatcher(
    val target: Any,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as GarbageCleanFragment
                val viewModel = extra as CleanViewModel
                val activity = fragment.activity
                if (activity != null) {
                    val size = viewModel.selectedSize.value
                    // A null or zero selected size shows the message and returns early, so no
                    // scan-click event is tracked. A missing activity skips this check and still
                    // tracks.
                    if (size != null && size != 0L) {
                        if (activity is JSGcActivity) {
                            // If the host is some other activity, nothing is shown, but the event
                            // below is still tracked.
                            activity.showFragment(GarbageCardProvider())
                        }
                    } else {
                        Toaster.showMessage(activity,
                            fragment.resources.getString(2114846799))
                        return
                    }
                }
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_trash_clean_scan_click")
            }
            1 -> {
                // The map cast is unchecked, so a wrong value type fails only where an entry is
                // read.
                JSRepeatDocPreActivity.onDeleteConfirmed(
                    target as JSRepeatDocPreActivity,
                    extra as HashMap<String, String>
                )
            }
            2 -> {
                val dialog = target as CloseDialog
                val activity = extra as JSPermissionsStateActivity
                dialog.dismiss()
                // The setting is saved as false before the icon changes, so the stored state holds
                // even if the view update fails.
                CommonPrefs.writer.putBool("charge_protect_mode", false)
                activity.ivChargingState.setImageResource(2114453596)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here.
                val activity = target as JSPhoneManagerActivity
                val dialog = extra as AuthorityDialogView
                val tracker = EventTrackerHolder.get(v.context)
                tracker.track("event_clean_cancel_dialog_confirm_click")
                dialog.dismiss()
                // If the activity is gone, the dialog is still dismissed and the event tracked,
                // but nothing is finished.
                if (SystemInfo.isActivityAlive(activity)) {
                    val finishTask = FinishActivityRunnable(activity, 1)
                    if (AdConfig.isAdEnabled("phone_guardian_finish_standalone")) {
                        val adsLoader = ads.core.UniAdsManager.instance
                            .createStandaloneLoader("phone_guardian_finish_standalone")
                        // With no loader, the screen finishes at once; otherwise finishTask is
                        // handed to the ad callback.
                        if (adsLoader == null) {
                            finishTask.run()
                        } else {
                            val loader = adsLoader as WaterfallAdsLoader
                            // Only a loader that is not application-scoped is given the activity.
                            if (!loader.isApplicationScope()) loader.setActivity(activity)
                            loader.setCallback(RewardAdCallback(finishTask, activity))
                            loader.startLoad(0L)
                        }
                    } else {
                        finishTask.run()
                    }
                }
            }
        }
    }

}
