/*
 * Deletes each checked video of one type from disk and from the scanner's cached groups, then
 * rebuilds the cached clean bean and hands off to CleanSelectedVideoDone on the main thread. It
 * works on state shared through VideoScanner.instance, the videoDirCache map and the entries
 * collection. It loops over a copy of videoInfoMap, so groups can be replaced or removed during
 * the loop. When no groups remain, a last-clean time is saved under a key chosen by type.
 */
package com.weltelio.server.ctssilver.function.video

import android.util.ArrayMap
import app.dialog.VideoCacheCleaner
import com.weltelio.server.ctssilver.common.utils.FileUtils
import com.weltelio.server.ctssilver.common.utils.Refreshable
import app.core.AppContextHolder
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callback3.DoneCallback
import app.callback3.VideoScanner

class CleanSelectedVideoTask(
    private val type: Int,
    private val deleteSizeListener: DoneCallback?,
    private val viewModel: VideoViewModel,
    private val callback: Refreshable<Int>
) {
    //负责删除选中的垃圾文件，并清空记录
    suspend fun run() {
        val scanner = VideoScanner.instance
        var deleteSize = 0
        scanner.videoDirCache[type]?.let { videoDir ->
            ArrayMap(videoDir.videoInfoMap).forEach { group ->
                group.value?.let { list ->
                    if (list.isNotEmpty()) {
                        // The copy takes the removals, so the list being iterated is not changed
                        // under the loop; afterwards it holds only unchecked items.
                        val newList = ArrayList(list)
                        list.forEach { videoInfo ->
                            if (videoInfo.hasChecked) {
                                FileUtils.deleteRecursively(
                                    AppContextHolder.instance.getContext(),
                                    File(videoInfo.url)
                                )
                                newList.remove(videoInfo)
                                // The listener fires once per deleted video, not once per group.
                                deleteSizeListener?.onDone()
                                deleteSize++
                            }
                        }
                        // A group left empty is dropped from the map instead of being kept as an
                        // empty list. For example, 3 items with 2 checked leave 1 item, so
                        // videoNum drops by 2.
                        if (newList.isNotEmpty()) {
                            videoDir.videoInfoMap[group.key] = newList
                        } else {
                            videoDir.videoInfoMap.remove(group.key)
                        }
                        // 只减去本组删除的数量
                        videoDir.videoNum -= list.size - newList.size
                    }
                }
            }
            // Only when every group was emptied are entries cleared and a clean time recorded.
            // Types 17 and 18 have their own keys, and all other types share one.
            if (videoDir.videoInfoMap.isEmpty()) {
                scanner.entries.clear()
                when (type) {
                    17 -> {
                        VideoCacheCleaner.saveLastCleanTime(
                            "dy_last_clean_video_time",
                            System.currentTimeMillis()
                        )
                    }
                    18 -> {
                        VideoCacheCleaner.saveLastCleanTime(
                            "ks_last_clean_video_time",
                            System.currentTimeMillis()
                        )
                    }
                    else -> {
                        VideoCacheCleaner.saveLastCleanTime(
                            "last_clean_video_time",
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        }
        scanner.videoDirCache[type]?.let {
            // entries is cleared before it is passed to buildCleanBeans, whose result replaces the
            // cached value for this type.
            if (it.videoInfoMap.isNotEmpty()) {
                scanner.entries.clear()
                scanner.videoDirCache[type] = VideoCacheCleaner.buildCleanBeans(it.videoInfoMap, scanner.entries)
            }
        }
        // Up to here the work runs on the caller's dispatcher, and only the follow-up step runs on
        // Main.
        withContext(Dispatchers.Main) {
            CleanSelectedVideoDone(
                viewModel,
                type,
                callback
            ).run()
        }
    }
}
