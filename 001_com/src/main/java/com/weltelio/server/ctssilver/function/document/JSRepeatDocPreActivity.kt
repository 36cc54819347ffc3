/*
 * Previews one group of duplicate files and lets the user pick copies to delete. The adapter's
 * items are expected to hold a group header at index 0 followed by file items, as the casts
 * throughout assume. Selection is kept twice: in each item's selected flag and in selectedFiles.
 * Every click handler therefore updates both, then recomputes the size label and delete button,
 * recomputes the header's all-checked flag and redraws. onDeleteConfirmed deletes the selected
 * files off the main thread, prunes the list on the UI thread, and closes the screen once no
 * duplicate is left.
 */
package com.weltelio.server.ctssilver.function.document

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.clicks.FinishClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.DispatchingObserver
import com.weltelio.server.ctssilver.function.filemanager.extensions.removeFromMediaStore
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import app.filescan.adapter.DuplicateGroupAdapter
import app.filescan.adapter.FileItemAdapter
import filemodels.DuplicateFileGroup as FileGroupHeader
import filemodels.DuplicateFileItem as FileItem
import tracking.EventTrackerHolder
import logging.DebugLog
import java.io.File

/**
 * 重复文件预览页面
 */
@StabilityInferred(parameters = 0)
open class JSRepeatDocPreActivity : BaseMediaActivity() {

    /**
     * Read from the required "file_md5" intent extra in loadData; a missing extra throws there.
     */
    lateinit var fileMd5: String
    lateinit var adapter: MultiTypeAdapter
    private var backLayout: LinearLayout? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var deleteLayout: LinearLayout? = null
    private var sizeView: TextView? = null
    /**
     * Mirrors the items whose selected flag is true. It is the list summed for the size label and
     * the one deleted on confirm.
     */
    val selectedFiles: ArrayList<FileItem> = ArrayList()
    override fun initViews() {
        backLayout = findViewById(R.id.rb)
        titleView = findViewById(R.id.a2n)
        findViewById<ImageView>(2114519195)
        recyclerView = findViewById(R.id.ro)
        deleteLayout = findViewById(R.id.r9)
        sizeView = findViewById(R.id.a0n)
    }

    override fun getLayoutId(): Int {
        return  R.layout.azi
    }

    override fun onDestroy() {
        super.onDestroy()
        dataProvider.duplicates.removeObservers(this)
    }

