/*
 * Deletes every checked item of a clean cache while holding the cache lock, and reports each path
 * and the remaining selected size to the optional listener. A per-type list left empty is dropped
 * from the map, and once no type remains the current time is stored as the last clean time.
 * Success is then reported on the main thread.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import android.util.Log
import com.weltelio.server.ctssilver.function.util.Callback
import app.core.GlobalState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import privacy.CommonPrefs

suspend fun cleanAllSelectedTask(
    cache: CleanItemCache,
    progress: CleanProgressListener?,
    callback: Callback<Boolean>
) {
    synchronized(cache.lock) {
        for ((fileType, itemList) in cache.itemsByType) {
            // Iterating over a copy lets the loop remove items from itemList without a
            // ConcurrentModificationException.
            for (item in itemList.toList()) {
                if (item.isChecked) {
                    progress?.onMessage(item.file.path)
                    Log.i("WeChatClean", "delete file ${item.file.path}")
                    WxFileCleaner.cleanFileByType(GlobalState.app, item.file, item.fileType)
                    // selectedSize falls with each deleted file of the four types the scan
                    // summed, so progress reports the bytes still selected.
                    if (item.fileType == 257 || item.fileType == 263 || item.fileType == 259 || item.fileType == 258) {
                        cache.selectedSize -= item.fileSize
                    }
                    progress?.onProgress(item.fileType, cache.selectedSize)
                    Log.i("WeChatClean", "total size ${cache.selectedSize}")
                    itemList.remove(item)
                }
            }
            if (itemList.isEmpty()) {
                cache.itemsByType.remove(fileType)
            }
        }
        if (cache.itemsByType.isEmpty()) {
            CommonPrefs.writer.putLong("wx_last_clean_time", System.currentTimeMillis())
        }
    }
    // The lock is released before the switch to Main, and true is passed whatever cleanFileByType
    // did.
    withContext(Dispatchers.Main) {
        callback.onResult(true)
    }
}
