package com.weltelio.server.ctssilver.function.video

import app.callback3.VideoCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startLoadVideoInfoXf(type: Int, viewModel: CleanViewModel2) {
    // The scan runs on the caller's dispatcher; only the result moves to Main. Each visit scans
    // the storage again, and its result is cached for this visit's delete step.
    VideoCleaner.instance.videoCache.remove(type)
    val videoCleanBean = VideoCleaner.instance.scanVideos(type)
    withContext(Dispatchers.Main) {
        showVideoInfo(viewModel, videoCleanBean)
    }
}
