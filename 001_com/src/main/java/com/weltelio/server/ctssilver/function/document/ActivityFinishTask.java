package com.weltelio.server.ctssilver.function.document;

import com.zenralix.matrix.SystemInfo;

/**
 * Runnable task that finishes the activity when the SystemInfo check passes for it.
 */
public final class ActivityFinishTask implements Runnable {
    public final JSActivityFileManagement activity;
    
    public ActivityFinishTask(JSActivityFileManagement activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Finishes only when SystemInfo.艇 returns true for this activity; otherwise the task does
        // nothing.
        if (SystemInfo.isActivityAlive(activity)) {
            activity.finish();
        }
    }
}
