/*
 * Lists groups of duplicate files in a two-column grid and lets the user pick which copies to
 * delete. Long-pressing a group toggles it, checking every copy but the first; tapping a group
 * opens a detail screen, and onResume rebuilds that group's selection from its items' checked
 * flags. selectedGroups and selectedFiles hold the shared selection that updateDeleteSummary sums
 * and that the deletion task in DeleteGroupsTask reads and then clears. The delete flow is
 * confirmDeleteFiles showing a loading dialog, then DeleteGroupsTask removing files on a
 * background thread and refreshing the list, summary and dialog on the UI thread.
 */
package com.weltelio.server.ctssilver.function.document

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.LiveDataObserver
import com.weltelio.server.ctssilver.function.clean.wechat.ActionClickListener
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.util.AppMPSPUtils
import ads.callback.InterstitialAdCallback as AdCallbackWrapper
import ads.callback.AdConfig
import ads.AdHolder
import ads.AdLoadCallback
import ads.core.UniAdsManager
import app.ui.ActionClickListener2 as BackClickListener
import app.core.AppContextHolder
import filemodels.DuplicateFileGroup as FileGroupHeader
import filemodels.DuplicateFileItem as FileItem
import app.filescan.adapter.DuplicateFileAdapter
import app.ui.DialogActionClickListener as DeleteClickListener
import app.clicks.ShortcutClickListener as PromptCloseClickListener
import logging.DebugLog
import tracking.EventTrackerHolder
import java.util.HashMap

class JSRepeatDocActivity : BaseMediaActivity() {

