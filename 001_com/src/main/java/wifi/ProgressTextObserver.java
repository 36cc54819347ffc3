/*
 * LiveData observer that stores each non-null integer in the Wi-Fi activity's progressText as a
 * decimal string. A null leaves the previous text in place.
 */
package wifi;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

public final class ProgressTextObserver implements Observer<Integer> {
    public final JsWifiActivity activity;

    @Override
    public final void onChanged(Integer num) {
        if (num != null) {
            // This text is later passed into JsWifiResult when the animation ends.
            this.activity.progressText = num.toString();
        }
    }

    public ProgressTextObserver(JsWifiActivity jsWifiActivity) {
        this.activity = jsWifiActivity;
    }
}
