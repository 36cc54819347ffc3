/*
 * Forwards each new audio list to FileCategoryFragment.updateCategorySize under the "file_audio"
 * key, the same key ToolsPageHolder uses for the audio SizeHolder.
 */
package app.function.tools;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

public final class AudioListObserver implements Observer<List<Medium>> {
    public final FileCategoryFragment owner;

    public void onChanged(List<Medium> it) {
        String string = "file_audio";
        FileCategoryFragment.updateCategorySize(owner, string, it);
    }

    public AudioListObserver(FileCategoryFragment owner) {
        this.owner = owner;
    }

}
