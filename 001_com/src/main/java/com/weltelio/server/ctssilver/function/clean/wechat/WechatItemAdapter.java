/*
 * Binds CleanItem entries to rows of the WeChat clean list for a multitype adapter. Each row shows
 * the title and either a formatted size or fallback text when the size is not positive. It also
 * shows an icon chosen by item type and a check image that follows isChecked. Taps go to an
 * ItemCheckClickListener that holds this binder, the item and the holder.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clean.CleanItem;
import com.drakeet.multitype.ItemViewBinder;
import com.weltelio.server.ctssilver.function.util.SystemUtils;
import com.weltelio.server.ctssilver.function.util.Tag;

public final class WechatItemAdapter extends ItemViewBinder<CleanItem, WechatItemViewHolder> {

    public Context context;
    public Tag<CleanItem> listener;

    public WechatItemAdapter(Context context2, Tag<CleanItem> listener2) {
        listener = listener2;
        context = context2;
    }

    @NonNull
    public final WechatItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row.
        return new WechatItemViewHolder(inflater.inflate(2114584661, parent,false));
    }
    public final void onBindViewHolder(@NonNull WechatItemViewHolder holder, CleanItem object) {
        WechatItemViewHolder itemViewHolder = (WechatItemViewHolder)holder;
        CleanItem item = (CleanItem)object;
        itemViewHolder.titleView.setText(item.title);
        // Only positive sizes get a formatted string; a size of 0 uses the resource that takes no
        // size argument.
        if(item.size>0){
            String sizeStr = SystemUtils.formatSize(item.size);
            itemViewHolder.sizeView.setText( context.getResources().getString( 2114846745,sizeStr));
        }else{
            itemViewHolder.sizeView.setText( context.getResources().getString( 2114846847) );
        }
        itemViewHolder.iconView.setImageResource(getItemIconByType(item.getType()));
        if (item.isChecked) {
            itemViewHolder.checkView.setImageResource( 2114715665);
        } else {
            itemViewHolder.checkView.setImageResource( 2114715650);
        }
        // A new listener is set on every bind. It replaces the listener from the row's previous
        // item, so a tap acts on the item now shown.
        itemViewHolder.rootView.setOnClickListener(new ItemCheckClickListener(this,item,itemViewHolder));
    }

    // Picks the list icon for an item's clean type.
    private int getItemIconByType(int type){
        // Any type other than the three listed keeps this default icon.
        int icon = 2114715664;
        switch (type){
            case 263:
                icon = 2114715663;
                break;
            case 259:
                icon = 2114715662;
                break;
            case 258:
                icon = 2114715659;
                break;
        }
        return icon;
    }

}