    override fun loadData() {
        titleView?.text = "重复文件"
        backLayout?.setOnClickListener(FinishClickListener(this, 2))
        fileMd5 = intent.getStringExtra("file_md5")!!
        deleteLayout?.isEnabled = false
        val paramsMap = HashMap<String, String>()
        paramsMap["source"] = "feature"
        paramsMap["type"] = "duplicate_file"
        EventTrackerHolder.get(this).track("event_file_preview_click", paramsMap)
        val groupClickListener = object : ItemActionCallback<FileGroupHeader> {
            override fun onItemClick(item: FileGroupHeader, position: Int) {
                // A view of the items without the header. Flag changes made through it affect the
                // adapter's own items.
                val groupItems = adapter.items.subList(1, adapter.items.size)
                // Clicking an all-checked header clears every file. Otherwise every file but the
                // first is selected. For example, with four files, files two to four become
                // selected and selectedFiles holds three.
                if (item.allChecked) {
                    groupItems.forEach {
                        it as FileItem
                        it.selected = false
                    }
                    selectedFiles.clear()
                } else {
                    selectedFiles.clear()
                    // 全选时保留第一个文件，其余全部选中
                    groupItems.forEachIndexed { index, any ->
                        any as FileItem
                        if (index == 0) {
                            any.selected = false
                        } else {
                            any.selected = true
                            selectedFiles.add(any)
                        }
                    }
                }
                updateTotalSize()
                updateSelectAllState()
                adapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(item: FileGroupHeader) {}
        }
        // The list is updated before the flag flips, so the current flag decides whether to add or
        // remove. The selection event is tracked only when a file becomes selected.
        val fileClickListener = object : ItemActionCallback<FileItem> {
            override fun onItemClick(item: FileItem, position: Int) {
                if (item.selected) {
                    selectedFiles.remove(item)
                } else {
                    val selectParams = HashMap<String, String>()
                    selectParams["source"] = "feature"
                    selectParams["type"] = "duplicate_file"
                    EventTrackerHolder.get(this@JSRepeatDocPreActivity)
                        .track("event_file_selected_click", selectParams)
                    selectedFiles.add(item)
                }
                item.selected = !item.selected
                updateTotalSize()
                updateSelectAllState()
                adapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(item: FileItem) {}
        }
        dataProvider.duplicates.observe(this, DispatchingObserver(this, 3))
        adapter = MultiTypeAdapter().apply {
            register(FileItem::class.java, FileItemAdapter(fileClickListener))
            register(FileGroupHeader::class.java, DuplicateGroupAdapter(groupClickListener))
        }
        val layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    /**
     * Requires at least one file item after the header, or subList[0] throws. If the first file is
     * selected, the header is never all-checked. Otherwise the header is all-checked when every
     * other file is selected. For example, with four files and files two to four selected, the
     * count is 3, and 3 + 1 equals 4.
     */
    fun updateSelectAllState() {
        val subList = adapter.items.subList(1, adapter.items.size)
        if ((subList[0] as FileItem).selected) {
            (adapter.items[0] as FileGroupHeader).allChecked = false
            return
        }
        // 除第一个文件外其余全部选中即视为全选
        val mCount = subList.count {
            it as FileItem
            it.selected
        }
        (adapter.items[0] as FileGroupHeader).allChecked = (mCount + 1) == subList.size
    }

    /**
     * The delete view is enabled only when something is selected. The label shows the summed
     * file.size of the selection, formatted, or "0KB" in white when nothing is selected.
     */
    fun updateTotalSize() {
        deleteLayout?.isEnabled = selectedFiles.size != 0
        if (selectedFiles.size == 0) {
            sizeView?.text = "0KB"
            sizeView?.setTextColor(Color.parseColor("#ffffff"))
            return
        }
        val fold = selectedFiles.fold(0L) { total, next ->
            total + (next.file.size)
        }
        sizeView?.text = Helpers.formatFileSize(fold)
        sizeView?.setTextColor(Color.parseColor("#FFFFFB00"))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun bindListeners() {
        deleteLayout?.setOnClickListener(ActionClickListener(this, 2))
    }

    companion object {

        @JvmStatic
        fun onDeleteConfirmed(activity: JSRepeatDocPreActivity, paramsMap: HashMap<String, String>) {
            DebugLog.log("delete files")
            EventTrackerHolder.get(activity).track("event_file_delete_dialog_confirm", paramsMap)
            try {
                activity.showLoadingDialog()
                ensureBackgroundThread {
                    var totalSize = 0L
                    val deleted = ArrayList<FileItem>()
                    activity.selectedFiles.forEach {
                        activity.applicationContext?.removeFromMediaStore(it.file.path)
                        val destDel = File(it.file.path)
                        // An existing file whose delete() fails is skipped. It stays in the list
                        // and in selectedFiles and is not counted in the freed size.
                        if (destDel.exists() && !destDel.delete()) {
                            return@forEach
                        }
                        // A file already gone from disk still counts toward the released total.
                        totalSize += it.file.size
                        deleted.add(it)
                    }

                    // List changes are posted to the UI thread. The cast requires the adapter's
                    // items to be an ArrayList.
                    activity.runOnUiThread {
                        (activity.adapter.items as ArrayList).removeAll(deleted)
                        activity.selectedFiles.removeAll(deleted)
                        // More than two items means the header plus at least two files remain, so
                        // the totals and header flag are recomputed. For example, deleting two of
                        // three files leaves two items, and the activity finishes at the check
                        // below.
                        if (activity.adapter.items.size > 2) {
                            activity.updateTotalSize()
                            activity.updateSelectAllState()
                        }
                        activity.toast("${Helpers.formatFileSize(totalSize)} 空间已经释放", Toast.LENGTH_SHORT)
                        activity.adapter.notifyDataSetChanged()
                        activity.dismissLoadingDialog()
                        if (activity.adapter.items.size <= 2) {
                            activity.finish()
                        }
                    }
                    // Called on the background thread once the UI update has been posted, not
                    // after it has run.
                    activity.postMediaType("media_type_duplicate_file")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
