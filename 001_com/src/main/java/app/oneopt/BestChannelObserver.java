package app.oneopt;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;

public final class BestChannelObserver implements Observer<Integer> {

    public final JsOneOptActivity activity;

	public BestChannelObserver(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onChanged(Integer obj) {
        Integer channel = obj;
        // A null value is skipped, so the previous channel string stays.
        if (channel != null) {
            this.activity.bestChannel = channel.toString();
        }
    }
}
