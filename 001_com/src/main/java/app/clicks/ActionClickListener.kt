/*
 * Runs one of six screen-specific click actions, chosen by position, against target, which each
 * branch casts to the type it expects; a position paired with the wrong target makes that cast
 * throw ClassCastException. Positions 0 to 4 match explicit cases, and any other value falls
 * through to the settings-screen back action. The battery branch stops the screen's timer and
 * queued finish callback, then finishes either directly or after a standalone ad. The
 * charging-protection and storage branches read stored flags and permission state to choose
 * between acting at once and showing a dialog first.
 */
package app.clicks

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ads.AdLoader
import ads.AdHolder
import app.binding.scan.TwoTextBinding
import app.clean.ClickDispatcher
import app.clean.fragment.CleanHomeFragment
import app.core.GlobalState
import app.dialog.CloseDialog
import app.function.tools.MobileCheckDialogListener as MobileCheckCloseListener
import privacy.CommonPrefs
import tracking.EventTrackerHolder
import app.ui.FinishRunnable
import ads.callback.AdConfig
import ads.callback.RewardAdCallback
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.common.utils.ClickThrottle as ClickGuard
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.document.DeleteConfirmDialog
import com.weltelio.server.ctssilver.function.document.DeleteDialogClickListener
import com.weltelio.server.ctssilver.function.document.JSRepeatDocPreActivity
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckResultActivity
import com.weltelio.server.ctssilver.function.setting.JSSettingActivity
import detection.StoragePermissionListener
import java.util.HashMap

