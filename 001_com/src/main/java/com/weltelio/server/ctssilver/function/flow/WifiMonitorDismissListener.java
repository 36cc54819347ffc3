/*
 * Finishes JSWifiFlowMonitorActivity when the dialog it listens to is dismissed. If
 * getGuideShown() returns true, the activity stays open.
 */
package com.weltelio.server.ctssilver.function.flow;

import android.content.DialogInterface;

public final class WifiMonitorDismissListener implements DialogInterface.OnDismissListener {
    public final JSWifiFlowMonitorActivity activity;

    public WifiMonitorDismissListener(JSWifiFlowMonitorActivity activity) {
        this.activity = activity;
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        JSWifiFlowMonitorActivity monitorActivity = this.activity;
        if (!monitorActivity.getGuideShown()) {
            monitorActivity.finish();
        }
    }
}
