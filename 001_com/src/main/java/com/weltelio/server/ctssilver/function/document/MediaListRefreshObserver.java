/*
 * Relays every media list delivered to this observer into JSActivityFileManagement.setMediaList
 * for the stored activity. It does no other work, so any refresh behaviour comes from setMediaList
 * itself.
 */
package com.weltelio.server.ctssilver.function.document;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

/**
 * Observer that forwards the media list to JSActivityFileManagement.
 */
public final class MediaListRefreshObserver implements Observer<List<Medium>> {
    public final JSActivityFileManagement activity;
    
    public MediaListRefreshObserver(JSActivityFileManagement activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(List<Medium> media) {
        JSActivityFileManagement.setMediaList(activity, media);
    }
}
