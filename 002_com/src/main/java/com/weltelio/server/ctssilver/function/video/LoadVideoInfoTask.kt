/*
 * Fetches the clean bean for one type from VideoScanner on the caller's coroutine context, logging
 * start and finish, then passes it to LoadVideoInfoDone on Dispatchers.Main.
 */
package com.weltelio.server.ctssilver.function.video

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callback3.VideoScanner

/**
 * 负责加载视频文件
 */
class LoadVideoInfoTask(
    val type: Int,
    val viewModel: VideoViewModel
) {
    suspend fun run() {
        Log.d("VideoClean", "start load video files")
        val videoCleanBean = VideoScanner.instance.getCleanBean(type)
        Log.d("VideoClean", "load video files finish")
        withContext(Dispatchers.Main) {
            LoadVideoInfoDone(
                viewModel, videoCleanBean
            ).run()
        }
    }
}
