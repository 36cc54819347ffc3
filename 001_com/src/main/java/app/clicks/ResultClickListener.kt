/*
 * Runs one of six click actions, chosen by position, against target cast to that branch's type:
 * dismissing a dialog, opening a feature, opening app settings, finishing the check result screen
 * or launching the reward video. Positions 0 to 4 match explicit cases and any other value takes
 * the reward branch, the only branch that reads the click throttle.
 */
package app.clicks

import android.content.Intent
import android.view.View
import app.clean.fragment.CleanHomeFragment
import com.weltelio.server.ctssilver.function.ads.JSAwardVideoActivity
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.dialog.JSBaseDialog
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckResultActivity
import com.weltelio.server.ctssilver.common.utils.ClickThrottle
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity

/** Click listener shared by several screens; [position] selects the action run on [target]. */
class ResultClickListener(
    @JvmField val target: Any,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                JSAshRemovalActivity.handleClick(target as JSAshRemovalActivity, v)
            }

            1 -> {
                val dialog = target as JSBaseDialog
                // dismissSafely is called rather than a plain dismiss.
                dialog.dismissSafely()
            }

            // Opens the feature keyed "pm" with index 0.
            2 -> {
                (target as CleanHomeFragment).openFeature("pm", 0)
            }

            3 -> {
                val activity = target as JSPermissionsStateActivity
                activity.openAppSettings()
            }

            4 -> {
                val activity = target as JSMobileCheckResultActivity
                // Finishes plainly, without the broadcast that other listeners send through
                // finishWithBroadcast.
                activity.finish()
            }

            else -> {
                // ClickThrottle.instance is dereferenced with !!, so it must already be set; a
                // null instance throws before any launch.
                val activity = target as JSSingleResultActivity
                // When the click repeats within 400 ms, it does nothing. Otherwise the
                // reward screen is started through resultLauncher, so its result goes to that
                // activity's registered callback.
                if (!ClickThrottle.instance!!.isRepeatClick(v)) activity.resultLauncher.launch(
                    Intent(
                        activity,
                        JSAwardVideoActivity::class.java
                    ).putExtra("page_name", "deep_clean_enter_reward")
                )
            }
        }
    }
}
