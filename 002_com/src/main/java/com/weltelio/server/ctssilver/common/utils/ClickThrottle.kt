/*
 * Throttles repeated clicks by keeping, per view hash code or a shared key for null, the time of
 * the last accepted click. isRepeatClick both tests and records, so each accepted click restarts
 * the window.
 */
package com.weltelio.server.ctssilver.common.utils

import android.view.View

class ClickThrottle {
    @JvmField
    val lastClickTimes = java.util.HashMap<String, Long>()

    // 同一 View（null 时为公共键）400ms 内再次点击视为重复点击
    fun isRepeatClick(view: View?): Boolean {
        val key = if (view == null) "Common" else view.hashCode().toString()
        if (!lastClickTimes.containsKey(key)) {
            recordClick(key)
            return false
        }
        val currentTime = System.currentTimeMillis()
        val lastTime = lastClickTimes[key]!!
        // Example: clicks at 1000 and 1300 ms make the second one a repeat; one at 1401 ms is
        // accepted and becomes the new base.
        if (Math.abs(currentTime - lastTime) > 400) {
            recordClick(key)
            return false
        }
        return true
    }

    fun recordClick(key: String) {
        lastClickTimes[key] = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        var INSTANCE: ClickThrottle? = null

        /** The shared throttle most callers use. */
        @JvmField
        var instance: ClickThrottle? = ClickThrottle()
    }
}
