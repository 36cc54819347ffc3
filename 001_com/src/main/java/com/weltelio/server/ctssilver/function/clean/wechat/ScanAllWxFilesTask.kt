/*
 * Rebuilds a clean cache from scratch while holding its lock, by resetting the selection and
 * asking WeChatCleanScanner for the paths of each file type. It collects the files under each set
 * of paths and groups them by each item's own fileType. It then records the scan time, sets
 * selectedSize to the total of four types and reports true.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import com.weltelio.server.ctssilver.function.util.Callback
import app.core.GlobalState

suspend fun scanAllWxFilesTask(
    cache: CleanItemCache,
    progress: CleanProgressListener?,
    callback: Callback<Boolean>
) {
    synchronized(cache.lock) {
        cache.selectedSize = 0L
        cache.selectedAll = false
        cache.itemsByType.clear()
        val scanner = WeChatCleanScanner()
        val cachePaths = scanner.getCachePaths()
        for (fileType in cachePaths.keys) {
            val paths = cachePaths[fileType]
            if (paths != null) {
                val results = ArrayList<WxFileInfo>()
                scanner.collectCleanFiles(GlobalState.app, paths, results, CleanProgressTracker(fileType, progress))
                for (item in results) {
                    // Grouping uses item.fileType rather than the loop's fileType, so the results
                    // from one set of paths can land in several lists.
                    val itemList = cache.itemsByType.getOrPut(item.fileType) { ArrayList() }
                    itemList.add(item)
                }
            }
        }
        cache.lastScanTime = System.currentTimeMillis()
        // Sum of the sizes of the four scanned file types
        cache.selectedSize = cache.sizeOfType(257)
            .plus(cache.sizeOfType(263))
            .plus(cache.sizeOfType(259))
            .plus(cache.sizeOfType(258))
        // Unlike the clean task, this callback runs on the calling thread and inside the
        // synchronized block.
        callback.onResult(true)
    }
}
