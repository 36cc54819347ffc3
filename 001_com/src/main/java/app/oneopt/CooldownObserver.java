/*
 * Observer that opens the activity's result page on each change, whatever Boolean arrives,
 * including false.
 */
package app.oneopt;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;

public final class CooldownObserver implements Observer<Boolean> {

    public final JsOneOptActivity activity;

	public CooldownObserver(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onChanged(Boolean obj) {
        this.activity.openResultPage();
    }
}
