/*
 * Scans the Download folder under the internal storage path with scanDirectory and no counter, and
 * does nothing if that folder is missing.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.simplemobiletools.commons.extensions.internalStoragePath
import logging.DebugLog
import java.io.File

/**
 * 扫描系统自带Download文件夹
 */
internal fun FileDataProvider.scanDownloadFile() {
    val rootDownload = "${context!!.internalStoragePath}/Download"

    val downloadFile = File(rootDownload)
    if (downloadFile.exists()) {
        DebugLog.log("scanDownloadFile")
        scanDirectory(downloadFile, null)
    }
}
