/*
 * Handles bottom-navigation selections on the main screen. It looks up the TabItem for the menu
 * id, logs its tag, moves the ViewPager2 without animation and, on the first tab, shows the
 * header. It then gives the new tab to the shared JSMainTabSwitchAdLifecycle. If that object holds
 * an unexpired ad and the new tab is not the first, the ad is shown at once. Otherwise, at most
 * once every 30 seconds, a standalone ad load starts with that object as the callback, so its
 * onLoaded can show the result.
 */
package com.weltelio.server.ctssilver.function.main;

import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import ads.callback.AdConfig;
import ads.AdLoader;


import com.google.android.material.navigation.NavigationBarView;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import tracking.EventTrackerHolder;

public final class MainNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final JSMainActivity activity;
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Always returns true, so the bar marks the item as selected even when 晴 returns early.
        晴(item);
        return true;
    }
    public final void 晴(@NonNull MenuItem item) {
        final int itemId = item.getItemId();
        final JSMainActivity activity = this.activity;
        final TabItem tabItem = (TabItem) activity.tabs.get(itemId);
        // Menu ids with no entry in activity.tabs are ignored.
        if(tabItem == null) return;

        final String pageTag = tabItem.tag;
        if(!TextUtils.isEmpty(pageTag)) EventTrackerHolder.get(activity).track(pageTag);

        final ViewPager2 viewPager = activity.viewHolder.viewPager;
        final int targetIndex = tabItem.index;
        // Selecting the tab that is already current stops here, so it neither shows an ad nor
        // starts a load.
        if (viewPager.getCurrentItem() == targetIndex) {
            return;
        }
        viewPager.setCurrentItem(targetIndex, false);
        ((NavigationBarView)activity.viewHolder.bottomMenu).getMenu().getItem(targetIndex).setChecked(true);
        if(targetIndex == 0) {
            activity.setHeaderVisible(true);
        }

        JSMainTabSwitchAdLifecycle adLifecycle = activity.tabSwitchAdLifecycle;
        // currentTab is set before any ad is shown, so onLoaded and onResume see the new tab.
        adLifecycle.currentTab = targetIndex;
        final FragmentActivity alive = adLifecycle.activity;
        if (!SystemInfo.isActivityAlive(alive)) {
            return;
        }
        if (targetIndex != 0) { // index != 0
            UniAds ad = adLifecycle.ad;
            if (ad != null && !ad.isExpired()) {
                ((UniAds) adLifecycle.ad).setCallback(adLifecycle);
                adLifecycle.ad.show(alive);
                return;
            }
        }
        // Limits loads to one per 30 seconds. For example, with lastShowTime at t, a switch at
        // t+20 s skips loading and one at t+31 s may load; lastShowTime starts at 0, so the first
        // switch passes. This is also reached on a switch to tab 0, where a loaded ad is only
        // stored.
        if (adLifecycle.lastShowTime <= System.currentTimeMillis() - /* 30 seconds */30 * 1000) {
            FragmentActivity activity3 = adLifecycle.activity;
            if (SystemInfo.isActivityAlive(activity3)) {
                UniAds ad = adLifecycle.ad;
                if ((ad == null || ad.isExpired()) && AdConfig.isAdEnabled("switch_tab_standalone")) {
                    AdLoader adLoader = ads.core.UniAdsManager.instance.createStandaloneLoader("switch_tab_standalone");
                    if (adLoader != null) {
                        WaterfallAdsLoader loader = (WaterfallAdsLoader) (Object) adLoader;
                        if (!loader.isApplicationScope()) {
                            loader.setActivity(activity3);
                        }
                        loader.setCallback(adLifecycle);
                        loader.load();
                        // The time is recorded when a load starts, not when an ad is shown, and
                        // only if a loader was created.
                        adLifecycle.lastShowTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }
    public MainNavigationListener(JSMainActivity activity) {
        this.activity = activity;
    }
}
