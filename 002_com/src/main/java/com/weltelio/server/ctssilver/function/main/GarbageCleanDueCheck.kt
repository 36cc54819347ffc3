package com.weltelio.server.ctssilver.function.main

import com.weltelio.server.ctssilver.common.utils.CommonPrefs
import java.util.concurrent.TimeUnit

internal object GarbageCleanDueCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val preVirusTime = CommonPrefs.loadLong("pre_garbage_clean_time", 0L)
        return System.currentTimeMillis() - preVirusTime > TimeUnit.MINUTES.toMillis(5)
    }
}
