/*
 * Gives a FooterItem 3 spans and every other adapter item 1, so the footer is as wide as three
 * ordinary cells in the fragment's grid.
 */
package com.weltelio.server.ctssilver.function.video;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FragmentSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final VideoCleanFragment fragment;

    @Override
    public final int getSpanSize(int position) {
        return fragment.adapter.getItems().get(position) instanceof FooterItem ? 3 : 1;
    }

    public FragmentSpanLookup(VideoCleanFragment fragment) {
        this.fragment = fragment;
    }
}
