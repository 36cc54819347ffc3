/*
 * Draws each String of a category's nested list as an item_chart_header_second row, writing the
 * text into its tvOriginTitle view. CategoryViewBinder registers this binder for String items.
 */
package app.anim

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.weltelio.server.ctssilver.R

class StringViewBinder(val context: Context) :
    ItemViewBinder<String, ItemViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_chart_header_second, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        // The view is looked up on every bind rather than kept in the holder.
        val tvContent = holder.itemView.findViewById<TextView>(R.id.tvOriginTitle)
        tvContent.setText(item)
    }
}
