/*
 * Connects the Baidu ad SDK to the UniAds loader. The constructor reads the provider params, keeps
 * the app sid and initializes the SDK with it. createAd then builds a Baidu ad object for each
 * supported ads type. Real-time bidding runs in two phases. First, the RTB createAd builds an ad
 * under the RTB unit id and puts that ad's bidding token into the outgoing request. Later,
 * createBidding pairs a returned offer with that ad, and checkAvailable uses up the pairing to
 * load the ad with the offer's token.
 */
package com.zenralix.uniads.baidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

public final class BaiduAdsProvider extends AdSession {

    /**
     * App id handed to the SDK config and to every ad object created below except the content
     * types. It stays null when no provider params exist, and reset rereads it.
     */
    public String appSid;
    /**
     * Set once the four SDK permission switches have been turned on, so the constructor and reset
     * grant them at most once per instance and only under strictVerify.
     */
    public boolean permissionsGranted;

    @AnyThread
    public BaiduAdsProvider(@NonNull UniAdsManager request) {
        super(request);

        if (!TextUtils.equals("9.202", "9.202")) {
            throw new AssertionError("UniAds not support Baidu SDK(9.202)");
        }

        UniAdsExtensions.registerExtension("dislike_dialog", UniAdsExtensions.ActivityAdsCallback.class);


        UniAdsProto.AdsProviderParams adsProviderParams = getProviderParams();
        // Without provider params the SDK is not initialized and appSid stays null, but
        // construction still completes.
        if (adsProviderParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.BAIDU + " AdsProviderParams not provided, abort");
        } else {
            // The name field of the provider params carries the app sid used for SDK
            // initialization.
            appSid = adsProviderParams.name;
            new BDAdConfig.Builder()
                    .setAppsid(appSid)
                    .build(request.application)
                    .init();

            // Under strictVerify this enables the device-id, location, storage and app-list
            // permissions in the SDK. reset repeats the same guarded block.
            if (request.strictVerify && !permissionsGranted) {
                permissionsGranted = true;
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionLocation(true);
                MobadsPermissionSettings.setPermissionStorage(true);
                MobadsPermissionSettings.setPermissionAppList(true);
            }
        }
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Only intents with an explicit component whose class name starts with the SDK
        // reward-video activity are claimed. An intent without a component is not claimed.
        ComponentName componentName = intent.getComponent();
        return componentName != null && componentName.getClassName() != null &&
                componentName.getClassName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }

    @Override
    public boolean handleActivity(Activity activity) {
        // Same class-name prefix test as handleIntent, applied to an activity that is already
        // running.
        return activity.getClass().getName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }

    @Override
    public BiddingSupport createBidding(String adsKey, String adUnitId, Object offer, Object biddingBase) {
        // Returns null unless the base ad and the offer are both the Baidu types. The bidding
        // object is marked rtbEnabled, and checkAvailable later reads the offer back from its
        // payload.
        if (!(biddingBase instanceof BaiduBaseAd)) {
            return null;
        }
        if (!(offer instanceof RTBProto.BaiduRTBOffer)) {
            return null;
        }
        RTBProto.BaiduRTBOffer rtbOffer = (RTBProto.BaiduRTBOffer) offer;
        BaiduBaseAd baseAd = (BaiduBaseAd) biddingBase;
        BaiduBiddingAd biddingSupport = new BaiduBiddingAd(adsKey, adUnitId, rtbOffer);
        biddingSupport.rtbEnabled = true;
        biddingSupport.baseAd = baseAd;
        return biddingSupport;
    }

    @Override
    public boolean checkAvailable(UniAds.AdsType adsType, AdsRequestParams<?> requestParams, UniAdsProto.AdsPlacement placement, int adsIndex, WaterfallAdsLoader.LoaderHandler handler) {
        // The bidding object is removed, so a stored RTB pairing is used at most once per index.
        // Without one, the slot falls through to the plain waterfall path below.
        BaiduBiddingAd biddingAd = (BaiduBiddingAd) requestParams.removeBiddingSupport(adsIndex);
        boolean result = true;
        if (biddingAd != null) {
            // A bidding object that is not rtbEnabled makes the slot unavailable without building
            // any ad.
            if (biddingAd.rtbEnabled) {
                BaiduBaseAd baseAd = biddingAd.baseAd;
                // The bidding object and the base ad are linked to each other only when no link
                // exists yet, so a repeated pass keeps the first link.
                if (baseAd.bidding == null) {
                    biddingAd.listener = baseAd;
                    baseAd.bidding = biddingAd;
                }

                RTBProto.BaiduRTBOffer offer = (RTBProto.BaiduRTBOffer) biddingAd.payload;
                // The offer's title field carries the token that loadBidAd receives.
                String token = offer.title;
                // The load starts only when the base ad's isBidding flag is set. The ad gets a
                // fresh create time, its waterfall index and this handler, so its result reaches
                // the current loader.
                if (baseAd.isBidding) {
                    baseAd.createTime = System.currentTimeMillis();
                    baseAd.position = adsIndex;
                    baseAd.loaderCallback = handler;
                    baseAd.loadBidAd(token);
                }
            } else {
                result = false;
            }
            // The slot is reported available whenever the bidding object is rtbEnabled, whether or
            // not a load was started.
            return result;
        }
        // A null from createAd, as for a type the switch does not handle, marks the slot
        // unavailable.
        return createAd(adsType, requestParams, placement, adsIndex, handler, false) != null;
    }

    @Nullable
    @Override
    public Object createAd(UniAds.AdsType adsType, AdsRequestParams<?> requestParams, @NonNull UniAdsProto.AdsPlacement placement, int adsIndex, @NonNull WaterfallAdsLoader.LoaderHandler handler, @NonNull RTBProto.RTBRequest rtbRequest) {
        // Placements without RTB params take no part in bidding and yield null.
        UniAdsProto.RTBParams rtbParams = placement.getRtbPlacementParams().params;
        if (rtbParams == null) {
            return null;
        }
        // The bid is made for this placement under the unit id of the RTB params.
        UniAdsProto.AdsPlacement nested = WaterfallAdsLoader.copyPlacement(placement);
        nested.base.placementId = rtbParams.placementId;
        // The ad is built with rtb true. As a result, splash ignores lazy show, and content types
        // return null, which makes this method return null as well.
        BaseAd ad = createAd(adsType, requestParams, nested, adsIndex, handler, true);
        if (!(ad instanceof BaiduBaseAd)) {
            return null;
        }
        BaiduBaseAd as = (BaiduBaseAd) ad;
        // Only the new ad's bidding token goes into the request. The ad object itself is returned
        // to the caller.
        rtbRequest.baiduRequest = new RTBProto.BaiduRTBRequest();
        rtbRequest.baiduRequest.payload = as.getBiddingToken();
        return ad;

    }

    /**
     * Builds the ad object for one type, passing each constructor the cache timeout of that type
     * and the rtb flag. The full-screen video ad, for example, skips its immediate load when rtb
     * is true. Unlisted types give null.
     */
    public BaseAd createAd(UniAds.AdsType adsType, AdsRequestParams<?> requestParams, @NonNull UniAdsProto.AdsPlacement placement, int adsIndex, @NonNull WaterfallAdsLoader.LoaderHandler handler, boolean rtb) {
        switch (adsType) {
            case SPLASH: {
                long expireTime = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.SPLASH);
                Size size = requestParams.getSize();
                Size screenSize = AdUtils.getScreenSize(application);
                int width = size.getWidth();
                // A dimension of -1 means the matching screen dimension. For example, a requested
                // 720 x -1 on a 1080 x 2340 screen becomes 720 x 2340.
                if (width == -1) {
                    width = screenSize.getWidth();
                }
                int height = size.getHeight();
                if (height == -1) {
                    height = screenSize.getHeight();
                }
                size = new Size(width, height);

                // placement kind 2 is a splash placement
                boolean bottomBanner = placement.kind == 2 &&
                        placement.getSplashParams().baiduParams.useDialogFrame;
                RequestParameters.Builder builder = new RequestParameters.Builder()
                        .setWidth(size.getWidth())
                        .setHeight(size.getHeight());
                // The use_dialog_frame extra is added only when the splash params ask for a dialog
                // frame.
                if (bottomBanner) {
                    builder.addExtra("use_dialog_frame", "true");
                }
                int timeoutMs = placement.base.timeout;
                // A timeout of zero or less adds no timeout extra. A value of 3000 is sent as the
                // string "3000".
                if (timeoutMs > 0) {
                    builder.addExtra("timeout", Long.toString(timeoutMs));
                }
                RequestParameters parameters = builder.build();
                // Lazy show applies only outside RTB and only to kind 2 placements.
                boolean delayShow = !rtb && placement.kind == 2 &&
                        placement.getSplashParams().baiduParams.lazyShow;
                return new BaiduSplashAdsImpl(request, requestParams.getUuid(), requestParams.getPage(),
                        placement, adsIndex, handler, expireTime, parameters,
                        appSid, delayShow, rtb);
            }
            case CONTENT_EXPRESS: {
                UniAdsProto.ContentExpressParams contentExpressParams = placement.getContentExpressParams();
                // Missing content params fall back to a fresh default proto.
                // BaiduContentExpressAdsImpl applies the same fallback.
                if (contentExpressParams == null) {
                    contentExpressParams = new UniAdsProto.ContentExpressParams();
                    Log.e("UniAds", "ContentExpressParams is null, using default");
                }
                // Without Baidu-specific params the title counts as shown, which selects the
                // express implementation. A showTitle of false selects BaiduContentAd instead.
                // Both branches return null under rtb.
                if (contentExpressParams.baiduParams != null ? contentExpressParams.baiduParams.showTitle : true) {
                    return rtb ? null : new BaiduContentExpressAdsImpl(request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler);
                }
                return rtb ? null : new BaiduContentAd(request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler);
            }
            case NATIVE_EXPRESS: {
                long expireTime = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.NATIVE_EXPRESS);
                return new BaiduFeedAd(request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler, expireTime, appSid, rtb);
            }
            case FULLSCREEN_VIDEO: {
                long expireTime = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.FULLSCREEN_VIDEO);
                return new BaiduFullScreenVideoAdsImpl(request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler, expireTime, appSid, rtb);
            }
            case REWARD_VIDEO: {
                long expireTime = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.REWARD_VIDEO);
                return new BaiduRewardVideoAd(request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler, expireTime, appSid, rtb);
            }
            case DRAW_EXPRESS: {
                long expireTime = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.DRAW_EXPRESS);
                return new BaiduDrawExpressAd(request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler, expireTime, appSid, rtb);
            }
            case INTERSTITIAL_EXPRESS: {
                long expireTime = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.INTERSTITIAL_EXPRESS);
                return new BaiduInterstitialAd(UniAds.AdsType.INTERSTITIAL_EXPRESS, request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler, expireTime, appSid, rtb);
            }
            case EXT_INTERSTITIAL_EXPRESS: {
                long expireTime = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS);
                return new BaiduInterstitialAd(UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS, request, requestParams.getUuid(), requestParams.getPage(), placement, adsIndex, handler, expireTime, appSid, rtb);
            }
        }
        return null;
    }

    @AnyThread
    @Override
    public void reset() {
        // Applies the same once-only permission grant as the constructor, then rereads the app
        // sid. Absent params leave the previous sid in place.
        if (request.strictVerify && !permissionsGranted) {
            permissionsGranted = true;
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        UniAdsProto.AdsProviderParams adsProviderParams = getProviderParams();
        if (adsProviderParams == null) {
            return;
        }
        appSid = adsProviderParams.name;
    }
}
