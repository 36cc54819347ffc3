/*
 * Enable check for speed clean, based on speed_clean_time in CommonPrefs.
 */
package com.weltelio.server.ctssilver.function.main

import com.weltelio.server.ctssilver.common.utils.CommonPrefs
import java.util.concurrent.TimeUnit

/**
 * 加速清理功能，距上次加速清理超过 5 分钟后启用
 */
object SpeedCleanFunc : () -> Boolean {

    override fun invoke(): Boolean {
        val lastCleanAndCycleTime = CommonPrefs.loadLong("speed_clean_time", 0L)

        // The test is strictly greater than, unlike the >= in GarbageFunc. A missing key reads as
        // 0, so the check passes.
        return System.currentTimeMillis() - lastCleanAndCycleTime > TimeUnit.MINUTES.toMillis(5)
    }
}
