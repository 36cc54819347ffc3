/*
 * Wraps a paged feed of content cards as one ad for the waterfall loader. The constructor reads
 * the placement's content-express parameters and cache timeout. load() then builds a
 * ContentExpressView, whose channel pages report back through deliverAd() when a page loads, or
 * through the loader handler on error. The handler is cleared after its first use, so only the
 * first outcome reaches the loader. Once loaded, the content is handed out either as a plain View
 * or as a fragment, as the request chose.
 */
package com.zenralix.uniads.baidu;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdEventHandler;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

import java.util.Iterator;
import java.util.UUID;
import ads.AdCallback2;

public final class BaiduContentAd extends BaseAd implements callback.AdCallback, callback.AdResultListener {
    public final int slot;

    public UniAdsProto.ContentExpressParams params;

    public ContentExpressView contentView;

    public final AdEventHandler listener;

    public final long timeout;

    /**
     * Loader handler for this request. It is set to null once a load or a failure has been posted,
     * so later pages and errors skip it.
     */
    public WaterfallAdsLoader.LoaderHandler callback;

    public ExpressFragment fragment;

    /**
     * Wall-clock time of the first successful delivery, or of a failure if that came first.
     */
    public long loadedTime;

    /**
     * Deadline on the elapsedRealtime clock: delivery time plus the cache timeout. For example,
     * delivery at elapsed 10000 ms with a 30000 ms timeout expires at 40000 ms.
     */
    public long expireTime;

    /**
     * True when the request asked for a fragment. Then getFragment() returns the content and
     * getView() returns null; otherwise it is the reverse.
     */
    public boolean ready;

    public final long createTime;

    public BaiduContentAd(UniAdsManager uniAdsManager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement adsPlacement, int i, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        super(uniAdsManager.application, uuid, page, adsPlacement);
        this.slot = i;
        this.callback = loaderHandler;
        this.params = adsPlacement.getContentExpressParams();
        // Missing params fall back to defaults, so the params fields read below are not read
        // through null.
        if (this.params == null) {
            this.params = new UniAdsProto.ContentExpressParams();
            Log.e("UniAds", "ContentExpressParams is null, using default");
        }
        // Cache lifetime for this provider and ad type, added to the delivery time in deliverAd().
        this.timeout = uniAdsManager.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.CONTENT_EXPRESS);
        this.createTime = System.currentTimeMillis();
        this.listener = new AdEventHandler(this);
        // With express enabled, the ad is reported loaded right away, before load() runs. Later
        // page loads then find the handler already cleared.
        if (this.params.expressEnabled) {
            deliverAd();
        }
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> loaderParams) {
        this.ready = loaderParams.isFragment();
        this.contentView = new ContentExpressView(this, this.placement.base.placementId, this.placement.base.timeout, this.params.baiduParams, this.listener);
        AppActivity.canLpShowWhenLocked(true);
        // The listener gets the RecyclerView of the page on screen now: the only channel, or the
        // pager's current tab. Later tab switches are passed on by the tab adapter.
        UniAdsExtensions.ScrollableViewListener scrollableViewListener = (UniAdsExtensions.ScrollableViewListener) loaderParams.getExtra("scrollable_view_listener");
        if (scrollableViewListener != null) {
            ContentExpressView contentExpressView = this.contentView;
            contentExpressView.scrollListener = scrollableViewListener;
            if (contentExpressView.tabsAdapter == null) {
                scrollableViewListener.onViewCreated(((ContentExpressView.ChannelPage) contentExpressView.channelPages.get(0)).container);
            } else {
                scrollableViewListener.onViewCreated(((ContentExpressView.ChannelPage) contentExpressView.channelPages.get(contentExpressView.tabsAdapter.pager.getCurrentItem())).container);
            }
        }
        UniAdsExtensions.ContentThemeType contentThemeType = (UniAdsExtensions.ContentThemeType) loaderParams.getExtra("content_theme");
        // Non-light themes recolor the refresh layouts of every channel.
        if ((contentThemeType != null) && (contentThemeType != UniAdsExtensions.ContentThemeType.LIGHT)) {
            ContentExpressView contentExpressView2 = this.contentView;
            int[] colors = {android.R.color.transparent, android.R.color.primary_text_dark};
            Iterator it = contentExpressView2.channelPages.iterator();
            while (it.hasNext()) {
                ((ContentExpressView.ChannelPage) it.next()).refresher.setPrimaryColorsId(colors);
            }
        }
    }

    public final void deliverAd() {
        // Guards against a second delivery, since channel pages call this after every loaded page.
        if (this.callback != null) {
            this.loadedTime = System.currentTimeMillis();
            this.expireTime = SystemClock.elapsedRealtime() + this.timeout;
            this.callback.postLoaded(this.slot, this);
            this.callback = null;
        }
    }

    @Override
    public void destroy() {
        // Nothing to release.
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public void setCallback(AdCallback2 adCallback) {
        this.listener.listener = adCallback;
    }

    @Override
    public View getView() {
        // Relies on load() having built contentView first.
        return this.ready ? null : this.contentView.rootView;
    }

    @Override
    public Fragment getFragment() {
        if (this.ready) {
            // Built on the first call and reused, so repeated calls return the same fragment
            // around the same view.
            if (this.fragment == null) {
                ExpressFragment expressFragment = new ExpressFragment();
                expressFragment.expressView = this.contentView;
                this.fragment = expressFragment;
            }
            return this.fragment;
        }
        return null;
    }

    @Override
    public long getLoadTime() {
        return this.loadedTime;
    }

    @Override
    public long getExpireTime() {
        return this.expireTime;
    }

    @Override
    public long getLoadStartTime() {
        return this.createTime;
    }
}