    companion object {

        /**
         * Declared as an extension in the companion, so callers reach it with an activity
         * receiver. It logs the confirm event with the caller's event data before any deletion
         * starts.
         */
        fun JSRepeatDocActivity.confirmDeleteFiles(eventData: HashMap<String, String>) {
            EventTrackerHolder.get(this).track("event_file_delete_dialog_confirm", eventData)

            DebugLog.log("delete files")

            try {
                showLoadingDialog()
                // The deletion task is handed to a background thread so file I/O stays off the UI
                // thread; it dismisses the loading dialog shown above once it finishes.
                com.simplemobiletools.commons.helpers.ensureBackgroundThread(DeleteGroupsTask(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    var selectAllIcon: ImageView? = null
    var deleteLayout: LinearLayout? = null
    var recyclerView: RecyclerView? = null
    var adapter : MultiTypeAdapter? = null
    var tipText: TextView? = null
    var sizeText: TextView? = null
    var titleText: TextView? = null
    var cancelDialog: AuthorityDialogView? = null
    var backView: TextView? = null
    var promptLayout: LinearLayout? = null
    var promptCloseLayout: LinearLayout? = null
    /**
     * True when every listed group is selected; recomputed after each selection change and
     * mirrored by the select-all icon.
     */
    var allSelected: Boolean = false
    /**
     * The group opened in the detail screen, kept so onResume knows which group's selection to
     * rebuild; null when none is pending.
     */
    var pendingGroup: FileGroupHeader? = null

    /**
     * Shared with DeleteGroupsTask, which iterates these groups and clears both lists after
     * deleting.
     */
    val selectedGroups = ArrayList<FileGroupHeader>()
    /**
     * Holds the individual copies to delete; its sizes drive the summary, so it must stay in step
     * with the items' checked flags.
     */
    val selectedFiles = ArrayList<FileItem>()

    override fun onDestroy() {
        super.onDestroy()
        // Observers are detached and both dialogs dismissed so nothing is left attached to a
        // destroyed activity.
        dataProvider.duplicates.removeObservers(this)
        cancelDialog?.dismiss()
        dismissLoadingDialog()
    }

    fun showCancelDialog() {
        val dialog = AuthorityDialogView(this)
        // Kept in a field so onDestroy can dismiss a dialog that is still showing.
        cancelDialog = dialog
        dialog.setActionListener(RepeatDocClickListener(this, dialog, 0))
        dialog.setCloseListener(CancelDialogClickListener(this, dialog))
        // The dialog is shown, and its show event tracked, only while the activity is alive.
        if (SystemInfo.isActivityAlive(this)) {
            dialog.show()
            EventTrackerHolder.get(this).track("event_clean_cancel_dialog_show")
        }
    }

    fun updateSelectAllIcon(selected: Boolean) {
        if (selected) {
            selectAllIcon!!.setImageResource(R.drawable.ic_checked)
        } else {
            selectAllIcon!!.setImageResource(R.drawable.ic_unchecked)
        }
    }


    override fun initViews() {
        titleText = findViewById(R.id.title)
        deleteLayout = findViewById(R.id.deleteView)
        promptLayout = findViewById(R.id.layout_prompt)
        promptCloseLayout = findViewById(R.id.layout_prompt_close)
        backView = findViewById(R.id.back)
        selectAllIcon = findViewById(R.id.selectAll)
        recyclerView = findViewById(R.id.recyclerView)
        tipText = findViewById(R.id.tips)
        sizeText = findViewById(R.id.size)
    }

    override fun loadData() {
        titleText?.text = "重复文件"
        deleteLayout?.isEnabled = false
        // The prompt is visible until the preference flag is stored as true; a missing flag counts
        // as false, so a first visit shows it.
        if (!AppMPSPUtils.instance.sp.getBoolean("is_prompt_dupliate_file", false)) {
            promptLayout?.visibility = View.VISIBLE
        } else {
            promptLayout?.visibility = View.GONE
        }
        val adCallback = object : AdLoadCallback<AdHolder> {
            // Runs once the ad loaded below reports success; it then creates and loads a further
            // loader for the same placement, provided the activity is still alive and the
            // placement is still enabled.
            override fun onLoaded(ads: com.zenralix.uniads.AdsHolder<AdHolder>) {
                if (SystemInfo.isActivityAlive(this@JSRepeatDocActivity)) {
                    val activity = this@JSRepeatDocActivity
                    if (AdConfig.isAdEnabled("file_manager_standalone")) {
                        val adLoader = UniAdsManager.instance.createStandaloneLoader("file_manager_standalone")
                        if (adLoader != null) {
                            // The ad width is the screen width less 32dp, computed the same way as
                            // in the first load.
                            val width = SystemInfo.getScreenWidth(AppContextHolder.context) - SystemInfo.dpToPx(AppContextHolder.context, 32)
                            val loader = adLoader as WaterfallAdsLoader<AdHolder>
                            loader.setSize(width, -1)
                            if (!loader.isApplicationScope()) {
                                loader.setActivity(activity)
                            }
                            loader.load()
                        }
                    }
                }
            }

            fun onDismiss() {}
        }
        if (AdConfig.isAdEnabled("file_manager_standalone")) {
            val adLoader = ads.core.UniAdsManager.instance.createStandaloneLoader("file_manager_standalone")
            if (adLoader != null) {
                val loader = adLoader as WaterfallAdsLoader<AdHolder>
                // Only loaders not scoped to the application are given the activity.
                if (!loader.isApplicationScope()) {
                    loader.setActivity(this)
                }
                loader.setSize(SystemInfo.getScreenWidth(AppContextHolder.context) - SystemInfo.dpToPx(AppContextHolder.context, 32), -1)
                loader.setCallback(AdCallbackWrapper(adCallback, this))
                loader.load()
            }
        }

        val itemClickCallback = object : ItemActionCallback<FileGroupHeader> {

            override fun onItemClick(content: FileGroupHeader, position: Int) {
                // Remembered so onResume can read back the selection the detail screen leaves on
                // this group's items.
                pendingGroup = content
                val fileMd5 = content.fileMd5
                val checked = content.isChecked
                val intent = Intent(this@JSRepeatDocActivity, JSRepeatDocPreActivity::class.java)
                // The md5 identifies the group for the detail screen, and the checked flag passes
                // its current selection state.
                intent.putExtra("file_md5", fileMd5)
                intent.putExtra("is_checked", checked)
                startActivityForResult(intent, 0)
            }

            override fun onItemLongClick(content: FileGroupHeader) {
                // The branch reads the group's old checked state; the flag itself is flipped only
                // after the lists are updated.
                if (content.isChecked) {
                    selectedGroups.remove(content)
                    // Deselect all items in this group
                    for (item in content.items) {
                        item.isChecked = false
                    }
                    // Every copy of the group leaves the file list, so none of its sizes stay in
                    // the summary.
                    selectedFiles.removeAll(content.items)
                } else {
                    val eventData = HashMap<String, String>()
                    eventData["source"] = "feature"
                    eventData["type"] = "duplicate_file"
                    EventTrackerHolder.get(this@JSRepeatDocActivity).track(
                        "event_file_selected_click",
                        eventData
                    )
                    
                    selectedGroups.add(content)
                    
                    // Select every item of the group except the first one
                    var count = 0
                    for (item in content.items) {
                        if (count > 0) {
                            item.isChecked = true
                            selectedFiles.add(item)
                        } else {
                            selectedFiles.remove(item)
                        }
                        count++
                    }
                }

                // Example: with 3 groups listed and 3 selected this is true; selectedGroups is
                // already updated here, so the count reflects this click.
                allSelected = adapter!!.items.size == selectedGroups.size
                updateDeleteSummary()

                updateSelectAllIcon(allSelected)
                // Flipped last so the branch above could act on the state before the click.
                content.isChecked = !content.isChecked
                adapter!!.notifyDataSetChanged()
            }

        }

        adapter = MultiTypeAdapter().also {
            it.register(FileGroupHeader::class, DuplicateFileAdapter(itemClickCallback))
        }
        // Two columns, each cell showing one duplicate group.
        recyclerView?.layoutManager = GridLayoutManager(this, 2)

        recyclerView?.adapter = adapter

        updateSelectAllIcon(allSelected)

        // The observer is registered before the load is started, so the loaded duplicates reach
        // this activity.
        dataProvider.duplicates.observe(this, LiveDataObserver(this, 2))
        dataProvider.loadDuplicateMd5Medias()

        val eventData = HashMap<String, String>()
        eventData["source"] = "feature"
        eventData["type"] = "duplicate_file"
        EventTrackerHolder.get(this).track("event_file_page_show", eventData)
    }

    /** Restores selection state for the group just viewed in detail view. */
    override fun onResume() {
        super.onResume()
        try {
            val group = pendingGroup
            if (group != null) {
                // The group is first removed from the selection, then re-added below only if the
                // detail screen left at least one of its copies checked.
                selectedGroups.remove(group)
                var groupStillChecked = false
                DebugLog.log("duplicateFileData remove")
                for (item in group.items) {
                    // Each copy is removed first and then re-added if checked, so selectedFiles
                    // never holds a copy twice.
                    selectedFiles.remove(item)
                    if (item.isChecked) {
                        groupStillChecked = true
                        selectedFiles.add(item)
                    }
                }
                group.isChecked = groupStillChecked
                if (groupStillChecked) {
                    selectedGroups.add(group)
                }
                // With no adapter the left side is null and the comparison is false.
                allSelected = adapter?.items?.size == selectedGroups.size
                updateSelectAllIcon(allSelected)
            }
            // Cleared so a later resume that did not come from the detail screen leaves the
            // selection alone.
            pendingGroup = null
            // The grid and summary are refreshed on every resume, whether or not a group was
            // pending.
            adapter?.notifyDataSetChanged()
            updateDeleteSummary()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindListeners() {
        backView?.setOnClickListener(BackClickListener(this, 2))
        promptCloseLayout?.setOnClickListener(PromptCloseClickListener(this, 2))
        selectAllIcon?.setOnClickListener(ActionClickListener(this, 2))
        deleteLayout?.setOnClickListener(DeleteClickListener(this, 4))
    }

    fun updateDeleteSummary() {
        DebugLog.log("checkDeleteView")
        // Delete is enabled only while at least one group is selected.
        deleteLayout?.isEnabled = selectedGroups.size != 0
        if (selectedGroups.size == 0) {
            sizeText?.text = "0KB"
            sizeText?.setTextColor(Color.parseColor("#ffffff"))
        } else {
            var totalSize = 0L
            // Example: selected copies of 1024 and 2048 bytes give 3072 bytes, which
            // formatFileSize turns into display text.
            for (item in selectedFiles) {
                totalSize += item.file.size
            }
            sizeText?.text = com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(totalSize)
            sizeText?.setTextColor(Color.parseColor("#FFFFFB00"))
        }
    }

    override fun onBackPressed() {
        // Back shows the cancel dialog instead of calling the default handler, so leaving goes
        // through that dialog's listeners.
        showCancelDialog()
    }

    override fun getLayoutId(): Int = R.layout.activity_jsfile_selection

}
