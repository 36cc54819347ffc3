/*
 * Serves the Baidu content feed as a CONTENT_EXPRESS ad. When express is enabled, the constructor
 * reports the ad as loaded immediately, while the content view itself is only built in load. load
 * creates a BaiduContentAd2 from the placement id and Baidu params, then wires in an optional
 * scrollable-view listener and the theme. Afterwards getView or getFragment hands out that
 * content, depending on whether the request asked for a fragment. destroy tears down the page
 * views held by the content view.
 */
package com.zenralix.uniads.baidu;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.ArrayList;
import java.util.UUID;
import ads.core.UniAdsManager;
import ads.core.AdEventHandler;
import ads.core.BaseAd;
import ads.AdCallback2;

public final class BaiduContentExpressAdsImpl extends BaseAd implements callback.AdCallback, callback.AdResultListener {

    /**
     * Cleared after the early loaded report, so the load result is posted only once.
     */
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    public UniAdsProto.ContentExpressParams contentParams;
    public final long createTime;
    public long startTime;
    /**
     * Null until load runs. getView reads its root view, so it relies on load having run first.
     */
    public BaiduContentAd2 contentView;
    /**
     * Copied from personalAdDisabled and passed to the content view in load.
     */
    public boolean debugMode;
    public final AdEventHandler eventListener;
    public ContentFragment fragment;
    public long expireTime;
    /**
     * True when the request asked for a fragment. In that case getView returns null and
     * getFragment returns the content; otherwise getView returns the view and getFragment returns
     * null.
     */
    public boolean bidding2;

    public BaiduContentExpressAdsImpl(@NonNull UniAdsManager currentContext, @NonNull UUID uuid, UniAdsProto.AdsPage page, @NonNull UniAdsProto.AdsPlacement placement, int position, @NonNull WaterfallAdsLoader.LoaderHandler loaderCallback) {
        super(currentContext.application, uuid, page, placement);
        this.loaderCallback = loaderCallback;
        contentParams = placement.getContentExpressParams();
        if (contentParams == null) {
            this.contentParams = new UniAdsProto.ContentExpressParams();
            Log.e("UniAds", "ContentExpressParams is null, using default");
        }
        long expireTime = currentContext.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.CONTENT_EXPRESS);
        createTime = System.currentTimeMillis();
        eventListener = new AdEventHandler(this);

        // With express enabled, the ad counts as loaded at construction, before load has built any
        // view. Expiry uses the elapsed-realtime clock: a cache timeout of 1800000 ms taken at
        // elapsed 5000 expires at 1805000.
        if (contentParams.expressEnabled && this.loaderCallback != null) {
            startTime = System.currentTimeMillis();
            this.expireTime = SystemClock.elapsedRealtime() + expireTime;
            this.loaderCallback.postLoaded(position, this);
            this.loaderCallback = null;
        }
        this.debugMode = currentContext.personalAdDisabled;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public void setCallback(AdCallback2 v2AdCallback) {
        eventListener.listener = v2AdCallback;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public View getView() {
        return bidding2 ? null : contentView.rootView;
    }

    @Override
    public long getLoadTime() {
        return startTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public long getLoadStartTime() {
        return createTime;
    }

    @Override
    public void destroy() {
        if (contentView != null) {
            // Every page view is destroyed and the list is cleared, so a second destroy finds
            // nothing left to tear down.
            ArrayList<CpuAdView> views = contentView.adViews;
            if (views != null) {
                for (CpuAdView view : views) {
                    view.onDestroy();
                }
                contentView.adViews.clear();
            }
        }
    }

    @Override
    public Fragment getFragment() {
        if (!bidding2) {
            return null;
        }
        // The fragment is created once and reused, keeping the content view that existed at that
        // moment.
        if (fragment == null) {
            fragment = new ContentFragment();
            fragment.content = contentView;
        }
        return fragment;
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> requestParams) {
        bidding2 = requestParams.isFragment();
        contentView = new BaiduContentAd2(this, placement.base.placementId, contentParams.baiduParams, eventListener, debugMode);
        AppActivity.canLpShowWhenLocked(true);
        UniAdsExtensions.ScrollableViewListener listener = (UniAdsExtensions.ScrollableViewListener) requestParams.getExtra("scrollable_view_listener");
        // The listener is stored on the content view and is also told right away which view
        // scrolls. This requires adViews to hold at least one page.
        if (listener != null) {
            contentView.contentListener = listener;
            BaiduContentAd2.ContentPagerAdapter pagerHolder = contentView.pagerAdapter;
            // report the scrollable view of the page currently shown
            listener.onViewCreated(pagerHolder == null
                    ? contentView.findWebView((CpuAdView) contentView.adViews.get(0))
                    : contentView.findWebView((CpuAdView) contentView.adViews.get(pagerHolder.viewPager.getCurrentItem())));
        }
        UniAdsExtensions.ContentThemeType type = (UniAdsExtensions.ContentThemeType) requestParams.getExtra("content_theme");
        // Dark mode turns on only for a non-null theme other than LIGHT. A missing theme means
        // light.
        contentView.darkMode = type == null ? false : type != UniAdsExtensions.ContentThemeType.LIGHT;
    }
}
