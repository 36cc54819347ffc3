/*
 * Deletes the checked videos of one scan type from the cached results, rebuilds that type's cache
 * from the videos that remain, and reports the deleted count on the main thread. The loop walks a
 * copy of videoInfoMap, so it can replace or remove groups while it runs, and it keeps videoNum in
 * step with each group's deletions.
 */
package com.weltelio.server.ctssilver.function.video

import android.util.ArrayMap
import app.callback3.DoneCallback
import app.callback3.VideoCleaner
import app.core.GlobalState
import app.dialog.VideoCacheCleaner
import com.weltelio.server.ctssilver.common.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cleanSelectedVideoXf(type: Int, deleteSizeListener: DoneCallback?, viewModel: CleanViewModel2, fragment: VideoCleanFragment) {
    var total = 0
    VideoCleaner.instance.videoCache[type]?.run {
        // Iterating this copy lets the loop replace or remove keys of videoInfoMap without
        // changing the collection being walked.
        val cleanSize = ArrayMap(videoInfoMap)
        cleanSize.forEach { group ->
            group.value?.takeIf { it.isNotEmpty() }?.let { infoList ->
                val new = ArrayList(infoList)
                // This records the running total, so videoNum loses only this group's deletions;
                // for example, 3 before and 5 after subtracts 2.
                val deletedBefore = total

                infoList.forEach {
                    if (it.hasChecked) {
                        val realFile = File(it.url)
                        FileUtils.deleteRecursively(GlobalState.app,realFile)
                        new.remove(it)
                        deleteSizeListener?.onDone()
                        total++
                    }
                }

                // 更新
                if (new.isNotEmpty()) {
                    videoInfoMap[group.key] = new
                } else {
                    videoInfoMap.remove(group.key)
                }
                videoNum -= total - deletedBefore
            }
        }

        // Once every group is emptied, the type's clean time is recorded and the rebuild below is
        // skipped.
        if (videoInfoMap.isEmpty()) {
            VideoCleaner.instance.videoEntries.clear()
            VideoCleaner.instance.markCleanedTime(type)
        }
    }

    VideoCleaner.instance.videoCache[type]?.run {
        if (videoInfoMap.isNotEmpty()) {
            // The entries are cleared before buildCleanBeans receives them with the remaining
            // groups.
            VideoCleaner.instance.videoEntries.clear()
            VideoCleaner.instance.videoCache[type] = VideoCacheCleaner.buildCleanBeans(videoInfoMap, VideoCleaner.instance.videoEntries)
        }
    }
    // The UI step runs on the main dispatcher, and total counts the deletions across all groups.
    withContext(Dispatchers.Main) {
        showCleanResult(viewModel, type, fragment, total)
    }
}
