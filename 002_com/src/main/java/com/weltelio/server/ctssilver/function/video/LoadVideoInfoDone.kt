/*
 * Puts an already loaded VideoCleanBean into viewModel.region; LoadVideoInfoTask calls it on the
 * main thread.
 */
package com.weltelio.server.ctssilver.function.video

import app.callback3.VideoCleanBean

/**
 * 在主线程处理加载完成之后的任务
 */
class LoadVideoInfoDone(
    private val viewModel: VideoViewModel,
    private val videoCleanBean: VideoCleanBean
) {
    fun run() {
        viewModel.region.value = videoCleanBean
    }
}
