/*
 * Callback that receives the bytes done so far and is asked whether the work is canceled.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

public interface ProgressCallback {
    void onProgress(long bytesDone);

    boolean isCanceled();
}
