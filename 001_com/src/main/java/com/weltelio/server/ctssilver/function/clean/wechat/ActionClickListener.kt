/*
 * Routes one click to one of five behaviours chosen by the action code given at construction,
 * casting target to the type that behaviour needs. Code 0 closes the WeChat clean page, optionally
 * behind a standalone ad. Code 1 dismisses an AppPromoDialog, 2 toggles select-all on the
 * duplicate-file screen, and 3 opens settings from a fragment. Any other code backs out of the
 * single-result screen. A target of the wrong type for its code fails at the cast.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import ads.callback.AdConfig
import ads.callback.RewardAdCallback
import tracking.EventTrackerHolder
import app.core.GlobalState
import app.function.tools.FileCategoryFragment
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.function.dialog.AppPromoDialog
import com.weltelio.server.ctssilver.function.dialog.BaseDialog
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity
import com.weltelio.server.ctssilver.function.setting.JSSettingActivity
import filemodels.DuplicateFileGroup

class ActionClickListener constructor(
    private val target: Any,
    private val action: Int
) :  View.OnClickListener {

    override fun onClick(v: View) {
        when(action){
            0 -> {
                val activity = target as JSWxCleanActivity
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_clean_cancel_dialog_confirm_click")
                EventTrackerHolder.get(GlobalState.app)
                    .track("event_wechat_clean_page_close")
                (activity.dialog as BaseDialog).dismiss()
                // The finisher is the single exit path. It runs at once when ads are off or no
                // loader is available; otherwise it is handed to the ad callback, so the page
                // closes after the ad flow.
                val finisher = ActivityFinisher(activity, 0)
                if (!AdConfig.isAdEnabled("clean_wechat_finish_standalone")) {
                    finisher.run()
                } else {
                    val loader = ads.core.UniAdsManager.instance.createStandaloneLoader("clean_wechat_finish_standalone")
                    if (loader != null) {
                        val waterfall = loader as WaterfallAdsLoader
                        if (!waterfall.isApplicationScope()) {
                            waterfall.setActivity(activity)
                        }
                        waterfall.setCallback(RewardAdCallback(finisher, activity))
                        waterfall.startLoad(0L)
                    } else {
                        finisher.run()
                    }
                }
            }
            1 -> {
                val dialog = target as AppPromoDialog
                dialog.dismissSafely()
            }
            2 -> {
                val activity = target as JSRepeatDocActivity
                // The selection event is tracked only when this click turns select-all on.
                if (!activity.allSelected) {
                    EventTrackerHolder.get(activity)
                        .track("event_file_selected_click", hashMapOf("source" to "feature","type" to "duplicate_file"))
                }
                // z is the new select-all state, and every group flag and the icon follow it
                // before the selection lists are rebuilt.
                val z = !activity.allSelected
                activity.allSelected = z
                activity.updateSelectAllIcon(z)
                val mAdapter = activity.adapter as MultiTypeAdapter
                val mListItems = mAdapter.items
                for (group in mListItems) {
                    (group as DuplicateFileGroup).selected = z
                }
                // Selecting all clears both lists first, so repeated toggles never add duplicates.
                // Example: a group of three copies leaves index 0 unselected and adds indices 1
                // and 2 to selectedFiles.
                if (z) {
                    val groups = mListItems as List<DuplicateFileGroup>
                    activity.selectedGroups.clear()
                    activity.selectedFiles.clear()
                    activity.selectedGroups.addAll(groups)
                    for (group in groups) {
                        val items = group.items
                        // Keep the first file of each group, select the other copies
                        items.forEachIndexed { index, duplicateFile ->
                            duplicateFile.selected = index > 0
                            if (index > 0) {
                                activity.selectedFiles.add(duplicateFile)
                            }
                        }
                    }
                } else {
                    // Deselecting resets only the files and groups tracked in the selection lists,
                    // then empties them.
                    for (file in activity.selectedFiles) {
                        file.selected = false
                    }
                    for (fileGroup in activity.selectedGroups) {
                        fileGroup.selected = false
                    }
                    activity.selectedGroups.clear()
                    activity.selectedFiles.clear()
                }
                // The summary is refreshed after the lists settle, and the whole list is redrawn
                // because every row's check state may have changed.
                activity.updateDeleteSummary()
                (activity.adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
            }
            3 -> {
                val fragment = target as FileCategoryFragment
                val activity2 = fragment.context
                // A fragment with no context gets nothing from the click.
                if (activity2 != null) {
                    activity2.startActivity(Intent(activity2, JSSettingActivity::class.java))
                }
            }
            else -> {
                val activity = target as JSSingleResultActivity
                activity.onBackPressed()
            }
        }
    }
}
