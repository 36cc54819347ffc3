/*
 * Forwards each new picture list to FileCategoryFragment.updateCategorySize under "file_pic", the
 * key ToolsPageHolder uses for the picture SizeHolder.
 */
package app.function.tools;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

public final class PicListObserver implements Observer<List<Medium>> {
    public final FileCategoryFragment owner;

    public void onChanged(List<Medium> it) {
        String string = "file_pic";
        FileCategoryFragment.updateCategorySize(owner, string, it);
    }

    public PicListObserver(FileCategoryFragment owner) {
        this.owner = owner;
    }
}
