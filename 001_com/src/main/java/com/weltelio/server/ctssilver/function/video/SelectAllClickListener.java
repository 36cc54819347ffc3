/*
 * Flips a select-all flag on the fragment and applies it to every video in the adapter. It then
 * updates the action button's label and check icon to match the new flag.
 */
package com.weltelio.server.ctssilver.function.video;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.weltelio.server.ctssilver.R;

import app.callback3.ShortVideoInfo;

public final class SelectAllClickListener implements View.OnClickListener {
    public final VideoCleanFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.enabled = !fragment.enabled;
        for (int id = 0; id < fragment.adapter.getItems().size(); id++) {
            Object item = fragment.adapter.getItems().get(id);
            // Skips non-video rows such as the trailing FooterItem.
            if (!(item instanceof ShortVideoInfo)) {
                continue;
            }
            ShortVideoInfo data = (ShortVideoInfo) item;
            // Only items whose state actually changes are notified, with the item as payload; for
            // example, with 5 videos of which 2 are already checked, selecting all refreshes 3
            // rows.
            if (data.hasChecked != fragment.enabled) {
                data.hasChecked = fragment.enabled;
                fragment.adapter.notifyItemChanged(id, data);
            }
        }
        fragment.actionButton.setText(fragment.enabled ? "全选" : "全不选");
        Drawable drawable = fragment.getResources().getDrawable(R.drawable.ic_choose_green);
        if (!fragment.enabled) {
            drawable = fragment.getResources().getDrawable(R.drawable.ic_choose_empty_green);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        fragment.actionButton.setCompoundDrawables(null, null, drawable, null);
    }

    public SelectAllClickListener(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }
}
