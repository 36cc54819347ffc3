/*
 * Uses type to choose which screen an emitted value updates. Type 0 treats the target as
 * AntiVirusScanFragment2 and the value as an Int progress. Type 1 treats the target as
 * WeChatCleanFragment and the value as a Long junk size. Any other type treats the target as
 * JSRepeatDocActivity and the value as a list of duplicate groups. Both casts are unchecked, so a
 * mismatched pairing throws ClassCastException. For duplicate groups, the activity's selection is
 * rebuilt against the new list, matching groups by md5 and files by path, before the adapter, the
 * count text and the delete summary are refreshed.
 */
package com.weltelio.server.ctssilver.function.antivirus

import androidx.lifecycle.Observer
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.clean.wechat.WeChatCleanFragment
import com.weltelio.server.ctssilver.function.document.JSRepeatDocActivity
import com.weltelio.server.ctssilver.function.util.SystemUtils
import filemodels.DuplicateFileGroup
import logging.DebugLog
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

class LiveDataObserver(val target:Any,val type:Int):Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type){
            0->{
                val fragment = this.target as AntiVirusScanFragment2
                val progress = t as Int
                fragment.run {
                    progressBar!!.progress = progress
                    // For example, a progress of 42 shows as "42%".
                    detailText!!.text = String.format(Locale.getDefault(), "%d%%", progress)
                    // When progress reaches 100, an AntiVirusTaskRunnable for the fragment is
                    // posted on the progress bar after 200 ms.
                    if (progress == 100) {
                        AntiVirusManager.getInstance()
                        progressBar!!.postDelayed(
                            AntiVirusTaskRunnable(this@run, 0),
                            200
                        )
                    }
                }
            }
            1->{
                val junkSize = t as Long
                val fragment = this.target as WeChatCleanFragment
                fragment.run {
                    // Part 0 of the formatted size goes to summaryText and part 1 to sizeText.
                    val size = SystemUtils.formatSizeParts(junkSize, true)
                    summaryText.text = size[0]
                    sizeText.text = size[1]
                }
            }
            else->{
                val data = t as List<DuplicateFileGroup>?
                val activity = this.target as JSRepeatDocActivity
                DebugLog.log("duplicateFileData observe()")
                // A null or empty list closes the activity if it is alive and skips every update
                // below.
                if (data.isNullOrEmpty()) {
                    if (SystemInfo.isActivityAlive(activity)) {
                        activity.finish()
                    }
                    return
                }
                // The old selections are copied before the activity's lists are cleared, because
                // the new groups are new objects that carry no selection.
                val selectedBefore = ArrayList<DuplicateFileGroup>()
                selectedBefore.addAll(activity.selectedGroups)
                // Only paths of files still marked selected are remembered.
                val selectedFileKeys = HashSet<String>().apply {
                    activity.selectedFiles.forEach {
                        if (it.selected) {
                            add(it.file.path)
                        }
                    }
                }
                activity.selectedGroups.clear()
                activity.selectedFiles.clear()
                var hasPending = false
                data!!.forEach { group ->
                    val selected = selectedBefore.any { it.md5 == group.md5 }
                    group.selected = selected
                    if (selected) {
                        activity.selectedGroups.add(group)
                        group.items.forEach { item ->
                            if (selectedFileKeys.contains(item.file.path)) {
                                item.selected = true
                                activity.selectedFiles.add(item)
                            }
                        }
                    }
                    // pendingGroup survives only if some group in the new list shares its md5.
                    // Otherwise it is cleared after the loop.
                    if (activity.pendingGroup != null && activity.pendingGroup?.md5 == group.md5) {
                        hasPending = true
                    }
                }
                if (!hasPending) {
                    activity.pendingGroup = null
                }
                // The adapter takes the new list and redraws everything, and tipText shows the
                // number of groups.
                activity.adapter!!.apply {
                    items = data
                    activity.tipText?.text =
                        activity.getString(R.string.antivirus_junk_count_message, data.size)
                    activity.adapter!!.notifyDataSetChanged()
                }
                activity.updateDeleteSummary()
            }
        }
    }
}
