package com.zenralix.uniads.kuaishou;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdSession;
import ads.core.UniAdsManager;

/**
 * Provider session for KS. The SDK starts with the name field of the provider params as app id;
 * checkAvailable starts one SDK load per request, and the load listener of the type posts the
 * outcome under the request's index.
 */
public final class AdsContextHolder extends AdSession {
    public final UniAdsManager manager;
    public boolean initialized;

    public AdsContextHolder(UniAdsManager manager) {
        super(manager);
        this.manager = manager;
        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.KS + " AdsProviderParams not provided, abort");
            return;
        }
        initialized = KsAdSDK.init(application, new SdkConfig.Builder()
                .appId(providerParams.name)
                .customController(new KsCustomControllerImpl(this))
                .build());
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KS;
    }

    /**
     * False, with nothing posted, when the SDK did not start, the placement id is not a number or
     * the type is not served.
     */
    @Override
    public boolean checkAvailable(UniAds.AdsType adsType, AdsRequestParams<?> params, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler handler) {
        if (!initialized) {
            Log.e("UniAds", "KsAdSDK initialization failed");
            return false;
        }
        long posId;
        try {
            posId = Long.parseLong(placement.base.placementId);
        } catch (NumberFormatException e) {
            return false;
        }
        KsScene scene = new KsScene.Builder(posId).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        long startTime = System.currentTimeMillis();
        switch (adsType) {
            case SPLASH:
                loadManager.loadSplashScreenAd(scene, new KsSplashScreenListener(this, handler, index, params, placement, startTime));
                return true;
            case NATIVE_EXPRESS:
                loadManager.loadFeedAd(scene, new KsFeedAdListener(this, handler, index, params, placement, startTime));
                return true;
            case DRAW_EXPRESS:
                loadManager.loadDrawAd(scene, new KsDrawAdListener(this, handler, index, params, placement, startTime));
                return true;
            case REWARD_VIDEO:
                loadManager.loadRewardVideoAd(scene, new KsRewardVideoAdListener(this, handler, index, params, placement, startTime));
                return true;
            case FULLSCREEN_VIDEO:
                loadManager.loadFullScreenVideoAd(scene, new KsFullScreenVideoListener(this, params, handler, index, placement, startTime));
                return true;
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS:
                loadManager.loadInterstitialAd(scene, new KsInterstitialListener(this, params, handler, index, adsType, placement, startTime));
                return true;
            default:
                Log.e("UniAds", "Unsupported adsType " + adsType + " for adsProvider " + getProvider());
                return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean handleActivity(Activity activity) {
        return false;
    }
}
