/*
 * Passes a tap on a file row straight to the adapter's non-null listener with the file and its
 * bind-time position; there is no repeat-click check.
 */
package app.filescan.adapter

import android.view.View
import filemodels.DuplicateFileItem

class FileClickListener(val owner: FileItemAdapter, val target: DuplicateFileItem, val index: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		this.owner.listener.onItemClick(this.target, this.index)
	}
}
