/*
 * A lifecycle Observer that stores the decimal text of each Integer it receives in the activity's
 * resultKey.
 */
package app.accelerate;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;

public final class ProgressTextObserver implements Observer<Integer> {

    @NonNull
    public final Js1AccelerateActivity activity;

    public ProgressTextObserver(@NonNull Js1AccelerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer integer) {
        // A null update is ignored and resultKey keeps its last value; 42 becomes "42".
        if (integer != null) {
            activity.resultKey = integer.toString();
        }
    }

}
