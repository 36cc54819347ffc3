/*
 * Click handler that resumes the Wi-Fi activity's animator, dismisses the activity's dialog and
 * records the event_clean_cancel_dialog_cancel_click event.
 */
package wifi;

import android.view.View;

import app.core.GlobalState;
import analytics.EventTracker;
import tracking.EventTrackerHolder;
import com.weltelio.server.ctssilver.function.dialog.BaseDialog;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

public final class CancelDialogClickListener implements android.view.View.OnClickListener {
    public final JsWifiActivity activity;

    @Override
    public final void onClick(View view) {
        // Resuming leaves cancelled unset, so the animator's end listener still launches the
        // result screen when the animation ends.
        this.activity.animator.resume();
        ((BaseDialog) this.activity.dialog).dismiss();
        EventTracker instance = EventTrackerHolder.get(GlobalState.app);
        instance.track("event_clean_cancel_dialog_cancel_click");
    }

    public CancelDialogClickListener(JsWifiActivity jsWifiActivity) {
        this.activity = jsWifiActivity;
    }
}
