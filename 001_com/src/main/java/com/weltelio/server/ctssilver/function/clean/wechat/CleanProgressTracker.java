/*
 * Adapts WeChat scan callbacks into CleanProgressListener calls. Scanned paths pass through as
 * messages, and found-file sizes are summed into a running total before they are forwarded. The
 * listener may be null; then the calls are dropped, but the total still grows.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CleanProgressTracker implements CleanProgressSink, WxScanCallback {
    public final CleanProgressListener listener;
    public long total;
    public final int type;

    public CleanProgressTracker(int i, CleanProgressListener cleanProgressListener) {
        this.type = i;
        this.listener = cleanProgressListener;
    }

    @Override
    public final void onMessage(String str) {
        CleanProgressListener cleanProgressListener = this.listener;
        if (cleanProgressListener != null) {
            cleanProgressListener.onMessage(str);
        }
    }

    @Override
    public final void onProgress(int i, long j) {
        // Forwards the running sum, not the increment: sizes 100 then 50 reach the listener as 100
        // then 150.
        long j2 = this.total + j;
        this.total = j2;
        CleanProgressListener cleanProgressListener = this.listener;
        if (cleanProgressListener != null) {
            cleanProgressListener.onProgress(i, j2);
        }
    }

    public final boolean isEnabled() {
        CleanItemCache.Companion companion = CleanItemCache.Companion;
        return CleanItemCache.instance.getSelectedAll();
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the shared CleanItemCache selected-all flag through isEnabled.
        return isEnabled();
    }

    @Override
    public final void onScanFile(String path) {
        onMessage(path);
    }

    @Override
    public final void onFileFound(int type, long size) {
        onProgress(type, size);
    }
}
