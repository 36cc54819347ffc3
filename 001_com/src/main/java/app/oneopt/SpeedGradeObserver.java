package app.oneopt;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;

public final class SpeedGradeObserver implements Observer<Integer> {

    public final JsOneOptActivity activity;

	public SpeedGradeObserver(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onChanged(Integer obj) {
        Integer speed = obj;
        // A null value is skipped, so the previous grade string stays.
        if (speed != null) {
            this.activity.pageSource = speed.toString();
        }
    }
}
