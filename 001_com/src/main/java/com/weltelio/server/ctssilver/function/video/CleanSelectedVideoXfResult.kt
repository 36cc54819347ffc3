/*
 * Publishes a new scan of the type, then passes the deleted count to the fragment only while its
 * activity is still running.
 */
package com.weltelio.server.ctssilver.function.video

import app.callback3.VideoCleaner

fun showCleanResult(
    viewModel: CleanViewModel2,
    type: Int,
    fragment: VideoCleanFragment,
    total: Int
) {
    viewModel.scanResult.value = VideoCleaner.instance.scanVideos(type)
    if (fragment.activity != null && !fragment.activity!!.isFinishing) {
        fragment.cleanCount = total
        fragment.showResult(false)
    }
}
