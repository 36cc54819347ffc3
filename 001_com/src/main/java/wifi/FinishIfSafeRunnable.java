/*
 * Runnable that finishes the Wi-Fi activity only when SystemInfo.isActivityAlive reports it alive,
 * so a late call does nothing.
 */
package wifi;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

public final class FinishIfSafeRunnable implements Runnable {
    public final JsWifiActivity activity;

    @Override
    public final void run() {
        if (SystemInfo.isActivityAlive(this.activity)) {
            this.activity.finish();
        }
    }

    public FinishIfSafeRunnable(JsWifiActivity jsWifiActivity) {
        this.activity = jsWifiActivity;
    }
}
