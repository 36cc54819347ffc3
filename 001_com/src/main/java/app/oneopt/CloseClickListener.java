/*
 * Click listener that finishes the one-opt activity it was built with.
 */
package app.oneopt;

import android.view.View;

import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final JsOneOptActivity activity;

	public CloseClickListener(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onClick(View v) {
        this.activity.finish();
    }
}
