package com.weltelio.server.ctssilver.function.clean.wechat;

/**
 * CleanProgressListener as WxCleanManager's progress reporter names it: report* are its
 * on* methods.
 */
public interface CleanListener extends CleanProgressListener {
    default void reportProgress(int type, long size) {
        onProgress(type, size);
    }

    default void reportMessage(String message) {
        onMessage(message);
    }
}
