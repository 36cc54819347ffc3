/*
 * Passes each media list it observes, unchanged, to JSActivityFileManagement.setMediaList for the
 * activity it was built with. Its only state is that activity reference.
 */
package com.weltelio.server.ctssilver.function.document;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

/**
 * Observer that forwards the media list to JSActivityFileManagement.
 */
public final class MediaFilesObserver implements Observer<List<Medium>> {
    
    public final JSActivityFileManagement activity;
    
    public MediaFilesObserver(JSActivityFileManagement activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(List<Medium> media) {
        JSActivityFileManagement.setMediaList(activity, media);
    }
}
