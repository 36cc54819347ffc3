/*
 * Finishes the given memory activity when run, which lets it be passed where a Runnable is
 * expected.
 */
package com.weltelio.server.ctssilver.function.memory;

public final class FinishActivityRunnable implements Runnable {
    public final JSMemoryOptActivity activity;

    public FinishActivityRunnable(JSMemoryOptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
