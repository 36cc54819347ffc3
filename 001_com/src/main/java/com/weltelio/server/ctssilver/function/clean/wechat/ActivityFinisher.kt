/*
 * Closes the hosting screen when run: type 0 casts the activity to JSWxCleanActivity and finishes
 * it, and any other type casts it to JSRepeatDocActivity and finishes it only if SystemInfo
 * reports it alive.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import androidx.fragment.app.FragmentActivity
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity

class ActivityFinisher(private val activity: FragmentActivity, private val type: Int) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                (activity as JSWxCleanActivity).finish()
            }
            else -> {
                // Any non-zero type requires a JSRepeatDocActivity, or this cast throws.
                val repeatDocActivity = activity as JSRepeatDocActivity
                if (SystemInfo.isActivityAlive(repeatDocActivity)) {
                    repeatDocActivity.finish()
                }
            }
        }
    }
}
