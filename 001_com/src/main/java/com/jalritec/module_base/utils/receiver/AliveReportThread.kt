/*
 * Runs the one-time alive report off the main thread. When the flag is unset, it reports basic
 * event "9". Only when that returns a non-null name does it set the flag and track "alarm_report".
 */
package com.jalritec.module_base.utils.receiver

import android.content.Context
import android.util.Log
import com.jalritec.module_base.utils.ReportKeyEventUtils
import prefs.PrefsManager
import tracking.EventTrackerHolder

class AliveReportThread(val context: Context) : Thread("AliveReport") {
    override fun run() {
        try {
            if (AliveReportReceiver.hasTriggered(context)) {
                Log.d("LBE-Sec", "AliveReport HAS_TRIGGERED")
            } else {
                val reportName = ReportKeyEventUtils.reportEventBasic("9", context)
                // A null result leaves the flag unset, so the next alarm broadcast tries the
                // report again.
                if (reportName != null) {
                    val editor = PrefsManager.get(context).getEditor("AliveReportPrefs").edit()
                    editor.putBoolean("AliveReportHasTriggered", true)
                    editor.apply()
                    EventTrackerHolder.get(context).track("alarm_report")
                    Log.i("LBE-Sec", "AliveReport ReportE.FIRST_ALIVE_10_MINUTE_AFTER_INSTALL success")
                }
            }
        } catch (e: Exception) {
            // Exceptions, including ones from hasTriggered, are caught and logged, and the flag
            // keeps whatever value it had.
            e.printStackTrace()
            Log.d("LBE-Sec", "AliveReportReceiver Exception:" + e.message)
        }
    }

}
