/*
 * Binds one PhoneManagerBean category row: it sets the title, a left icon picked by title, and an
 * action icon picked by state and open flag. It also fills a nested RecyclerView with the first
 * item string, using a new MultiTypeAdapter and StringViewBinder. A click on the action icon
 * passes the item, the icon, this binder and the nested list to ExpandClickListener. That listener
 * reuses getIconRes and switches the nested list between one entry and all entries.
 */
package app.anim

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.phone.bean.PhoneManagerBean
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.weltelio.server.ctssilver.R

class CategoryViewBinder(val context: Context) :
    ItemViewBinder<PhoneManagerBean, ItemViewHolder>() {
    override fun onBindViewHolder(holder: ItemViewHolder, item: PhoneManagerBean) {
        val title = holder.itemView.findViewById<TextView>(R.id.tvOriginTitle)
        val iconLeft = holder.itemView.findViewById<ImageView>(R.id.imgIconOrigin)
        val iconAction = holder.itemView.findViewById<ImageView>(R.id.imgActionOrigin)
        val rvSubTitles = holder.itemView.findViewById<RecyclerView>(R.id.rvSubTitles)


        title.setText(item.title)
        // Any title other than the four listed falls back to the same drawable as the first one.
        val iconLeftRes = when (item.title) {
            "安全防护" -> R.drawable.ic_results_end
            "整体性能" -> 2114715655
            "系统优化" -> R.drawable.ic_results_n1
            "骚扰拦截" -> R.drawable.ic_results_nothing
            else -> R.drawable.ic_results_end
        }
        iconLeft.setImageResource(iconLeftRes)

        iconAction.setImageResource(getIconRes(item.state, item.isOpen))

        // State 11 spins the action icon to a rotation of 360 degrees over 800 ms. Any other state
        // cancels the Animation attached to the view, if there is one.
        if (item.state == 11) {
            iconAction.animate().setDuration(800).rotation(360f).start()
        } else {
            val animation = iconAction.animation
            animation?.cancel()
        }

        // A new adapter is made on every bind, so a rebound row always starts collapsed, showing
        // only the first entry. itemList must hold at least one string, or subList throws.
        val internalAdapter = MultiTypeAdapter()
        internalAdapter.register(String::class.java, StringViewBinder(context))
        val textList = item.itemList.subList(0, 1)
        internalAdapter.items = textList
        rvSubTitles.layoutManager = LinearLayoutManager(context)
        rvSubTitles.adapter = internalAdapter
        iconAction.setOnClickListener(ExpandClickListener(item, iconAction, this, rvSubTitles))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        val view=inflater.inflate(R.layout.item_chart_header_first, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Maps state codes to the action icon. State 10 is an arrow, up when open and down when
     * closed. State 11 is the progress icon, 12 a result mark, and anything else the default end
     * icon. Example: state 10 with isOpen false gives ic_arrow_down.
     */
    fun getIconRes(state: Int, isOpen: Boolean): Int {
        return when (state) {
            10 -> if (isOpen) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            11 -> R.drawable.ic_progress_clear
            12 -> R.drawable.ic_results_right
            else -> R.drawable.ic_results_end
        }
    }
}
