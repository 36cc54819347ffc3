/*
 * Receives the media list for the preview screen and installs it as the adapter's items. It then
 * picks the starting page and redraws the page label and summary through updatePage.
 */
package com.weltelio.server.ctssilver.function.document;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import filemodels.DuplicateFileItem;

/**
 * Observer that fills the preview adapter and moves the pager to the requested position.
 * Finishes the activity when the list is empty.
 */
public final class PreviewMediaObserver implements Observer {
    public final JSActivityPreviewDoc activity;
    public final int position;
    
    public PreviewMediaObserver(JSActivityPreviewDoc activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void onChanged(Object data) {
        // The observer is raw, so this cast is unchecked; a list of another element type fails
        // only when its items are used.
        List<DuplicateFileItem> items = (List<DuplicateFileItem>) data;
        Objects.requireNonNull(activity);
        
        // This also applies to later emissions: if the shared list becomes empty, the preview
        // closes.
        if (items == null || items.isEmpty()) {
            activity.finish();
        } else {
            activity.adapter.items = items;
            activity.adapter.notifyDataSetChanged();
            
            // Example: position 4 with 3 items shows page 0. Only the first branch writes
            // currentPosition, so in the fallback updatePage uses whatever value currentPosition
            // already held.
            if (position < items.size()) {
                activity.pager.setCurrentItem(position, false);
                activity.currentPosition = position;
            } else {
                activity.pager.setCurrentItem(0, false);
            }
            
            activity.updatePage(activity.currentPosition);
        }
    }
}