/** Click listener shared by several screens; [position] selects the action run on [target]. */
class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                // Passes the clicked view to the activity class's static handler rather than
                // acting on the instance.
                JSAshRemovalActivity.handleClick(target as JSAshRemovalActivity, v)
            }

            1 -> {
                val activity = target as JSBatteryOptimizingActivity

                val dialog = activity.cancelDialog
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_confirm_click")
                // The timer and the queued finishHandler are stopped before finishing, so neither
                // can run again once FinishRunnable takes over.
                activity.countDownTimer.cancel()
                activity.handler.removeCallbacks(activity.finishHandler)
                dialog.dismiss()
                // One FinishRunnable is used on every path: it runs directly, or the reward
                // callback receives it, so the finish steps are the same with or without an ad.
                val runnable = FinishRunnable(activity)
                // Show the standalone ad first when enabled; the runnable then runs from the ad callback
                if (AdConfig.isAdEnabled("battery_opt_finish_standalone")) {
                    val loader: AdLoader<AdHolder>? =
                        ads.core.UniAdsManager.instance.createStandaloneLoader("battery_opt_finish_standalone")
                    if (loader != null) {
                        // The loader is cast without a check, so a loader of any other class
                        // throws here.
                        val waterfallLoader = loader as WaterfallAdsLoader
                        // An activity is attached only when the loader is not application-scoped.
                        if (!waterfallLoader.isApplicationScope()) {
                            waterfallLoader.setActivity(activity)
                        }
                        waterfallLoader.setCallback(RewardAdCallback(runnable, activity))
                        waterfallLoader.startLoad(0L)
                    } else {
                        // No loader for the placement means the screen finishes at once instead of
                        // waiting for a callback that would never come.
                        runnable.run()
                    }
                } else {
                    runnable.run()
                }
            }

            2 -> {
                val activity = target as JSRepeatDocPreActivity
                // ClickGuard is an alias of ClickThrottle, so this creates, once, the same shared
                // instance that other listeners read.
                if (ClickGuard.instance == null) ClickGuard.instance = ClickGuard()
                if (!ClickGuard.instance!!.isRepeatClick(v)) {
                    // One map, with the type value as spelled, goes with both events and to both
                    // dialog listeners, so all of them report the same type.
                    val map: MutableMap<String?, String?> = HashMap()
                    map.put("type", "dulicate_file")
                    EventTrackerHolder.get(activity)
                        .track("event_file_delete_click", map)
                    EventTrackerHolder.get(activity)
                        .track("event_file_delete_dialog_show", map)
                    // Title and description come from string resources; the two listeners carry
                    // codes 1 and 0 and share the map.
                    DeleteConfirmDialog.showDeleteConfirmDialog(
                        activity,
                        activity.getString(R.string.delete_repeat_confirm_title),
                        activity.getString(R.string.delete_repeat_confirm_des),
                        ClickDispatcher(activity, map, 1),
                        DeleteDialogClickListener(activity, map, 0)
                    )
                }
            }

            // Opens the feature keyed "flow" with index 3 on the home fragment.
            3 -> {
                (target as CleanHomeFragment).openFeature("flow", 3)
            }

            4 -> {
                val activity = target as JSPermissionsStateActivity
                val editor = CommonPrefs.writer
                // isFalse is the negated stored flag, which defaults to false: a stored true gives
                // false and takes the dialog path, while a stored false or a missing key gives
                // true.
                val isFalse = !(CommonPrefs.common as SharedPreferences).getBoolean("charge_protect_mode", false)
                if (!isFalse) {
                    // Turning the mode off goes through a confirmation dialog
                    val dialog = CloseDialog(activity)
                    // The dispatcher is wired only to the dialog's secondary text with code 2;
                    // this branch does not write the preference, so the stored value stays true
                    // here.
                    val dispatcher = ClickDispatcher(dialog, activity, 2)
                    val binding: TwoTextBinding = dialog.binding2
                    binding.secondaryText
                        .setOnClickListener(dispatcher)
                    dialog.show()
                } else {
                    // Reached only when isFalse is true, so this stores true and the ternary picks
                    // the "on" icon.
                    editor.putBool("charge_protect_mode", isFalse)
                    val view = activity.ivChargingState
                    val imageId = if (isFalse) R.drawable.ic_charging_on_new
                    else R.drawable.ic_charging_off_new
                    view.setImageResource(imageId)
                }
            }

            5 -> {
                val activity = target as JSMobileCheckResultActivity
                // The check uses the application context; a missing write-storage permission leads
                // to the explanation dialog instead of the cleanup screen.
                if (ContextCompat.checkSelfPermission(
                        GlobalState.app,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    EventTrackerHolder.get(GlobalState.app).track(
                        "event_trash_clean_click",
                        "location",
                        "finish_page"
                    )
                    val dialog = UpgradeDialog(activity)
                    dialog.setContent(activity.getResources().getString(R.string.permission_sd_content))
                    // Permission was asked before and the system will no longer show its own prompt
                    val showDialog =
                        ContextCompat.checkSelfPermission(
                            GlobalState.app,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                                && !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                            && GlobalState.app.getSharedPreferences(
                        "permissions",
                        Context.MODE_PRIVATE
                    )
                        .getBoolean("has_sd_requested", false)
                    // The same showDialog value sets the button text and goes to
                    // StoragePermissionListener, so label and action agree. For example, denied,
                    // no rationale and has_sd_requested true give true, while a first request with
                    // the flag still false gives false.
                    dialog.setActionText(showDialog)
                    // MobileCheckCloseListener is an alias of MobileCheckDialogListener; code 2 is
                    // used here, and the location dialog uses 1.
                    dialog.setCloseListener(MobileCheckCloseListener(dialog, 2))
                    dialog.setActionListener(
                        StoragePermissionListener(
                            activity,
                            showDialog,
                            dialog
                        )
                    )
                    dialog.show()
                } else {
                    // With permission granted, the garbage screen starts with source "finish_page"
                    // and finishWithBroadcast closes this result screen.
                    JSGcActivity.start(v.getContext(), "finish_page")
                    activity.finishWithBroadcast()
                }
            }

            else -> {
                // Every position other than 0 to 5 lands here, negatives included.
                val activity = target as JSSettingActivity
                activity.onBackPressed()
            }
        }
    }
}
