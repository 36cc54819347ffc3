/*
 * Single-method hook that delivers one result of type T to its listener.
 */
package com.weltelio.server.ctssilver.function.util;

public interface Callback<T> {

    void onResult(T data);

}
