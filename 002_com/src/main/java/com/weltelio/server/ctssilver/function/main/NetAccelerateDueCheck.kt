package com.weltelio.server.ctssilver.function.main

import com.weltelio.server.ctssilver.common.utils.CommonPrefs
import java.util.concurrent.TimeUnit

internal object NetAccelerateDueCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val preVirusTime = CommonPrefs.loadLong("pre_wifi_accelerate_time", 0L)
        return System.currentTimeMillis() - preVirusTime > TimeUnit.HOURS.toMillis(6)
    }
}
