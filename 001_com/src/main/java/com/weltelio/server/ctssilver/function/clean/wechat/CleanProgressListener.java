/*
 * Callback pair for cleaning: status text, and progress by type.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

public interface CleanProgressListener {
    void onMessage(String str);

    void onProgress(int i, long j);
}
