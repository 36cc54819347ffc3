/*
 * Loads ads through an ad SDK for a waterfall loader. The constructor registers extension listener
 * types, then initializes the SDK from the provider params; if those params are missing,
 * adsManager stays null and every later checkAvailable call returns false. checkAvailable sends
 * each request to a loader for its format. That loader builds a slot from the placement id, a
 * size, an orientation and deep-link support, then starts the load on a new native loader. reset
 * and initSdk share networkTypeMask, so the SDK's direct-download network types are pushed again
 * only when the configured set changes. Sizes of -1 stand for the matching screen dimension.
 */
package ads.tt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.util.Size;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import ads.AdHolder;
import callback.AdCallback;

public final class TtAdsProvider extends AdSession {

    /**
     * Null when no provider params existed at construction; checkAvailable tests this before any
     * load, so no loader method is reached with a null manager through that path.
     */
    public final TTVfManager adsManager;
    /**
     * Bitmask with bit n set for each configured direct-download network type n. Example: types
     * {1, 4} give 2 + 16 = 18. initSdk sets it first, and reset compares against it.
     */
    public long networkTypeMask;

    public TtAdsProvider(UniAdsManager manager) {
        super(manager);
        UniAdsExtensions.registerExtension("skip_video", UniAdsExtensions.AdsEventListener.class);
        UniAdsExtensions.registerExtension("reward_verify", UniAdsExtensions.RewardVerifyListener.class);
        UniAdsExtensions.registerExtension("dislike_dialog", UniAdsExtensions.ActivityAdsCallback.class);
        UniAdsExtensions.registerExtension("tt_express_video_listener", UniAdsExtensions.VideoAdListener.class);
        // The SDK is initialized once, here; missing params are logged and leave adsManager null
        // rather than throwing.
        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.TT + " AdsProviderParams not provided, abort");
            adsManager = null;
        } else {
            adsManager = initSdk(providerParams);
        }
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TT;
    }

    /**
     * Recomputes the network-type mask and pushes the type list to the SDK only when the mask
     * differs from the stored one. It then pushes the personalized-ads config every time, even
     * when adsManager or params is null.
     */
    @Override
    public final void reset() {
        UniAdsProto.AdsProviderParams params = getProviderParams();
        if (adsManager != null && params != null) {
            // provider case 4 carries the TT provider params
            if (params.providerCase_ == 4) {
                int[] networkTypes = params.getTTProviderParams().directDownloadNetworkTypes;
                long networkTypeMask = 0;
                if (networkTypes != null) {
                    for (int networkType : networkTypes) {
                        networkTypeMask |= 1 << networkType;
                    }
                }
                // Comparing masks instead of arrays ignores order and duplicates: {4, 1, 1} and
                // {1, 4} both give 18 and trigger no update.
                if (networkTypeMask != this.networkTypeMask) {
                    this.networkTypeMask = networkTypeMask;
                    adsManager.setDirectDownloadNetworkType(params.getTTProviderParams().directDownloadNetworkTypes);
                }
            }
        }
        // The personal-ads value is "0" when request.personalAdDisabled is set and "1" otherwise,
        // the same rule initSdk applies at startup.
        TTVfConfig config = new TTVfConfig.Builder()
                .data(buildPersonalAdsJson(request.personalAdDisabled ? "0" : "1"))
                .build();
        TTVfSdk.updateAdConfig(config);
    }

    /**
     * Claims activities whose class sits in the SDK's activity package, so the host can route them
     * to this provider.
     */
    @Override
    public final boolean handleActivity(Activity activity) {
        return activity.getClass().getName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * Applies the same package-prefix test to an intent's target; intents with no explicit
     * component, or a component without a class name, return false.
     */
    @Override
    public final boolean handleIntent(Intent intent) {
        ComponentName componentName = intent.getComponent();
        return componentName != null
                && componentName.getClassName() != null
                && componentName.getClassName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * The casts rely on the caller pairing each ads type with its params type: a callback for
     * splash and express, a holder for reward, full-screen and native interstitial. It returns
     * false when the SDK did not initialize or the type falls to default.
     */
    @Override
    public final boolean checkAvailable(final UniAds.AdsType adsType,
                                  final AdsRequestParams<?> params,
                                  final UniAdsProto.AdsPlacement placement,
                                  final int expireTime,
                                  final WaterfallAdsLoader.LoaderHandler callback) {
        if (adsManager == null) {
            Log.e("UniAds", "TTAdsManager initialization failed");
            return false;
        }
        switch (adsType) {
            case SPLASH:
                return loadSplash((AdsRequestParams<AdCallback>) params, placement, expireTime, callback);
            case REWARD_VIDEO:
                return loadRewardVideo((AdsRequestParams<AdHolder>) params, placement, expireTime, callback);
            case FULLSCREEN_VIDEO:
                return loadFullScreenVideo((AdsRequestParams<AdHolder>) params, placement, expireTime, callback);
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case INTERSTITIAL_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpress(adsType, (AdsRequestParams<AdCallback>) params, placement, expireTime, callback);
            // External interstitials take the native path only when their params exist and set
            // useNativeAd; otherwise they share the express path and its ratio-based height.
            case EXT_INTERSTITIAL_EXPRESS:
                if (placement.getExtInterstitialExpressParams() != null
                        && placement.getExtInterstitialExpressParams().useNativeAd) {
                    return loadNativeInterstitial((AdsRequestParams<AdHolder>) params, placement, expireTime, callback);
                } else {
                    return loadExpress(adsType, (AdsRequestParams<AdCallback>) params, placement, expireTime, callback);
                }
            default:
                return false;
        }
    }

    /**
     * Accepts native images at full screen width with height width / 1.78, truncated by the cast.
     * Example: a 1080 px wide screen gives 1080 x 606.
     */
    public final boolean loadNativeInterstitial(AdsRequestParams<AdHolder> params, UniAdsProto.AdsPlacement placement, int expireTime, WaterfallAdsLoader.LoaderHandler callback) {
        UniAdsProto.ExtInterstitialExpressParams adsParams = placement.getExtInterstitialExpressParams();
        // A default params instance stands in for missing ones, so its orientation field decides
        // the slot orientation below.
        if (adsParams == null) {
            adsParams = new UniAdsProto.ExtInterstitialExpressParams();
            Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
        }
        int orientation = adsParams.orientation;
        final Size adSize = AdUtils.getScreenSize(application);
        int width = adSize.getWidth();
        int height = (int) (adSize.getWidth() / 1.78f);
        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(placement.base.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(2);
        // Placement orientation 0 maps to slot orientation 1, and any other value maps to 2.
        if (orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        // Each request creates its own loader; a null loader means the load cannot start, and
        // false goes back to the waterfall.
        TTVfNative adLoader = adsManager.createVfNative(application);
        if (adLoader == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }
        long requestId = System.currentTimeMillis();
        adLoader.loadNativeVn(builder.build(), new TTVfNative.NtVfListener() {});
        return true;
    }

    /**
     * Builds a reward-video slot. The express view size is set only when ttExpress.expressView is
     * set, and then in dp converted from the resolved pixel size.
     */
    public final boolean loadRewardVideo(final AdsRequestParams<AdHolder> params, final UniAdsProto.AdsPlacement placement, int expireTime, final WaterfallAdsLoader.LoaderHandler callback) {
        UniAdsProto.RewardParams adsParams = placement.getRewardParams();
        if (adsParams == null) {
            adsParams = new UniAdsProto.RewardParams();
            Log.d("UniAds", "RewardParams is null, using default value");
        }
        final boolean disabled = adsParams.videoCache;
        // resolveSize replaces each -1 dimension with the screen's before the dp conversion.
        final Size size = resolveSize(params.getSize());
        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(placement.base.placementId);
        if (adsParams.ttExpress.expressView) {
            Size expressSize = AdUtils.sizeToDp(application, size);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }

        if (adsParams.orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        TTVfNative adLoader = adsManager.createVfNative(application);
        if (adLoader == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }
        long requestId = System.currentTimeMillis();
        adLoader.loadRdVideoVr(builder.build(), new TTVfNative.RdVideoVfListener() {});
        return true;
    }

    /**
     * Builds the same slot as the reward-video loader, with its size and orientation rules, and
     * also enables deep links.
     */
    public final boolean loadFullScreenVideo(final AdsRequestParams<AdHolder> params, final UniAdsProto.AdsPlacement placement, int expireTime, final WaterfallAdsLoader.LoaderHandler callback) {
        UniAdsProto.FullScreenVideoParams adsParams = placement.getFullScreenVideoParams();
        if (adsParams == null) {
            adsParams = new UniAdsProto.FullScreenVideoParams();
            Log.d("UniAds", "FullScreenVideoParams is null, using default value");
        }
        boolean disabled = adsParams.videoCache;
        Size size = resolveSize(params.getSize());
        final VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(placement.base.placementId);
        if (adsParams.ttExpress.expressView) {
            Size expressSize = AdUtils.sizeToDp(application, size);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }
        if (adsParams.orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        builder.setSupportDeepLink(true);
        TTVfNative adLoader = adsManager.createVfNative(application);
        if (adLoader == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }
        long requestId = System.currentTimeMillis();
        adLoader.loadFullVideoVs(builder.build(), new TTVfNative.FullScreenVideoAdListener() {});
        return true;
    }

    /**
     * The default splash params get a fresh TTExpressParams so that the expressView read below
     * always has an object. Express splashes declare their size in dp, and others declare an image
     * size in pixels.
     */
    public final boolean loadSplash(AdsRequestParams<AdCallback> params, UniAdsProto.AdsPlacement placement, int expireTime, WaterfallAdsLoader.LoaderHandler callback) {
        UniAdsProto.SplashParams splashParams = placement.getSplashParams();
        if (splashParams == null) {
            splashParams = new UniAdsProto.SplashParams();
            splashParams.ttExpress = new UniAdsProto.TTExpressParams();
            Log.d("UniAds", "SplashParams is null, using default value");
        }
        Size size = resolveSize(params.getSize());
        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(placement.base.placementId);
        if (splashParams.ttExpress.expressView) {
            Size expressSize = AdUtils.sizeToDp(application, size);
            builder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        } else {
            // Non-express splashes pass the resolved pixel size through unchanged.
            builder.setImageAcceptedSize(size.getWidth(), size.getHeight());
        }
        TTVfNative adLoader = adsManager.createVfNative(application);
        if (adLoader == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }
        long requestId = System.currentTimeMillis();
        TTVfNative.SphVfListener listener = new TTVfNative.SphVfListener() {};
        // A negative placement.base.timeout selects the two-argument load. Otherwise the value is passed as
        // the third argument.
        if (placement.base.timeout < 0) {
            adLoader.loadSphVs(builder.build(), listener);
        } else {
            adLoader.loadSphVs(builder.build(), listener, placement.base.timeout);
        }
        return true;
    }

    /**
     * Width is taken from the request, or the screen width when it is -1, then converted from px
     * to dp. Height comes from an aspect ratio for interstitial, external interstitial and banner,
     * and from the request for the rest.
     */
    public final boolean loadExpress(UniAds.AdsType adType, AdsRequestParams<AdCallback> params, UniAdsProto.AdsPlacement placement, int expireTime, WaterfallAdsLoader.LoaderHandler callback) {
        Size size = params.getSize();
        int width = size.getWidth();
        // The screen width is looked up before the dp conversion, so both sources end up in dp.
        if (width == -1) {
            width = AdUtils.getScreenSize(application).getWidth();
        }
        width = AdUtils.pxToDp(application, width);

        int height;
        if (adType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto.InterstitialExpressParams adsParams = placement.getInterstitialExpressParams();
            if (adsParams == null) {
                adsParams = new UniAdsProto.InterstitialExpressParams();
                Log.d("UniAds", "InterstitialExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio ratio = adsParams.aspectRatio;
            // Height comes from the aspect ratio using integer division. Example: height = 2, width = 3 and
            // width 360 dp give 240 dp.
            height = ratio.width == 0 ? 0 : ratio.height * width / ratio.width;
        } else if (adType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS){
            UniAdsProto.ExtInterstitialExpressParams adsParams = placement.getExtInterstitialExpressParams();
            if (adsParams == null) {
                adsParams = new UniAdsProto.ExtInterstitialExpressParams();
                Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio ratio = adsParams.aspectRatio;
            // A ratio width of 0 gives height 0 instead of dividing by zero; the other ratio
            // branches follow the same rule.
            height = ratio.width == 0 ? 0 : ratio.height * width / ratio.width;
        } else if (adType == UniAds.AdsType.BANNER_EXPRESS) {
            UniAdsProto.BannerExpressParams adsParams = placement.getBannerExpressParams();
            if (adsParams == null) {
                adsParams = new UniAdsProto.BannerExpressParams();
                Log.d("UniAds", "BannerExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio ratio = adsParams.aspectRatio;
            height = ratio.width == 0 ? 0 : ratio.height * width / ratio.width;
        } else {
            height = size.getHeight();
            // A -1 height sends 0 to the slot rather than a screen height; other heights are
            // converted from px to dp.
            if (height == -1) {
                height = 0;
            } else {
                height = AdUtils.pxToDp(application, height);
            }
        }

        // One ad is requested, and both accepted dimensions here are in dp.
        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(placement.base.placementId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setSupportDeepLink(true);
        TTVfNative adLoader = adsManager.createVfNative(application);
        if (adLoader == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }
        long requestId = System.currentTimeMillis();
        params.getUuid();
        params.getPage();
        TTVfNative.NtExpressVfListener listener = new TTVfNative.NtExpressVfListener() {};
        // External interstitials share the interstitial load call. The final else is reached only
        // by a direct call with another type, since checkAvailable sends only the five handled
        // express types here.
        if (adType == UniAds.AdsType.NATIVE_EXPRESS) {
            adLoader.loadNtExpressVn(builder.build(), listener);
        } else if (adType == UniAds.AdsType.DRAW_EXPRESS) {
            adLoader.loadExpressDrawVf(builder.build(), listener);
        } else if (adType == UniAds.AdsType.INTERSTITIAL_EXPRESS || adType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS){
            adLoader.loadItExpressVi(builder.build(), listener);
        } else if (adType == UniAds.AdsType.BANNER_EXPRESS) {
            adLoader.loadBnExpressVb(builder.build(), listener);
        } else {
            Log.e("UniAds", "Unsupported express ads: " + adType);
            return false;
        }
        return true;
    }

    /**
     * Configures the SDK: the app id comes from the provider params name, the app name from the
     * application label, and init runs asynchronously. It records the network-type mask and
     * returns the manager that the constructor stores.
     */
    public final TTVfManager initSdk(final UniAdsProto.AdsProviderParams providerParams) {
        UniAdsProto.TTProviderParams ttParams = providerParams.getTTProviderParams();
        // Missing TT params fall back to a default instance, so the fields read below always come
        // from an object.
        if (ttParams == null) {
            Log.e("UniAds", "TTProviderParams is null, using default instead");
            ttParams = new UniAdsProto.TTProviderParams();
        }
        TTVfConfig.Builder builder = new TTVfConfig.Builder()
                .appId(providerParams.name)
                .useTextureView(ttParams.useTextureView)
                .appName(application.getApplicationInfo().loadLabel(application.getPackageManager()).toString())
                .titleBarTheme(ttParams.titleBarTheme)
                .allowShowNotify(ttParams.allowShowNotify)
                .debug(false)
                .directDownloadNetworkType(ttParams.directDownloadNetworkTypes);
        // Computes the mask the same way reset does; storing it here lets the first reset skip
        // pushing an unchanged type list.
        int[] networkTypes = ttParams.directDownloadNetworkTypes;
        long networkTypeMask = 0;
        if (networkTypes != null) {
            for (int networkType : networkTypes) {
                networkTypeMask |= 1 << networkType;
            }
        }
        this.networkTypeMask = networkTypeMask;
        // The personalized flag is read once at init; later changes reach the SDK only through
        // reset.
        builder.data(buildPersonalAdsJson(request.personalAdDisabled ? "0" : "1"));
        builder.supportMultiProcess(ttParams.supportMultiProcess);
        builder.asyncInit(true);
        TTVfConfig config = builder.build();
        return TTVfSdk.init(application, config);
    }

    /**
     * Wraps one name/value pair in a JSON array. Example: "1" gives
     * [{"name":"personal_ads_type","value":"1"}]. If the JSON calls throw, it logs the trace and
     * falls back to an empty string.
     */
    public final String buildPersonalAdsJson(String disabled) {
        try {
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", disabled);
            JSONArray personalAdsJsonArray = new JSONArray();
            personalAdsJsonArray.put(object);
            return personalAdsJsonArray.toString();
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces each -1 dimension on its own with the screen's; other values, including 0, pass
     * through. Example: (-1, 500) on a 1080 x 2340 screen gives (1080, 500).
     */
    public final Size resolveSize(Size size) {
        Size screenSize = AdUtils.getScreenSize(application);
        int width = size.getWidth();
        int height = size.getHeight();
        int processedWidth = width;
        int processedHeight = height;
        if (width == -1) {
            processedWidth = screenSize.getWidth();
        }
        if (height == -1) {
            processedHeight = screenSize.getHeight();
        }
        return new Size(processedWidth, processedHeight);
    }
}
