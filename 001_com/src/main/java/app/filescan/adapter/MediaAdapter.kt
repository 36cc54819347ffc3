/*
 * Binds a DuplicateFileItem to a media tile, loading the file at its path as the preview and
 * showing its name and kept state. The check box goes through ActionClickListener mode 0, which
 * reports a long click. A tile tap goes through MediaClickListener mode 0, which reports a normal
 * click with the bind-time position. Both read the listener field at tap time, so clearing it
 * turns both into no-ops.
 */
package app.filescan.adapter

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
import java.io.File

class MediaAdapter(itemClickListener: ItemActionCallback<DuplicateFileItem>, var mediaType: String?) : ItemViewBinder<DuplicateFileItem, MediaAdapter.MediaViewHolder>() {
	var listener: ItemActionCallback<DuplicateFileItem>? = itemClickListener

	class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val checkBox = itemView.findViewById<ImageView>(2114519167)
		val fileName = itemView.findViewById<TextView>(2114519448)
		val playOverlay = itemView.findViewById<View>(2114519197)
		val previewImage = itemView.findViewById<ImageView>(2114519204)
		val typeIcon = itemView.findViewById<ImageView>(2114519169)
	}

	override fun onBindViewHolder(holder: MediaViewHolder, item: DuplicateFileItem) {
		holder.fileName.text = item.file.name
		val file = File(item.file.path)
		val index = holder.adapterPosition
		Glide.with(holder.itemView.context).load(file).into(holder.typeIcon)
		// The overlay view follows isKept: it is shown with the first check-box image and hidden
		// with the second.
		if (item.isKept) {
			holder.checkBox.setImageResource(2114453614)
			holder.playOverlay.visibility = View.VISIBLE
		} else {
			holder.checkBox.setImageResource(2114453615)
			holder.playOverlay.visibility = View.GONE
		}
		// Only the two known mediaType strings change the preview view. A null or any other value
		// leaves whatever visibility a recycled holder already had.
		if (this.mediaType == "media_type_video") {
			holder.previewImage.visibility = View.VISIBLE
		} else if (this.mediaType == "media_type_image") {
			holder.previewImage.visibility = View.GONE
		}
		holder.checkBox.setOnClickListener(ActionClickListener(this, item, 0))
		holder.itemView.setOnClickListener(MediaClickListener(this, item, index, 0))
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MediaViewHolder {
		return MediaViewHolder(inflater.inflate(2114584639, parent, false))
	}
}
