/*
 * Pages through the files of one media category in a ViewPager and lets the user mark files and
 * delete them. loadData reads the intent extras and maps the media type to an analytics name. It
 * then subscribes PreviewMediaObserver to the shared media LiveData, which fills the adapter and
 * jumps to the requested page. Selection is kept only as each DuplicateFileItem's selected flag,
 * and updatePage and updateSummary redraw the counter, count, size and icons from it. Deletion
 * flows from the delete button to DeleteConfirmListener and deleteSelected, then to
 * DeleteFilesTask on the executor and finally ReleaseSpaceTask on the UI thread.
 */
package com.weltelio.server.ctssilver.function.document;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.common.utils.ClickThrottle;
import com.weltelio.server.ctssilver.function.filemanager.control.FileManagerDataProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.ui.DialogActionClickListener;
import analytics.EventTracker;
import app.core.GlobalState;
import app.core.ThreadPoolHolder;
import tracking.EventTrackerHolder;
import filemodels.DuplicateFileItem;

public class JSActivityPreviewDoc extends BaseMediaActivity {

    public JSPagerFileView pager;
    public ImageView backButton;
    public LinearLayout selectButton, deleteButton;
    public TextView pageText, countText, sizeText;
    public ImageView deleteIcon,selectIcon;
    public String source = "";
    public String mediaType = "";
    public static final int STABILITY = 0;
    public MediaPagerAdapter adapter = null;
    /**
     * Index of the visible page. It is written by the page listener and by PreviewMediaObserver,
     * and the select button toggles the item at this index.
     */
    public int currentPosition = 0;
    /**
     * Analytics type name derived from mediaType in loadData; it is empty for unrecognised types.
     */
    public String typeName = "";

