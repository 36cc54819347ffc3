/*
 * Runs on the background executor after deleteSelected has removed the selected files from disk.
 * For each item it deletes the parent folder if it is now empty and drops the path from the media
 * store. If the list is not empty, it then posts ReleaseSpaceTask to the UI thread with the summed
 * size.
 */
package com.weltelio.server.ctssilver.function.document;

import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions;

import java.util.ArrayList;
import java.util.Objects;

import filemodels.DuplicateFileItem;

/**
 * Runnable task that cleans up after the selected files were deleted
 * and then updates the UI on the main thread.
 */
public final class DeleteFilesTask implements Runnable {
    public final JSActivityPreviewDoc activity;
    public final ArrayList<DuplicateFileItem> mediaList;
    public final long totalSize;
    
    public DeleteFilesTask(JSActivityPreviewDoc activity, 
                          ArrayList<DuplicateFileItem> mediaList, 
                          long totalSize) {
        this.activity = activity;
        this.mediaList = mediaList;
        this.totalSize = totalSize;
    }
    
    @Override
    public void run() {
        Objects.requireNonNull(activity);
        
        // mediaList holds only the items that were selected, so every pass handles a file that
        // deleteSelected just tried to delete.
        for (DuplicateFileItem item : mediaList) {
            String dirPath = item.file.getParentPath();
            FileExtensions.deleteFolderIfEmpty(
                activity.getApplicationContext(), dirPath);
            FileExtensions.deleteFromMediaStore(
                activity.getApplicationContext(), item.file.getPath());
            
            // These are the same DuplicateFileItem objects held in the adapter's list, so the
            // emptied path is visible through the adapter too.
            if (item.selected) {
                item.file.setPath("");
            }
        }

        // Nothing is posted for an empty list; the delete button only leads here when at least one
        // item is selected.
        if (!mediaList.isEmpty()) {
            activity.runOnUiThread(new ReleaseSpaceTask(activity, totalSize));
        }
    }
}
