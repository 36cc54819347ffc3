/*
 * Starts an AliveReportThread when this app's alive-report alarm broadcast arrives. The
 * companion's hasTriggered reads the once-only flag that the thread sets after a successful
 * report, so later alarms only log.
 */
package com.jalritec.module_base.utils.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import prefs.PrefsManager

open class AliveReportReceiver : BroadcastReceiver() {

    @SuppressLint("ApplySharedPref", "LogNotTimber")
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            // The action is the package name plus a fixed suffix. Null intents and any other
            // action are ignored.
            if (TextUtils.equals(intent.action, context.packageName + ".ALIVE_REPORT_ALARM_ACTION")) {
                AliveReportThread(context).start()
                Log.d("LBE-Sec", "AliveReportReceiver onReceive:" + intent.action)
            }
        }
    }

    companion object {
        /**
         * 是否已经触发过定时保活任务
         */
        fun hasTriggered(context: Context): Boolean {
            return PrefsManager.get(context).getEditor("AliveReportPrefs").let { spf ->
                if (spf.contains("AliveReportHasTriggered")) {
                    return spf.getBoolean("AliveReportHasTriggered", false)
                } else {
                    // 从旧的文件里获取数据
                    val old = context.getSharedPreferences("AliveReportPrefs", Context.MODE_PRIVATE)
                        .getBoolean("AliveReportHasTriggered", false)
                    // 写入新的文件中
                    val editor = spf.edit()
                    editor.putBoolean("AliveReportHasTriggered", old)
                    editor.apply()
                    return old
                }
            }
        }
    }
}
