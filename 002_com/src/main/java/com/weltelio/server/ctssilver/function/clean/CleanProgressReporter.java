/*
 * Turns clean progress into a running total. Each reported amount is added to bytesDone, and the
 * new total goes to an optional CleanListener; messages go to the same listener. For example,
 * reports of 100 and then 50 deliver 100 and then 150.
 */
package com.weltelio.server.ctssilver.function.clean;

import com.weltelio.server.ctssilver.function.clean.wechat.CleanListener;
import com.weltelio.server.ctssilver.function.clean.wechat.ProgressListener;

public final class CleanProgressReporter implements ProgressListener {
    public final int type;
    public final CleanListener listener;
    /**
     * Running sum of every amount passed to reportProgress; nothing in this class resets it.
     */
    public long bytesDone;

    public CleanProgressReporter(int $type, CleanListener $listener) {
        type = $type;
        listener = $listener;
    }

    /**
     * Ignores this reporter's own state and returns whether the shared WxCleanManager instance is
     * scanning.
     */
    public final boolean isEnabled() {
        WxCleanManager.Companion companion = WxCleanManager.Companion;
        return WxCleanManager.Companion.getInstance().isScanning();
    }

    public final int getType() {
        return type;
    }

    @Override
    public final void reportProgress(int $type, long bytesTotal) {
        bytesDone = this.bytesDone + bytesTotal;
        CleanListener listener = this.listener;
        if (listener != null)
            listener.reportProgress($type, bytesDone);
    }

    @Override
    public final void reportMessage(String message) {
        CleanListener listener = this.listener;
        if (listener != null)
            listener.reportMessage(message);
    }
}
