/*
 * Wraps a DP SDK news widget, either a single channel or a set of tabs, and hands out its fragment
 * as the ad. The constructor looks up resource ids for the SDK's ViewPager and RecyclerView by
 * name, and load takes a ScrollableViewListener from the request extras. On resume, the
 * single-channel case passes its RecyclerView straight to the listener. The tabbed case registers
 * this object on the ViewPager, so each page selection re-runs attachCurrentPage and hands that
 * page's RecyclerView on. destroy unregisters from the ViewPager before destroying the widget.
 */
package com.zenralix.uniads.dp;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ads.core.UniAdsManager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;
import java.util.UUID;

public final class DPNewsAdsImpl extends DPAdsImpl implements ViewPager.OnPageChangeListener {
    public final int recyclerViewId;
    public final int viewPagerId;
    public final IDPWidget widget;

    public ViewPager viewPager;
    /**
     * Copied from showCover. True selects createNewsOneTab with the configured category; false
     * selects the tabbed widget.
     */
    public final boolean oneTab;

    public UniAdsExtensions.ScrollableViewListener scrollableListener;

    public DPNewsAdsImpl(UniAdsManager manager, UUID placementId, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement placement, UniAdsProto.DPNewsWidgetParams params) {
        super(manager, placementId, adsPage, placement, true);

        viewPagerId = getContext().getResources().getIdentifier("ttdp_news_vp_content", "id", getContext().getPackageName());
        if (viewPagerId == 0)
            Log.e("UniAds", "找不到DPSDK的ViewPager，如果更新了DPSDK，请检查代码");
        recyclerViewId = getContext().getResources().getIdentifier("ttdp_news_rv", "id", getContext().getPackageName());
        if (recyclerViewId == 0)
            Log.e("UniAds", "找不到DPSDK的RecyclerView，如果更新了DPSDK，请检查代码");

        DPWidgetNewsParams param = DPWidgetNewsParams.obtain();
        // Detail screens are allowed to keep the screen on and to show over the lock screen.
        param.allowDetailScreenOn(true);
        param.allowDetailShowLock(true);
        param.listener(new IDPNewsListener() {});

        oneTab = params.showCover;
        if (oneTab) {
            param.channelCategory(params.categoryId);
            widget = DPSdk.factory().createNewsOneTab(param);
        } else {
            widget = DPSdk.factory().createNewsTabs(param);
        }
    }

    @Override
    public final View createAdView() {
        return null;
    }

    @Override
    public final Fragment createFragment() {
        return widget.getFragment();
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> requestParams) {
        super.load(requestParams);
        HashMap map = UniAdsExtensions.sExtensions;
        scrollableListener = (UniAdsExtensions.ScrollableViewListener) requestParams.getExtra("scrollable_view_listener");
    }

    @Override
    public final void onViewResumed(View v) {
        // Both ids are required, even in the single-channel case that only uses the RecyclerView
        // id. If either lookup failed, nothing is attached.
        if (scrollableListener == null || viewPagerId == 0 || recyclerViewId == 0) return;
        if (oneTab) {
            RecyclerView recyclerView = v.findViewById(recyclerViewId);
            if (recyclerView != null) scrollableListener.onViewCreated(recyclerView);
        } else {
            // Unregistering from the previous ViewPager first means repeated resumes neither leave
            // this listener on an old pager nor add it twice to the same one.
            if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
            this.viewPager = v.findViewById(viewPagerId);
            if (this.viewPager == null) return;
            this.viewPager.addOnPageChangeListener(this);
            attachCurrentPage();
        }
    }

    public final void attachCurrentPage() {
        int position = viewPager.getCurrentItem();
        // The current item index is used directly as a child index, so it is only trusted when
        // that many children exist. For example, item 3 with 2 laid-out children returns without
        // attaching.
        if (position >= this.viewPager.getChildCount()) return;
        View view = this.viewPager.getChildAt(position);
        if (view != null) {
            RecyclerView recyclerView = view.findViewById(recyclerViewId);
            if (recyclerView != null) scrollableListener.onViewCreated(recyclerView);
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            // Nulled after unregistering, so nothing is left to unregister on a second call.
            viewPager = null;
        }
        widget.destroy();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Each newly selected tab has its RecyclerView passed to the listener. The scroll
        // callbacks around it are ignored.
        attachCurrentPage();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
