/*
 * Supplies the shared behavior for Klevin ads built on BaseAd: it reports the Klevin provider,
 * returns zero for load and expiry times, and reports the load start from the timestamp field.
 * Callbacks go through the adData event handler, whose listener setCallback fills and destroy
 * clears, so adData must be assigned before either of those is called.
 */
package com.zenralix.uniads.klevin;

import android.text.TextUtils;

import com.zenralix.uniads.UniAds;

import ads.AdCallback2;
import ads.core.AdEventHandler;
import ads.core.AdUtils;
import ads.core.BaseAd;

public abstract class KlevinAdsBase extends BaseAd {
    public AdEventHandler adData;
    /**
     * Nothing in this class assigns it, so getLoadStartTime reports 0 unless a subclass or caller
     * sets it.
     */
    public long timestamp;

    @Override
    public final long getLoadTime() {
        return 0L;
    }

    @Override
    public final long getLoadStartTime() {
        return timestamp;
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder builder) {
        if (!TextUtils.isEmpty(null)) {
            builder.put("AppName", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("PackageName", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("CreativeContent", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("DeepLinkUrl", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("DownloadUrl", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("LandingPage", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("ImpTrackUrls", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("ClickTrackUrls", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("DownloadTrackUrls", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("InstallTrackUrls", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("CloseTrackUrls", null);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.put("PlayTrackUrls", null);
        }
        return builder;
    }

    @Override
    public final long getExpireTime() {
        return 0L;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KLEVIN;
    }

    @Override
    public final void setCallback(AdCallback2 strategy) {
        // Once the ad is recycled a new callback is ignored, so events cannot reach a listener
        // installed after that point.
        if (!recycled) {
            adData.listener = strategy;
        }
    }

    @Override
    public void destroy() {
        // KlevinSplashAdsImpl calls this after removing its own listener and observer, so the
        // event listener is cleared last.
        adData.listener = null;
    }

    protected KlevinAdsBase() {
        super(null, null, null, null);
    }
}
