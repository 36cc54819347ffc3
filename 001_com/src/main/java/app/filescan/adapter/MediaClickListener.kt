/*
 * Dispatches a media or file tap by mode. Mode 0 treats the owner as a MediaAdapter, reports a
 * click with the item and position to its nullable listener, and writes a debug log line. Any
 * other mode treats the owner as a FileItemBinder and reports the click only when the shared
 * ClickGuard, created on first use, does not flag it as a repeat. An owner of the wrong type
 * throws ClassCastException.
 */
package app.filescan.adapter

import android.view.View
import logging.DebugLog
import filemodels.DuplicateFileItem
import com.drakeet.multitype.ItemViewBinder
import com.weltelio.server.ctssilver.common.utils.ClickThrottle as ClickGuard
import file.list.FileItemBinder

class MediaClickListener(val owner: ItemViewBinder<*, *>, val target: DuplicateFileItem, val index: Int, val mode: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		when (mode) {
			0 -> {
				val mediaAdapter = this.owner as MediaAdapter
				val duplicateFileItem = this.target
				mediaAdapter.listener?.onItemClick(duplicateFileItem, this.index)
				DebugLog.log("onClick:" + this.target + " " + this.index, *arrayOfNulls<Any>(0))
			}
			else -> {
				val fileItemBinder = this.owner as FileItemBinder
				if (ClickGuard.instance == null) {
					ClickGuard.instance = ClickGuard()
				}
				// Ignore rapid repeated clicks
				if (!ClickGuard.instance!!.isRepeatClick(v)) {
					fileItemBinder.onclickListener.onItemClick(this.target, this.index)
				}
			}
		}
	}
}
