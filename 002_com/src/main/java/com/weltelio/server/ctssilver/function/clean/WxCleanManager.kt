/*
 * Keeps one shared scan result and cleans it. scanAllWxFilesTask clears earlier results, groups
 * the scanned files by their own fileType in filesByType, and sums totalSize over four type codes.
 * cleanAllSelectedTask passes every checked file to CommonUtils.migrateCacheFile, drops it and any
 * emptied group, and lowers totalSize to match. Both methods hold lock, so a clean and a scan
 * never run at the same time.
 */
package com.weltelio.server.ctssilver.function.clean

import android.util.Log
import app.core.AppContextHolder
import com.weltelio.server.ctssilver.common.utils.CommonPrefs
import com.weltelio.server.ctssilver.common.utils.CommonUtils
import com.weltelio.server.ctssilver.common.utils.Refreshable
import com.weltelio.server.ctssilver.function.clean.wechat.CleanListener
import com.weltelio.server.ctssilver.function.clean.wechat.WeChatCleanScanner
import com.weltelio.server.ctssilver.function.clean.wechat.WxFileInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WxCleanManager {
    companion object {
        /**
         * All callers share this one instance, so they share the lock, the map and totalSize.
         */
        val instance: WxCleanManager = WxCleanManager()
    }


    val lock = Any()

    var isScanning = false
    /**
     * An empty map after a clean means every scanned file was handled.
     */
    val filesByType = ConcurrentHashMap<Int, ArrayList<WxFileInfo>>()

    /**
     * Counts only types 257, 263, 259 and 258; files of other types are grouped but not included.
     */
    var totalSize = 0L

    fun getSizeByType(type: Int): Long {
        // A type that is not in the map gives 0, because the sum over an empty list is 0.
        val files = filesByType[type] ?: emptyList()
        return files.sumOf { it.fileSize }
    }

    suspend fun cleanAllSelectedTask(listener: CleanListener?, callback: Refreshable<Boolean>) {
        synchronized(lock) {
            filesByType.entries.forEach { entry ->
                val type = entry.key
                val files = entry.value
                // Loops over a copy, because files.remove below would otherwise change the list
                // while it is being iterated.
                files.toList().forEach {
                    if (it.isChecked) {
                        listener?.onMessage(it.file.path)
                        Log.i("WeChatClean", "delete file ${it.file.path}")
                        CommonUtils.migrateCacheFile(AppContextHolder.context, it.file, it.fileType)
                        // Each deletion of a counted type lowers totalSize, so onProgress reports
                        // the remaining size.
                        if (type == 257 || type == 263 || type == 259 || type == 258) {
                            totalSize -= it.fileSize
                        }
                        listener?.onProgress(it.fileType, totalSize)
                        Log.i("WeChatClean", "total size $totalSize")
                        files.remove(it)
                    }
                }
                if (files.isEmpty()) {
                    filesByType.remove(type)
                }
            }
            // The time is saved only when every group was emptied, that is, when every scanned
            // file was checked.
            if (filesByType.isEmpty()) {
                CommonPrefs.saveLong("wx_last_clean_time", System.currentTimeMillis())
            }
        }
        // The refresh runs on the main thread after the lock is released.
        withContext(Dispatchers.Main) {
            callback.refresh()
        }
    }

    fun scanAllWxFilesTask(listener: CleanListener?, callback: Refreshable<Boolean>) {
        synchronized(lock) {
            // Resetting first means a rescan replaces earlier results rather than adding to them.
            totalSize = 0
            isScanning = false
            filesByType.clear()

            val setFactory = WeChatCleanScanner()
            val typeMap = setFactory.getCachePaths()
            typeMap.keys.forEach { type ->
                val dirs = typeMap[type] ?: return@forEach
                val fileList = arrayListOf<WxFileInfo>()
                setFactory.collectCleanFiles(AppContextHolder.context, dirs, fileList, CleanProgressReporter(type, listener))
                fileList.forEach {
                    // Files are grouped by their own fileType, not by the scanner key, so one key
                    // can fill several groups.
                    var list = filesByType[it?.fileType]
                    if (list == null) {
                        list = arrayListOf()
                        filesByType[it!!.fileType] = list
                    }
                    list.add(it!!)
                }
            }

            System.currentTimeMillis()
            // For example, 100 bytes under 257 and 50 under 258 give 150.
            totalSize = getSizeByType(257) +
                    getSizeByType(263) +
                    getSizeByType(259) +
                    getSizeByType(258)

            // The refresh runs on the caller's thread while the lock is still held.
            callback.refresh()
        }
    }

}
