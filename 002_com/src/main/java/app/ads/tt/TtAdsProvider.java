/*
 * Connects the UniAds loader to the TT ad SDK. The constructor checks the SDK version, registers
 * the extension listener types and initialises the SDK from the provider params, keeping the
 * resulting manager. checkAvailable turns each ad request into an AdSlot for its ad type and
 * starts an asynchronous SDK load, returning only whether a load was started. The outcome reaches
 * the loader later through the LoaderHandler as postLoaded or postFailure, keyed by requestId. The
 * shared helpers resolveAdSize, loadFullScreenVideo and loadExpressAd build slots and listeners
 * for several types, and reset pushes the personal-ads setting back into the SDK.
 */
package app.ads.tt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import ads.AdHolder;
import callback.AdCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.TTAdapter;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one SDK manager for its whole lifetime; a null adManager means initialisation was skipped,
 * and every checkAvailable call then returns false.
 */
public final class TtAdsProvider extends AdSession {
    /**
     * Compared as an exact string with the running SDK version, so any other version, older or
     * newer, fails construction.
     */
    private static final String EXPECTED_SDK_VERSION = "3.8.0.6";

    /**
     * Null when the provider params were absent at construction; getName2 and checkAvailable check
     * for this before using it.
     */
    public final TTAdManager adManager;
    /**
     * Read on every call, so a later change to request.strictVerify is seen without re-initialising
     * the SDK.
     */
    public final TTCustomController customController = new TTCustomController() {
        @Override
        public boolean isCanUseWifiState() {
            return request.strictVerify;
        }
    };

    /**
     * Bitmask with bit n set for each configured direct-download network type n; it is computed in
     * the constructor and recomputed by reset.
     */
    public long networkTypeMask;

    /**
     * Throws AssertionError, which is an Error rather than an Exception, so ordinary catch
     * (Exception) blocks do not absorb a version mismatch.
     */
    public static void assertSdkVersion() {
        if (!TextUtils.equals(EXPECTED_SDK_VERSION, TTAdapter.getVersion())) {
            throw new AssertionError("UniAds not support TT SDK(" + TTAdapter.getVersion() + ")");
        }
    }

