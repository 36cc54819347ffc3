/*
 * Toggles one clean item's checked state from its row, copies the new state onto every cached file
 * of that type, adjusts the selected-size total in the fragment's view model, and redraws the
 * row's check icon.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import android.view.View
import clean.CleanItem
import com.weltelio.server.ctssilver.R

class ItemCheckClickListener(
    private val owner: WechatItemAdapter,
    private val item: CleanItem,
    private val viewHolder: WechatItemViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val owner = owner
        val viewModel = (owner.listener as WeChatCleanFragment).viewModel
        val items = viewModel.items.value
        // With no items loaded the state is left alone, but the icon is still redrawn from the
        // current flag.
        if (items != null && items.isNotEmpty()) {
            val checked = item.isChecked
            item.isChecked = !checked
            CleanItemCache.instance.setSelectedForType(item.type, !checked)
            val liveData = viewModel.selectedSize
            // Example: a total of 500 and an item size of 200 give 300 when unchecking and 700
            // when checking; a null total posts null.
            liveData.postValue(
                liveData.value?.plus(
                    if (checked) -item.selectedSize else item.selectedSize
                )
            )
        }
        val value = viewModel.items.value
        val secondIndex = value?.indexOf(item)
        if (item.isChecked) {
            viewHolder.checkView.setImageResource(R.drawable.js_file_check_true)
        } else {
            viewHolder.checkView.setImageResource(R.drawable.js_file_check_false)
        }
    }


}
