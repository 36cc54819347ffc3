/*
 * Forwards each list this observer receives to the static JSActivityFileManagement.setMediaList,
 * together with the activity given at construction. It keeps no other state and does no filtering.
 */
package com.weltelio.server.ctssilver.function.document;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

/**
 * Observer that forwards the media list to JSActivityFileManagement.
 */
public final class MediaChangeObserver implements Observer<List<Medium>> {
    public final JSActivityFileManagement activity;
    
    public MediaChangeObserver(JSActivityFileManagement activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(List<Medium> media) {
        JSActivityFileManagement.setMediaList(activity, media);
    }
}