    /**
     * Deletes the selected files, then finishes the cleanup on the background executor.
     */
    public static void deleteSelected(JSActivityPreviewDoc activity) {
        // The loading dialog shown here is dismissed by ReleaseSpaceTask once the background
        // cleanup has posted back.
        activity.showLoadingDialog();
        List<DuplicateFileItem> items = activity.adapter.items;
        List<String> mediaList = new ArrayList<>();
        ArrayList<DuplicateFileItem> selectMediaList = new ArrayList<>();
        long totalSize = 0;
        // Files are deleted on the calling thread, which is the confirm click handler's thread;
        // only the folder and media-store cleanup is deferred.
        for (DuplicateFileItem mediaItem : items) {
            mediaList.add(mediaItem.file.getPath());
            if (mediaItem.selected) {
                // Example: two selected files of 1,000 and 2,500 bytes give totalSize 3,500, the
                // figure shown later in the freed-space toast.
                totalSize += mediaItem.file.getSize();
                selectMediaList.add(mediaItem);
                File file = new File(mediaItem.file.getPath());
                // A file already missing from disk is skipped here but is still counted in
                // totalSize and still passed on for cleanup.
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        ThreadPoolHolder taskExecutor = ThreadPoolHolder.INSTANCE;
        DeleteFilesTask task = new DeleteFilesTask(activity, selectMediaList, totalSize);
        try {
            // If submitting the task throws, the error is only printed.
            taskExecutor.getDispatcher().getExecutor().execute(task);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Recounts from scratch on every call, so the summary stays correct after any toggle or list
     * replacement. Example: one selected 2,048-byte item among three shows count 1 and
     * formatFileSize(2048). The delete icon uses one image when the count is above zero and
     * another at zero.
     */
    public final void updateSummary() {
        long totalSize = 0;
        int selectCount = 0;
        for (DuplicateFileItem item : adapter.items) {
            if (item.selected) {
                selectCount++;
                totalSize += item.file.getSize();
            }
        }
        countText.setText(getString(2114846773, selectCount));
        sizeText.setText(getString(2114846776,
                com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(totalSize)));
        if (selectCount > 0) {
            deleteIcon.setImageResource(2114453727);
        } else {
            deleteIcon.setImageResource(2114453726);
        }
    }

    public final void updatePage(int position) {
        // position is zero-based and the label is one-based: position 0 of 5 items reads "1/5". A
        // position outside adapter.items throws at the get below.
        pageText.setText(String.format(Locale.CHINA, "%d/%d", position + 1, adapter.getCount()));
        if (adapter.items.get(position).selected) {
            selectIcon.setImageResource(2114453614);
        } else {
            selectIcon.setImageResource(2114453615);
        }

        // Every page change also redraws the selected count and size.
        updateSummary();
    }

    @Override
    public final void initViews() {
        pager = findViewById(R.id.pager);
        backButton = findViewById(R.id.back);
        selectButton = findViewById(R.id.select_layout);
        deleteButton = findViewById(R.id.delete);
        pageText = findViewById(R.id.page);
        countText = findViewById(R.id.select_count);
        sizeText = findViewById(R.id.select_size);
        deleteIcon = findViewById(R.id.delete_icon);
        selectIcon = findViewById(R.id.select_icon);
    }

    @Override
    public final void loadData() {
        source = getIntent().getStringExtra("source");
        mediaType = getIntent().getStringExtra("media_type");
        // Defaults to -1 when the extra is absent. The value is handed to PreviewMediaObserver as
        // the page to open.
        final int index = getIntent().getIntExtra("position", -1);
        int itemId = getIntent().getIntExtra("id", -1);
        adapter = new MediaPagerAdapter(mediaType);
        pager.setAdapter(adapter);
        // Keeps currentPosition in step with swipes, so the select button always toggles the page
        // on screen.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updatePage(position);
                currentPosition = position;
            }
        });
        // A switch on a String throws NullPointerException when the value is null, so a missing
        // media_type extra fails here.
        switch (mediaType) {
            case "media_type_audio":
                typeName = "audio";
                break;
            case "media_type_doc":
                typeName = "document";
                break;
            case "media_type_image":
                typeName = "picture";
                break;
            case "media_type_video":
                typeName = "video";
                break;
            case "media_type_bigfile":
                typeName = "big_file";
                break;
            default:
                typeName = "";
                break;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("type", typeName);
        EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
        eventTracker.track("event_file_preview_click", params);
        FileManagerDataProvider.Companion companion = FileManagerDataProvider.Companion;
        LiveData mediaListLiveData = companion.getInstance().getMediaLiveData();
        // The activity is the lifecycle owner, so LiveData stops delivering to this observer once
        // the activity is destroyed.
        mediaListLiveData.observe(this, new PreviewMediaObserver(this, index));
    }

    @Override
    public final void bindListeners() {
        backButton.setOnClickListener(v -> finish());
        deleteButton.setOnClickListener(v -> {
            // The shared throttle is created on first use. When isRepeatClick reports a repeat,
            // the click is dropped before any counting or events.
            if (ClickThrottle.INSTANCE == null) {
                ClickThrottle.INSTANCE = new ClickThrottle();
            }
            if (ClickThrottle.INSTANCE.isRepeatClick(v)) {
                return;
            }
            int selectCount = 0;
            for (int i = 0, size = adapter.items.size(); i < size; i++) {
                DuplicateFileItem item = adapter.items.get(i);
                if (item.selected) {
                    selectCount++;
                }
            }
            // With nothing selected the button does nothing: no events and no dialog.
            if (selectCount == 0) {
                return;
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("type", typeName);

            EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
            eventTracker.track("event_file_delete_click", params);
            EventTrackerHolder.get(GlobalState.app).track("event_file_delete_dialog_show", params);

            // Confirm goes to DeleteConfirmListener, which reports with this same params map. The
            // other button gets DialogActionClickListener with params and the value 3.
            DeleteConfirmDialog.showDeleteConfirmDialog(this, getString(2114846754), getString(2114846755),
                    new DeleteConfirmListener(JSActivityPreviewDoc.this, params), new DialogActionClickListener(params, 3));
        });
        selectButton.setOnClickListener(v -> {
            try {
                // An index outside adapter.items throws here and is caught below, so the selection
                // is left unchanged.
                DuplicateFileItem item = adapter.items == null ? null : adapter.items.get(currentPosition);
                if (item != null) {
                    boolean selected = item.selected;
                    // The selected event is sent only when an item goes from unselected to
                    // selected, not when it is unselected.
                    if (!selected) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", typeName);

                        EventTracker eventTracker = EventTrackerHolder.get(GlobalState.app);
                        eventTracker.track("event_file_selected_click", params);
                    }
                    item.selected = !selected;
                    // The old value picks the icon: an item that just became selected gets the
                    // same image updatePage shows for selected items.
                    if (!selected) {
                        selectIcon.setImageResource(2114453614);
                    } else {
                        selectIcon.setImageResource(2114453615);
                    }

                    updateSummary();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return 2114584654;
    }


}
