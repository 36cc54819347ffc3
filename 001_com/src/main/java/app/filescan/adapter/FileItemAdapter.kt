/*
 * Binds one DuplicateFileItem to a row showing an icon chosen by file kind, its path, its
 * last-modified time and a kept marker. Row taps go to the listener through FileClickListener.
 * When the stored timestamp looks unset, it is replaced in place with the value read from disk, so
 * later reads of the item see the new value. A hint line appears only on the row at adapter
 * position 1.
 */
package app.filescan.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import filemodels.DuplicateFileItem
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.weltelio.server.ctssilver.function.document.ItemActionCallback
import timeutil.TimeFormatter
import java.io.File

class FileItemAdapter(val listener: ItemActionCallback<DuplicateFileItem>) : ItemViewBinder<DuplicateFileItem, FileItemAdapter.FileViewHolder>() {

	class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val checkBox = itemView.findViewById<ImageView>(2114519167)
		val icon: ImageView = itemView.findViewById(2114519174)
		val modifiedTime = itemView.findViewById<TextView>(2114519399)
		val path = itemView.findViewById<TextView>(2114519355)
		val tip = itemView.findViewById<TextView>(2114519432)
	}

	override fun onBindViewHolder(holder: FileViewHolder, item: DuplicateFileItem) {
		val batteryFile = item.file
		// Video and image files load the file itself as a thumbnail. Audio gets one drawable, and
		// documents and all other kinds share another.
		if (batteryFile.isVideo() || batteryFile.isImage()) {
			Glide.with(holder.itemView.context).load(File(batteryFile.getPath())).into(holder.icon)
		} else if (batteryFile.isAudio()) {
			Glide.with(holder.itemView.context).load(2114453749).into(holder.icon)
		} else if (batteryFile.isDoc()) {
			Glide.with(holder.itemView.context).load(2114453748).into(holder.icon)
		} else {
			Glide.with(holder.itemView.context).load(2114453748).into(holder.icon)
		}
		if (item.isKept) {
			holder.checkBox.setImageResource(2114453614)
		} else {
			holder.checkBox.setImageResource(2114453615)
		}
		holder.path.text = batteryFile.getPath()
		// Re-read the timestamp from disk when it is unset or earlier than 1980
		if (batteryFile.getModified() <= 315504000000L) {
			try {
				batteryFile.setModified(File(batteryFile.getPath()).lastModified())
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		holder.modifiedTime.text = "上次修改时间:" + TimeFormatter.format(batteryFile.getModified())
		val adapterPosition = holder.adapterPosition
		// Only the row at position 1 gets the hint, and every other row hides it, which also
		// clears a hint left on a recycled view. Kept items show 建议您保留此文件 in opaque red (-65536 is
		// 0xFFFF0000); other items show 推荐保留 in green.
		if (adapterPosition == 1) {
			holder.tip.visibility = View.VISIBLE
			if (item.isKept) {
				holder.tip.text = "建议您保留此文件"
				holder.tip.setTextColor(-65536)
			} else {
				holder.tip.text = "推荐保留"
				holder.tip.setTextColor(Color.parseColor("#FF1FD600"))
			}
		} else {
			holder.tip.visibility = View.GONE
		}
		holder.itemView.setOnClickListener(FileClickListener(this, item, adapterPosition))
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FileViewHolder {
		return FileViewHolder(inflater.inflate(2114584642, parent, false))
	}
}
