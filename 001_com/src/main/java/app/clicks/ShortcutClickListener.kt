/*
 * Runs one of six click actions, chosen by position, against target cast to the type that branch
 * expects; any position other than 0 to 4 takes the location-permission branch of the check result
 * screen. The actions dismiss a cancel dialog, store a flag that hides the duplicate-file prompt,
 * send the user to usage-access settings, open a feature, or open the Wi-Fi screen. The Wi-Fi
 * screen opens directly when location permission is already granted; otherwise an explanation
 * dialog is shown, whose button text and action depend on whether the permission was asked before.
 */
package app.clicks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.clean.fragment.CleanHomeFragment
import app.core.GlobalState
import detection.LocationPermissionListener
import app.function.tools.MobileCheckDialogListener
import app.selmerel.ProtoPreferences
import tracking.EventTrackerHolder
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckResultActivity
import com.weltelio.server.ctssilver.function.util.AppMPSPUtils
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity

/** Click listener shared by several screens; [position] selects the action run on [target]. */
class ShortcutClickListener(
    @JvmField val target: Any,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                JSAshRemovalActivity.handleClick(target as JSAshRemovalActivity, v)
            }

            1 -> {
                val activity = target as JSBatteryOptimizingActivity

                // The cancel path only logs the event and dismisses the dialog; the optimizing
                // screen keeps running.
                val dialog = activity.cancelDialog
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_cancel_click")
                dialog.dismiss()
            }

            2 -> {
                val activity = target as JSRepeatDocActivity
                // The editor is cast without a check, so sp must be a ProtoPreferences instance.
                // commit writes synchronously before the prompt is hidden.
                val editor = AppMPSPUtils.instance.sp.edit() as ProtoPreferences.Editor
                val stringKey: String =
                    "is_prompt_dupliate_file"
                editor.putBoolean(stringKey, true)
                editor.commit()
                val view = activity.promptLayout
                // promptLayout may be null; the flag is stored either way, and only the hiding is
                // skipped.
                if (view != null) {
                    view.setVisibility(View.GONE)
                }
            }

            3 -> {
                val activity = target as JSWifiFlowMonitorActivity
                val context = v.getContext()
                val tracker = EventTrackerHolder.get(context)
                tracker.track("event_network_monitor_open_page_click")
                // guideShown is set before the settings screen starts, so it is already true when
                // this activity loses focus.
                activity.guideShown = true
                // Opens the system usage-access settings page; the dialog is dismissed afterwards
                // and must be non-null, or the !! throws.
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                activity.startActivity(intent)
                activity.usagePermissionDialog!!.dismissSafely()
            }

            // Opens the feature keyed "one_speed" with index 0.
            4 -> {
                (target as CleanHomeFragment).openFeature("one_speed", 0)
            }

            else -> {
                val activity = target as JSMobileCheckResultActivity
                // The event is tracked before the permission check, so it is logged on every
                // click, whichever path follows.
                EventTrackerHolder.get(GlobalState.app).track(
                    "event_channel_optimization_click",
                    "location",
                    "finish_page"
                )

                // Granted location permission goes straight to the Wi-Fi screen and returns, so no
                // dialog is built.
                if (ContextCompat.checkSelfPermission(
                        GlobalState.app,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    JsWifiActivity.start(activity, "finish_page")
                    activity.finishWithBroadcast()
                    return
                }
                val dialog = UpgradeDialog(activity)
                dialog.setContent(activity.getResources().getString(R.string.permission_loc_content))
                // Permission was asked before and the system will no longer show its own prompt
                val showDialog =
                    ContextCompat.checkSelfPermission(
                        GlobalState.app,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                        && GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
                    .getBoolean("has_loc_requested", false)
                // For example, denied, no rationale and has_loc_requested true give true; a first
                // request with the flag still false gives false. The same value goes to the button
                // text and to LocationPermissionListener.
                dialog.setActionText(showDialog)
                // The close listener gets code 1; the storage dialog in ActionClickListener uses
                // 2.
                dialog.setCloseListener(MobileCheckDialogListener(dialog, 1))
                dialog.setActionListener(
                    LocationPermissionListener(
                        activity,
                        showDialog,
                        dialog
                    )
                )
                dialog.show()
            }
        }
    }
}
