/*
 * Base for the Kuaishou-backed ads. When constructed it fixes the ad's type, load timing and cache
 * expiry, and binds an AdEventHandler to the ad. It also holds descriptive strings about the
 * advertised app. Subclasses call bindBaseInfo with a field reference into the SDK ad object.
 * After that, decorateEvent copies those strings into every event builder passed through it.
 * destroy and setCallback both act on the handler's listener field.
 */
package com.zenralix.uniads.kuaishou;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ads.AdCallback2;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import ads.core.AdEventHandler;
import ads.core.AdUtils;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

import java.util.UUID;

public abstract class KSAdImpl extends BaseAd {
    public final AdEventHandler callbacks;

    public final UniAds.AdsType adsType;
    public final long expireTime;
    public final long duration;
    public final long createTime;
    public String appName;
    public String appVersion;
    public String corporationName;
    public String appPackageName;
    public String adDescription;
    public String productName;
    public String adActionDescription;

    public KSAdImpl(@NonNull UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, long duration, UniAds.AdsType adsType) {
        super(manager.application, uuid, adsPage, adsPlacement);
        this.adsType = adsType;
        this.duration = duration;
        // createTime is wall-clock milliseconds, while expireTime below is in the elapsedRealtime
        // base, so the two are not on the same clock.
        this.createTime = System.currentTimeMillis();
        long nowRealtime = SystemClock.elapsedRealtime();
        // The cache timeout is looked up per provider and ad type. For example, with
        // elapsedRealtime at 10000 and a timeout of 1800000, the ad expires at 1810000 on a clock
        // that keeps counting through deep sleep and ignores wall-clock changes.
        this.expireTime = nowRealtime + manager.getCacheTimeout(this.getProvider(), this.adsType);
        this.callbacks = new AdEventHandler(this);
    }

    @NonNull
    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KS;
    }

    @NonNull
    @Override
    public final AdUtils.EventBuilder decorateEvent(@NonNull AdUtils.EventBuilder builder) {
        // Each field is added only when it is neither null nor empty, so an ad whose base info was
        // never bound returns the builder unchanged.
        if (!TextUtils.isEmpty(appName)) {
            builder.put("ks_app_name", appName);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            builder.put("ks_app_version", appVersion);
        }
        if (!TextUtils.isEmpty(corporationName)) {
            builder.put("ks_corporation", corporationName);
        }
        if (!TextUtils.isEmpty(appPackageName)) {
            builder.put("ks_package_name", appPackageName);
        }
        if (!TextUtils.isEmpty(adDescription)) {
            builder.put("ks_description", adDescription);
        }
        if (!TextUtils.isEmpty(productName)) {
            builder.put("ks_product_name", productName);
        }
        if (!TextUtils.isEmpty(adActionDescription)) {
            builder.put("ks_cta", adActionDescription);
        }
        return builder;
    }

    public final void bindBaseInfo(AdUtils.FieldRef adBaseInfo) {
        // All seven fields are overwritten on each call, so binding a second object replaces every
        // value.
        adActionDescription = adBaseInfo.getField("adActionDescription").asString();
        adDescription = adBaseInfo.getField("adDescription").asString();
        appName = adBaseInfo.getField("appName").asString();
        appPackageName = adBaseInfo.getField("appPackageName").asString();
        appVersion = adBaseInfo.getField("appVersion").asString();
        corporationName = adBaseInfo.getField("corporationName").asString();
        productName = adBaseInfo.getField("productName").asString();
    }

    @Override
    public void destroy() {
        // Dropping the listener reference detaches the caller's callback from this ad.
        callbacks.listener = null;
    }

    @Override
    public final void setCallback(AdCallback2 callback) {
        // A callback set after the inherited recycled flag is raised is ignored, so a recycled ad
        // cannot be given a listener again.
        if (!recycled) {
            this.callbacks.listener = callback;
        }
    }

    @NonNull
    @Override
    public final UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public final long getLoadStartTime() {
        return duration;
    }

    @Override
    public final long getLoadTime() {
        return createTime;
    }
}
