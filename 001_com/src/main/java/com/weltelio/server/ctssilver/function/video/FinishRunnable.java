/*
 * Closes the fragment's host activity, but only if SystemInfo.isActivityAlive accepts it;
 * getActivity() can return null once the fragment is detached.
 */
package com.weltelio.server.ctssilver.function.video;

import com.zenralix.matrix.SystemInfo;

public final class FinishRunnable implements Runnable {
    public final VideoCleanFragment fragment;

    @Override
    public final void run() {
        if (SystemInfo.isActivityAlive(fragment.getActivity())) {
            fragment.getActivity().finish();
        }
    }

    public FinishRunnable(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }
}
