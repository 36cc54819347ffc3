/*
 * Draw-mode DP ad backed by an SDK draw widget. The constructor builds the widget from the
 * placement's params, and the widget's fragment becomes the ad's fragment. load keeps the scroll
 * listener from the request. On each resume, onViewResumed finds the SDK's pager view by resource
 * name and hands it to that listener.
 */
package com.zenralix.uniads.dp;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.UniAdsManager;

import java.util.UUID;

public final class DPDrawAds extends DPAdsImpl {

    /**
     * Looked up by name at runtime; it is 0 when the SDK resources have no such id.
     */
    public final int recyclerViewId =
            getContext().getResources().getIdentifier("ttdp_draw_pager", "id", getContext().getPackageName());
    public final IDPWidget drawWidget;
    public UniAdsExtensions.ScrollableViewListener scrollableListener;

    public DPDrawAds(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage pageInfo,
              UniAdsProto.AdsPlacement placement, UniAdsProto.DPDrawVideoParams sdkSpecificParams) {
        super(manager, uuid, pageInfo, placement, true);
        // With a zero id, onViewResumed never calls the scroll listener.
        if (recyclerViewId == 0) {
            Log.e("UniAds", "找不到DPSDK的RecyclerView，如果更新了DPSDK，请检查代码");
        }

        DPWidgetDrawParams widgetParams = DPWidgetDrawParams.obtain();
        // hideClose takes the autoPlay flag from the params.
        boolean closeIcon = sdkSpecificParams.autoPlay;
        widgetParams.hideClose(closeIcon, null);
        if (sdkSpecificParams.soundEnabled) {
            widgetParams.progressBarStyle(1);
        } else {
            widgetParams.progressBarStyle(2);
        }

        widgetParams.listener(new IDPDrawListener() {

        });
        drawWidget = DPSdk.factory().createDraw(widgetParams);
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> requestParams) {
        super.load(requestParams);
        // Kept for onViewResumed, which runs later when the fragment resumes.
        scrollableListener = (UniAdsExtensions.ScrollableViewListener) requestParams.getExtra("scrollable_view_listener");
    }

    @Override
    public final void onViewResumed(View rootView) {
        UniAdsExtensions.ScrollableViewListener scrollableListener = this.scrollableListener;
        if (scrollableListener != null && recyclerViewId != 0) {
            // The pager may not be in the view tree yet, in which case the listener is not called.
            View recyclerView = rootView.findViewById(recyclerViewId);
            if (recyclerView != null) {
                scrollableListener.onViewCreated(recyclerView);
            }
        }
    }

    @Override
    public final Fragment createFragment() {
        return drawWidget.getFragment();
    }

    @Override
    public final View createAdView() {
        return null;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The base cleanup runs first, detaching the container and observer, before the widget is
        // destroyed.
        drawWidget.destroy();
    }
}
