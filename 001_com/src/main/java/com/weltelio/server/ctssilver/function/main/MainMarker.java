package com.weltelio.server.ctssilver.function.main;

/**
 * Marker interface.
 */
public interface MainMarker {

}
