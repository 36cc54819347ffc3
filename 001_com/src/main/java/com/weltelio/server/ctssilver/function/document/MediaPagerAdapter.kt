/*
 * Supplies ViewPager pages, one per FileItem in itemList, for the media preview screens.
 * instantiateItem inflates or reuses a ViewHolder kept in holders by position and fills it
 * according to mediaType. It then attaches the holder's contentLayout to the container and returns
 * that same view as the page key, which isViewFromObject matches by identity. destroyItem detaches
 * the view and drops the holder. Video and image pages show a Glide thumbnail, with a play icon
 * only for video that opens the file through VideoOpenClickListener. Other types show an icon with
 * the name, size, path and modification date.
 */
package com.weltelio.server.ctssilver.function.document

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers
import com.weltelio.server.ctssilver.R
import filemodels.DuplicateFileItem as FileItem
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class MediaPagerAdapter(var mediaType: String) : PagerAdapter() {
    /** The pages' items; itemList is the same list. */
    @JvmField
    var items: List<FileItem>? = null
    var itemList: List<FileItem>?
        get() = items
        set(value) { items = value }
    var holders = SparseArray<ViewHolder>()

    /**
     * A null list counts as zero pages, so the pager never requests a page and instantiateItem,
     * which dereferences itemList with !!, is not reached.
     */
    override fun getCount(): Int = itemList?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all
     * current pages, so a replaced itemList or mediaType shows up at once.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        var holder = holders[position]
        if (holder == null) {
            val view = LayoutInflater.from(context).inflate(2114584638, container, false)
            holder = ViewHolder(view)
            holders.put(position, holder)
        }

        val item = itemList!![position]
        if (mediaType == "media_type_video" || mediaType == "media_type_image") {
            holder.otherFileLayout.visibility = View.GONE
            holder.playIcon.visibility = View.VISIBLE
            holder.thumbnail.visibility = View.VISIBLE
            Glide.with(context).load(item.medium.path).into(holder.thumbnail)
            if (mediaType == "media_type_video") {
                holder.playIcon.visibility = View.VISIBLE
            } else if (mediaType == "media_type_image") {
                holder.playIcon.visibility = View.GONE
            }
            holder.playIcon.setOnClickListener(VideoOpenClickListener(item, context, 0))
        } else {
            holder.otherFileLayout.visibility = View.VISIBLE
            holder.playIcon.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            // Types 1 and 2 get a loaded preview, the others a fixed icon
            if (item.medium.type == 2 || item.medium.type == 1) {
                Glide.with(context).load(item.medium.path).into(holder.titleIcon)
            } else if (item.medium.type == 8) {
                holder.titleIcon.setImageResource(2114453749)
            } else if (item.medium.type == 16) {
                holder.titleIcon.setImageResource(2114453748)
            } else {
                holder.titleIcon.setImageResource(2114453748)
            }
            holder.titleText.setText(item.medium.name)
            holder.sizeText.setText(Helpers.formatFileSize(item.medium.size))
            holder.pathText.setText("路径:" + item.medium.path)
            // A modified value of 0 or below is read from the file and written back into the item.
            // If the file is missing, lastModified returns 0, so the date shown is formatted from
            // Date(0).
            if (item.medium.modified <= 0L) {
                try {
                    item.medium.modified = File(item.medium.path).lastModified()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.dateText.setText("上次修改时间: " + DateFormat.getDateInstance(1, Locale.CHINA).format(Date(item.medium.modified)))
        }
        container.addView(holder.contentLayout)
        return holder.contentLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Because the holder is removed, a page that scrolls back into range is inflated afresh.
        holders.remove(position)
    }

    /**
     * Looks up the page's views once per inflated layout, so later refills need no further
     * findViewById calls.
     */
    class ViewHolder(view: View) {
        val contentLayout: View
        val dateText: TextView
        val otherFileLayout: ConstraintLayout
        val pathText: TextView
        val playIcon: ImageView
        val sizeText: TextView
        val thumbnail: ImageView
        val titleIcon: ImageView
        val titleText: TextView

        init {
            contentLayout = view.findViewById(R.id.content_layout)
            dateText = view.findViewById(R.id.tv_date)
            pathText = view.findViewById(R.id.tv_path)
            sizeText = view.findViewById(R.id.tv_size)
            titleText = view.findViewById(R.id.tv_title)
            titleIcon = view.findViewById(R.id.iv_title)
            thumbnail = view.findViewById(R.id.imageview)
            playIcon = view.findViewById(R.id.iv_play)
            otherFileLayout = view.findViewById(R.id.cl_other_file)
        }
    }
}
