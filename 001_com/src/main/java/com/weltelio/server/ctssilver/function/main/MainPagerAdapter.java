/*
 * Supplies the main ViewPager2 with one fragment per tab. The constructor puts each TabItem in the
 * slot given by its own index, and createFragment asks that tab's factory for a new fragment.
 */
package com.weltelio.server.ctssilver.function.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Map;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final TabItem[] tabs;

    public MainPagerAdapter(@NonNull Map<Integer, TabItem> tabs, @NonNull JSMainActivity hostActivity) {
        super(hostActivity);
        this.tabs = new TabItem[tabs.size()];
        for (Map.Entry<Integer, TabItem> entry : tabs.entrySet()) {
            final TabItem tab = entry.getValue();
            // Indexes must run from 0 to size-1 with no repeats; a duplicate leaves a null slot,
            // and an index at or above size throws ArrayIndexOutOfBoundsException.
            this.tabs[tab.index] = tab;
        }
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return tabs[position].factory.createFragment();
    }

    @Override
    public final int getItemCount() {
        return tabs.length;
    }
}
