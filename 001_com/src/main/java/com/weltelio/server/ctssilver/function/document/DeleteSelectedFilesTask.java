/*
 * Deletes the files behind the activity's selectedItems, then removes their Medium entries from
 * the activity's mediaByFolder map and updates the screen. Each file is first removed from the
 * media store, then from disk if it still exists. What follows depends on the state: the current
 * tab is the `_al0_al_` key, every item is selected, or only some are. In each case the map is
 * changed on the thread that runs this task. The UI changes are posted through activity.handler.
 */
package com.weltelio.server.ctssilver.function.document;

import filemodels.DuplicateFileItem;

import androidx.recyclerview.widget.RecyclerView;

import com.weltelio.server.ctssilver.common.utils.Toaster;
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions;
import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DeleteSelectedFilesTask implements Runnable {
    public final JSActivityFileManagement activity;
    /**
     * Byte count that is only formatted into the toast; it is never computed or checked here.
     */
    public final long size;

    public DeleteSelectedFilesTask(JSActivityFileManagement activity, long size) {
        this.activity = activity;
        this.size = size;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        ArrayList deletedPaths = new ArrayList();
        // A failing item is logged and skipped, so the files after it are still deleted.
        for(DuplicateFileItem item: this.activity.selectedItems) {
            try {
                deletedPaths.add(item.medium.getPath());
                FileExtensions.removeFromMediaStore(this.activity, item.medium.getPath());
                File file = new File(item.medium.getPath());
                if(file.exists()) {
                    file.delete();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Every selected item leaves both its folder's list and the `_al0_al_` list. A folder
        // whose list becomes empty is dropped from the map: if folder A holds 2 media and both are
        // selected, A disappears. If only 1 is selected, A stays with 1.
        if(this.activity.currentTab.equals("_al0_al_")) {
            try {
                for(DuplicateFileItem item: this.activity.selectedItems) {
                    String parentPath = item.medium.getParentPath();
                    FileExtensions.refreshFolder(this.activity, parentPath);
                    String folder = this.activity.getFolderName(parentPath);
                    // A missing folder key gives a null list here, and the exception ends the loop
                    // for all later items. The deletion loop above, by contrast, skips only the
                    // failing item.
                    this.activity.mediaByFolder.get(folder).remove(item.medium);
                    this.activity.mediaByFolder.get("_al0_al_").remove(item.medium);
                    if(this.activity.mediaByFolder.get(folder).size() == 0) {
                        this.activity.mediaByFolder.remove(folder);
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            this.activity.postMediaType(this.activity.mediaType);
            this.activity.handler.post(new Runnable() {
                @Override
                public final void run() {
                    activity.selectedItems.clear();
                    activity.updateSummary();
                    activity.setupTabs();
                    activity.dismissLoadingDialog();
                    Toaster.showMessage(activity, com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(size) + " 空间已经释放");
                }
            });
            return;
        }
        // Both lists are fetched before any removal. removeAll then drops every selected Medium
        // from them in one pass each.
        List<Medium> allMedia = this.activity.mediaByFolder.get("_al0_al_");
        List<Medium> tabMedia = this.activity.mediaByFolder.get(this.activity.currentTab);
        ArrayList selectedMedia = new ArrayList();
        for(DuplicateFileItem item: this.activity.selectedItems) {
            selectedMedia.add(item.medium);
        }
        allMedia.removeAll(selectedMedia);
        tabMedia.removeAll(selectedMedia);
        // With every item selected, the whole tab key leaves the map. Only the first selected
        // item's parent folder is refreshed. An empty selection makes get(0) throw, and the catch
        // logs it.
        if(this.activity.allSelected) {
            try {
                List<Medium> removedTab = this.activity.mediaByFolder.get(this.activity.currentTab);
                this.activity.mediaByFolder.remove(this.activity.currentTab);
                this.activity.mediaByFolder.get("_al0_al_").removeAll(removedTab);
                String parentPath = this.activity.selectedItems.get(0).medium.getParentPath();
                FileExtensions.refreshFolder(this.activity, parentPath);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            // This path posts the same UI reset as the `_al0_al_` branch but shows no toast.
            this.activity.postMediaType(this.activity.mediaType);
            this.activity.handler.post(new Runnable() {
                @Override
                public final void run() {
                    activity.selectedItems.clear();
                    activity.updateSummary();
                    activity.setupTabs();
                    activity.dismissLoadingDialog();
                }
            });
            return;
        }
        try {
            String parentPath = this.activity.selectedItems.get(0).medium.getParentPath();
            FileExtensions.refreshFolder(this.activity, parentPath);
            for(DuplicateFileItem item: this.activity.selectedItems) {
                String folder = this.activity.getFolderName(item.medium.getPath());
                this.activity.mediaByFolder.get(folder).remove(item.medium);
                this.activity.mediaByFolder.get("_al0_al_").remove(item.medium);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // The adapter's own list drops the selected items here. If any remain, both tab titles are
        // refreshed and the adapter is notified. Otherwise the tabs are rebuilt from scratch.
        this.activity.handler.post(new Runnable() {
            @Override
            public final void run() {
                List items = activity.adapter.getItems();
                items.removeAll(activity.selectedItems);
                if(items.size() != 0) {
                    JSActivityFileManagement.updateTabTitle(activity, activity.currentTab);
                    JSActivityFileManagement.updateTabTitle(activity, "_al0_al_");
                    ((RecyclerView.Adapter) activity.adapter).notifyDataSetChanged();
                }
                else {
                    activity.setupTabs();
                }
                Toaster.showMessage(activity, com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(size) + "空间已经释放");
                activity.selectedItems.clear();
                activity.updateSummary();
                activity.dismissLoadingDialog();
            }
        });
    }
}
