package com.weltelio.server.ctssilver.common.utils;

/**
 * This interface defines basic refresh method {@link #refresh()}
 */
public interface Refreshable<T> {
    /**
     * The type parameter T is not used by this method.
     */
    void refresh();
}
