/*
 * Binds DuplicateFileItem entries to rows of a MultiType list, showing a Glide-loaded icon, the
 * file name, a date-and-size line and a check box. The check box and the whole row hand their
 * clicks to ActionClickListener and MediaClickListener. Both listeners get this binder, the item
 * and a trailing 1, and the row listener also gets the adapter position. FileViewHolder creates
 * the row's data binding once, and every later bind reuses it.
 */
package file.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.scan.FileItemBinding
import app.filescan.adapter.ActionClickListener
import app.filescan.adapter.MediaClickListener
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.document.ItemActionCallback
import filemodels.DuplicateFileItem
import timeutil.TimeFormatter
import java.io.File

class FileItemBinder(
    val onclickListener: ItemActionCallback<DuplicateFileItem>
) : ItemViewBinder<DuplicateFileItem, FileItemBinder.FileViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FileViewHolder {
        // The layout is inflated without attaching it to parent, because RecyclerView adds the
        // view itself.
        val itemView = inflater.inflate(2114584683, parent, false)
        return FileViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FileViewHolder, item: DuplicateFileItem) {
        val binding = holder.binding!!
        // The position is captured at bind time, so the row listener keeps this value until the
        // row is bound again.
        val position = holder.getAdapterPosition()
        // Images and videos load a preview from the file itself; audio uses ic_dr and every other
        // file uses ic_doc.
        if (item.fileInfo.isVideo || item.fileInfo.isImage) {
            Glide.with(holder.itemView.context)
                .load(File(item.fileInfo.path))
                .into(binding.ivIcon)
        } else if (item.fileInfo.isAudio) {
            Glide.with(holder.itemView.context)
                .load(R.drawable.ic_dr)
                .into(binding.ivIcon)
        } else if (item.fileInfo.isDoc) {
            Glide.with(holder.itemView.context)
                .load(R.drawable.ic_doc)
                .into(binding.ivIcon)
        } else {
            Glide.with(holder.itemView.context)
                .load(R.drawable.ic_doc)
                .into(binding.ivIcon)
        }

        // Show only the file name, i.e. the part after the last path separator
        binding.tvName.text = item.fileInfo.path.substring(item.fileInfo.path.lastIndexOf("/") + 1)

        // A modified time of zero or less is read from disk and written back to the item, so later
        // binds skip the lookup. File.lastModified returns 0 for a missing file, so such a file is
        // looked up again on each bind.
        if (item.fileInfo.modified <= 0L) try {
            item.fileInfo.modified = File(item.fileInfo.path).lastModified()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvInfo.text = (TimeFormatter.format(item.fileInfo.modified)
                + " "
                + Helpers.formatFileSize(item.fileInfo.size))

        // Both branches set the icon, so a recycled row never keeps the previous item's check
        // state.
        if (item.checked) {
            binding.ivCheck.setImageResource(R.drawable.ic_check_box_blue)
        } else {
            binding.ivCheck.setImageResource(R.drawable.ic_check_box_white)
        }

        binding.ivCheck.setOnClickListener(ActionClickListener(this, item, 1))
        holder.itemView.setOnClickListener(
            MediaClickListener(
                this,
                item,
                position,
                1
            )
        )
    }

    /**
     * binding is nullable because DataBindingUtil.bind returns null for a view that is not a data
     * binding layout; onBindViewHolder asserts that it is non-null.
     */
    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: FileItemBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
