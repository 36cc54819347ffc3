/*
 * Wraps a DP SDK grid or double-feed widget as a fragment-based ad: the constructor picks the
 * widget, createFragment hands out the widget's fragment, and createAdView returns null. load
 * stores a ScrollableViewListener taken from the request extras. Later, onViewResumed finds the
 * SDK's RecyclerView by a resource id resolved at construction and passes it to that listener.
 * destroy clears the base state first and then destroys the widget.
 */
package com.zenralix.uniads.dp;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.core.UniAdsManager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;
import java.util.UUID;

public final class DPGridAdsImpl extends DPAdsImpl {

    /**
     * Resolved by name at run time. A value of 0 means the SDK layout id was not found, and
     * onViewResumed then does nothing.
     */
    public final int recyclerViewId;
    public final IDPWidget widget;

    public UniAdsExtensions.ScrollableViewListener scrollableListener;

    public DPGridAdsImpl(UniAdsManager manager, UUID placementId, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement placement, UniAdsProto.DPGridWidgetParams params) {
        super(manager, placementId, adsPage, placement, true);

        recyclerViewId = getContext().getResources().getIdentifier("ttdp_grid_recycler_view", "id", getContext().getPackageName());
        if (recyclerViewId == 0)
            Log.e("UniAds", "找不到DPSDK的RecyclerView，如果更新了DPSDK，请检查代码");

        DPWidgetGridParams param = DPWidgetGridParams.obtain();
        param.listener(new IDPGridListener() {});

        // showTitle picks the double-feed widget over the plain grid. Both get the same params
        // and listener.
        if (params.showTitle) {
            // The listener passed to either widget overrides no callbacks.
            widget = DPSdk.factory().createDoubleFeed(param);
        } else {
            widget = DPSdk.factory().createGrid(param);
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
        // Null when the request carries no such extra, and onViewResumed checks for that. load
        // must therefore run before the view is resumed for the listener to be reached.
        scrollableListener = (UniAdsExtensions.ScrollableViewListener) requestParams.getExtra("scrollable_view_listener");
    }

    @Override
    public final void onViewResumed(View v) {
        if (scrollableListener == null || recyclerViewId == 0) return;
        RecyclerView recyclerView = v.findViewById(recyclerViewId);
        // findViewById searches v and all its descendants. If no RecyclerView is found, the
        // listener is silently not called.
        if (recyclerView != null) scrollableListener.onViewCreated(recyclerView);
    }

    @Override
    public final void destroy() {
        super.destroy();
        widget.destroy();
    }
}
