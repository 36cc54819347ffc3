/*
 * Reports a tap on a group's select label to the adapter's listener with the group and its
 * bind-time position. It does nothing when the listener is null.
 */
package app.filescan.adapter

import android.view.View
import filemodels.DuplicateFileGroup

class SelectClickListener(val owner: DuplicateGroupAdapter, val target: DuplicateFileGroup, val index: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		this.owner.listener?.onItemClick(this.target, this.index)
	}
}
