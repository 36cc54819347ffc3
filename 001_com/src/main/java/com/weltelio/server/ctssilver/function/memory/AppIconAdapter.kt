/*
 * Adapter for the grid of app icons and labels on the memory screen. Callers fill items and set
 * showMore directly. While showMore is true the list reports exactly eight rows, and the eighth
 * row becomes a collapsed tile: up to three app icons from position 7 onward plus a "more"
 * drawable, stacked in a StackedIconDrawable. Tapping that tile clears showMore and calls
 * notifyDataSetChanged, so the list expands to show every item.
 */
package com.weltelio.server.ctssilver.function.memory

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.weltelio.server.ctssilver.R
import app.viewholder.MemoryItemViewHolder

class AppIconAdapter(val inflater: LayoutInflater) :
    RecyclerView.Adapter<AppIconAdapter.IconViewHolder>() {

    @JvmField
    val items = ArrayList<AppInfo>()
    @JvmField
    var showMore = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = inflater.inflate(R.layout.memory_opt_item, parent, false)
        return IconViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With showMore set, the count is fixed at 8 even when items holds fewer. Rows past the
        // end of items return early in onBindViewHolder and are left unbound.
        return if (showMore) 8 else items.size
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        if (items.isEmpty() || position >= items.size) return
        val item = items[position]
        // Sublist example: with 10 items it covers positions 7 to 9 (three apps); with 8 items it
        // covers only position 7.
        if (showMore && holder.bindingAdapterPosition == 7) {
            val pos = holder.bindingAdapterPosition
            val manager = holder.itemView.context.packageManager
            val drawable = StackedIconDrawable()
            val sublist = items.subList(pos, pos + Math.min(3, items.size - pos))
            val list = mutableListOf<Drawable>()
            for (i in sublist) {
                // A package whose lookup throws, such as one that is no longer installed, is
                // printed and skipped, so the tile shows fewer icons.
                try {
                    if (!TextUtils.isEmpty(i.packageName)) {
                        val packageName = i.packageName
                        val icon = if (packageName == null) {
                            null
                        } else {
                            manager.getApplicationInfo(packageName, 0).loadIcon(manager)
                        }
                        icon?.let { list.add(it) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.ic_more_apps)?.let {
                list.add(it)
            }
            drawable.icons.apply {
                clear()
                addAll(list)
            }
            drawable.invalidateSelf()
            holder.icon.setImageDrawable(drawable)
            holder.label.text = "更多"

            // The bounds step is posted to the icon view's queue rather than run during binding.
            holder.icon.post(DrawableBoundsRunnable(holder, drawable))
        } else {
            holder.label.text = item.appName
            holder.icon.setImageDrawable(item.appIcon)
        }
    }

    inner class IconViewHolder(value: View) :
        MemoryItemViewHolder(value) {

        init {
            // The listener is set once per holder and reads bindingAdapterPosition at tap time, so
            // it follows whatever row the holder is bound to at that moment.
            icon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (showMore && bindingAdapterPosition == 7) {
                        showMore = false
                        notifyDataSetChanged()
                    }
                }

            })
        }
    }

}
