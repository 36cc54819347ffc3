/*
 * Shows one media category (video, image, document, audio or big file), chosen by the launch
 * intent, as a list split into tabs by top-level folder, and lets the user select items and delete
 * them. loadData reads the intent, registers an item binder and layout manager for that category
 * and observes the matching data-provider list. setMediaList in the companion fills mediaByFolder
 * and calls setupTabs, and selecting a tab copies that folder's media into the adapter. Selection
 * lives both in each item's selected flag and in selectedItems; the select-all toggle, long
 * clicks, tab changes and onResume keep the two in step, and updateSummary renders the total.
 * Leaving goes through showCleanDialog, which may load a standalone ad before the activity
 * finishes.
 */
package com.weltelio.server.ctssilver.function.document

import filemodels.DuplicateFileItem

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.common.utils.ClickThrottle as ClickGuard
import com.weltelio.server.ctssilver.common.utils.Toaster
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.filemanager.control.FileManagerDataProvider
import com.weltelio.server.ctssilver.function.filemanager.extensions.getConfig
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import pub.devrel.easypermissions.EasyPermissions as PermissionRequester

import logging.DebugLog
import tracking.EventTrackerHolder
import ads.callback.AdConfig
import ads.callback.InterstitialAdCallback
import ads.callback.RewardAdCallback
import app.filescan.adapter.MediaAdapter
import file.list.FileItemBinder
import app.core.GlobalState
import java.util.concurrent.ConcurrentHashMap
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity

class JSActivityFileManagement : BaseMediaActivity(), PermissionRequester.PermissionCallbacks {

    /**
     * Every view field is lateinit, so initViews must have run before loadData or any listener
     * reads one, or the access throws.
     */
    lateinit var titleText: TextView
    lateinit var countText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var tabLayout: TabLayout
    lateinit var sizeText: TextView
    lateinit var cleanButton: LinearLayout
    lateinit var deleteButton: LinearLayout
    lateinit var footerLayout: LinearLayout
    lateinit var selectAllLayout: LinearLayout
    lateinit var selectAllIcon: ImageView
    lateinit var deleteLayout: FrameLayout

    /**
     * Compared by exact value in loadData, setupTabs and updateSummary; a value matching no branch
     * registers no binder and observes no data.
     */
    @JvmField
    var mediaType = ""
    /**
     * Passed unchanged to the preview screen; launch always sends -1.
     */
    var mediaId = -1
    var source: String? = ""

    // 按文件夹分组存储媒体
    @JvmField
    val mediaByFolder = ConcurrentHashMap<String, MutableList<Medium>>()

    /**
     * Its items are replaced wholesale on each tab change and in onResume rather than edited in
     * place.
     */
    lateinit var adapter: MultiTypeAdapter

    /**
     * True when the adapter's item count equals the size of selectedItems; it picks the select-all
     * icon.
     */
    @JvmField
    var allSelected = false
    /**
     * Tag of the last selected tab; it starts as the key of the bucket holding every medium.
     */
    @JvmField
    var currentTab = "_al0_al_"
    /**
     * The items marked for deletion, kept alongside each item's selected flag; a tab change clears
     * it.
     */
    @JvmField
    val selectedItems = ArrayList<DuplicateFileItem>()
    /**
     * A new dialog is built on every showCleanDialog call.
     */
    lateinit var cleanDialog: AuthorityDialogView
    /**
     * Tracking label set in loadData's type branches, e.g. "video" or "big_file".
     */
    var eventType = ""

    override fun initViews() {
        recyclerView = findViewById(R.id.js_filemanager_doc_list)
        titleText = findViewById(R.id.js_document_title)
        tabLayout = findViewById(R.id.js_cm_tab_layout)
        selectAllLayout = findViewById(R.id.js_cm_layout_select_all)
        selectAllIcon = findViewById(R.id.js_cm_select_all_icon)
        sizeText = findViewById(R.id.js_cm_text_selected_total)
        deleteLayout = findViewById(R.id.js_delete_layout)
        countText = findViewById(R.id.js_cm_text_selected_count)
        cleanButton = findViewById(R.id.js_trash_clean)
        deleteButton = findViewById(R.id.js_cm_delete_btn)
        footerLayout = findViewById(R.id.js_cm_footer_layout)
    }

