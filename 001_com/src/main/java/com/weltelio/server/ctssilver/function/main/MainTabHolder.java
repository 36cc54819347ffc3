/*
 * Pairs the main activity with a ValueCallback helper under MainMarker; it only stores the two
 * references.
 */
package com.weltelio.server.ctssilver.function.main;

import app.callback2.ValueCallback;

public final class MainTabHolder implements MainMarker {
    public final JSMainActivity activity;
    public final ValueCallback helper;
    public MainTabHolder(JSMainActivity activity, ValueCallback helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
