package files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import app.filescan.adapter.MediaAdapter;
import app.function.tools.FileCategoryFragment;
import app.function.tools.ToolsPageHolder;
import apptest.AppFlow;
import apptest.FreshProcessRunner;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.document.JSActivityFileManagement;
import com.weltelio.server.ctssilver.function.document.JSActivityPreviewDoc;
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import file.list.FileItemBinder;
import filemodels.DuplicateFileItem;

/** The tools tab's file categories and the file manager they open. */
@RunWith(FreshProcessRunner.class)
public class FileManagerTest {
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppFlow.idle(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the index's background scans end, as a user would wait before tapping. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            AppFlow.idle(Duration.ofMillis(100));
        }
    }

    /** The main screen's tools tab, once the file index has given it every category's size. */
    static FileCategoryFragment toolsTab() throws InterruptedException {
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppFlow.app().getSharedPreferences("splash", 0).edit().putBoolean("has_shown_welcome", true).commit();
        return toolsTab((JSMainActivity) AppFlow.start(new Intent(AppFlow.app(), JSMainActivity.class)));
    }

    /** The tools tab of [main], selected as the user selects it. */
    static FileCategoryFragment toolsTab(JSMainActivity main) {
        main.viewHolder.bottomMenu.setSelectedItemId(R.id.main_navigation_feature);
        AppFlow.idle(Duration.ofMillis(100));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileCategoryFragment) return (FileCategoryFragment) f;
        }
        throw new AssertionError("no tools tab");
    }

    static long size(FileCategoryFragment tab, String name) {
        return tab.binding.mSubItems.get(name).totalSize;
    }

    @Test
    public void theIndexListsFilesByTypeAndDeletesTheSelected() throws Exception {
        MediaStoreProvider.install();
        MediaStoreProvider.add("DCIM/Camera/a.jpg", 3000, 1, 1, "image/jpeg");
        MediaStoreProvider.add("Movies/b.mp4", 5000, 2, 3, "video/mp4");
        File doc = MediaStoreProvider.add("Documents/c.pdf", 1000, 3, 6, "application/pdf");
        File note = MediaStoreProvider.add("Download/d.txt", 700, 4, 6, "text/plain");
        MediaStoreProvider.add("Music/e.mp3", 4000, 5, 2, "audio/mpeg");
        MediaStoreProvider.add("Movies/big.mp4", 11 << 20, 6, 3, "video/mp4");

        FileCategoryFragment tab = toolsTab();
        waitFor(() -> size(tab, "file_doc") == 1700 && size(tab, "file_pic") == 3000 && size(tab, "file_video") == 5000 + (11 << 20)
                && size(tab, "file_audio") == 4000 && size(tab, "file_big_file") == 11 << 20);
        settle();

        tab.binding.mCardFifteen.performClick();
        JSActivityFileManagement page = (JSActivityFileManagement) AppFlow.start(AppFlow.nextStarted());
        waitFor(() -> page.adapter.getItemCount() == 2);
        assertTrue(AppFlow.visibleTexts(page).containsAll(List.of("全部(1.7 kB)", "Documents(1,000 B)", "Download(700 B)", "共2个文档")));
        FileItemBinder.FileViewHolder row = (FileItemBinder.FileViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        File chosen = row.getBinding().tvName.getText().toString().equals("c.pdf") ? doc : note;
        row.getBinding().ivCheck.performClick();
        page.deleteLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppFlow.idle(Duration.ofSeconds(6));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> page.adapter.getItemCount() == 1 && !chosen.exists());
        assertEquals(0, MediaStoreProvider.rows(chosen));
        assertEquals(1, MediaStoreProvider.rows(chosen == doc ? note : doc));
        assertEquals(1, (int) CompletableFuture.supplyAsync(() -> FileExtensions.mediumDao(AppFlow.app()).findByType(16).size()).get());

        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_text).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFileDeletedInThePreviewLeavesTheList() throws Exception {
        MediaStoreProvider.install();
        File a = MediaStoreProvider.add("Pictures/a.png", 3000, 1, 1, "image/png");
        File b = MediaStoreProvider.add("Pictures/b.png", 2000, 2, 1, "image/png");
        FileCategoryFragment tab = toolsTab();
        waitFor(() -> size(tab, "file_pic") == 5000);
        settle();
        tab.binding.mCardFourteen.performClick();
        ActivityController<JSActivityFileManagement> list = Robolectric.buildActivity(JSActivityFileManagement.class, AppFlow.nextStarted()).setup();
        JSActivityFileManagement page = list.get();
        waitFor(() -> page.adapter.getItemCount() == 2);
        // A picture's check box ticks it.
        MediaAdapter.MediaViewHolder picture = (MediaAdapter.MediaViewHolder) page.recyclerView.findViewHolderForAdapterPosition(1);
        picture.getCheckBox().performClick();
        AppFlow.idle(Duration.ofMillis(100));
        picture = (MediaAdapter.MediaViewHolder) page.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(R.drawable.js_ic_choose_chosen, shadowOf(picture.getCheckBox().getDrawable()).getCreatedFromResId());
        // Leaving the app and coming back keeps the ticked picture, still ticked.
        list.pause().stop().restart().start().resume();
        AppFlow.idle(Duration.ofMillis(100));
        assertEquals(2, page.adapter.getItemCount());
        picture = (MediaAdapter.MediaViewHolder) page.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(R.drawable.js_ic_choose_chosen, shadowOf(picture.getCheckBox().getDrawable()).getCreatedFromResId());
        picture.getCheckBox().performClick();
        AppFlow.idle(Duration.ofMillis(100));
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.pause();
        JSActivityPreviewDoc preview = (JSActivityPreviewDoc) AppFlow.start(AppFlow.nextStarted());
        AppFlow.idle(Duration.ofMillis(100));
        preview.selectButton.performClick();
        preview.deleteButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppFlow.idle(Duration.ofSeconds(6));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(preview::isFinishing);
        list.resume();
        waitFor(() -> page.adapter.getItemCount() == 1);
        assertTrue(a.exists() ^ b.exists());
        assertTrue(new File(((DuplicateFileItem) page.adapter.getItems().get(0)).medium.getPath()).exists());
    }

    @Test
    public void aFileDeletedOnAFolderTabLeavesTheOtherFolders() throws Exception {
        MediaStoreProvider.install();
        File doc = MediaStoreProvider.add("Documents/c.pdf", 1000, 3, 6, "application/pdf");
        File note = MediaStoreProvider.add("Download/d.txt", 700, 4, 6, "text/plain");
        FileCategoryFragment tab = toolsTab();
        waitFor(() -> size(tab, "file_doc") == 1700);
        settle();
        tab.binding.mCardFifteen.performClick();
        JSActivityFileManagement page = (JSActivityFileManagement) AppFlow.start(AppFlow.nextStarted());
        waitFor(() -> page.adapter.getItemCount() == 2);
        AppFlow.idle(Duration.ofMillis(200));
        for (int i = 0; i < page.tabLayout.getTabCount(); i++) {
            if ("Download".equals(page.tabLayout.getTabAt(i).getTag())) page.tabLayout.getTabAt(i).select();
        }
        AppFlow.idle(Duration.ofMillis(100));
        assertEquals(1, page.adapter.getItemCount());
        ((FileItemBinder.FileViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0)).getBinding().ivCheck.performClick();
        page.deleteLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppFlow.idle(Duration.ofSeconds(6));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !note.exists() && page.selectedItems.isEmpty());
        waitFor(() -> page.tabLayout.getTabCount() == 2 && page.adapter.getItemCount() == 1);
        assertTrue(doc.exists());
        assertTrue(AppFlow.visibleTexts(page).containsAll(List.of("全部(1,000 B)", "Documents(1,000 B)", "c.pdf")));
    }

    @Test
    public void storageAllowedInTheFirstRunDialogStartsTheIndex() throws Exception {
        MediaStoreProvider.install();
        MediaStoreProvider.add("Documents/c.pdf", 1000, 3, 6, "application/pdf");
        JSMainActivity main = (JSMainActivity) AppFlow.start(new Intent(AppFlow.app(), JSMainActivity.class));
        FileCategoryFragment tab = toolsTab(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_authorize).performClick();
        // The user allows every permission the app asks for; write access to the storage brings read access.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(AppFlow.app()).grantPermissions(asked.requestedPermissions);
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(() -> size(tab, "file_doc") == 1000);
    }

    @Test
    public void aCategoryOpensOnlyWithStorageAccessAndContent() throws Exception {
        FileCategoryFragment tab = toolsTab();
        settle();
        tab.binding.mCardFifteen.performClick();
        assertEquals("没有内容，暂时不能点击～", ShadowToast.getTextOfLatestToast());
        assertNull(AppFlow.nextStarted());

        shadowOf(AppFlow.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab.binding.mCardFifteen.performClick();
        assertTrue(AppFlow.visibleTexts(tab.requireActivity()).contains("需要存储权限才能扫描手机中的文件"));
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void aCategoryTappedBeforeStorageIsGrantedOpensOnceTheGrantBringsItsFiles() throws Exception {
        MediaStoreProvider.install();
        MediaStoreProvider.add("Documents/c.pdf", 1000, 3, 6, "application/pdf");
        JSMainActivity main = (JSMainActivity) AppFlow.start(new Intent(AppFlow.app(), JSMainActivity.class));
        FileCategoryFragment tab = toolsTab(main);
        tab.binding.mCardFifteen.performClick();
        assertTrue(AppFlow.visibleTexts(main).contains("需要存储权限才能扫描手机中的文件"));
        ShadowDialog.getLatestDialog().findViewById(R.id.up_action).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppFlow.nextStarted().getAction());
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab.onRequestPermissionsResult(8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        Intent[] opened = new Intent[1];
        waitFor(() -> opened[0] != null || (opened[0] = AppFlow.nextStarted()) != null);
        assertEquals(JSActivityFileManagement.class.getName(), opened[0].getComponent().getClassName());
    }

    @Test
    public void theToolGridOpensEachTool() throws Exception {
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TrafficTest.install("com.ss.android.ugc.aweme", "抖音", 10060);
        TrafficTest.install("com.smile.gifmaker", "快手", 10061);
        ToolsPageHolder grid = toolsTab().binding;
        List<String> opened = new ArrayList<>();
        for (View card : List.of(grid.mRootCard, grid.mContinueView, grid.mScanButton, grid.mCardSixteen, grid.mCardThirteen,
                grid.mCardFour, grid.mCardSeven, grid.mCardThree, grid.mCardTwo, grid.mCardFive)) {
            card.performClick();
            Intent started = AppFlow.nextStarted();
            opened.add(started.getComponent().getShortClassName().replaceAll(".*\\.", "") + started.getIntExtra("type", 0));
        }
        assertEquals(List.of("JSGcActivity0", "JsVideoShortActivity17", "JsVideoShortActivity18", "JSAshRemovalActivity0",
                "Js1AccelerateActivity0", "JsWifiActivity0", "JSMobileCheckActivity0", "JSBatteryOptimizationActivity0",
                "JSMemoryOptActivity0", "JSSettingActivity0"), opened);
    }
}
