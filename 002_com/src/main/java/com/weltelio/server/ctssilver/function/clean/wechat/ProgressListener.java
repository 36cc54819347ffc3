package com.weltelio.server.ctssilver.function.clean.wechat;

/**
 * The scan callback as WxCleanManager's CleanProgressReporter implements it: each visited file is
 * reported as a message, each listed file as progress, and the scan stops while isEnabled is set.
 */
public interface ProgressListener extends WxScanCallback {
    void reportProgress(int type, long size);

    void reportMessage(String message);

    boolean isEnabled();

    @Override
    default boolean isCancelled() {
        return isEnabled();
    }

    @Override
    default void onScanFile(String path) {
        reportMessage(path);
    }

    @Override
    default void onFileFound(int type, long size) {
        reportProgress(type, size);
    }
}
