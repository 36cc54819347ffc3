/*
 * Hands a loaded ad to the caller and returns it to the manager's cache if nobody claims it. get()
 * runs the ad's deferred load with the stored request params on its first call, then drops the
 * params and the waterfall link. release(), which finalize also calls, passes the ad to
 * manager.cacheAds only while the waterfall link is still set, that is, before any get(). The
 * type, UUID and provider are copied at construction, so they stay readable after release.
 */
package com.zenralix.uniads.loader;

import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.UniAds;

import java.util.UUID;

import ads.core.BaseAd;

public final class LoadedAdsHolder<T extends UniAds> implements AdsHolder<T> {
    public AdsRequestParams<T> requestParams;
    public WaterfallAdsLoader<T>.LoaderHandler waterfall;
    public T ads;
    public final UUID uuid;
    public final UniAds.AdsType adsType;
    public final UniAds.AdsProvider adsProvider;

    public LoadedAdsHolder(AdsRequestParams<T> requestParams, WaterfallAdsLoader<T>.LoaderHandler waterfall, T ads) {
        this.requestParams = requestParams;
        this.waterfall = waterfall;
        this.ads = ads;
        uuid = ads.getUuid();
        adsType = ads.getAdsType();
        adsProvider = ads.getProvider();
    }

    @Override
    public final void finalize() throws Throwable {
        // A holder that is collected without being claimed still gives its ad back to the cache.
        release();
        super.finalize();
    }

    @Override
    public final synchronized T get() {
        if (ads != null && requestParams != null) {
            if (ads instanceof BaseAd)
                ((BaseAd) ads).load(requestParams);
            // Clearing the params makes the load run at most once, even if get() is called again.
            requestParams = null;
        }
        // Dropping the waterfall link stops a later release() from caching an ad the caller now
        // holds.
        waterfall = null;
        return ads;
    }

    @Override
    public final synchronized void release() {
        // The ad is returned to the cache only if get() has not been called, since get() clears
        // the waterfall link.
        if (ads != null && waterfall != null)
            waterfall.getOuter().manager.cacheAds(ads);
        ads = null;
        requestParams = null;
        waterfall = null;
    }

    @Override
    public final synchronized boolean isStale() {
        // A released holder reports stale.
        if (ads == null)
            return true;
        return ads.isStale();
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public final UUID getUuid() {
        return uuid;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return adsProvider;
    }
}