    override fun getLayoutId(): Int = R.layout.js_activity_common_media

    /**
     * Reads the intent, wires the list for the media type, starts the optional ad and asks for
     * storage permission if it is missing.
     */
    override fun loadData() {
        Thread(OtgFolderSetupTask(this)).start()

        // The !! throws if the extra is absent; launch always sets it for this activity.
        mediaType = intent.getStringExtra("media_type")!!
        mediaId = intent.getIntExtra("id", -1)
        source = intent.getStringExtra("source")
        EventTrackerHolder.get(GlobalState.app)
            .track("event_file_page_show", hashMapOf("source" to source, "type" to eventType))

        adapter = MultiTypeAdapter()
        recyclerView.adapter = adapter

        // allSelected is still false here, so the icon starts in its unselected form.
        updateSelectAllIcon(allSelected)
        bindListeners()

        // Video and image use a three-column grid with MediaAdapter; audio, document and big file
        // use a single-column list with FileItemBinder.
        when {
            // 如果是视频或图片类型，使用网格布局 (3列)
            mediaType == "media_type_video" || mediaType == "media_type_image" -> {
                if (mediaType == "media_type_video") {
                    eventType = "video"
                    titleText.setText(R.string.doc_video_title)
                    dataProvider.videos.observe(
                        this,
                        MediaFilesObserver(this)
                    )
                    postMediaType(mediaType)
                } else if (mediaType == "media_type_image") {
                    eventType = "picture"
                    titleText.setText(R.string.doc_title)
                    dataProvider.photos.observe(
                        this,
                        MediaListRefreshObserver(this)
                    )
                    postMediaType(mediaType)
                }
                // Registered after the inner branch, so video and image share one binder that is
                // told the media type.
                adapter.register(
                    DuplicateFileItem::class.java,
                    MediaAdapter(itemListener, mediaType)
                )
                // 设置网格布局
                recyclerView.layoutManager = GridLayoutManager(this, 3)
            }

            // 如果是音频、文档、大文件类型，使用列表布局
            mediaType == "media_type_audio" || mediaType == "media_type_doc" || mediaType == "media_type_bigfile" -> {
                // The three list types share one binder; only the title, event label and observed
                // data differ below.
                adapter.register(DuplicateFileItem::class.java, FileItemBinder(itemListener))
                footerLayout.setBackgroundResource(R.drawable.js_corner_bottom_bar)
                recyclerView.layoutManager = LinearLayoutManager(this)
                when (mediaType) {
                    "media_type_doc" -> {
                        titleText.setText(R.string.doc_table_title)
                        eventType = "document"
                        dataProvider.documents.observe(
                            this,
                            MediaChangeObserver(this)
                        )
                        postMediaType(mediaType)
                    }

                    "media_type_bigfile" -> {
                        titleText.setText(R.string.doc_invalid_title)
                        eventType = "big_file"
                        dataProvider.bigFiles.observe(
                            this,
                            MediaUpdateObserver(this)
                        )
                        postMediaType(mediaType)
                    }

                    "media_type_audio" -> {
                        titleText.setText(R.string.doc_audio_title)
                        eventType = "voice"
                        dataProvider.audios.observe(
                            this,
                            MediaListObserver(this)
                        )
                        postMediaType(mediaType)
                    }
                }
            }
        }
        // The ad only loads when its placement is enabled and the manager returns a loader, which
        // is then cast to WaterfallAdsLoader.
        val adListener = FileManagerAdListener(this)
        if (AdConfig.isAdEnabled("file_manager_standalone")) {
            val ad = ads.core.UniAdsManager.instance.createStandaloneLoader("file_manager_standalone")
            if (ad != null) {
                val waterfallLoader = ad as WaterfallAdsLoader
                if (!waterfallLoader.isApplicationScope()) {
                    waterfallLoader.setActivity(this)
                }
                // Width is the screen width minus 32 dp converted to pixels; the height passed is
                // -1.
                waterfallLoader.setSize(SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32), -1)
                waterfallLoader.setCallback(InterstitialAdCallback(adListener, this))
                waterfallLoader.load()
            }
        }

