/*
 * Scans the Android folder under internal storage when it exists as a directory. It then
 * decrements the given counter even when the folder is missing, so a caller waiting for that
 * counter to reach zero counts this task as done; a null counter skips the decrement.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.simplemobiletools.commons.extensions.internalStoragePath
import logging.DebugLog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 扫描Android目录（协程版）
 */
suspend fun FileDataProvider.scanAndroidPath(atomicInteger: AtomicInteger?) {
    val androidPath = "${getContext()!!.internalStoragePath}/Android"
    DebugLog.log("scanAndroidPath:$androidPath")
    val file = File(androidPath)
    if (file.exists() && file.isDirectory) {
        DebugLog.log("scanAndroidPath:$androidPath")
        scanDirectory(file, atomicInteger)
    }

    //任务做完后atomicInterge自减
    if (atomicInteger != null) {
        val n = atomicInteger.decrementAndGet()
        DebugLog.log("scanAndroidPath atomicInteger decrement:%s", n)
    }
}
