/*
 * Starts the Sigmob SDK once, in the constructor, from the configured provider parameters, and
 * then answers waterfall load requests for splash, fullscreen video and reward video ads. If the
 * parameters, the Sigmob oneof case or the app key is missing, or the SDK fails to start, the
 * constructor returns with initialized still false, and checkAvailable then refuses every request.
 * Splash requests each build a SigmobSplashAdsImpl, which loads itself. Fullscreen and reward
 * requests are queued per placement id, and only the first request in a placement's queue calls
 * the SDK load. A placement already recorded as loaded gets a NOFILL failure instead.
 */
package com.zenralix.uniads.sigmob;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.core.AdSession;
import ads.core.UniAdsManager;

public final class SigmobAdsProvider extends AdSession {

    /**
     * Per placement id, the callers waiting on one reward load. The first entry triggers the SDK
     * load, and later entries only join the list.
     */
    public final HashMap<String, List<PendingRequest>> rewardLoaders = new HashMap<>();
    public final HashMap<String, List<PendingRequest>> fullscreenLoaders = new HashMap<>();
    /**
     * Placement ids whose reward ad counts as loaded. Any new reward request for one of these ids
     * is rejected with NOFILL.
     */
    public final HashMap<String, PendingRequest> rewardLoaded = new HashMap<>();
    public final HashMap<String, PendingRequest> fullscreenLoaded = new HashMap<>();
    /**
     * Holds the result of startWithOptions. While it is false, checkAvailable returns false for
     * every ad type.
     */
    public boolean initialized;
    /**
     * Set only after a successful start, so it stays null otherwise. This is why checkAvailable
     * tests initialized before using either shared ad.
     */
    public WindRewardedVideoAd rewardVideoAd;
    public WindInterstitialAd interstitialAd;

    public SigmobAdsProvider(UniAdsManager request) {
        super(request);

        RewardVideoListener rewardVideoAdListener = new RewardVideoListener();
        InterstitialListener interstitialListener = new InterstitialListener();

        // This runs before any parameter check, so the extension is registered even when setup
        // aborts below.
        UniAdsExtensions.registerExtension("reward_verify", UniAdsExtensions.RewardVerifyListener.class);

        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("UniAds", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }

        // The provider-specific parameters are a oneof; case 10 holds the Sigmob ones
        UniAdsProto.SigmobProviderParams params;
        if (providerParams.providerCase_ == 10) {
            params = (UniAdsProto.SigmobProviderParams) providerParams.providerParams;
        } else {
            params = null;
        }
        if (params == null) {
            Log.e("UniAds", getProvider() + " SigmobProviderParams not provided, abort");
            return;
        }

        if (TextUtils.isEmpty(params.appKey)) {
            Log.e("UniAds", getProvider() + " APPKey not provided, abort");
            return;
        }

        WindAds wAds = WindAds.sharedAds();
        wAds.setDebugEnable(false);
        // The activity is handed to the SDK before startWithOptions uses the same activity.
        wAds.setActivity(request.currentActivity);

        initialized = wAds.startWithOptions(request.currentActivity, new WindAdOptions(providerParams.name, params.appKey, false));

        if (!initialized) {
            Log.e("UniAds", getProvider() + " initialization failed");
        } else {
            // Listeners are attached only on success, and the same two listener objects serve
            // every placement.
            rewardVideoAd = WindRewardedVideoAd.sharedInstance();
            rewardVideoAd.setWindRewardedVideoAdListener(rewardVideoAdListener);
            interstitialAd = WindInterstitialAd.sharedInstance();
            interstitialAd.setWindInterstitialAdListener(interstitialListener);
        }
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.SIGMOB;
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        return false;
    }

    /**
     * Returns true when the type is splash, fullscreen or reward, whether a load was started or a
     * failure was posted through the loader. It returns false when the provider is uninitialized
     * or the type is not handled.
     */
    @Override
    public final boolean checkAvailable(UniAds.AdsType type, AdsRequestParams<?> params,
                                     UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loader) {
        boolean started = false;
        if (!initialized)
            return false;

        switch (type) {
            case SPLASH: {
                started = true;
                new SigmobSplashAdsImpl(request, params.getUuid(), params.getPage(), placement);
                break;
            }
            case FULLSCREEN_VIDEO: {
                started = true;
                // Suppose placement P is already in fullscreenLoaded and two more requests arrive
                // for it. Each request gets postFailure with NOFILL and reason duplicated_request,
                // yet started stays true, so the failure reaches the caller only through the
                // loader.
                if (fullscreenLoaded.containsKey(placement.base.placementId)) {
                    Log.e("UniAds", "FullScreen ads " + placement.base.placementId + " is currently loaded, request abandoned");
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put("reason", "duplicated_request");
                    loader.postFailure(index, UniAdsErrorCode.NOFILL, extra);
                    break;
                }
                PendingRequest pendingRequest = new PendingRequest();
                List<PendingRequest> requests = fullscreenLoaders.get(placement.base.placementId);
                if (requests == null) {
                    requests = new ArrayList<>();
                    fullscreenLoaders.put(placement.base.placementId, requests);
                }
                requests.add(pendingRequest);
                // Suppose three calls for placement P arrive before the SDK answers. The list
                // grows to sizes 1, 2 and 3, and only the first call issues loadAd while the other
                // two wait in the list.
                if (requests.size() == 1) {

                    long createTime = System.currentTimeMillis();
                    WindInterstitialAdRequest adRequest = new WindInterstitialAdRequest(placement.base.placementId, null, null);
                    interstitialAd.loadAd(request.currentActivity, adRequest);
                }
                break;
            }
            case REWARD_VIDEO:
                started = true;
                if (rewardLoaded.containsKey(placement.base.placementId)) {
                    Log.e("UniAds", "Reward ads " + placement.base.placementId + " is currently loaded, request abandoned");
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put("reason", "duplicated_request");
                    loader.postFailure(index, UniAdsErrorCode.NOFILL, extra);
                    break;
                }
                PendingRequest pendingRequest = new PendingRequest();
                List<PendingRequest> requests = rewardLoaders.get(placement.base.placementId);
                if (requests == null) {
                    requests = new ArrayList<>();
                    rewardLoaders.put(placement.base.placementId, requests);
                }
                requests.add(pendingRequest);

                // This follows the same rule as fullscreen: one SDK load per placement, no matter
                // how many callers are queued.
                if (requests.size() == 1) {

                    long createTime = System.currentTimeMillis();
                    WindRewardAdRequest adRequest = new WindRewardAdRequest(placement.base.placementId, null, null);
                    rewardVideoAd.loadAd(request.currentActivity, adRequest);
                }
                break;
            // Other ad types leave started false, so the waterfall moves past this provider.
            default:
                break;
        }

        return started;
    }

    /**
     * Holds no data. Each instance only marks one waiting caller in a placement's list.
     */
    public static final class PendingRequest {
    }
}
