/*
 * Forwards each new video list to FileCategoryFragment.updateCategorySize under "file_video", the
 * key ToolsPageHolder uses for the video SizeHolder.
 */
package app.function.tools;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

public final class VideoListObserver implements Observer<List<Medium>> {
    public final FileCategoryFragment owner;

    public void onChanged(List<Medium> it) {
        String string = "file_video";
        FileCategoryFragment.updateCategorySize(owner, string, it);
    }

    public VideoListObserver(FileCategoryFragment owner) {
        this.owner = owner;
    }


}
