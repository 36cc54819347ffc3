/*
 * Holds one tab-switch ad for the main screen and shows it only when the user is off the first tab
 * and the activity is resumed and alive. MainNavigationListener sets currentTab, starts loads with
 * this object as the callback and uses lastShowTime to limit how often loads start. onLoaded
 * stores the new ad, recycles any previous one and shows the new ad if the user is off tab 0.
 * onResume shows a stored ad again if it has not expired, while dismissal, failure and onDestroy
 * clear the stored ad.
 */
package com.weltelio.server.ctssilver.function.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.AdCallback2;
import ads.AdHolder;
import ads.AdLoadCallback;

import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.AdsHolder;

public class JSMainTabSwitchAdLifecycle implements DefaultLifecycleObserver, AdLoadCallback<AdHolder>, AdCallback2 {

    public AdHolder ad;
    public FragmentActivity activity;

    public int currentTab = 0;
    public boolean resumed = false;

    public long lastShowTime;

    public JSMainTabSwitchAdLifecycle(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumed = true;
        if (currentTab != 0) { // 非首页，显示
            FragmentActivity activity = this.activity;
            if (!SystemInfo.isActivityAlive(activity)) return;
            UniAds current = ad;
            if (current != null && !current.isExpired()) {
                ((UniAds) ad).setCallback(this);
                ad.show(activity);
            }
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        resumed = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        activity = null;
        if (ad != null) ad.recycle();
        ad = null;
    }

    public void onAdFailed(UniAds ad) {
        if (ad != null) ad.recycle();
        this.ad = null;
    }

    @Override
    public void onShow(UniAds ad) {

    }

    @Override
    public void onDismiss(UniAds ad) {
        // This only drops the reference; unlike onAdFailed, it does not recycle the ad.
        this.ad = null;
    }

    @Override
    public void onLoaded(AdsHolder<AdHolder> adHolder) {
        final FragmentActivity alive = this.activity;
        if (adHolder == null) {
            return;
        }
        final com.zenralix.uniads.loader.LoadedAdsHolder loaded = (com.zenralix.uniads.loader.LoadedAdsHolder) (Object) adHolder;
        // An ad that arrives while the screen is paused or the activity is not alive is recycled
        // at once rather than kept for onResume.
        if (loaded.get() == null || !resumed || !SystemInfo.isActivityAlive(alive)) {
            if (loaded.get() != null) ((UniAds) loaded.get()).recycle();
            return;
        }
        AdHolder previous = this.ad;
        this.ad = (AdHolder) loaded.get();
        // Recycles the ad being replaced, unless the loader returned the same instance.
        if (previous != null && previous != this.ad) previous.recycle();
        // On the first tab the ad is only stored; onResume or the next switch to another tab shows
        // it.
        if (this.ad == null || this.currentTab == 0) return;
        ((UniAds) this.ad).setCallback(this);
        this.ad.show(alive);
    }

    @Override
    public void onFailed() {

    }
}
