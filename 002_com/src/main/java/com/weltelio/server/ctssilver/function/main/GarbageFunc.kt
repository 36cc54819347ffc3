/*
 * Enable check for garbage cleaning: true once at least five minutes have passed since
 * last_clean_time in the cleaner's prefs.
 */
package com.weltelio.server.ctssilver.function.main

import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager
import java.util.concurrent.TimeUnit

/**
 * 垃圾清理功能
 */
object GarbageFunc : () -> Boolean {

    override fun invoke(): Boolean {
        // Missing prefs or a missing key count as 0, so the check passes.
        val lastCleanTime =
            JSGarbageCleanManager.getInstance().prefs()?.getLong("last_clean_time", 0L)
                ?: 0L

        return System.currentTimeMillis() - lastCleanTime >= TimeUnit.MINUTES.toMillis(5)
    }
}
