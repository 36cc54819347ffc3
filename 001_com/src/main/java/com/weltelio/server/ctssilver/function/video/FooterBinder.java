/*
 * Binds FooterItem rows in the multitype list. Each footer inflates a fixed layout and carries no
 * data, so binding does nothing.
 */
package com.weltelio.server.ctssilver.function.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.weltelio.server.ctssilver.R;

public final class FooterBinder extends ItemViewBinder<FooterItem, FooterBinder.FooterViewHolder> {
    @NonNull
    @Override
    public final FooterViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // With a null parent, the root view's layout_* attributes from the XML are ignored.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_js_video_short_clean_item_footer, null);
        FooterViewHolder holder = new FooterViewHolder(itemView);
        return holder;
    }

    /**
     * Left empty because the footer shows the same fixed content at every position.
     */
    @Override
    public final void onBindViewHolder(@NonNull FooterViewHolder target, @NonNull FooterItem data) {
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
