/*
 * Hands each received media list straight to JSActivityFileManagement.setMediaList along with the
 * activity passed in at construction. It keeps no state beyond that single reference.
 */
package com.weltelio.server.ctssilver.function.document;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

/**
 * Observer that forwards the media list to JSActivityFileManagement.
 */
public final class MediaUpdateObserver implements Observer<List<Medium>> {
    public final JSActivityFileManagement activity;
    
    public MediaUpdateObserver(JSActivityFileManagement activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(List<Medium> media) {
        JSActivityFileManagement.setMediaList(activity, media);
    }
}
