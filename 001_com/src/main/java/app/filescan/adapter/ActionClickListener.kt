/*
 * Routes a click to one of three handlers chosen by mode, casting owner and target to the types
 * that mode expects. Modes 0 and 1 pass the clicked DuplicateFileItem to the owning binder's
 * callback as a long click, so a check-box tap reuses the long-click path. Any other mode
 * completes a confirmation dialog and then dismisses it.
 */
package app.filescan.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import tracking.EventTrackerHolder
import app.core.GlobalState
import filemodels.DuplicateFileItem
import com.jalritec.module_base.utils.ReportKeyEventUtils
import com.weltelio.server.ctssilver.function.main.MainMarker
import com.weltelio.server.ctssilver.function.main.MainTabHolder
import file.list.FileItemBinder

// mode 0: media check box, mode 1: file list check box, otherwise: dialog confirm button
class ActionClickListener(val owner: Any, val target: Any, val mode: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		when (mode) {
			0 -> {
				val mediaAdapter = this.owner as MediaAdapter
				val duplicateFileItem = this.target as DuplicateFileItem
				mediaAdapter.listener?.onItemLongClick(duplicateFileItem)
			}
			1 -> {
				val fileItemBinder = this.owner as FileItemBinder
				val duplicateFileItem2 = this.target as DuplicateFileItem
				fileItemBinder.onclickListener.onItemLongClick(duplicateFileItem2)
			}
			else -> {
				// The owner must be a MainMarker here and a MainTabHolder at the report step
				// below. If that second cast fails, the tracking event and the preference write
				// have already happened.
				val mainTabHolder = this.owner as MainMarker
				val alertDialog = (this.target as AlertDialog)
				EventTrackerHolder.get(GlobalState.app).track("authority_dialog_confirm")
				GlobalState.app.getSharedPreferences("splash", 0).edit().putBoolean("has_shown_welcome", true).apply()
				ReportKeyEventUtils.reportKeyEvent("3", (mainTabHolder as MainTabHolder).activity)
				mainTabHolder.helper.onValueReady(true)
				alertDialog.dismiss()
			}
		}
	}
}