        // Asks for both storage permissions with request code 0; the outcome comes back through
        // onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
        if (!PermissionRequester.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            PermissionRequester.requestPermissions(
                this,
                "当前功能需要存储权限",
                0,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Wires the select-all toggle, the clean button and the delete button.
     */
    override fun bindListeners() {
        selectAllLayout.setOnClickListener {
            // The selection event is tracked only when turning select-all on.
            if (!allSelected) {
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_file_selected_click", hashMapOf("source" to source, "type" to eventType))
            }

            // 切换全选/取消全选状态
            allSelected = !allSelected
            updateSelectAllIcon(allSelected)

            // Every list item gets the new flag, so flags and selectedItems agree after this
            // click.
            val allItems = adapter.items.filterIsInstance<DuplicateFileItem>()
            allItems.forEach { it.selected = allSelected }

            // On select-all, selectedItems holds exactly the adapter's items, so their sizes
            // match.
            if (allSelected) {
                selectedItems.clear()
                selectedItems.addAll(allItems)
            } else {
                selectedItems.clear()
            }
            updateSummary()
            adapter.notifyDataSetChanged()
        }

        cleanButton.setOnClickListener {
            // Returns early while the activity is finishing or destroyed.
            if (!SystemInfo.isActivityAlive(this)) {
                return@setOnClickListener
            }
            showCleanDialog()
        }

        deleteLayout.setOnClickListener {
            // The shared guard is created on first use and reused on later clicks.
            if (ClickGuard.instance == null) {
                ClickGuard.instance = ClickGuard()
            }
            // A click that isRepeatClick reports for this view does nothing.
            if (ClickGuard.instance!!.isRepeatClick(it)) {
                return@setOnClickListener
            }
            val params = hashMapOf("type" to eventType)
            EventTrackerHolder.get(GlobalState.app)
                .track("event_file_delete_click", params)
            EventTrackerHolder.get(GlobalState.app)
                .track("event_file_delete_dialog_show", params)
            // The first lambda runs on confirm and the trailing one on cancel; both track with the
            // same params.
            DeleteConfirmDialog.showDeleteConfirmDialog(
                this,
                getString(R.string.doc_delete_selection),
                getString(R.string.doc_delete_selection_message),
                {
                    EventTrackerHolder.get(GlobalState.app)
                        .track("event_file_delete_dialog_confirm", params)
                    DebugLog.log("delete files")
                    try {
                        showLoadingDialog()
                        // Sums the selected sizes before deleting, e.g. items of 1000 and 3000
                        // give 4000, which is handed to the task.
                        var total = 0L
                        for (item in selectedItems) {
                            total += item.medium.size
                        }
                        // Deletion runs on its own thread after the loading dialog is shown.
                        Thread(DeleteSelectedFilesTask(this, total)).start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ) {
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_file_delete_dialog_cancel", params)
            }
        }
    }

    /**
     * Short clicks open the preview; long clicks toggle one item's selection.
     */
    val itemListener = object : ItemActionCallback<DuplicateFileItem> {
        override fun onItemClick(item: DuplicateFileItem, position: Int) {
            // Publishes the adapter's current items on the shared mediaLiveData, and position
            // indexes that same list.
            val fileItemList = adapter.items.filterIsInstance<DuplicateFileItem>()
            FileManagerDataProvider.instance.mediaLiveData.setValue(fileItemList)
            val intent = Intent(this@JSActivityFileManagement, JSActivityPreviewDoc::class.java)
            intent.putExtra("media_type", mediaType)
            intent.putExtra("id", mediaId)
            intent.putExtra("position", position)
            intent.putExtra("source", source)
            // Request code 0; onResume rebuilds the selection when this activity comes back to the
            // front.
            startActivityForResult(intent, 0)
        }

        // selectedItems is updated from the old flag, the counts are checked, and only then is the
        // flag flipped. Example: three items with two selected; long-pressing the third adds it,
        // so 3 equals 3 and allSelected becomes true.
        override fun onItemLongClick(item: DuplicateFileItem) {
            if (item.selected) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
                EventTrackerHolder.get(GlobalState.app).track(
                    "event_file_selected_click",
                    hashMapOf("source" to source, "type" to eventType)
                )
            }
            allSelected = adapter.items.size == selectedItems.size
            updateSummary()
            // 更新全选按钮状态
            updateSelectAllIcon(allSelected)
            item.selected = !item.selected // 反转选中状态
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * The toast shows on every denial. The settings screen opens only if at least one denied
     * permission is permanently denied.
     */
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        Toaster.showMessage(this, "存储空间权限是必要的")
        val permissionChecker = this
        var permissionMissing = false
        // The loop stops at the first permission reported as permanently denied.
        for (perm in list) {
            if (PermissionRequester.permissionPermanentlyDenied(permissionChecker, perm)) {
                permissionMissing = true
                break
            }
        }
        if (!permissionMissing) {
            return
        }
        // The settings dialog is carried to its holder activity as an intent extra and started for
        // DEFAULT_SETTINGS_REQ_CODE.
        val dialog = AppSettingsDialog.Builder(this).build()
        val context = this
        val intent = Intent(context, AppSettingsDialogHolderActivity::class.java)
        intent.putExtra("extra_app_settings", dialog)
        // The host is this activity, so the Activity branch is the one taken.
        when (val host: Any = this) {
            is Activity -> {
                host.startActivityForResult(intent, AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
            }
            is androidx.fragment.app.Fragment -> {
                host.startActivityForResult(intent, AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequester.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * A grant triggers nothing here; the data observers set up in loadData stay as they are.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
    }

    /**
     * Back does not finish directly; it opens the leave dialog, whose action listener finishes.
     */
    override fun onBackPressed() {
        showCleanDialog()
    }

    override fun onResume() {
        super.onResume()
        // The selection is rebuilt from the items' flags. Selected items whose path the preview
        // blanked on deleting them are removed from the list; the others stay and stay selected.
        try {
            val temp = ArrayList<DuplicateFileItem>()
            selectedItems.clear()
            // filterIsInstanceTo fills a new list, so removing the emptied items changes only this
            // copy before it becomes the adapter's list.
            val fileItems = adapter.items.filterIsInstanceTo(ArrayList<DuplicateFileItem>())
            fileItems.forEach {
                if (it.selected) {
                    if (it.medium.path.isEmpty()) {
                        temp.add(it)
                    } else {
                        selectedItems.add(it)
                    }
                }
            }
            fileItems.removeAll(temp)
            adapter.items = fileItems


            // 重置全选按钮状态
            allSelected = adapter.items.size == selectedItems.size
            updateSelectAllIcon(allSelected)
            updateSummary()
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the leave dialog. Confirming tracks, dismisses and finishes through
     * ActivityFinishTask, either from the reward ad callback or at once; closing only tracks and
     * dismisses.
     */
    fun showCleanDialog() {
        cleanDialog = AuthorityDialogView(this)
        cleanDialog.setActionListener {
            EventTrackerHolder.get(GlobalState.app)
                .track("event_file_page_close", hashMapOf("source" to source, "type" to eventType))
            EventTrackerHolder.get(GlobalState.app)
                .track("event_clean_cancel_dialog_confirm_click")
            cleanDialog.dismiss()
            val finishTask = ActivityFinishTask(this)
            // When the placement is disabled or no loader is returned, the finish task runs at
            // once.
            if (AdConfig.isAdEnabled("file_manager_standalone")) {
                val ad = ads.core.UniAdsManager.instance.createStandaloneLoader("file_manager_standalone")
                if (ad != null) {
                    val waterfallLoader = ad as WaterfallAdsLoader
                    if (!waterfallLoader.isApplicationScope()) {
                        waterfallLoader.setActivity(this)
                    }
                    waterfallLoader.setCallback(RewardAdCallback(finishTask, this))
                    waterfallLoader.startLoad(0L)
                } else
                    finishTask.run()
            } else
                finishTask.run()
        }
        cleanDialog.setCloseListener {
            EventTrackerHolder.get(GlobalState.app)
                .track("event_clean_cancel_dialog_cancel_click")
            cleanDialog.dismiss()
        }
        // The listeners are attached either way, but the dialog is shown and tracked only while
        // the activity is alive.
        if (SystemInfo.isActivityAlive(this)) {
            cleanDialog.show()
            EventTrackerHolder.get(GlobalState.app)
                .track("event_clean_cancel_dialog_show")
        }
    }

    /**
     * Strips the internal storage path and keeps the first remaining path segment. Example:
     * storage "/storage/emulated/0" and parent "/storage/emulated/0/DCIM/Camera" leave
     * "/DCIM/Camera", then "DCIM". A parent equal to the storage path leaves "", which gives the
     * fixed fallback label.
     */
    fun getFolderName(parentPath: String): String {
        val storagePath = this.getConfig().internalStoragePath
        val folderName = parentPath.replace(storagePath, "")
        return if (TextUtils.isEmpty(folderName)) {
            "其他"
        } else {
            // Drops the leading slash left after the storage prefix is removed.
            var folderName = folderName.substring(1)
            if (folderName.contains("/")) {
                folderName = folderName.substring(0, folderName.indexOf("/"))
            }
            folderName
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupTabs() {
        baseContext.getConfig().internalStoragePath

        // Rebuilds every tab from mediaByFolder.
        tabLayout.removeAllTabs()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tab change clears the selection first, then shows that bucket's media wrapped in
            // new DuplicateFileItem objects and updates the count text for the type.
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedItems.clear()
                updateSummary()
                allSelected = false
                updateSelectAllIcon(allSelected)

                // Tags are always Strings set below: the all-bucket key or a folder name.
                val folderName = tab.tag as String
                currentTab = folderName

                // 更新媒体文件列表
                if (mediaByFolder.containsKey(folderName)) {
                    val media = mediaByFolder[folderName]
                    val items = media!!.map { DuplicateFileItem(it) }
                    if (mediaType == "media_type_video") {
                        countText.text = getString(R.string.doc_video_title_format, items.size)
                    } else if (mediaType == "media_type_image") {
                        countText.text = getString(R.string.doc_image_title_format, items.size)
                    } else if (mediaType == "media_type_doc") {
                        countText.text = getString(R.string.doc_doc_title_format, items.size)
                    } else if (mediaType == "media_type_audio") {
                        countText.text = getString(R.string.doc_audio_title_format, items.size)
                    } else if (mediaType == "media_type_bigfile") {
                        countText.text = getString(R.string.doc_big_file_title_format, items.size)
                    }
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // 添加"全部"选项
        if (mediaByFolder.size == 0) {
            val allTab = tabLayout.newTab().apply {
                setText(getString(R.string.doc_tab_all, "0M"))
                tag = "_al0_al_"
            }
            mediaByFolder["_al0_al_"] = ArrayList()
            tabLayout.addTab(allTab)
        } else {
            var total = 0L
            // The all bucket holds every medium, so its sum is the grand total shown on the first
            // tab.
            for (i in mediaByFolder["_al0_al_"]!!) {
                total += i.size
            }
            val allTab = tabLayout.newTab().apply {
                setText(
                    getString(
                        R.string.doc_tab_all,
                        com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(total)
                    )
                )
                tag = "_al0_al_"
            }
            tabLayout.addTab(allTab)
            // 添加文件夹选项
            for (folderName in mediaByFolder.keys) {
                val medias = mediaByFolder[folderName]
                if (folderName == "_al0_al_") {
                    continue
                }
                var sizeTotal = 0L
                for (media in medias!!) {
                    sizeTotal += media.size
                }
                val tab = tabLayout.newTab().apply {
                    setText(folderName + String.format("(%s)", com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(sizeTotal)))
                    tag = folderName
                }
                tabLayout.addTab(tab)
            }
        }
        // 默认选中"全部"
        //选择第一个，并且出发切换事件
        tabLayout.postDelayed(object : Runnable {
            override fun run() {
                // The all tab is always added first, so index 0 is it; the select runs 100 ms
                // later on the tab layout's thread.
                tabLayout.getTabAt(0)!!.select()
            }
        }, 100)
    }

    /**
     * Enables delete only when something is selected, shows the selected size, and refreshes the
     * count text for video and image only.
     */
    fun updateSummary() {
        // 更新选中项的汇总信息
        deleteButton.isEnabled = selectedItems.size != 0
        if (selectedItems.size == 0) {
            // With nothing selected the size reads "0KB" in white; otherwise the summed size is
            // formatted and shown in the highlight color.
            sizeText.text = "0KB"
            sizeText.setTextColor(Color.parseColor("#ffffff"))
        } else {
            var total = 0L
            for (item in selectedItems) {
                total += item.medium.size
            }
            sizeText.text = com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(total)
            sizeText.setTextColor(Color.parseColor("#FFFFFB00"))
        }
        if (mediaType == "media_type_video") {
            countText.text = getString(R.string.doc_video_title_format, adapter.items.size)
        } else if (mediaType == "media_type_image") {
            countText.text = getString(R.string.doc_image_title_format, adapter.items.size)
        }
    }

    /**
     * True shows the lock icon and false the unlock icon.
     */
    fun updateSelectAllIcon(updateSelectAllStatus: Boolean) {
        // 更新全选按钮状态
        if (updateSelectAllStatus) {
            selectAllIcon.setImageResource(R.drawable.js_icon_lock)
        } else {
            selectAllIcon.setImageResource(R.drawable.js_icon_unlock)
        }
    }

    companion object {
        @JvmStatic
        fun launch(content: Context, mediaType: String, source: String?) {
            source?.let {
                val params: MutableMap<String, String> =
                    HashMap()
                params["source"] = it
                params["type"] = mediaType
                EventTrackerHolder.get(GlobalState.app).track(
                    "event_file_click",
                    params
                )
            }
            if (mediaType == "media_type_duplicate_file") {
                val intent = Intent(content, JSRepeatDocActivity::class.java)
                intent.putExtra("source", source)
                content.startActivity(intent)
            } else {
                val intent = Intent(content, JSActivityFileManagement::class.java)
                intent.putExtra("media_type", mediaType)
                intent.putExtra("id", -1)
                intent.putExtra(JSBatteryOptimizingActivity.EXTRA_SOURCE, source)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                content.startActivity(intent)
            }

        }

        // 更新标签标题
        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun JSActivityFileManagement.updateTabTitle(
            mediaAll: String
        ) {
            // Finds the tab whose tag is the same String object (===) as mediaAll and rewrites its
            // size label; the all-bucket key uses the "all" string resource instead of the folder
            // name.
            val medias = mediaByFolder[mediaAll]
            // 更新tab标题
            val tabCount = this.tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab = tabLayout.getTabAt(i)!!
                if (tab.tag === mediaAll) {
                    var totalSize = 0L
                    // medias is only dereferenced once a tab matched, and that tab was built from
                    // this same key.
                    for (media in medias!!) {
                        totalSize += media.size
                    }
                    if (mediaAll != "_al0_al_") {
                        tab.setText( mediaAll + String.format("(%s)", com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(totalSize)))
                    } else {
                        tab.setText(
                            getString(
                                R.string.doc_tab_all,
                                com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(totalSize)
                            )
                        )
                    }
                    break
                }
            }
        }


        /**
         * An empty list finishes the activity. Otherwise the buckets are rebuilt: the all-bucket
         * key gets a copy of the whole list and each medium is also added under its folder.
         * Example: a in DCIM/Camera, b in DCIM and c in Download give all=[a,b,c], DCIM=[a,b] and
         * Download=[c]; setupTabs then rebuilds the tabs.
         */
        @JvmStatic
        fun JSActivityFileManagement.setMediaList(list: List<Medium>) {
            if (list.isEmpty()) {
                this.finish()
                return
            }
            this.mediaByFolder.clear()
            this.mediaByFolder["_al0_al_"] = ArrayList(list)
            // 处理新列表
            for (media in list) {
                val folderName = this.getFolderName(media.parentPath)
                if (this.mediaByFolder.containsKey(folderName)) {
                    this.mediaByFolder[folderName]!!.add(media)
                } else {
                    val newList = ArrayList<Medium>()
                    newList.add(media)
                    this.mediaByFolder[folderName] = newList
                }
            }
            this.setupTabs()
        }


        @JvmField
        val ZERO = 0
    }


}
