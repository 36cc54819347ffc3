/*
 * Applies LiveData values to several screens through one Observer, whose type code picks the
 * target class and how the emitted value is read. The cases update status text, record cleaned
 * totals in CommonPrefs and open a result screen, or reveal WeChat scan results with animations.
 * Others fill a duplicate-file preview or split a flow list into summary header fields and list
 * rows. Cleaning cases add to stored running totals before calling refresh on
 * ThorViewModelManager's instance. Target, and result where used, are cast without checks, so a
 * mismatched pairing throws.
 */
package com.weltelio.server.ctssilver.function.antivirus

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcResultHeaderProvider
import com.weltelio.server.ctssilver.function.clean.wechat.IconSizeAnimator
import com.weltelio.server.ctssilver.function.clean.wechat.ScanFinishRunnable
import com.weltelio.server.ctssilver.function.clean.wechat.WeChatCleanFragment
import com.weltelio.server.ctssilver.function.clean.wechat.CleanItemCache as WxFileRepository
import com.weltelio.server.ctssilver.function.document.JSRepeatDocPreActivity
import com.weltelio.server.ctssilver.function.flow.FlowSortFragment
import com.weltelio.server.ctssilver.function.home.thor.ThorViewModelManager
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity
import com.weltelio.server.ctssilver.function.util.AnimatorCleanupListener
import com.weltelio.server.ctssilver.function.util.SystemUtils as FileSizeUtils
import app.core.GlobalState
import filemodels.DuplicateFileGroup
import clean.garbage.card.GarbageCardProvider
import logging.DebugLog
import privacy.CommonPrefs
import app.stability.JSFlowSortHeaderData as FlowSortHeaderData
import tracking.EventTrackerHolder

/**
 * The type is fixed at construction. Codes 0 to 3 are explicit, and any other code is handled as
 * the flow-sort list.
 */
