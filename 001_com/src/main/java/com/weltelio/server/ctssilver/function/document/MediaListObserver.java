/*
 * Each change to the observed media list goes to JSActivityFileManagement.setMediaList together
 * with the stored activity. Nothing is filtered, copied or checked on the way.
 */
package com.weltelio.server.ctssilver.function.document;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

/**
 * Observer that forwards the media list to JSActivityFileManagement.
 */
public final class MediaListObserver implements Observer<List<Medium>> {
    public final JSActivityFileManagement activity;
    
    public MediaListObserver(JSActivityFileManagement activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(List<Medium> media) {
        JSActivityFileManagement.setMediaList(activity, media);
    }
}
