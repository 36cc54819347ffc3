/*
 * Writes one scanned directory and its media to the local database on whatever thread runs it,
 * then decrements the provider's shared directory counter. For the folder named recycle_bin only
 * the directory row is inserted. A null context skips both inserts, database exceptions are
 * swallowed, and the decrement still follows.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import entities.DirectoryEntity
import logging.DebugLog
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions
import com.weltelio.server.ctssilver.function.filemanager.models.Medium

/**
 * 媒体扫描后保存到本地库的任务
 */
 class MediaInsertTask(
    private val provider: FileDataProvider,
    val newDir: DirectoryEntity,
    val folder: String,
    val newMedia: ArrayList<Medium>
) : Runnable {
    override fun run() {
        try {
            provider.context?.let { FileExtensions.directoryDao(it) }?.insert(newDir)
            if (folder != "recycle_bin") {
                provider.context?.let { FileExtensions.mediumDao(it) }?.insertAll(newMedia)
            }
        } catch (ignored: Exception) {
        }
        DebugLog.log("atomicInteger decrement:%s", provider.dirScanCount.decrementAndGet())
    }
}
