/*
 * Observer that copies each message string into the activity's summary text view; an empty string
 * clears the shown text.
 */
package app.oneopt;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;

public final class MessageObserver implements Observer<String> {

    public final JsOneOptActivity activity;

	public MessageObserver(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onChanged(String obj) {
        String message = obj;
        ((TextView) this.activity.summaryText).setText(message);
    }
}
