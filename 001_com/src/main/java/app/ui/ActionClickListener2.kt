/*
 * Routes a click to one of several screens by an integer type, casting the untyped target to the
 * class that type expects. A target of the wrong class throws ClassCastException. Types 0 to 5
 * each have their own branch, and every other value falls through to the memory activity's back
 * action.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.clean.fragment.CleanHomeFragment
import app.function.tools.FileCategoryFragment
import tracking.EventTrackerHolder
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity
import com.weltelio.server.ctssilver.function.dialog.VirusThreatDialog
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity
import com.weltelio.server.ctssilver.function.memory.JSMemoryOptActivity
import com.weltelio.server.ctssilver.function.setting.JSSettingActivity

class ActionClickListener2(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as JSBatteryOptimizingActivity).showCancelDialog()
            1 -> (target as VirusThreatDialog).dismiss()
            2 -> (target as JSRepeatDocActivity).showCancelDialog()
            3 -> {
                val act = target as JSWifiFlowMonitorActivity
                EventTrackerHolder.get(v.context).track("event_network_monitor_open_page_close")
                // usagePermissionDialog must already be set when a type 3 click arrives, since !!
                // throws on null; the close event is tracked before this line runs.
                act.usagePermissionDialog!!.showFullScreen()
            }

            4 -> {
                (target as FileCategoryFragment).openFileCategory(
                    "file_repeat", 10
                )
            }

            5 -> {
                val fragment = target as CleanHomeFragment
                val context = fragment.context
                // A fragment that is not attached to a host has no context, so in that case the
                // settings screen is simply not opened.
                if (context != null) {
                    context.startActivity(Intent(context, JSSettingActivity::class.java))
                }
            }

            else -> {
                (target as JSMemoryOptActivity).onBackPressed()
            }
        }
    }
}
