/*
 * Click listener that forwards every click to the Wi-Fi activity's onBackPressed, so the view
 * behaves like the back action.
 */
package wifi;

import android.view.View;

import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

public final class BackClickListener implements android.view.View.OnClickListener {
    public final JsWifiActivity activity;

    public BackClickListener(JsWifiActivity jsWifiActivity) {
        this.activity = jsWifiActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
