/*
 * Feeds a RecyclerView with a mixed list of header data, per-app ranking rows and a
 * StabilityMarker footer. getItemViewType maps each element's class to a layout resource ID.
 * onCreateViewHolder inflates that layout into a matching holder, and onBindViewHolder copies the
 * data fields into the holder's views. The adapter reads items directly, so assigning a new list
 * signals no change by itself.
 */
package com.weltelio.server.ctssilver.function.flow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stability.JSFlowSortHeaderData as FlowSortHeaderData
import app.stability.JSFlowSortItemData as FlowSortItemData
import app.stability.StabilityMarker
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.ui.widget.RoundImageView

class JSFlowSortListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list counts as empty. For example, [header, row, row, marker] gives the view types
     * header, rank, rank and footer, and a count of 4.
     */
    var items: List<Any>? = null

    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        return when {
            // Null elements and any unrecognised class fall back to the rank row layout.
            item == null -> R.layout.js_item_flow_sort_rank
            item is FlowSortHeaderData -> R.layout.js_item_flow_sort_rank_header
            item is StabilityMarker -> R.layout.js_item_flow_sort_footer
            else -> R.layout.js_item_flow_sort_rank
        }
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types are layout IDs, so the header and footer cases inflate viewType itself; every
        // other value builds a rank row.
        return when (viewType) {
            R.layout.js_item_flow_sort_rank_header -> {
                val view = inflater.inflate(viewType, parent, false)
                Header(view)
            }

            R.layout.js_item_flow_sort_footer -> {
                val view = inflater.inflate(viewType, parent, false)
                FooterViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.js_item_flow_sort_rank, parent, false)
                Item(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a null element, or a class that does not match the holder, the method returns
        // without binding, and the holder keeps its previous content.
        val item = items?.get(position) ?: return
        when (getItemViewType(position)) {
            R.layout.js_item_flow_sort_rank_header -> {
                val headerData = item as? FlowSortHeaderData ?: return
                val h = holder as? Header ?: return
                h.monthFlow.text = headerData.monthFlow
                h.todayCount.text = headerData.todayTotalFlow
                h.todayDownloadCount.text = headerData.todayDownloadFlow
                h.todayUploadCount.text = headerData.todayUploadFlow
            }

            R.layout.js_item_flow_sort_footer -> {
                // The footer layout is static; these casts only confirm that element and holder
                // match, and nothing is bound.
                item as? StabilityMarker ?: return
                holder as? FooterViewHolder ?: return
            }

            else -> {
                // Rank rows must be FlowSortItemData. flowProgress is applied as it is, so it has
                // to fit the progress bar's range.
                val itemData = item as? FlowSortItemData ?: return
                val i = holder as? Item ?: return
                i.appIcon.setImageDrawable(itemData.appIcon)
                i.appName.text = itemData.appName
                i.flowProgress.progress = itemData.flowProgress
                i.appFlow.text = itemData.appFlow
            }
        }
    }

    class Header(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once, on first access, and then reused every time the recycled
         * holder is bound again.
         */
        val monthFlow by lazy { view.findViewById<TextView>(R.id.tv_month_count) }
        val todayCount by lazy { view.findViewById<TextView>(R.id.tv_today_count) }
        val todayDownloadCount by lazy { view.findViewById<TextView>(R.id.tv_today_download_count) }
        val todayUploadCount by lazy { view.findViewById<TextView>(R.id.tv_today_upload_count) }
    }

    class Item(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon by lazy { itemView.findViewById<RoundImageView>(R.id.iv_app_icon) }
        val appName by lazy { itemView.findViewById<TextView>(R.id.tv_app_name) }
        val flowProgress by lazy { itemView.findViewById<ProgressBar>(R.id.pb_progress_flow_rate) }
        val appFlow by lazy { itemView.findViewById<TextView>(R.id.tv_app_flow) }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
