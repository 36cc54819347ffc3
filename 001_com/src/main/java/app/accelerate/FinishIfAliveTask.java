/*
 * Finishes the accelerate activity only while SystemInfo reports it alive, so the task can run
 * late, for example after an ad closes, without acting on an activity that has already gone.
 */
package app.accelerate;

import androidx.annotation.NonNull;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;

public final class FinishIfAliveTask implements Runnable {

    @NonNull
    public final Js1AccelerateActivity activity;

    public FinishIfAliveTask(@NonNull Js1AccelerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SystemInfo.isActivityAlive(activity)) {
            activity.finish();
        }
    }
}
