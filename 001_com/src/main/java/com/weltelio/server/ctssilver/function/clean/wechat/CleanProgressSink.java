/*
 * Marker interface that adds nothing to CleanProgressListener; CleanProgressTracker implements it.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

public interface CleanProgressSink extends CleanProgressListener {
}
