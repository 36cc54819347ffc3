/*
 * Binds a DuplicateFileGroup to a row showing a thumbnail or type icon, the total size, the file
 * count and a title, and wires two clicks. The check box goes to a WxCleanClickListener in mode 3.
 * A row tap goes through DuplicateFileClickListener, which drops repeated taps and passes the
 * group and its bind-time position to the listener. The listener is a nullable var, so it can be
 * swapped or cleared after rows are bound.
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
import com.weltelio.server.ctssilver.function.clean.wechat.WxCleanClickListener
import com.weltelio.server.ctssilver.function.document.ItemActionCallback
import java.io.File

class DuplicateFileAdapter(var listener: ItemActionCallback<DuplicateFileGroup>?) : ItemViewBinder<DuplicateFileGroup, DuplicateFileAdapter.DuplicateFileViewHolder>() {

	class DuplicateFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val checkBox: ImageView = itemView.findViewById(2114519167)
		val countText: TextView = itemView.findViewById(2114519360)
		val duplicateText: TextView = itemView.findViewById(2114519373)
		val fileTypeIcon: ImageView = itemView.findViewById(2114519170)
		val sizeText: TextView = itemView.findViewById(2114519438)
		val titleText: TextView = itemView.findViewById(2114519376)
	}

	override fun onBindViewHolder(holder: DuplicateFileViewHolder, item: DuplicateFileGroup) {
		// Captured once at bind time and reported by the row click, so it goes stale if the row
		// moves without being bound again.
		val index = holder.adapterPosition
		val type = item.type
		// Types 1 and 2 load the group's own path as the image, and type 8 uses one drawable. Type
		// 16 and every other type share a second drawable, so type 4 shows the same icon as type
		// 16.
		if (type == 2 || type == 1) {
			Glide.with(holder.itemView.context).load(File(item.path)).into(holder.fileTypeIcon)
		} else if (type == 8) {
			Glide.with(holder.itemView.context).load(2114453749).into(holder.fileTypeIcon)
		} else if (type == 16) {
			Glide.with(holder.itemView.context).load(2114453748).into(holder.fileTypeIcon)
		} else {
			Glide.with(holder.itemView.context).load(2114453748).into(holder.fileTypeIcon)
		}
		if (item.isSelected) {
			holder.checkBox.setImageResource(2114453614)
		} else {
			holder.checkBox.setImageResource(2114453615)
		}
		holder.sizeText.text = Helpers.formatFileSize(item.totalSize)
		holder.countText.text = item.files.size.toString()
		holder.checkBox.setOnClickListener(WxCleanClickListener(this, item, 3))
		holder.duplicateText.text = holder.itemView.context.getString(2114846758, item.files.size)
		holder.titleText.text = item.name
		holder.itemView.setOnClickListener(DuplicateFileClickListener(this, item, index))
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DuplicateFileViewHolder {
		return DuplicateFileViewHolder(inflater.inflate(2114584643, parent, false))
	}
}
