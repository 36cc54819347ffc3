/*
 * Runs one of six small click actions, chosen by position, each casting target to the type its
 * branch needs; a mismatched target throws on the cast. Positions 0 to 4 match explicit cases and
 * any other value takes the phone-manager branch. Each branch makes one or two calls: logging,
 * dismissing a dialog, opening a feature or starting a screen action.
 */
package app.clicks

import android.view.View
import app.clean.fragment.CleanHomeFragment
import app.core.GlobalState
import tracking.EventTrackerHolder
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity
import com.weltelio.server.ctssilver.function.dialog.SimpleDialogFragment
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity

/** Click listener shared by several screens; [position] selects the action run on [target]. */
class DialogClickListener(
    @JvmField val target: Any,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                JSAshRemovalActivity.handleClick(target as JSAshRemovalActivity, v)
            }

            1 -> {
                val activity = target as JSBatteryOptimizationActivity

                // The cancel path only logs the event and dismisses the dialog; the screen stays
                // open.
                val dialog = activity.cancelDialog
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_cancel_click")
                dialog.dismiss()
            }

            2 -> {
                val dialog = target as SimpleDialogFragment

                dialog.dismiss()
            }

            // Opens the feature keyed "wx_clean" with index 1.
            3 -> {
                (target as CleanHomeFragment).openFeature("wx_clean", 1)
            }

            4 -> {
                val activity = target as JSPermissionsStateActivity
                activity.openAppSettings()
            }

            else -> {
                val activity = target as JSPhoneManagerActivity
                // Catches every position other than 0 to 4.
                activity.startOptimization()
            }
        }
    }
}
