/*
 * Binds a DuplicateFileGroup to a header row with a thumbnail, name, total size, a count line and
 * a text toggle. Only the toggle is clickable: it hands the group and its bind-time position to
 * the listener through SelectClickListener. This binder never changes isSelected itself, so the
 * label changes only when the item is bound again.
 */
package app.filescan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import filemodels.DuplicateFileGroup
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers
import com.weltelio.server.ctssilver.function.document.ItemActionCallback
import java.io.File

class DuplicateGroupAdapter(val listener: ItemActionCallback<DuplicateFileGroup>?) : ItemViewBinder<DuplicateFileGroup, DuplicateGroupAdapter.GroupViewHolder>() {
	class GroupViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
		val countText = viewItem.findViewById<TextView>(2114519374)
		val nameText = viewItem.findViewById<TextView>(2114519448)
		val selectText = viewItem.findViewById<TextView>(2114519346)
		val sizeText = viewItem.findViewById<TextView>(2114519438)
		val thumbnail = viewItem.findViewById<ImageView>(2114519169)
	}

	override fun onBindViewHolder(holder: GroupViewHolder, item: DuplicateFileGroup) {
		val index = holder.adapterPosition
		val type = item.type
		// Uses the same icon rule as DuplicateFileAdapter: types 1 and 2 show the file at the
		// group path, type 8 gets one drawable, and every other type gets another.
		if (type == 2 || type == 1) {
			Glide.with(holder.itemView.context).load(File(item.path)).into(holder.thumbnail)
		} else if (type == 8) {
			Glide.with(holder.itemView.context).load(2114453749).into(holder.thumbnail)
		} else if (type == 16) {
			Glide.with(holder.itemView.context).load(2114453748).into(holder.thumbnail)
		} else {
			Glide.with(holder.itemView.context).load(2114453748).into(holder.thumbnail)
		}
		val pickedUpItems = item.files
		// The label names the action a tap would take: an unselected group reads 自动选择 (auto
		// select), and a selected one reads 取消选择 (cancel selection).
		if (!item.isSelected) {
			holder.selectText.text = "自动选择"
		} else {
			holder.selectText.text = "取消选择"
		}
		holder.sizeText.text = Helpers.formatFileSize(item.totalSize)
		holder.countText.text = holder.itemView.context.getString(2114846758, pickedUpItems.size)
		holder.nameText.text = item.name
		holder.selectText.setOnClickListener(SelectClickListener(this, item, index))
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GroupViewHolder {
		return GroupViewHolder(inflater.inflate(2114584644, parent, false))
	}
}
