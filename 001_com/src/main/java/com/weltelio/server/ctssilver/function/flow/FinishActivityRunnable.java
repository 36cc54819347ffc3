/*
 * Calls finish() on the given JSWifiFlowMonitorActivity when run, letting that call go wherever a
 * Runnable is accepted.
 */
package com.weltelio.server.ctssilver.function.flow;

public final class FinishActivityRunnable implements Runnable {
    public final JSWifiFlowMonitorActivity activity;

    public FinishActivityRunnable(JSWifiFlowMonitorActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        this.activity.finish();
    }
}
