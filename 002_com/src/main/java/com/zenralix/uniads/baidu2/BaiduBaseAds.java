/*
 * Shared base for this provider's ads. It records the creation time as the load start and routes
 * the host's callback into one AdEventHandler, which subclasses use to dispatch show, click and
 * dismiss events.
 */
package com.zenralix.uniads.baidu2;

import android.content.Context;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

import ads.AdCallback2;
import ads.core.AdEventHandler;
import ads.core.BaseAd;

public abstract class BaiduBaseAds extends BaseAd {
    public final AdEventHandler stateHolder;
    public final long createTime;

    public BaiduBaseAds(Context context, UUID key, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement) {
        super(context, key, page, placement);

        createTime = System.currentTimeMillis();
        this.stateHolder = new AdEventHandler(this);
    }

    @Override
    public final void setCallback(AdCallback2 listener) {
        // A callback set after the ad is recycled is ignored.
        if (!this.recycled) {
            stateHolder.listener = listener;
        }
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public final long getLoadTime() {
        // Load time is not tracked and always reads 0; load start is the construction time.
        return 0;
    }

    @Override
    public final long getLoadStartTime() {
        return createTime;
    }

    @Override
    public final long getExpireTime() {
        // No expiry is reported; this always returns 0.
        return 0;
    }
}
