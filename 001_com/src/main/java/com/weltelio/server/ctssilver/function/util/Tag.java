/*
 * Marker interface with a type parameter T and no methods.
 */
package com.weltelio.server.ctssilver.function.util;

public interface Tag<T> {}
