/*
 * Holds back each scan result until the fragment's minimum wait has passed, then posts it to
 * ScanResultRunnable on the clean button's view. The wait is delayMillis, counted from startTime.
 */
package com.weltelio.server.ctssilver.function.video;

import androidx.lifecycle.Observer;

import app.callback3.VideoCleanBean;

public final class CountdownObserver implements Observer<VideoCleanBean> {
    public final VideoCleanFragment fragment;

    @Override
    public final void onChanged(VideoCleanBean result) {
        // Remaining wait: with delayMillis 3000 and 1200 ms elapsed this is 1800 ms, and after
        // 3500 ms it is -500, which becomes 1.
        long delay = fragment.delayMillis - (System.currentTimeMillis() - fragment.startTime);
        long realDelay = delay <= 0 ? 1L : delay;
        fragment.cleanButton.postDelayed(new ScanResultRunnable(this, result), realDelay);
    }

    public CountdownObserver(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }
}
