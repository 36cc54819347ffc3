/*
 * Base class for MTG ads. It reports MTG as the provider and tags analytics events with an "mtg_"
 * prefix. The ad callback is stored on a shared AdEventHandler; setCallback assigns it and
 * destroy() clears it. The expire and load times are fixed at 0, and the load start time is the
 * value stored in startTime.
 */
package com.zenralix.uniads.mtg;

import android.text.TextUtils;

import com.zenralix.uniads.UniAds;

import ads.core.AdEventHandler;
import ads.core.AdUtils;
import ads.core.BaseAd;
import ads.AdCallback2;

public abstract class MtgAdsBase extends BaseAd {
    public AdEventHandler callbackHolder;
    public long startTime;

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder eventBuilder) {
        // Every key put between pushPrefix and popPrefix gets the "mtg_" prefix, so popPrefix must
        // run before the builder is returned.
        eventBuilder.pushPrefix("mtg_");
        // TextUtils.isEmpty treats null as empty, so none of these string fields are added.
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("campaignUnitId", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("clickURL", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("impressionURL", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("nativeVideoTrackingString", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("noticeUrl", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("gifUrl", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("onlyImpressionURL", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("requestId", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("videoResolution", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("videoUrlEncode", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("akdlui", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("appDesc", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("appName", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("iconUrl", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("imageUrl", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("packageName", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("click_mode", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("imageSize", null);
        if (!TextUtils.isEmpty(null))
            eventBuilder.put("id", null);
        // Only the five numeric fields reach the event, each with a zero value.
        eventBuilder.put("rating", 0.0);
        eventBuilder.put("videoLength", (int) 0);
        eventBuilder.put("adType", (int) 0);
        eventBuilder.put("videoSize", 0);
        eventBuilder.put("type", (int) 0);
        eventBuilder.popPrefix();
        return eventBuilder;
    }

    @Override
    public void destroy() {
        callbackHolder.listener = null;
    }

    @Override
    public final void setCallback(AdCallback2 adCallback) {
        // A recycled ad keeps its current listener and ignores new callbacks.
        if (!recycled)
            callbackHolder.listener = adCallback;
    }

    @Override
    public final long getExpireTime() {
        return 0;
    }

    @Override
    public final long getLoadStartTime() {
        return startTime;
    }

    @Override
    public final long getLoadTime() {
        return 0;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.MTG;
    }

    protected MtgAdsBase() {
        // Passes null for all four base-class arguments.
        super(null, null, null, null);
    }
}
