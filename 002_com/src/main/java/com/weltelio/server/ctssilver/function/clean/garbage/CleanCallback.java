/*
 * Callback that receives the names of cleaned items and a completion signal.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

public interface CleanCallback {
    void reportItem(String item);

    void onComplete();
}
