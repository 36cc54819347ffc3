package com.weltelio.server.ctssilver.function.memory;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AppListObserver implements Observer<List<AppInfo>> {
    public final JSMemoryOptActivity activity;

    public AppListObserver(JSMemoryOptActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the whole list and then redraws all rows.
     */
    @Override
    public void onChanged(List<AppInfo> o) {
        AppIconAdapter adapter = this.activity.adapter;
        adapter.items.clear();
        adapter.items.addAll(o);
        int needShowMoreCount = 8;
        // Sets showMore to true above the limit and back to false otherwise. For example, 9 items
        // set it, while 8 clear it.
        if (adapter.items.size() > needShowMoreCount) {
            adapter.showMore = true;
        } else {
            adapter.showMore = false;
        }
        adapter.notifyDataSetChanged();
    }
}
