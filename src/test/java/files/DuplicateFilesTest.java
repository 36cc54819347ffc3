package files;

import static files.FileManagerTest.settle;
import static files.FileManagerTest.size;
import static files.FileManagerTest.toolsTab;
import static files.FileManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.filescan.adapter.DuplicateFileAdapter;
import app.filescan.adapter.DuplicateGroupAdapter;
import app.filescan.adapter.FileItemAdapter;
import app.function.tools.FileCategoryFragment;
import apptest.AppFlow;
import apptest.FreshProcessRunner;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity;
import com.weltelio.server.ctssilver.function.document.JSRepeatDocPreActivity;
import filemodels.DuplicateFileGroup;

/** Copies of one file found by content, all but one selected and deleted. */
@RunWith(FreshProcessRunner.class)
public class DuplicateFilesTest {
    private List<File> copies;
    private File other;

    private JSRepeatDocActivity duplicates() throws Exception {
        MediaStoreProvider.install();
        copies = List.of(MediaStoreProvider.add("Download/a.txt", 900, 7, 6, "text/plain"),
                MediaStoreProvider.add("Documents/a.txt", 900, 7, 6, "text/plain"),
                MediaStoreProvider.add("Documents/b.txt", 900, 7, 6, "text/plain"));
        other = MediaStoreProvider.add("Download/c.txt", 900, 8, 6, "text/plain");
        FileCategoryFragment tab = toolsTab();
        waitFor(() -> size(tab, "file_repeat") == 2700);
        settle();
        tab.binding.mCardNine.performClick();
        JSRepeatDocActivity page = (JSRepeatDocActivity) AppFlow.start(AppFlow.nextStarted());
        waitFor(() -> page.getAdapter().getItemCount() == 1);
        assertEquals(3, ((DuplicateFileGroup) page.getAdapter().getItems().get(0)).getItems().size());
        return page;
    }

    private long left() {
        return copies.stream().filter(File::exists).count();
    }

    private void confirmDelete() {
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppFlow.idle(Duration.ofSeconds(6));
        confirm.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theDetailScreenSelectsAllCopiesButOneAndDeletesThem() throws Exception {
        JSRepeatDocActivity page = duplicates();
        page.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = AppFlow.nextStarted();
        JSRepeatDocPreActivity pre = (JSRepeatDocPreActivity) AppFlow.start(detail);
        waitFor(() -> pre.adapter.getItemCount() == 4);
        ((DuplicateGroupAdapter.GroupViewHolder) ((RecyclerView) pre.findViewById(R.id.ro)).findViewHolderForAdapterPosition(0))
                .getSelectText().performClick();
        assertEquals(2, pre.getSelectedFiles().size());
        // The selected copies show their tick (the tall screen shows every row).
        AppFlow.idle(Duration.ofMillis(100));
        RecyclerView rows = pre.findViewById(R.id.ro);
        int ticked = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            if (row instanceof FileItemAdapter.FileViewHolder && shadowOf(((FileItemAdapter.FileViewHolder) row).getCheckBox().getDrawable())
                    .getCreatedFromResId() == R.drawable.js_ic_choose_chosen) ticked++;
        }
        assertEquals(2, ticked);
        pre.findViewById(R.id.r9).performClick();
        confirmDelete();
        waitFor(() -> left() == 1 && pre.isFinishing());
        assertTrue(other.exists());
    }

    @Test
    public void theListSelectsAllCopiesButOneOfAGroupAndDeletesThem() throws Exception {
        JSRepeatDocActivity page = duplicates();
        DuplicateFileGroup group = (DuplicateFileGroup) page.getAdapter().getItems().get(0);
        ((DuplicateFileAdapter.DuplicateFileViewHolder) page.getRecyclerView().findViewHolderForAdapterPosition(0)).getCheckBox().performClick();
        page.findViewById(R.id.deleteView).performClick();
        confirmDelete();
        waitFor(() -> page.getAdapter().getItemCount() == 0 && page.isFinishing());
        assertEquals(1, left());
        assertTrue(new File(group.getItems().get(0).medium.getPath()).exists());
    }
}
