/*
 * Wraps a Baidu content feed as a content-express ad. The constructor reads the placement's
 * content params and falls back to defaults when they are absent. If express is enabled and a
 * loader handler was given, it stamps the load and expiry times, reports the ad loaded at once,
 * and drops the handler. load builds the BaiduContentExpress view, passes the visible list to an
 * optional scroll listener, and recolours the refreshers for non-light themes. getView,
 * getFragment and destroy all read contentView, which only load sets, so load must run before
 * them.
 */
package com.zenralix.uniads.baidu2;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdEventHandler;
import ads.core.AdUtils;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

import callback.AdCallback;
import ads.AdCallback2;
import callback.AdResultListener;

import java.util.UUID;

import sky.PermissionSettings;

public final class BaiduContentExpressAds extends BaseAd implements AdCallback, AdResultListener {
    /**
     * Wall-clock time of construction; getLoadStartTime returns it.
     */
    public final long createTime;
    /**
     * showTime is wall-clock and expireTime is on the elapsedRealtime clock; both stay 0 unless
     * the constructor reports the ad loaded.
     */
    public long showTime, expireTime;
    public UniAdsProto.ContentExpressParams contentParams;

    public BaiduContentExpress contentView;
    public BaiduContentFragment fragment;
    public final AdEventHandler listenerHolder;
    /**
     * Cleared right after the constructor reports the ad loaded, so the loader is told only once.
     */
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    /**
     * Set in load from the request; it decides whether getView or getFragment hands out the
     * content.
     */
    public boolean fragmentMode;


    public BaiduContentExpressAds(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage pageInfo,
                           UniAdsProto.AdsPlacement placement, int priceIndex,
                           WaterfallAdsLoader.LoaderHandler loaderCallback) {
        super(manager.application, uuid, pageInfo, placement);
        this.loaderCallback = loaderCallback;

        this.contentParams = placement.getContentExpressParams();
        if (contentParams == null) {
            contentParams = new UniAdsProto.ContentExpressParams();
            Log.e("UniAds", "ContentExpressParams is null, using default");
        }

        // The cache lifetime for Baidu content-express ads, added to the current elapsedRealtime
        // to form the expiry.
        long timeout = manager.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.CONTENT_EXPRESS);
        createTime = System.currentTimeMillis();
        listenerHolder = new AdEventHandler(this);

        if (contentParams.expressEnabled && loaderCallback != null) {
            showTime = System.currentTimeMillis();
            // The expiry is measured on elapsedRealtime, so compare it with
            // SystemClock.elapsedRealtime and not with wall time; a timeout of 1800000 at elapsed
            // 5000 gives 1805000.
            expireTime = SystemClock.elapsedRealtime() + timeout;
            loaderCallback.postLoaded(priceIndex, this);
            // Dropping the handler here stops any later path from posting a second load result for
            // this ad.
            this.loaderCallback = null;
        }
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> requestParams) {
        fragmentMode = requestParams.isFragment();
        contentView = new BaiduContentExpress(this, placement.base.placementId, placement.base.timeout,
                contentParams.baiduParams, fragmentMode);
        PermissionSettings.setPermission();

        UniAdsExtensions.ScrollableViewListener scrollableViewListener =
                (UniAdsExtensions.ScrollableViewListener) requestParams.getExtra("scrollable_view_listener");
        if (scrollableViewListener != null) {
            BaiduContentExpress express = contentView;
            express.listener = scrollableViewListener;
            BaiduContentExpress.TabPagerAdapter pagerHolder = express.tabAdapter;
            // without a pager only the first page exists
            scrollableViewListener.onViewCreated(pagerHolder == null ? express.adapters.get(0).recycler
                    : express.adapters.get(pagerHolder.viewPager.getCurrentItem()).recycler);
        }
        UniAdsExtensions.ContentThemeType themeType =
                (UniAdsExtensions.ContentThemeType) requestParams.getExtra("content_theme");
        // Null or LIGHT keeps the refreshers' own colours; any other theme gives every page's
        // refresher a transparent colour and the dark-theme primary text colour.
        if (themeType != null && themeType != UniAdsExtensions.ContentThemeType.LIGHT) {
            int[] colors = {android.R.color.transparent, android.R.color.primary_text_dark};
            for (BaiduContentExpress.ChannelAdapter page : contentView.adapters) {
                page.refresher.setPrimaryColorsId(colors);
            }
        }
    }

    @Override
    public final void destroy() {
        if (contentView != null) {
            contentView.displayManager.unregisterDisplayListener(contentView);
            // The attach-state listener is removed from rootView only for views that are not
            // standalone.
            if (!contentView.standalone) {
                contentView.rootView.removeOnAttachStateChangeListener(contentView);
            }
        }
    }

    @Override
    public final void setCallback(AdCallback2 listener) {
        this.listenerHolder.listener = listener;
    }

    @Override
    public final View getView() {
        // In fragment mode the content is reached through getFragment, so no view is returned.
        return fragmentMode ? null : contentView.rootView;
    }

    @Override
    public final Fragment getFragment() {
        // Asking for a fragment outside fragment mode reports a get_ads_fragment event carrying
        // the flag and yields null.
        if (!fragmentMode) {
            AdUtils.EventBuilder event = createRawEvent("get_ads_fragment");
            event.put("message", "BaiduContentExpressAds fragmentMode=" + fragmentMode);
            event.report();
            return null;
        }
        // Built once and reused; it shows the same contentView that load created.
        if (fragment == null) {
            fragment = new BaiduContentFragment();
            fragment.content = contentView;
        }
        return fragment;
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public final long getLoadTime() {
        return showTime;
    }

    @Override
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public final long getLoadStartTime() {
        return createTime;
    }
}
