package com.weltelio.server.ctssilver.function.document

import com.weltelio.server.ctssilver.common.utils.Toaster
import com.weltelio.server.ctssilver.function.filemanager.extensions.sync
import java.io.File

/**
 * Deletes the checked copies of every selected group and then resets the selection.
 */
internal class DeleteGroupsTask(private val activity: JSRepeatDocActivity) : () -> Unit {

    override fun invoke() {
        var bytesFreed = 0L
        for (group in activity.selectedGroups) for (item in group.items.filter { it.isChecked }) {
            try {
                // Counted before the delete, so a missing file still adds to the reported total.
                bytesFreed += item.file.size
                val file = File(item.file.path)
                if (file.exists()) {
                    file.delete()
                }
                activity.applicationContext?.let { it.sync(item.file.path!!) }
                // The group's checked copies are deleted; remove the group from the visible list too
                (activity.adapter!!.items as ArrayList<Any>).remove(group)
            } catch (e: Exception) {
                // A failing copy is logged and skipped, so the copies after it are still deleted.
                e.printStackTrace()
            }
        }

        // The dialog always closes and the selection is cleared.
        activity.runOnUiThread {
            activity.adapter!!.notifyDataSetChanged()
            activity.dismissLoadingDialog()
            activity.selectedGroups.clear()
            activity.selectedFiles.clear()
            activity.updateDeleteSummary()
            Toaster.showMessage(
                activity,
                com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.formatFileSize(bytesFreed) + " \u7a7a\u95f4\u5df2\u7ecf\u91ca\u653e"
            )
        }
        activity.postMediaType("media_type_duplicate_file")
    }
}
