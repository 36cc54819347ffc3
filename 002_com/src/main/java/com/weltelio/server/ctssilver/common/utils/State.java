/*
 * Lists an unknown, a foreground and a background state.
 */
package com.weltelio.server.ctssilver.common.utils;

@kotlin.Metadata
public enum State {
    UNKNOWN, FOREGROUND, BACKGROUND
}