    public TtAdsProvider(UniAdsManager request) {
        super(request);
        // Checked first, so a mismatched SDK fails before any extension is registered or the SDK
        // is initialised.
        assertSdkVersion();
        // touches the extension registry before registering into it
        HashMap extensionMap = UniAdsExtensions.sExtensions;
        // Maps each extension key to the listener interface it expects; this happens while the
        // provider is being constructed.
        UniAdsExtensions.registerExtension("skip_video", UniAdsExtensions.AdsEventListener.class);
        UniAdsExtensions.registerExtension("reward_verify", UniAdsExtensions.RewardVerifyListener.class);
        UniAdsExtensions.registerExtension("dislike_dialog", UniAdsExtensions.ActivityAdsCallback.class);
        UniAdsExtensions.registerExtension("tt_express_video_listener", UniAdsExtensions.VideoAdListener.class);

        TTAdManager adManager1 = null;
        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        // Without provider params the SDK is never initialised and adManager stays null, which
        // checkAvailable later reports as a failed initialisation.
        if (providerParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.TT + " AdsProviderParams not provided, abort");
        } else {
            UniAdsProto.TTProviderParams ttProviderParams = providerParams.getTTProviderParams();
            if (ttProviderParams == null) {
                Log.e("UniAds", "TTProviderParams is null, using default instead");
                // An empty TTProviderParams supplies default values, so the builder below can
                // still read every field.
                ttProviderParams = new UniAdsProto.TTProviderParams();
            }
            // The app id comes from the provider params name, and the app name comes from the
            // application's label as given by the package manager.
            TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                    .appId(providerParams.name)
                    .useTextureView(ttProviderParams.useTextureView)
                    .appName(application.getApplicationInfo().loadLabel(application.getPackageManager()).toString())
                    .titleBarTheme(ttProviderParams.titleBarTheme)
                    .allowShowNotify(ttProviderParams.allowShowNotify)
                    .debug(false)
                    .directDownloadNetworkType(ttProviderParams.directDownloadNetworkTypes);
            // Example: directDownloadNetworkTypes {1, 3} gives 0b10 | 0b1000 = 10. A null array
            // leaves the mask at 0.
            long networkTypeMask = 0;
            if (ttProviderParams.directDownloadNetworkTypes != null) {
                for (int networkType : ttProviderParams.directDownloadNetworkTypes) {
                    networkTypeMask |= 1 << networkType;
                }
            }
            this.networkTypeMask = networkTypeMask;
            // The personal-ads value is "0" when request.personalAdDisabled is set and "1"
            // otherwise; reset rebuilds the same value.
            configBuilder = configBuilder.data(buildPersonalAdsData(request.personalAdDisabled ? "0" : "1"))
                    .supportMultiProcess(ttProviderParams.supportMultiProcess)
                    .allowShowPageWhenScreenLock(ttProviderParams.allowShowPageWhenScreenLock)
                    .customController(customController)
                    .asyncInit(true);
            TTAdConfig adConfig = configBuilder.build();
            TTAdSdk.init(application, adConfig);
            // The manager is fetched right after init and kept; each load below creates a fresh
            // TTAdNative from it.
            adManager1 = TTAdSdk.getAdManager();
        }
        adManager = adManager1;
    }

    @Override
    public String getName2() {
        // Falls back to the expected version string when no manager exists, since nothing can
        // report the running SDK version then.
        return "TT SDK(" + (adManager != null ? adManager.getSDKVersion() : EXPECTED_SDK_VERSION) + ")";
    }

    @Override
    public void reset() {
        // The mask is recomputed only when the SDK manager exists and the params hold TT provider
        // params; the stored mask changes only when the new value differs.
        UniAdsProto.AdsProviderParams params = getProviderParams();
        if (adManager != null && params != null) {
            // 4: the provider params carry TT provider params
            if (params.providerCase_ == 4) {
                UniAdsProto.TTProviderParams ttProviderParams = params.getTTProviderParams();
                long networkTypeMask = 0;
                if (ttProviderParams.directDownloadNetworkTypes != null) {
                    for (int networkType : ttProviderParams.directDownloadNetworkTypes) {
                        networkTypeMask |= 1 << networkType;
                    }
                }
                if (networkTypeMask != this.networkTypeMask) {
                    this.networkTypeMask = networkTypeMask;
                }
            }
        }
        // This update runs whether or not the block above ran, and replaces the SDK's data with
        // the current personal-ads setting.
        TTAdConfig adConfig = new TTAdConfig.Builder().data(buildPersonalAdsData(request.personalAdDisabled ? "0" : "1")).build();
        TTAdSdk.updateAdConfig(adConfig);
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Claims intents whose explicit component is an activity in the TT SDK activity package;
        // an intent without a component returns false.
        ComponentName component = intent.getComponent();
        return component != null && component.getClassName() != null && component.getClassName()
                .startsWith("com.bytedance.sdk.openadsdk.activity.");
    }

    @Override
    public boolean handleActivity(Activity activity) {
        // Applies the same package-prefix test as handleIntent to a running activity's class name.
        return activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.activity.");
    }

    @Override
    public boolean checkAvailable(UniAds.AdsType type, AdsRequestParams<?> params, UniAdsProto.AdsPlacement placement, int requestId, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // Returning false means no load was started; returning true means only that an SDK load is
        // in flight, and its result arrives through loaderHandler under requestId.
        if (adManager == null) {
            Log.e("UniAds", "TTAdsManager initialization failed");
            return false;
        } else {
            Size size;
            TTAdNative adNative;
            switch (type) {
                case REWARD_VIDEO: {
                    UniAdsProto.RewardParams rewardParams = placement.getRewardParams();
                    if (rewardParams == null) {
                        rewardParams = new UniAdsProto.RewardParams();
                        Log.d("UniAds", "RewardParams is null, using default value");
                    }
                    boolean waitForCache = rewardParams.videoCache;

                    AdsRequestParams<?> adsRequestParams = params;
                    // A width or height of -1 is filled in from the screen size, as resolveAdSize
                    // shows.
                    size = resolveAdSize(adsRequestParams.getSize());

                    AdSlot.Builder builder = new AdSlot.Builder()
                            .setCodeId(placement.base.placementId);

                    // The express view size is given in dp, converted from the resolved pixel
                    // size.
                    if (rewardParams.ttExpress.expressView) {
                        Size acceptedSize = AdUtils.sizeToDp(application, size);
                        builder.setExpressViewAcceptedSize(acceptedSize.getWidth(), acceptedSize.getHeight());
                    }

                    // Placement orientation 0 maps to SDK orientation 1, and any other value maps
                    // to 2; the full-screen and native paths below use the same mapping.
                    if (rewardParams.orientation == 0) {
                        builder.setOrientation(1);
                    } else {
                        builder.setOrientation(2);
                    }

                    adNative = adManager.createAdNative(application);

                    if (adNative == null) {
                        Log.e("UniAds", "TTAdNative create failed");
                        return false;
                    } else {
                        // The request time is captured when the load starts and is handed to the
                        // listener together with the request id and the handler.
                        RewardVideoListener adsListener = new RewardVideoListener(this, loaderHandler, requestId, waitForCache, adsRequestParams, placement, System.currentTimeMillis());
                        adNative.loadRewardVideoAd(builder.build(), adsListener);
                    }
                    break;
                }
                case FULLSCREEN_VIDEO: {
                    UniAdsProto.FullScreenVideoParams fullScreenVideoParams = placement.getFullScreenVideoParams();
                    if (fullScreenVideoParams == null) {
                        fullScreenVideoParams = new UniAdsProto.FullScreenVideoParams();
                        Log.d("UniAds", "FullScreenVideoParams is null, using default value");
                    }
                    // Full-screen video shares loadFullScreenVideo with the interstitial path and
                    // passes FULLSCREEN_VIDEO as the type that labels the resulting ad.
                    return loadFullScreenVideo((AdsRequestParams) params, placement, requestId, fullScreenVideoParams.videoCache, fullScreenVideoParams.ttExpress.expressView, fullScreenVideoParams.orientation, UniAds.AdsType.FULLSCREEN_VIDEO, loaderHandler);
                }
                case SPLASH: {
                    UniAdsProto.SplashParams splashParams = placement.getSplashParams();
                    if (splashParams == null) {
                        splashParams = new UniAdsProto.SplashParams();
                        splashParams.ttExpress = new UniAdsProto.TTExpressParams();
                        Log.d("UniAds", "SplashParams is null, using default value");
                    }
                    size = resolveAdSize(params.getSize());

                    AdSlot.Builder builder = new AdSlot.Builder()
                            .setCodeId(placement.base.placementId);

                    // Express splashes take the size in dp; non-express splashes take the resolved
                    // pixel size as the accepted image size.
                    if (splashParams.ttExpress.expressView) {
                        Size acceptedSize = AdUtils.sizeToDp(application, size);
                        builder.setExpressViewAcceptedSize(acceptedSize.getWidth(), acceptedSize.getHeight());
                    } else {
                        builder.setImageAcceptedSize(size.getWidth(), size.getHeight());
                    }

                    adNative = adManager.createAdNative(application);

                    if (adNative == null) {
                        Log.e("UniAds", "TTAdNative create failed");
                        return false;
                    } else {
                        SplashLoadListener adsListener = new SplashLoadListener(this, loaderHandler, requestId, params, placement, System.currentTimeMillis());
                        // A negative placement timeout uses the load overload without a timeout;
                        // zero or more is passed to the SDK as the timeout.
                        if (placement.base.timeout < 0) {
                            adNative.loadSplashAd(builder.build(), adsListener);
                        } else {
                            adNative.loadSplashAd(builder.build(), adsListener, placement.base.timeout);
                        }
                    }
                    break;
                }
                case INTERSTITIAL_EXPRESS:
                    // Loads a full-screen video interstitial only when the params exist and set
                    // useFullScreenVideo; otherwise, including when the params are absent, an
                    // express interstitial is loaded.
                    return placement.getInterstitialExpressParams() == null || !placement.getInterstitialExpressParams().useFullScreenVideo ?
                            loadExpressAd(type, (AdsRequestParams) params, placement, requestId, loaderHandler) :
                            loadInterstitial(type, (AdsRequestParams) params, placement, requestId, loaderHandler);
                case EXT_INTERSTITIAL_EXPRESS: {
                    // A native ad is loaded only when the params exist with useNativeAd set;
                    // otherwise the same express or full-screen choice as INTERSTITIAL_EXPRESS
                    // applies, using the ext params.
                    if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().useNativeAd) {
                        UniAdsProto.ExtInterstitialExpressParams interstitialExpressParams = placement.getExtInterstitialExpressParams();
                        if (interstitialExpressParams == null) {
                            interstitialExpressParams = new UniAdsProto.ExtInterstitialExpressParams();
                            Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
                        }
                        int orientation = interstitialExpressParams.orientation;

                        size = AdUtils.getScreenSize(application);
                        int width = size.getWidth();
                        // The image height is the screen width divided by 1.78 and truncated; a
                        // 1080 px wide screen gives 1080 / 1.78 = 606.7, so 606.
                        int height = (int) (width / 1.78f);

                        AdSlot.Builder builder = new AdSlot.Builder();
                        builder.setCodeId(placement.base.placementId)
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(width, height)
                                .setNativeAdType(2);
                        if (orientation == 0) {
                            builder.setOrientation(1);
                        } else {
                            builder.setOrientation(2);
                        }

                        adNative = adManager.createAdNative(application);
                        if (adNative == null) {
                            Log.e("UniAds", "TTAdNative create failed");
                            return false;
                        } else {
                            long requestTime = System.currentTimeMillis();
                            TtNativeAdListener listener = new TtNativeAdListener(this, loaderHandler, requestId, params, placement, requestTime, interstitialExpressParams);
                            adNative.loadNativeAd(builder.build(), listener);
                            return true;
                        }
                    }
                    return placement.getExtInterstitialExpressParams() == null || !placement.getExtInterstitialExpressParams().useFullScreenVideo ?
                            loadExpressAd(type, (AdsRequestParams) params, placement, requestId, loaderHandler) :
                            loadInterstitial(type, (AdsRequestParams) params, placement, requestId, loaderHandler);
                }
                // Banner, native and draw express types all load through loadExpressAd, which
                // picks the SDK call from the type.
                case BANNER_EXPRESS:
                case NATIVE_EXPRESS:
                case DRAW_EXPRESS:
                    return loadExpressAd(type, (AdsRequestParams) params, placement, requestId, loaderHandler);
                default:
                    // Any type not listed above starts no load.
                    return false;
            }
            // Reached only by the reward video and splash cases, after their loads have started.
            return true;
        }
    }

    /**
     * Treats -1 in either dimension as the screen's size. Example: a request of (-1, 300) on a
     * 1080x1920 screen returns (1080, 300); any other value, including 0, is kept as given.
     */
    public Size resolveAdSize(Size size) {
        Size screenSize = AdUtils.getScreenSize(application);
        int width = size.getWidth();
        if (width == -1) {
            width = screenSize.getWidth();
        }
        int height = size.getHeight();
        if (height == -1) {
            height = screenSize.getHeight();
        }
        return new Size(width, height);
    }

    /**
     * Reads the cache, express and orientation settings from the params that match the
     * interstitial type, then delegates to loadFullScreenVideo. Any type other than the two
     * interstitial types returns false without loading.
     */
    public boolean loadInterstitial(UniAds.AdsType type, AdsRequestParams<AdHolder> params, UniAdsProto.AdsPlacement placement, int requestId, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        boolean waitForCache;
        int orientation;
        boolean expressEnabled;
        if (type == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto.InterstitialExpressParams interstitialExpressParams = placement.getInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto.InterstitialExpressParams();
                Log.d("UniAds", "InterstitialExpressParams is null, using default");
            }
            waitForCache = interstitialExpressParams.videoCache;
            expressEnabled = interstitialExpressParams.ttExpress.expressView;
            orientation = interstitialExpressParams.orientation;
        } else {
            if (type != UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
                return false;
            }
            UniAdsProto.ExtInterstitialExpressParams interstitialExpressParams = placement.getExtInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto.ExtInterstitialExpressParams();
                Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
            }
            // The ext params keep their cache flag inside a nested fullScreenVideo message rather
            // than at the top level.
            waitForCache = interstitialExpressParams.fullScreenVideo.videoCache;
            expressEnabled = interstitialExpressParams.ttExpress.expressView;
            orientation = interstitialExpressParams.orientation;
        }
        return loadFullScreenVideo(params, placement, requestId, waitForCache, expressEnabled, orientation, type, loaderHandler);
    }

    /**
     * Serves full-screen video and both interstitial types; type is passed through only to label
     * the TtFullScreenAd that gets delivered.
     */
    public boolean loadFullScreenVideo(AdsRequestParams<AdHolder> adsRequestParams, UniAdsProto.AdsPlacement placement, int requestId, boolean waitForCache, boolean expressEnabled, int orientation, UniAds.AdsType type, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        Size size = resolveAdSize(adsRequestParams.getSize());

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placement.base.placementId);

        if (expressEnabled) {
            Size acceptedSize = AdUtils.sizeToDp(application, size);
            builder.setExpressViewAcceptedSize(acceptedSize.getWidth(), acceptedSize.getHeight());
        }

        if (orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        builder.setSupportDeepLink(true);

        final TTAdNative adNative = adManager.createAdNative(application);
        if (adNative == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        } else {
            final long requestTime = System.currentTimeMillis();

            TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
                // Holds a loaded ad while waitForCache waits for a cached callback; it is shared
                // by all of this listener's callbacks.
                public TTFullScreenVideoAd cachedAd = null;

                @Override
                public void onError(int code, String message) {
                    loaderHandler.postFailure(requestId, Helpers.toErrorCode(code), Helpers.toErrorMap(code, message));
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // A null ad is reported as NOFILL instead of being wrapped.
                    if (ad == null) {
                        loaderHandler.postFailure(requestId, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                    } else {
                        // With waitForCache the ad is posted only after a cached callback; without
                        // it the ad is posted at once and the cached callbacks do nothing.
                        if (waitForCache) {
                            cachedAd = ad;
                        } else {
                            deliverAd(ad);
                        }
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    // Clearing cachedAd after delivery means a second cached callback finds it
                    // null and does not post the ad again.
                    if (waitForCache && cachedAd != null) {
                        deliverAd(cachedAd);
                        cachedAd = null;
                    }
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    if (waitForCache && cachedAd != null) {
                        deliverAd(cachedAd);
                        cachedAd = null;
                    }
                }

                public void deliverAd(TTFullScreenVideoAd ad) {
                    // Wraps the SDK ad with the request's uuid, page and placement, plus the time
                    // the load started.
                    TtFullScreenAd fullScreenAd = new TtFullScreenAd(request, adsRequestParams.getUuid(), adsRequestParams.getPage(), placement, requestTime, ad, type);
                    loaderHandler.postLoaded(requestId, fullScreenAd);
                }
            };

            adNative.loadFullScreenVideoAd(builder.build(), listener);
            return true;
        }
    }

    public boolean loadExpressAd(UniAds.AdsType type, AdsRequestParams<AdCallback> adsRequestParams, UniAdsProto.AdsPlacement placement, int requestId, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // Unlike resolveAdSize, only the width falls back to the screen here; the height rule
        // depends on the type.
        Size size = adsRequestParams.getSize();

        int width = size.getWidth();
        if (width == -1) {
            Size screenSize = AdUtils.getScreenSize(application);
            width = screenSize.getWidth();
        }
        // The slot takes its accepted size in dp, so the pixel width is converted first.
        int dpWidth = AdUtils.pxToDp(application, width);
        int dpHeight;

        if (type == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto.InterstitialExpressParams interstitialExpressParams = placement.getInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto.InterstitialExpressParams();
                Log.d("UniAds", "InterstitialExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio aspectRatio = interstitialExpressParams.aspectRatio;
            // The height follows the configured aspect ratio, with the multiply done before the
            // integer divide. For example, 360 dp at width 2, height 3 gives 540.
            // A zero aspectRatio.width gives 0.
            dpHeight = aspectRatio.width == 0 ? 0 : aspectRatio.height * dpWidth / aspectRatio.width;
        } else if (type == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto.ExtInterstitialExpressParams interstitialExpressParams = placement.getExtInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto.ExtInterstitialExpressParams();
                Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio aspectRatio = interstitialExpressParams.aspectRatio;
            // Same aspect-ratio rule as INTERSTITIAL_EXPRESS, read from the ext params.
            dpHeight = aspectRatio.width == 0 ? 0 : aspectRatio.height * dpWidth / aspectRatio.width;
        } else if (type == UniAds.AdsType.BANNER_EXPRESS) {
            UniAdsProto.BannerExpressParams bannerExpressParams = placement.getBannerExpressParams();
            if (bannerExpressParams == null) {
                bannerExpressParams = new UniAdsProto.BannerExpressParams();
                Log.d("UniAds", "BannerExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio aspectRatio = bannerExpressParams.aspectRatio;
            // Same aspect-ratio rule again, read from the banner params.
            dpHeight = aspectRatio.width == 0 ? 0 : aspectRatio.height * dpWidth / aspectRatio.width;
        } else {
            // Native and draw express use the requested pixel height, but -1 becomes 0 rather than
            // the screen height.
            int height = size.getHeight();
            dpHeight = height == -1 ? 0 : AdUtils.pxToDp(application, height);
        }

        // Exactly one ad is requested, and the load callback uses only the first element.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placement.base.placementId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(dpWidth, dpHeight)
                .setSupportDeepLink(true);

        TTAdNative adNative = adManager.createAdNative(application);

        if (adNative == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        } else {
            final long requestTime = System.currentTimeMillis();
            final UUID uuid = adsRequestParams.getUuid();
            final UniAdsProto.AdsPage adPage = adsRequestParams.getPage();

            final TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    loaderHandler.postFailure(requestId, Helpers.toErrorCode(code), Helpers.toErrorMap(code, message));
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only ads.get(0) is wrapped. The wrapper receives requestId and
                    // loaderHandler, and nothing is posted from here on success.
                    if (ads != null && !ads.isEmpty()) {
                        if (type == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
                            // Only INTERSTITIAL_EXPRESS passes the requesting activity, which
                            // TtInterstitialExpressAd then returns as its context.
                            new TtInterstitialExpressAd(adsRequestParams.getActivity(), request, uuid, adPage, placement, requestTime, type, ads.get(0), requestId, loaderHandler);
                        } else if (type == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
                            new TtInterstitialExpressAd(request, uuid, adPage, placement, requestTime, type, ads.get(0), requestId, loaderHandler);
                        } else {
                            new ExpressAdWrapper(request, uuid, adPage, placement, requestTime, type, ads.get(0), requestId, loaderHandler);
                        }
                    } else {
                        // A null or empty list is reported as NOFILL.
                        loaderHandler.postFailure(requestId, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                    }
                }
            };

            // Each express type maps to its own SDK load call, and all of them share the one
            // listener.
            if (type == UniAds.AdsType.NATIVE_EXPRESS) {
                adNative.loadNativeExpressAd(builder.build(), listener);
            } else if (type == UniAds.AdsType.DRAW_EXPRESS) {
                adNative.loadExpressDrawFeedAd(builder.build(), listener);
            } else if (type == UniAds.AdsType.INTERSTITIAL_EXPRESS || type == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
                adNative.loadInteractionExpressAd(builder.build(), listener);
            } else if (type == UniAds.AdsType.BANNER_EXPRESS) {
                adNative.loadBannerExpressAd(builder.build(), listener);
            } else {
                // A type with no matching call returns false after the slot and listener were
                // built, and no load starts.
                Log.e("UniAds", "Unsupported express ads: " + type);
                return false;
            }
            return true;
        }
    }

    /**
     * Builds a one-element JSON array such as [{"name":"personal_ads_type","value":"1"}]. On a
     * JSON error the stack trace is printed and the initial empty string is returned.
     */
    public String buildPersonalAdsData(String allowedValue) {
        String jsonStr = "";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", allowedValue);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);

            jsonStr = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TT;
    }
}
