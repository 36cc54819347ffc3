/*
 * Shows the tool box's file category cards and only opens them once storage permission is granted.
 * onCreateView builds the ToolsPageHolder binding that every other method reads, so it must run
 * before onViewCreated attaches the card listeners and binds the FileDataProvider lists to
 * observers. When storage is missing, the click is tracked and a permission dialog is shown
 * carrying a request code. onRequestPermissionsResult maps that code back to a category to open.
 * Sizes arrive through updateCategorySize, which can finish an open held in pendingName. File
 * lists reload on resume and after each permission result.
 */
package app.function.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tracking.EventTrackerHolder
import app.core.GlobalState
import app.ui.ActionClickListener2
import app.ui.DialogActionClickListener
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.AntiVirusClickListener
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener
import com.weltelio.server.ctssilver.function.clean.wechat.ActionClickListener
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog as PermissionDialog
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import com.weltelio.server.ctssilver.function.filemanager.models.Medium

/**
 * 工具箱下文件分类页面
 */
open class FileCategoryFragment : Fragment() {
    /**
     * lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException, and that covers the listeners and updateCategorySize.
     */
    lateinit var binding: ToolsPageHolder

    /**
     * Category waiting for a size above zero after storage was granted.
     */
    private var pendingName: String? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.file_category_layout, container, false)
        // Assigned here, before onViewCreated, because the listeners and observers set up there
        // all go through binding.
        binding = ToolsPageHolder(view)
        SystemInfo.setStatusBarPadding(binding.mTitleView)
        return view
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code tells which category asked. 1 to 3 reopen the cleaning tools through
        // openCategory. 4 is the wifi tool, which checks location instead of storage. 5 to 10 go
        // through openIfNotEmpty. grantResults is not read, because each path checks the
        // permission again itself. Any other code opens nothing.
        when (requestCode) {
            1 -> openCategory("gc")
            2 -> openCategory("dy")
            3 -> openCategory("ks")
            4 -> if (ContextCompat.checkSelfPermission(
                    GlobalState.app,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding.openTool("wifi_opt", null, context)
            }
            5 -> openIfNotEmpty("file_video")
            6 -> openIfNotEmpty("file_pic")
            7 -> openIfNotEmpty("file_audio")
            8 -> openIfNotEmpty("file_doc")
            9 -> openIfNotEmpty("file_big_file")
            10 -> openIfNotEmpty("file_repeat")
        }
        // Runs for every request code, denied ones too, but it only loads anything once storage is
        // granted.
        refreshFileData()
    }

    final override fun onResume() {
        super.onResume()
        // Reloads on each resume, so the sizes also reflect files changed while the page was
        // hidden.
        refreshFileData()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mRootCard.setOnClickListener(LocationActionListener(this, 0))
        binding.mContinueView.setOnClickListener(DialogActionClickListener(this, 6))
        binding.mScanButton.setOnClickListener(AntiVirusClickListener(this, 4))
        binding.mCardSixteen.setOnClickListener(DispatchingClickListener(this, 6))
        binding.mCardThirteen.setOnClickListener(ClickDispatcher(this, 5))


        binding.mCardFour.setOnClickListener(LocationActionListener(this, 1))
        binding.mCardSeven.setOnClickListener(PicClickListener(this, 1))
        binding.mCardThree.setOnClickListener(AudioClickListener(this, 1))
        binding.mCardTwo.setOnClickListener(ToolClickListener(this, 1))
        binding.mCardTen.setOnClickListener(BigFileClickListener(this, 1))
        binding.mCardFourteen.setOnClickListener(PicClickListener(this, 0))
        binding.mCardTwelve.setOnClickListener(AudioClickListener(this, 0))
        binding.mCardFifteen.setOnClickListener(ToolClickListener(this, 0))
        binding.mCardOne.setOnClickListener(BigFileClickListener(this, 0))
        binding.mCardNine.setOnClickListener(ActionClickListener2(this, 4))
        binding.mCardFive.setOnClickListener(ActionClickListener(this, 3))
        // The observers are tied to viewLifecycleOwner, so they stop getting lists once the view
        // is destroyed, even if the fragment lives on.
        val fileDataProvider = FileDataProvider.instance
        fileDataProvider.videos
            .observe(viewLifecycleOwner, VideoListObserver(this))
        fileDataProvider.photos.observe(viewLifecycleOwner, PicListObserver(this))
        fileDataProvider.audios
            .observe(viewLifecycleOwner, AudioListObserver(this))
        fileDataProvider.documents.observe(viewLifecycleOwner, DocListObserver(this))
        fileDataProvider.bigFiles
            .observe(viewLifecycleOwner, BigFileListObserver(this))
        fileDataProvider.duplicates.observe(viewLifecycleOwner, RepeatSizeObserver(this))
    }

    fun reportFileClick(type: String?) {
        // source is always "feature"; type is the label trackCategoryClick passes for the file
        // categories.
        val params: MutableMap<String?, String?> = HashMap()
        params["source"] = "feature"
        params["type"] = type
        EventTrackerHolder.get(GlobalState.app).track(
            "event_file_click",
            params
        )
    }

    fun showPermissionDialog(requestCode: Int) {
        val activity: FragmentActivity? = activity
        // Without a live activity no dialog is built, and no permission request follows from this
        // call.
        if (activity == null || !SystemInfo.isActivityAlive(activity)) {
            return
        }
        val dialog = PermissionDialog(activity)
        dialog.setContent(getString(R.string.storage_permission_short))
        // True only when storage is not granted, no rationale is to be shown, and has_sd_requested
        // was saved by an earlier request. For example, the first ask gives false and the dialog
        // requests the permission. After a denial where the system no longer shows a rationale,
        // and with the flag stored, it gives true and PermissionClickListener opens the app
        // settings instead.
        val hasPermission: Boolean = if ((ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED) ||
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            false
        } else {
            GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
                .getBoolean("has_sd_requested", false)
        }
        // The same flag goes to the dialog and to the action listener, so the button text matches
        // what a tap will do.
        dialog.setActionText(hasPermission)
        dialog.setCloseListener(DialogClickListener(dialog, 0))
        // requestCode travels through the listener to fragment.requestPermissions, so the result
        // comes back to onRequestPermissionsResult above and opens the category that asked.
        dialog.setActionListener(
            PermissionClickListener(
                this,
                hasPermission,
                activity,
                requestCode,
                dialog,
                0
            )
        )
        dialog.show()
    }

    fun checkAndOpen(name: String, requestCode: Int) {
        // Only names in SUPPORTED_TOOLS are held back for storage; any other name opens at once,
        // with or without the permission.
        if (ToolsPageHolder.SUPPORTED_TOOLS.contains(name) && (ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            trackCategoryClick(name)
            showPermissionDialog(requestCode)
            return
        }
        // Opens from a click pass "feature" as the source; the permission-result paths pass null.
        binding.openTool(name, "feature", context)
    }

    fun trackCategoryClick(name: String?) {
        var eventName: String? = null
        // dy, ks and gc set an event name that is tracked below with location "feature". The file_
        // names report straight away through reportFileClick and leave eventName null, so the
        // second track call is skipped. Unknown names track nothing.
        when (name) {
            "dy" -> eventName = "event_douyin_clean_click"
            "ks" -> eventName = "event_kuaishou_clean_click"
            "gc" -> eventName = "event_trash_clean_click"
            "file_pic" -> reportFileClick("media_type_image")
            "file_audio" -> reportFileClick("media_type_audio")
            "file_video" -> reportFileClick("media_type_video")
            "file_doc" -> reportFileClick("media_type_doc")
            "file_big_file" -> reportFileClick("media_type_bigfile")
            "file_repeat" -> reportFileClick("media_type_duplicate_file")
        }
        if (!TextUtils.isEmpty(eventName)) {
            EventTrackerHolder.get(context).track(
                eventName,
                "location",
                "feature"
            )
        }
    }

    fun refreshFileData() {
        // Without storage permission nothing loads, and the sizes in mSubItems keep their last
        // values.
        if (ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val fileDataProvider = FileDataProvider.instance
            fileDataProvider.loadVideoFile()
            fileDataProvider.loadPhotoFile()
            fileDataProvider.loadAudioFile()
            fileDataProvider.loadDocumentFile()
            fileDataProvider.loadBigDataFile()
            fileDataProvider.loadDuplicateMd5Medias()
            fileDataProvider.checkLastMediaChanged()
        }
    }

    /**
     * Used after a permission result: opens only if granted; with totalSize above zero it opens
     * now, otherwise once a size above zero arrives for it; a missing item counts as 0.
     */
    fun openIfNotEmpty(name: String?) {
        if (ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val item: ToolsPageHolder.SizeHolder? = binding.mSubItems.get(name)
            val totalSize: Long = if (item != null) item.totalSize else 0
            if (totalSize > 0) {
                binding.openTool(name, null, context)
            } else {
                // Only one category can be pending; a later call overwrites an earlier one. When
                // storage is still denied, pendingName is left unchanged.
                pendingName = name
            }
        }
    }

    fun openCategory(name: String?) {
        // A denied result does nothing here, with no message shown.
        if (ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.openTool(name, null, context)
        }
    }

    fun openFileCategory(name: String?, requestCode: Int) {
        val context: Context? = context
        // A null context means the fragment is not attached, so the click is dropped.
        if (context == null) {
            return
        }
        if (ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            trackCategoryClick(name)
            showPermissionDialog(requestCode)
            return
        }
        val item: ToolsPageHolder.SizeHolder? = binding.mSubItems.get(name)
        val totalSize: Long = if (item != null) item.totalSize else 0
        // A category with no SizeHolder counts as zero as well. It is tracked and blocked with a
        // short toast instead of opening empty.
        if (totalSize == 0L) {
            trackCategoryClick(name)
            Toast.makeText(context, "没有内容，暂时不能点击～", Toast.LENGTH_SHORT).show()
            return
        }
        binding.openTool(name, "feature", this.context)
    }

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun updateCategorySize(
            fragment: FileCategoryFragment,
            name: String?,
            data: List<Medium>
        ) {
            // Sums medium.size into a Long; for example, sizes 100, 200 and 0 give 300.
            var sum: Long = 0
            for (medium in data) {
                sum += medium.size
            }
            val item: ToolsPageHolder.SizeHolder? = fragment.binding.mSubItems.get(name)
            // A name with no SizeHolder drops the sum and never completes a pending open.
            if (item != null) {
                item.totalSize = sum
                // The pending open fires once, and only for the category that is pending. For
                // example, file_pic granted with size 0 sets pendingName. A later photo list
                // summing 4096 clears it and opens file_pic, and further updates do not reopen it.
                if (sum > 0 && name != null && name == fragment.pendingName) {
                    fragment.pendingName = null
                    fragment.binding.openTool(name, null, fragment.context)
                }
            }
        }
    }
}
