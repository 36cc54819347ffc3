/*
 * Turns a click into a close or navigation step chosen by position: going back, finishing one of
 * two screens, opening the virus feature or opening app settings. Any position other than 0 to 4
 * takes the settings branch. Each cast throws if target is not the type that branch expects.
 */
package app.clicks

import android.view.View
import app.clean.fragment.CleanHomeFragment
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity
import com.weltelio.server.ctssilver.function.document.JSRepeatDocPreActivity
import com.weltelio.server.ctssilver.function.flow.JSFlowSortActivity
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity

/** Click listener shared by several screens; [position] selects the action run on [target]. */
class FinishClickListener(
    @JvmField val target: Any,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                JSAshRemovalActivity.handleClick(target as JSAshRemovalActivity, v)
            }

            1 -> {
                val activity = target as JSGcActivity
                // onBackPressed is used rather than finish, so the activity's own back handling
                // runs.
                activity.onBackPressed()
            }

            2 -> {
                val activity = target as JSRepeatDocPreActivity
                activity.finish()
            }

            3 -> {
                val activity = target as JSFlowSortActivity
                activity.finish()
            }

            4 -> {
                (target as CleanHomeFragment).openFeature("virus", 2)
            }

            else -> {
                val activity = target as JSPermissionsStateActivity
                activity.openAppSettings()
            }
        }
    }
}
