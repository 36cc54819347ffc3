/*
 * Forwards tab selection changes to JSFlowSortActivity.updateTabStyle. The newly selected tab gets
 * true and the tab losing selection gets false. Reselecting a tab changes nothing.
 */
package com.weltelio.server.ctssilver.function.flow;

import com.google.android.material.tabs.TabLayout;

public final class FlowSortTabListener implements TabLayout.OnTabSelectedListener {
    public final JSFlowSortActivity activity;

    public FlowSortTabListener(JSFlowSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.updateTabStyle(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.activity.updateTabStyle(tab, false);
    }
}