class DispatchingObserver(val target: Any, val type: Int) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (type) {
            0 -> {
                val fragment = target as AntiVirusScanFragment
                // A null or non-String value fails this cast.
                fragment.statusText.text = result as String
            }
            1 -> {
                val fragment = target as GarbageCardProvider
                // The whole block is skipped when the provider has no activity, so a detached
                // provider writes no totals.
                val activity = fragment.activity
                if (activity != null) {
                    CommonPrefs.writer.putLong("pre_garbage_clean_time", System.currentTimeMillis())
                    // The emitted value is not used here. The size comes from the view model, and
                    // a null selection counts as 0.
                    val cleanedSize: Long = fragment.viewModel.selectedSize.value ?: 0L
                    val statusViewModel = ThorViewModelManager.instance.getFragment()
                    // Keeps a running total: with 1000 stored and 500 selected, 1500 is written
                    // back. pre_garbage_clean_count keeps only the latest 500.
                    CommonPrefs.writer.putLong(
                        "count_clean_trash",
                        (CommonPrefs.common as SharedPreferences).getLong("count_clean_trash", 0L) + cleanedSize
                    )
                    statusViewModel.refresh(true)
                    CommonPrefs.writer.putLong("pre_garbage_clean_count", cleanedSize)
                    val sizeText = com.weltelio.server.ctssilver.function.util.SystemUtils.formatSize(cleanedSize, false)
                    JSSingleResultActivity.launch(activity, JSGcResultHeaderProvider(sizeText, false))
                    // The result screen is launched before this activity finishes.
                    activity.finish()
                }
            }
            2 -> {
                val fragment = target as WeChatCleanFragment
                val size = result as Long
                val sizeText = FileSizeUtils.formatSize(size)
                fragment.sizeText.text = fragment.resources.getString(2114846855, sizeText)
                // The reveal runs only for the first value, while scanLayout is not yet visible.
                // This block makes scanLayout visible, so later values only change the size text.
                if (fragment.scanLayout.visibility != View.VISIBLE) {
                    val context = fragment.context
                    fragment.loadingAnimation.setRepeatCount(0)
                    fragment.iconImage.alpha = 1.0f
                    fragment.loadingAnimation.cancelAnimation()
                    fragment.loadingAnimation.visibility = View.INVISIBLE
                    fragment.scanLayout.alpha = 0.0f
                    // The layout starts 300 dp lower and fully transparent, then slides into place
                    // and fades in over 1000 ms.
                    fragment.scanLayout.translationY = SystemInfo.dpToPx(fragment.requireContext(), 300).toFloat()
                    fragment.scanLayout.animate().translationY(0.0f).alpha(1.0f).setDuration(1000L).start()
                    fragment.scanLayout.visibility = View.VISIBLE
                    fragment.cleanButton.visibility = View.VISIBLE
                    // The icon is resized from its current height to the root view height minus
                    // 550 dp, with IconSizeAnimator applying each value.
                    val targetHeight = fragment.rootView.height - SystemInfo.dpToPx(fragment.requireContext(), 550)
                    val updateListener = IconSizeAnimator(fragment, context)
                    val animator = ValueAnimator.ofInt(fragment.iconImage.height, targetHeight)
                    animator.addUpdateListener(updateListener)
                    animator.duration = 500L
                    animator.addListener(AnimatorCleanupListener(animator))
                    // This later call replaces the 500 ms set above, so the animator runs for 1000
                    // ms.
                    animator.duration = 1000L
                    animator.start()
                }
                // Deselect every category except the ones selected by default
                for (category in 257..273) {
                    // Categories that return no items are left untouched.
                    val items = WxFileRepository.instance.getItemsByType(category)
                    if (items.isNotEmpty() && category != 257 && category != 263 && category != 259 && category != 258) {
                        for (item in items) {
                            item.isChecked = false
                        }
                    }
                }
                val statusViewModel = ThorViewModelManager.instance.getFragment()
                // The cleaned size is added as a Long, so a cache past the Int range adds in full.
                val cleanedCount = size
                CommonPrefs.writer.putLong(
                    "count_clean_wx",
                    (CommonPrefs.common as SharedPreferences).getLong("count_clean_wx", 0L) + cleanedCount
                )
                statusViewModel.refresh(true)
                // A result of 0 schedules ScanFinishRunnable on sizeText after 1200 ms. Any other
                // size logs a "need" scan result instead.
                if (size == 0L) {
                    fragment.sizeText.postDelayed(ScanFinishRunnable(fragment), 1200L)
                } else {
                    val params = HashMap<String, String>()
                    params["status"] = "need"
                    EventTrackerHolder.get(GlobalState.app)
                        .track("event_wechat_clean_scan_result", params)
                }
            }
            3 -> {
                val activity = target as JSRepeatDocPreActivity
                val groups = result as List<DuplicateFileGroup>
                DebugLog.log("file md5:%s", activity.fileMd5)
                // Every group is checked, so if several share the md5 the last one wins. An empty
                // list leaves no match.
                var matchedGroup: DuplicateFileGroup? = null
                for (group in groups) {
                    if (group.md5 == activity.fileMd5) {
                        matchedGroup = group
                    }
                }
                if (matchedGroup != null) {
                    for (file in matchedGroup.files) {
                        file.fileInfo.size
                    }
                    // The adapter list holds the matched group first, then each of its files in
                    // order. Files already marked selected are also appended to selectedFiles.
                    val items = ArrayList<Any>()
                    items.add(matchedGroup)
                    for (file in matchedGroup.files) {
                        if (file.selected) {
                            activity.selectedFiles.add(file)
                        }
                        items.add(file)
                    }
                    // The adapter must be set before results arrive, because !! throws on null.
                    activity.adapter!!.items = items
                    activity.adapter!!.notifyDataSetChanged()
                    // Select-all state and total size are recalculated only after selectedFiles
                    // has been filled.
                    activity.updateSelectAllState()
                    activity.updateTotalSize()
                }
                // Without a matching group there is nothing to preview, so the activity closes.
                if (matchedGroup == null) {
                    activity.finish()
                }
            }
            else -> {
                val fragment = target as FlowSortFragment
                val list = result as MutableList<Any?>
                val adHolder = fragment.overlayHolder
                // The overlay view is detached from whichever ViewGroup holds it, so it is not
                // left in an old parent when the list is replaced.
                val adView = adHolder.view
                if (adView != null) {
                    val parent = adView.parent
                    if (parent is ViewGroup) {
                        parent.removeView(adHolder.view)
                    }
                }
                // The header entry is shown in the summary views, not in the list
                for (item in list) {
                    if (item !is FlowSortHeaderData) {
                        continue
                    }
                    // The break right after remove is required: continuing a for-each over a list
                    // just modified would make an ArrayList iterator throw
                    // ConcurrentModificationException. As a result, only the first header is
                    // handled.
                    list.remove(item)
                    fragment.totalText.setText(item.todayTotalFlow)
                    fragment.summaryText.setText(item.todayDownloadFlow)
                    fragment.hintText.setText(item.todayUploadFlow)
                    fragment.headerText.setText(item.monthFlow)
                    break
                }
                val adapter = fragment.adapter
                // Logged after the header is removed, so a list of one header plus 5 rows prints
                // datas:5.
                Log.e("FlowSortListAdapter", "datas:" + list.size)
                adapter.items = list as List<Any>
                adapter.notifyDataSetChanged()
            }
        }
    }

}
