/*
 * Registers GDT as an ad source: it initialises the GDT SDK from the provider params and then
 * turns each waterfall request into the matching GDT ad object. checkAvailable is the per-slot
 * entry point. It refuses everything if initialisation did not finish, takes out any bidding
 * support reserved for the slot, and builds an ad object that reports back through the loader
 * handler. createAd adds the SDK buyer id to an RTB request, and createBidding wraps a returned
 * GDT offer in a GdtBiddingSupport. handleActivity and handleIntent claim the SDK's own screens by
 * package prefix.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

public final class GdtProvider extends AdSession {
    /**
     * Stays false when the constructor returns early on missing provider params, which makes
     * checkAvailable refuse every request.
     */
    public boolean initialized = false;
    public final UniAdsManager manager = request;
    /**
     * Cache for getName2: it is built on the first call and rebuilt only while it is empty.
     */
    public String description;

    public GdtProvider(UniAdsManager manager) {
        super(manager);

        if (!TextUtils.equals("4.440.1310", "4.440.1310")) {
            throw new AssertionError("UniAds not support GDT SDK(4.440.1310)");
        }

        // Both extensions are registered before the params check, so they exist even when
        // initialisation stops early.
        UniAdsExtensions.registerExtension("gdt_splash_zoom", UniAdsExtensions.ZoomListener.class);
        UniAdsExtensions.registerExtension("reward_verify", UniAdsExtensions.RewardVerifyListener.class);

        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.GDT + " AdsProviderParams not provided, abort");
            return;
        }

        // set global personalized setting
        GlobalSetting.setPersonalizedState(manager.personalAdDisabled ? 1 : 0);

        GDTAdSdk.init(application, providerParams.name);
        initialized = true;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.GDT;
    }

    @Override
    public final String getName2() {
        if (TextUtils.isEmpty(description)) {
            description = new StringBuilder()
                    .append("GDT SDK(").append(SDKStatus.getIntegrationSDKVersion()).append(")")
                    .append(" pv:").append(SDKStatus.getPluginVersion())
                    .toString();
        }
        return description;
    }

    @Override
    public final boolean checkAvailable(UniAds.AdsType uniAdsType,
                                        AdsRequestParams<?> params,
                                        UniAdsProto.AdsPlacement placement,
                                        int index,
                                        WaterfallAdsLoader.LoaderHandler handler) {
        // initialized is false only after the constructor returned on missing params, so every ad
        // type is refused here.
        if (!initialized) {
            Log.e("UniAds", "GDTADManager initialization failed");
            return false;
        }

        // The hook is installed on every call, before any ad object is built.
        GDTFix.installHook();

        switch (uniAdsType) {
            case SPLASH: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.SPLASH);
                // removeBiddingSupport takes the support reserved for this index out of params, so
                // it goes to one ad only. The cast assumes anything stored for a GDT slot is a
                // GdtBiddingSupport, and the result may be null.
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                // The new object is not stored here; it gets the handler and index and reports to
                // the loader through them. Returning true means the slot was accepted.
                GDTSplashAdsImpl ad = new GDTSplashAdsImpl(manager, params.getUuid(), params.getPage(), placement, index, handler, cacheTimeout, biddingSupport);
                return true;
            }
            case REWARD_VIDEO: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.REWARD_VIDEO);
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                GdtRewardVideoAd ad = new GdtRewardVideoAd(manager, params.getUuid(), params.getPage(), placement, index, handler, cacheTimeout, biddingSupport);
                return true;
            }
            case FULLSCREEN_VIDEO: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.FULLSCREEN_VIDEO);
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                GdtFullScreenVideoAd ad;
                // The manager's current activity is preferred. The request's own activity scope is
                // used only when the manager has none.
                if (manager.hasActivity()) {
                    ad = new GdtFullScreenVideoAd(
                            manager.currentActivity,
                            params.getUuid(),
                            params.getPage(),
                            placement,
                            index,
                            handler,
                            cacheTimeout,
                            biddingSupport
                    );
                } else {
                    Activity activity = params.getActivity();
                    if (activity == null) {
                        Log.e("UniAds", "ExtActivitySupport is disabled and no activity scope is provided. "
                                + "GDTFullScreenVideoAds can't be loaded. "
                                + "You can fix this by either enable ExtActivitySupport on current process, "
                                + "or provide ActivityScope in UniAdsLoader");
                        // Without any activity, the bidding support is told OTHER_FAILURE with
                        // price 0 and no winner before the slot is refused. In GdtBiddingSupport
                        // this leaves the price and currency unset.
                        if (biddingSupport != null) {
                            biddingSupport.notifyResult(manager.application,
                                    BiddingSupport.BiddingResult.OTHER_FAILURE,
                                    0,
                                    null);
                        }
                        return false;
                    }
                    ad = new GdtFullScreenVideoAd(
                            activity,
                            params.getUuid(),
                            params.getPage(),
                            placement,
                            index,
                            handler,
                            cacheTimeout,
                            biddingSupport
                    );
                }

                return true;
            }
            case NATIVE_EXPRESS: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.NATIVE_EXPRESS);

                Size overrideSize = params.getSize();

                // -1 keeps the full width, an unset height becomes GDT's automatic height (-2)
                int width = overrideSize.getWidth() == -1 ? -1 : AdUtils.dpToPx(application, overrideSize.getWidth());
                int height = overrideSize.getHeight() == -1 ? -2 : AdUtils.dpToPx(application, overrideSize.getHeight());

                ADSize adSize = new ADSize(width, height);
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                GdtNativeExpressAd ad = new GdtNativeExpressAd(manager, params.getUuid(), params.getPage(), placement, index, handler, cacheTimeout, adSize, biddingSupport);
                return true;
            }
            case DRAW_EXPRESS: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.DRAW_EXPRESS);
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                // Draw ads are built from the application rather than an activity, so this case
                // needs no activity fallback.
                DrawExpressAd ad = new DrawExpressAd(application, params.getUuid(), params.getPage(), placement, index, handler, cacheTimeout, biddingSupport);
                return true;
            }
            case INTERSTITIAL_EXPRESS: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.INTERSTITIAL_EXPRESS);
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                // Unlike the fullscreen and banner cases, this passes the request's activity
                // directly, with no fallback to the manager's activity.
                GdtInterstitialExpressAds ad = new GdtInterstitialExpressAds(params.getActivity(), params.getUuid(), params.getPage(), placement, index, handler, cacheTimeout, biddingSupport);
                return true;
            }
            case EXT_INTERSTITIAL_EXPRESS: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS);
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                // Like draw ads, the extended interstitial is built from the application.
                ExtInterstitialAd ad = new ExtInterstitialAd(application, params.getUuid(), params.getPage(), placement, index, handler, cacheTimeout, biddingSupport);
                return true;
            }
            case BANNER_EXPRESS: {
                long cacheTimeout = manager.getCacheTimeout(UniAds.AdsProvider.GDT, UniAds.AdsType.BANNER_EXPRESS);
                GdtBiddingSupport biddingSupport = (GdtBiddingSupport) params.removeBiddingSupport(index);
                BannerExpressAd ad;
                if (manager.hasActivity()) {
                    ad = new BannerExpressAd(
                            manager.currentActivity,
                            params.getUuid(),
                            params.getPage(),
                            placement,
                            index,
                            handler,
                            cacheTimeout,
                            biddingSupport
                    );
                } else {
                    Activity activity = params.getActivity();
                    // Same activity fallback and failure reporting as the fullscreen video case.
                    if (activity == null) {
                        Log.e("UniAds", "ExtActivitySupport is disabled and no activity scope is provided. "
                                + "GDTBannerExpressAds can't be loaded. "
                                + "You can fix this by either enable ExtActivitySupport on current process, "
                                + "or provide ActivityScope in UniAdsLoader");
                        if (biddingSupport != null) {
                            biddingSupport.notifyResult(manager.application,
                                    BiddingSupport.BiddingResult.OTHER_FAILURE,
                                    0,
                                    null);
                        }
                        return false;
                    }
                    ad = new BannerExpressAd(
                            activity,
                            params.getUuid(),
                            params.getPage(),
                            placement,
                            index,
                            handler,
                            cacheTimeout,
                            biddingSupport
                    );
                }

                return true;
            }
        }

        // Any type without a case above falls through to false without taking its bidding support
        // out of params.
        return false;
    }

    @Override
    public final Object createAd(UniAds.AdsType uniAdsType, AdsRequestParams<?> params, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler handler, RTBProto.RTBRequest rtbRequest) {
        // Only the buyer id is filled in, and any gdtRequest already on rtbRequest is replaced. No
        // ad object exists at this stage, so null is returned.
        rtbRequest.gdtRequest = new RTBProto.GDTRTBRequest();
        rtbRequest.gdtRequest.requestId = GDTAdSdk.getGDTAdManger().getBuyerId();
        return null;
    }

    @Override
    public final BiddingSupport createBidding(String auctionId, String requestId, Object adOffer, Object extra) {
        if (adOffer instanceof RTBProto.GDTRTBOffer) {
            RTBProto.GDTRTBOffer gdtOffer = (RTBProto.GDTRTBOffer) adOffer;
            GdtBiddingSupport biddingSupport = new GdtBiddingSupport(auctionId, requestId, gdtOffer);
            // This is the only place shown that turns RTB on. GdtBiddingSupport then posts loaded
            // ads directly and submits auction results.
            biddingSupport.rtbEnabled = true;
            return biddingSupport;
        }

        // Offers of any other type, and null, yield no bidding support.
        return null;
    }

    @Override
    public final void reset() {
        // Unlike the constructor, reset never re-runs GDTAdSdk.init or changes initialized; it
        // only re-applies the personalisation state below.
        getProviderParams();

        // set global personalized setting
        GlobalSetting.setPersonalizedState(manager.personalAdDisabled ? 1 : 0);
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        // Any activity whose class name starts with com.qq.e.ads. is treated as one of GDT's own.
        return activity.getClass().getName().startsWith("com.qq.e.ads.");
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        ComponentName componentName = intent.getComponent();
        // Intents without an explicit component, such as implicit ones, are never claimed.
        if (componentName != null && componentName.getClassName() != null) {
            return componentName.getClassName().startsWith("com.qq.e.ads.");
        }
        return false;
    }
}
