/*
 * Publishes a finished scan to the view model; the caller runs it on Main.
 */
package com.weltelio.server.ctssilver.function.video

import app.callback3.VideoCleanBean

fun showVideoInfo(
    viewModel: CleanViewModel2,
    videoCleanBean: VideoCleanBean
) {
    viewModel.scanResult.value = videoCleanBean
}
