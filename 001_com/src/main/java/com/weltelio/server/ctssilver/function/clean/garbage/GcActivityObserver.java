package com.weltelio.server.ctssilver.function.clean.garbage;

import androidx.lifecycle.Observer;

import java.util.List;

import app.clean.GarbageCleanFragment;

/**
 * On every change, asks JSGcActivity to show a new GarbageCleanFragment.
 */
public final class GcActivityObserver implements Observer {

    public final JSGcActivity activity;

    public GcActivityObserver(JSGcActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // A non-null value must be a List; any other type throws ClassCastException.
        List<?> taskList = (List<?>) o;
        activity.showFragment(new GarbageCleanFragment());
    }
}
