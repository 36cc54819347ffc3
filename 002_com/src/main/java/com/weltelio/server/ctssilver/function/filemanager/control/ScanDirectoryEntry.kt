/*
 * Runs scanDirectory on the given file and only afterwards, if a counter was supplied, decrements
 * it and logs the new value.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import logging.DebugLog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal fun FileDataProvider.scanDirectoryEntry(file: File, scanDirInteger: AtomicInteger?) {
    scanDirectory(file, scanDirInteger)
    // An exception from scanDirectory skips the decrement.
    scanDirInteger?.run {
        val latest = decrementAndGet()
        DebugLog.log("scanDirectory scanDirInteger decrement:%s", latest)
    }
}
