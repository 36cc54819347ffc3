/*
 * Forwards a tap on a duplicate-group row to the adapter's listener with the bound group and
 * position. It first creates the shared ClickGuard if needed and drops taps that the guard reports
 * as repeats. When the listener is null, the tap does nothing.
 */
package app.filescan.adapter

import android.view.View
import filemodels.DuplicateFileGroup
import com.weltelio.server.ctssilver.common.utils.ClickThrottle as ClickGuard

class DuplicateFileClickListener(val owner: DuplicateFileAdapter, val target: DuplicateFileGroup, val index: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		if (ClickGuard.instance == null) {
			ClickGuard.instance = ClickGuard()
		}
		// Ignore rapid repeated clicks
		if (!ClickGuard.instance!!.isRepeatClick(v)) {
			this.owner.listener?.onItemClick(this.target, this.index)
		}
	}
}
