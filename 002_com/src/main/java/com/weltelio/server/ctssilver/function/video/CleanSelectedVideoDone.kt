/*
 * Runs after a clean finishes: reloads the clean bean for this type from VideoScanner into
 * viewModel.region, then calls callback.refresh().
 */
package com.weltelio.server.ctssilver.function.video

import com.weltelio.server.ctssilver.common.utils.Refreshable
import app.callback3.VideoScanner

class CleanSelectedVideoDone(
    private val viewModel: VideoViewModel,
    private val type: Int,
    private val callback: Refreshable<Int>
) {
    fun run() {
        viewModel.region.value = VideoScanner.instance.getCleanBean(type)
        callback.refresh()
    }
}
