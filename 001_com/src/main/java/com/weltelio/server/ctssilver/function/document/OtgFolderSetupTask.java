package com.weltelio.server.ctssilver.function.document;

import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions;
import com.weltelio.server.ctssilver.function.filemanager.helpers.FileManagerConfig;
import com.simplemobiletools.commons.extensions.ContextKt;
import com.simplemobiletools.commons.extensions.Context_storageKt;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Runnable task that marks OTG as handled and adds the first other storage directory
 * to the included folders.
 */
public final class OtgFolderSetupTask implements Runnable {
    public final JSActivityFileManagement fileManagement;
    
    public OtgFolderSetupTask(JSActivityFileManagement fileManagement) {
        this.fileManagement = fileManagement;
    }
    
    @Override
    public void run() {
        // Stays empty when every listed directory matches one of the two known paths. That empty
        // string is still stored and added below.
        String secondaryStoragePath = "";
        
        // First storage directory that matches neither of the two known storage paths
        String[] secondaryPaths = Context_storageKt.getStorageDirectories(
            fileManagement.getBaseContext()
        );
        
        // The first directory that matches neither path wins; later ones are ignored.
        for (String path : Arrays.asList(secondaryPaths)) {
            if (!path.equals(ContextKt.getInternalStoragePath(fileManagement)) && 
                !path.equals(ContextKt.getSdCardPath(fileManagement))) {
                secondaryStoragePath = path;
                break;
            }
        }
        
        // Mark OTG as handled
        FileExtensions.getConfig(fileManagement).getPrefs()
                .edit()
                .putBoolean("was_otg_handled_2", true)
                .apply();
        
        FileExtensions.getConfig(fileManagement).setOTGPath(secondaryStoragePath);
        
        // Add the found path to included folders
        FileManagerConfig config = FileExtensions.getConfig(fileManagement);
        // A new HashSet copy is edited, not the returned set. Adding a path that is already
        // present leaves the set unchanged.
        Set<String> includedFolders = new HashSet<>(config.getIncludedFolders());
        includedFolders.add(secondaryStoragePath);
        
        // The old key is removed before the new set is put, within a single edit.
        config.getPrefs()
                .edit()
                .remove("included_folders")
                .putStringSet("included_folders", includedFolders)
                .apply();
    }
}
