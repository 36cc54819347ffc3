/*
 * Expands or collapses a category row when its action icon is clicked. It flips item.isOpen, sets
 * the icon through the binder's getIconRes, and points the nested adapter at the full itemList or
 * its first entry.
 */
package app.anim

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.phone.bean.PhoneManagerBean
import com.drakeet.multitype.MultiTypeAdapter

class ExpandClickListener(
    private val item: PhoneManagerBean,
    private val icon: ImageView,
    private val binder: CategoryViewBinder,
    private val recyclerView: RecyclerView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only rows in state 10 with more than one entry toggle; any other click does nothing.
        if (item.state == 10 && item.itemList.size > 1) {
            // 更新数据模型
            item.isOpen = !item.isOpen

            //修改图标
            val newResId = binder.getIconRes(item.state, item.isOpen)
            icon.setImageResource(newResId)

            //刷新列表
            val adapter = recyclerView.adapter as MultiTypeAdapter
            val newList = if (item.isOpen) {
                item.itemList
            } else {
                item.itemList.subList(0, 1)
            }

            adapter.items = newList
            adapter.notifyDataSetChanged()
        }
    }
}
