/*
 * Connects the UniAds waterfall loader to the TT ad SDK. The constructor registers listener
 * extensions, builds a TTAdConfig from the provider params and starts asynchronous SDK
 * initialization. checkAvailable then turns each placement request into an AdSlot and a typed SDK
 * load call. While initializing is true, requests are parked in pendingRequests under the instance
 * lock instead of being loaded; after that, a null adManager makes every request fail. Before
 * dispatch, checkAvailable selects the TTAdsReflection entry matching the version of the first
 * loaded plugin. Results and SDK errors go back through the WaterfallAdsLoader.LoaderHandler,
 * keyed by the request's index.
 */
package ads.tt2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import ads.AdHolder;
import callback.AdCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Session for the TT provider; getProvider always reports TT, and the intent and activity hooks
 * claim only classes under the SDK's three activity packages.
 */
public final class TTAdPlugin extends AdSession {
    @NonNull
    public final ArrayList<PendingAdRequest> pendingRequests = new ArrayList<>();
    /**
     * Nothing in this class assigns this; checkAvailable treats it still being null once
     * initializing is false as an initialization failure and refuses every request.
     */
    public TTAdManager adManager;
    /**
     * Set to true just before TTAdSdk.init and read by checkAvailable under the instance lock, so
     * requests made during asynchronous init are queued rather than sent to a missing adManager.
     */
    public boolean initializing;
    /**
     * Passed into TTAdConfig, so the SDK asks this object for device-permission decisions at
     * runtime instead of reading fixed values.
     */
    public final TTCustomController customController = new TTCustomController() {
        @Override
        public boolean isCanUseWifiState() {
            // The answer is read from request on every call, so a later change to strictVerify is
            // seen without rebuilding the config.
            return request.strictVerify;
        }
    };
    /**
     * Stays null if the AdsProviderParams lookup in the constructor returned nothing;
     * checkAvailable then skips reflection selection entirely.
     */
    public UniAdsProto.TTProviderParams providerParams;
    /**
     * Cache for getName2; once it holds a non-empty string it is never rebuilt, even if more
     * plugins load later.
     */
    public String versionInfo;
    /**
     * Chosen in checkAvailable to match the loaded plugin's version and passed to each full-screen
     * and express ad built here; it keeps its last value when no entry matches.
     */
    public UniAdsProto.TTAdsReflection reflection;

    /**
     * Initialization starts here, so the SDK is already starting up when the first checkAvailable
     * call arrives.
     */
    public TTAdPlugin(@NonNull UniAdsManager manager) {
        super(manager);
        if (!TextUtils.equals("4.2.1.0", "4.2.1.0")) {
            throw new AssertionError("UniAds not support TT Plugin SDK(4.2.1.0)");
        }
        // Registers each extension key with the listener interface a caller must supply under that
        // key.
        UniAdsExtensions.registerExtension("skip_video", UniAdsExtensions.AdsEventListener.class);
        UniAdsExtensions.registerExtension("reward_verify", UniAdsExtensions.RewardVerifyListener.class);
        UniAdsExtensions.registerExtension("dislike_dialog", UniAdsExtensions.ActivityAdsCallback.class);
        UniAdsExtensions.registerExtension("tt_express_video_listener", UniAdsExtensions.VideoAdListener.class);

        // Without provider params there is no app id, so the constructor returns before
        // TTAdSdk.init; initializing then stays false and adManager stays null, and checkAvailable
        // fails every request.
        final UniAdsProto.AdsProviderParams params = getProviderParams();
        if (params == null) {
            Log.e("UniAds", UniAds.AdsProvider.TT + " AdsProviderParams not provided, abort");
            return;
        }

        // The field keeps the raw value, possibly null, while the local copy below gets a default
        // so the builder never dereferences null.
        providerParams = params.getTTProviderParams();

        UniAdsProto.TTProviderParams ttProviderParams = providerParams;
        if (ttProviderParams == null) {
            Log.e("UniAds", "TTProviderParams is null, using default instead");
            ttProviderParams = new UniAdsProto.TTProviderParams();
        }

        // The app name comes from the installed application label. Personal ads data is "0" when
        // personalAdDisabled is set and "1" otherwise, the same rule reset reapplies later.
        final TTAdConfig config = new TTAdConfig.Builder()
                .appId(params.name)
                .useTextureView(ttProviderParams.useTextureView)
                .appName(application.getApplicationInfo().loadLabel(application.getPackageManager()).toString())
                .titleBarTheme(ttProviderParams.titleBarTheme)
                .allowShowNotify(ttProviderParams.allowShowNotify)
                .debug(false)
                .directDownloadNetworkType(ttProviderParams.directDownloadNetworkTypes)
                .data(buildPersonalAdsData(request.personalAdDisabled ? "0" : "1"))
                .supportMultiProcess(ttProviderParams.supportMultiProcess)
                .allowShowPageWhenScreenLock(ttProviderParams.allowShowPageWhenScreenLock)
                .customController(customController)
                .asyncInit(true)
                .build();
        // The handler is bound to the main looper, so work the init callback posts through it runs
        // on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // Set before init rather than inside the callback, so no checkAvailable call can slip
        // between init starting and the flag being raised.
        initializing = true;
        TTAdSdk.init(application, config, new TTInitCallback(this, handler));
    }

    /**
     * Reads the private mPlugins map of PluginManager reflectively and returns its keys as
     * strings; the order follows that map's key iteration.
     */
    @NonNull
    public static List<String> getPluginNames() {

        Map plugins = AdUtils.ofObject(PluginManager.getInstance())
                .getField("mPlugins")
                .castTo(Map.class);
        // A null result from the reflective read and an empty map both yield an empty list, so
        // callers can loop without a null check.
        if (plugins != null && plugins.size() > 0) {
            ArrayList<String> names = new ArrayList<>();
            for (Object key: plugins.keySet()) {
                names.add(String.valueOf(key));
            }
            return names;
        }
        return new ArrayList<>();
    }

    /**
     * Shared by the FULLSCREEN_VIDEO case and loadInterstitial. It returns true once the load is
     * started and false only when no TTAdNative can be created; the outcome arrives later through
     * handler.
     */
    public final boolean loadFullScreenVideo(
            @NonNull AdsRequestParams<AdHolder> loader,
            @NonNull UniAdsProto.AdsPlacement placement, int index,
            boolean cacheBeforeShow, boolean expressView, int orientation,
            @NonNull WaterfallAdsLoader.LoaderHandler handler,
            @NonNull UniAds.AdsType adsType) {
        // A -1 width or height in the request is replaced by the screen dimension before any dp
        // conversion.
        Size size = adaptSize(loader.getSize());

        final AdSlot.Builder builder = new AdSlot.Builder();
        // Download type comes from the TT provider params when present and falls back to 1.
        final UniAdsProto.AdsProviderParams adsProviderParams = getProviderParams();
        if (adsProviderParams != null && adsProviderParams.getTTProviderParams() != null) {
            builder.setDownloadType(adsProviderParams.getTTProviderParams().downloadType);
        } else {
            builder.setDownloadType(1);
        }

        builder
                .setCodeId(placement.base.placementId);
        // Express views take their accepted size in dp, so the pixel size is converted only on
        // this branch; non-express loads set no size at all.
        if (expressView) {
            size = AdUtils.sizeToDp(application, size);
            builder.setExpressViewAcceptedSize(size.getWidth(), size.getHeight());
        }
        // Placement orientation 0 maps to SDK orientation 1; any other value, including a negative
        // one, maps to 2.
        if (orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        builder.setSupportDeepLink(true);

        final TTAdNative ttan = adManager.createAdNative(application);
        if (ttan == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }
        // Captured before the load call so the wrapper can measure how long the load took.
        final long startTime = System.currentTimeMillis();
        final TTAdNative.FullScreenVideoAdListener o = new TTAdNative.FullScreenVideoAdListener() {
            // Holds a loaded ad until its video is cached; it is only ever set when
            // cacheBeforeShow is true.
            public TTFullScreenVideoAd pendingAd = null;

            @Override
            public void onError(int code, String message) {
                // SDK error codes are translated into UniAds codes, and the raw code and message
                // are kept in the error map.
                handler.postFailure(index, Helpers.toErrorCode(code), Helpers.toErrorMap(code, message));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad is reported as NOFILL with code 0, so the waterfall can move on to the
                // next source.
                if (ad == null) {
                    handler.postFailure(index, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                // When caching is required, the ad is delivered only once its video is cached
                if (cacheBeforeShow) {
                    pendingAd = ad;
                } else {
                    deliverAd(ad);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Delivers the ad stored at load time rather than the argument. Clearing it
                // afterwards stops a second cached callback from posting the same ad twice. If
                // caching is off, the ad was already delivered on load and this does nothing.
                if (cacheBeforeShow && pendingAd != null) {
                    deliverAd(pendingAd);
                    pendingAd = null;
                }
            }

            // Wraps the SDK ad with the request, page, placement, start time and current
            // reflection, then reports it as loaded at this waterfall index.
            public void deliverAd(@NonNull TTFullScreenVideoAd ad) {
                FullScreenVideoAd2 fullScreenAd = new FullScreenVideoAd2(request,
                        loader.getUuid(),
                        loader.getPage(),
                        placement,
                        startTime,
                        ad,
                        adsType,
                        reflection);
                handler.postLoaded(index, fullScreenAd);
            }
        };

        // The load is asynchronous; true here means only that the request was issued.
        ttan.loadFullScreenVideoAd(builder.build(), o);
        return true;
    }

    /**
     * Replaces -1 in either dimension with the screen dimension and keeps other values. For
     * example, (-1, 300) on a 1080x2340 screen becomes (1080, 300).
     */
    public final Size adaptSize(@NonNull Size size) {
        final Size screenSize = AdUtils.getScreenSize(application);
        int width = size.getWidth();
        if (width == -1) {
            width = screenSize.getWidth();
        }
        int height = size.getHeight();
        if (height == -1) {
            height = screenSize.getHeight();
        }
        size = new Size(width, height);
        return size;
    }

    /**
     * Entry point for each waterfall slot. Returning true means the request was either queued or
     * issued to the SDK, and its outcome comes through handler; false means this provider cannot
     * serve it now.
     */
    @Override
    public boolean checkAvailable(@NonNull UniAds.AdsType adsType,
                                  @NonNull AdsRequestParams<?> loader,
                                  @NonNull UniAdsProto.AdsPlacement placement, int index,
                                  @NonNull WaterfallAdsLoader.LoaderHandler handler) {
        // Only the initializing check is locked, so a request is either queued or sees
        // initialization finished, never half of each.
        synchronized (this) {
            if (initializing) {
                // The raw wildcard loader is stored as is; the request's type and index travel
                // with it so it can be replayed against the same waterfall slot.
                pendingRequests.add(new PendingAdRequest(adsType, loader, placement, index, handler));
                return true;
            }
        }
        if (adManager == null) {
            Log.e("UniAds", "TTAdsManager initialization failed");
            return false;
        }

        // Pick the reflection config matching the version of the loaded plugin
        if (providerParams != null && providerParams.reflections != null && providerParams.reflections.length > 0) {
            // Stays -1 when no plugin is loaded, which then matches only a reflection entry whose
            // version is -1.
            int version = -1;
            List<String> names = getPluginNames();
            for (String name : names) {
                Plugin plugin = PluginManager.getInstance().getPlugin(name);
                // Only the first loaded plugin found counts; its version decides which reflection
                // entry is used.
                if (plugin.isLoaded()) {
                    version = plugin.getVersion();
                    break;
                }
            }
            // The scan is skipped when the current entry already matches. The loop has no break,
            // so if several entries share a version, the last one wins.
            if (reflection == null || reflection.version != version) {
                for (UniAdsProto.TTAdsReflection reflection : providerParams.reflections) {
                    if (version == reflection.version) {
                        this.reflection = reflection;
                    }
                }
            }
        }

        // Unlisted ad types fall through to return false.
        switch (adsType) {
            case SPLASH: {
                // A missing SplashParams is replaced by defaults with an empty TTExpressParams, so
                // sp.ttExpress below is never null on that path.
                UniAdsProto.SplashParams sp = placement.getSplashParams();
                if (sp == null) {
                    sp = new UniAdsProto.SplashParams();
                    sp.ttExpress = new UniAdsProto.TTExpressParams();
                    Log.d("UniAds", "SplashParams is null, using default value");
                }
                Size size = adaptSize(loader.getSize());

                final AdSlot.Builder builder = new AdSlot.Builder();
                final UniAdsProto.AdsProviderParams adsProviderParams = getProviderParams();
                if (adsProviderParams != null && adsProviderParams.getTTProviderParams() != null) {
                    builder.setDownloadType(adsProviderParams.getTTProviderParams().downloadType);
                } else {
                    builder.setDownloadType(1);
                }

                builder
                        .setSplashButtonType(sp.ttExpress.splashButtonType)
                        .setCodeId(placement.base.placementId);
                // Express splash takes its size in dp; the non-express path passes the pixel size
                // as the image size.
                if (sp.ttExpress.expressView) {
                    size = AdUtils.sizeToDp(application, size);
                    builder.setExpressViewAcceptedSize(size.getWidth(), size.getHeight());
                } else {
                    builder.setImageAcceptedSize(size.getWidth(), size.getHeight());
                }

                final TTAdNative ttan = adManager.createAdNative(application);
                if (ttan == null) {
                    Log.e("UniAds", "TTAdNative create failed");
                    return false;
                }
                final long startTime = System.currentTimeMillis();
                final TTAdNative.SplashAdListener splashAdListener = new SplashLoadListener(this, handler, index, loader, placement, startTime);
                // A negative placement timeout uses the SDK's own default; zero or more is passed
                // through as the load timeout.
                if (placement.base.timeout < 0) {
                    ttan.loadSplashAd(builder.build(), splashAdListener);
                } else {
                    ttan.loadSplashAd(builder.build(), splashAdListener, placement.base.timeout);
                }
                return true;
            }
            case REWARD_VIDEO: {
                UniAdsProto.RewardParams rp = placement.getRewardParams();
                if (rp == null) {
                    rp = new UniAdsProto.RewardParams();
                    Log.d("UniAds", "RewardParams is null, using default value");
                }
                // When videoCache is set, the listener is told to wait for the video to be cached
                // before reporting success.
                final boolean cacheBeforeShow = rp.videoCache;
                Size size = adaptSize(loader.getSize());

                final AdSlot.Builder builder = new AdSlot.Builder();
                final UniAdsProto.AdsProviderParams adsProviderParams = getProviderParams();
                if (adsProviderParams != null && adsProviderParams.getTTProviderParams() != null) {
                    builder.setDownloadType(adsProviderParams.getTTProviderParams().downloadType);
                } else {
                    builder.setDownloadType(1);
                }

                builder
                        .setCodeId(placement.base.placementId);
                // Orientation follows the same 0 to 1, otherwise 2 mapping as loadFullScreenVideo.
                if (rp.ttExpress.expressView) {
                    size = AdUtils.sizeToDp(application, size);
                    builder.setExpressViewAcceptedSize(size.getWidth(), size.getHeight());
                }
                if (rp.orientation == 0) {
                    builder.setOrientation(1);
                } else {
                    builder.setOrientation(2);
                }

                final TTAdNative ttan = adManager.createAdNative(application);
                if (ttan == null) {
                    Log.e("UniAds", "TTAdNative create failed");
                    return false;
                }
                final long startTime = System.currentTimeMillis();
                // The listener gets this session, so it can reach request and reflection when it
                // builds the ad.
                final TTAdNative.RewardVideoAdListener o = new RewardVideoAdListener(this, handler, index, cacheBeforeShow, loader, placement, startTime);
                ttan.loadRewardVideoAd(builder.build(), o);
                return true;
            }
            case FULLSCREEN_VIDEO: {
                UniAdsProto.FullScreenVideoParams fsp = placement.getFullScreenVideoParams();
                if (fsp == null) {
                    fsp = new UniAdsProto.FullScreenVideoParams();
                    Log.d("UniAds", "FullScreenVideoParams is null, using default value");
                }
                // Raw cast because loadFullScreenVideo takes AdsRequestParams with
                // AdHolder, while this method receives a wildcard.
                return loadFullScreenVideo((AdsRequestParams) loader, placement, index, fsp.videoCache, fsp.ttExpress.expressView, fsp.orientation, handler, UniAds.AdsType.FULLSCREEN_VIDEO);
            }
            // useFullScreenVideo routes the interstitial through the full-screen video loader;
            // otherwise, or when params are missing, it loads as an interaction express ad.
            case INTERSTITIAL_EXPRESS:
                if (placement.getInterstitialExpressParams() != null && placement.getInterstitialExpressParams().useFullScreenVideo) {
                    return loadInterstitial(adsType, (AdsRequestParams) loader, placement, index, handler);
                } else {
                    return loadExpressAd(adsType, (AdsRequestParams) loader, placement, index, handler);
                }
            case EXT_INTERSTITIAL_EXPRESS:
                // Priority order is native ad first, then full-screen video, then express, so when
                // both flags are set useNativeAd wins.
                if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().useNativeAd) {
                    UniAdsProto.ExtInterstitialExpressParams ep = placement.getExtInterstitialExpressParams();
                    if (ep == null) {
                        ep = new UniAdsProto.ExtInterstitialExpressParams();
                        Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
                    }
                    int orientation = ep.orientation;
                    Size size = AdUtils.getScreenSize(application);
                    final int adWidth = size.getWidth();
                    // The height is the screen width divided by 1.78 and truncated; a 1080 px
                    // width gives 1080 / 1.78 = 606.7, so 606.
                    final int adHeight = (int) (((float) size.getWidth()) / 1.78f);// 16 : 9

                    final AdSlot.Builder builder = new AdSlot.Builder();
                    final UniAdsProto.AdsProviderParams adsProviderParams = getProviderParams();
                    if (adsProviderParams != null && adsProviderParams.getTTProviderParams() != null) {
                        builder.setDownloadType(adsProviderParams.getTTProviderParams().downloadType);
                    } else {
                        builder.setDownloadType(1);
                    }

                    // Native ad type 2 is requested, with a 16:9 image size in screen pixels.
                    builder
                            .setCodeId(placement.base.placementId)
                            .setSupportDeepLink(true)
                            .setImageAcceptedSize(adWidth, adHeight)
                            .setNativeAdType(2);
                    if (orientation == 0) {
                        builder.setOrientation(1);
                    } else {
                        builder.setOrientation(2);
                    }

                    final TTAdNative ttan = adManager.createAdNative(application);
                    if (ttan == null) {
                        Log.e("UniAds", "TTAdNative create failed");
                        return false;
                    }
                    final long startTime = System.currentTimeMillis();
                    // The listener keeps the ext params so the result can be built with this
                    // placement's orientation and settings.
                    final NativeAdLoadListener nativeAd2Listener = new NativeAdLoadListener(this, handler, index, loader, placement, startTime, ep);
                    ttan.loadNativeAd(builder.build(), nativeAd2Listener);
                    return true;
                } else if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().useFullScreenVideo) {
                    return loadInterstitial(adsType, (AdsRequestParams) loader, placement, index, handler);
                } else {
                    return loadExpressAd(adsType, (AdsRequestParams) loader, placement, index, handler);
                }
            // These three types always go through loadExpressAd with no extra routing.
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpressAd(adsType, (AdsRequestParams) loader, placement, index, handler);
        }
        // Reached for any ad type the switch does not handle.
        return false;
    }

    /**
     * Builds a description like "TTPluginSDK(<version>) dex:<n> plugins [...]". The SDK version
     * falls back to the fixed string while adManager is null.
     */
    @NonNull
    @Override
    public String getName2() {

        if (TextUtils.isEmpty(versionInfo)) {
            StringBuilder stringBuilder = new StringBuilder("TTPluginSDK(").append(adManager != null ? adManager.getSDKVersion() : "4.2.1.0").append(")");
            StringBuilder plugins = new StringBuilder();
            List<String> names = getPluginNames();
            // Any exception while reading plugins is swallowed. The text built up to that point is
            // still cached, so a partial description is kept for the session's life.
            try {
                for (String name : names) {
                    Plugin plugin = PluginManager.getInstance().getPlugin(name);
                    if (plugin.isLoaded()) {
                        stringBuilder.append(" dex:").append(plugin.getVersion());
                    }
                    plugins.append(plugin.toString());
                }
            } catch (Exception ignored) {
            }
            // Assigned only after the loop, so the cache is filled even when some plugins were
            // skipped by the exception.
            versionInfo = stringBuilder.toString();
            versionInfo += " plugins [" + plugins.toString() + "]";
        }
        return versionInfo;
    }

    /**
     * Pushes only the personal-ads data to the running SDK, so a changed personalAdDisabled takes
     * effect without starting the SDK again.
     */
    @Override
    public void reset() {
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsData(request.personalAdDisabled ? "0" : "1"))
                .build());
    }

    /**
     * Returns a one-element JSON array such as [{"name":"personal_ads_type","value":"1"}]; if JSON
     * building throws, it logs the stack trace and returns an empty string.
     */
    public final String buildPersonalAdsData(@NonNull String permission) {
        try {
            JSONObject personalAdsType = new JSONObject();
            personalAdsType.put("name", "personal_ads_type");
            personalAdsType.put("value", permission);
            JSONArray dataArray = new JSONArray();
            dataArray.put(personalAdsType);
            return dataArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Collects the cache, express and orientation settings from whichever interstitial params
     * match adsType, then hands off to loadFullScreenVideo. Any other type returns false without
     * loading.
     */
    public final boolean loadInterstitial(
            @NonNull UniAds.AdsType adsType,
            @NonNull AdsRequestParams<AdHolder> loader,
            @NonNull UniAdsProto.AdsPlacement placement, int index,
            @NonNull WaterfallAdsLoader.LoaderHandler handler) {
        boolean cacheBeforeShow;
        boolean expressView;
        int orientation;
        // Missing params are replaced by defaults, so the nested fields read below come from an
        // empty proto.
        if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto.InterstitialExpressParams ip = placement.getInterstitialExpressParams();
            if (ip == null) {
                ip = new UniAdsProto.InterstitialExpressParams();
                Log.d("UniAds", "InterstitialExpressParams is null, using default");
            }
            cacheBeforeShow = ip.videoCache;
            expressView = ip.ttExpress.expressView;
            orientation = ip.orientation;
        } else if (adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto.ExtInterstitialExpressParams ep = placement.getExtInterstitialExpressParams();
            if (ep == null) {
                ep = new UniAdsProto.ExtInterstitialExpressParams();
                Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
            }
            // For the ext type, the cache flag comes from the nested fullScreenVideo params, while
            // the express flag and orientation come from the outer params.
            cacheBeforeShow = ep.fullScreenVideo.videoCache;
            expressView = ep.ttExpress.expressView;
            orientation = ep.orientation;
        } else {
            return false;
        }
        // Passing adsType through keeps the wrapped ad labelled as an interstitial instead of
        // FULLSCREEN_VIDEO.
        return loadFullScreenVideo(loader, placement, index, cacheBeforeShow, expressView, orientation, handler, adsType);
    }

    /**
     * Claims an intent only when it names an explicit component whose class is in one of the SDK's
     * activity packages; implicit intents return false.
     */
    @Override
    public boolean handleIntent(@NonNull Intent intent) {
        final ComponentName component = intent.getComponent();
        return component != null &&
                component.getClassName() != null &&
                (component.getClassName().startsWith("com.bytedance.sdk.openadsdk.core.activity.") ||
                        component.getClassName().startsWith("com.bytedance.sdk.openadsdk.adapter.activity.") ||
                        component.getClassName().startsWith("com.bytedance.sdk.openadsdk.stub.activity.")
                );
    }

    /**
     * Sizes, builds and issues express loads for native, draw, interstitial and banner types. The
     * width is in dp and the height comes from an aspect ratio or from the request.
     */
    public final boolean loadExpressAd(@NonNull UniAds.AdsType adsType,
                                  @NonNull AdsRequestParams<AdCallback> loader,
                                  @NonNull UniAdsProto.AdsPlacement placement, int index,
                                  @NonNull WaterfallAdsLoader.LoaderHandler handler) {
        // The size is used raw here, not through adaptSize; only the width falls back to the
        // screen, because height has its own rules below.
        Size size = loader.getSize();
        int width = size.getWidth();
        if (width == -1) {
            width = AdUtils.getScreenSize(application).getWidth();
        }
        // Converted to dp because setExpressViewAcceptedSize takes dp.
        final int finalWidth = AdUtils.pxToDp(application, width);
        int finalHeight;
        if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto.InterstitialExpressParams ip = placement.getInterstitialExpressParams();
            if (ip == null) {
                ip = new UniAdsProto.InterstitialExpressParams();
                Log.d("UniAds", "InterstitialExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio ar = ip.aspectRatio;
            // Integer math truncates, and a zero ar.width gives 0; e.g. 360 dp
            // at width 3, height 2 gives 240.
            finalHeight = ar.width != 0 ? finalWidth * ar.height / ar.width : 0;
        } else if (adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto.ExtInterstitialExpressParams ep = placement.getExtInterstitialExpressParams();
            if (ep == null) {
                ep = new UniAdsProto.ExtInterstitialExpressParams();
                Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio ar = ep.aspectRatio;
            finalHeight = ar.width != 0 ? finalWidth * ar.height / ar.width : 0;
        } else if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
            UniAdsProto.BannerExpressParams bp = placement.getBannerExpressParams();
            if (bp == null) {
                bp = new UniAdsProto.BannerExpressParams();
                Log.d("UniAds", "BannerExpressParams is null, using default");
            }
            UniAdsProto.TTAspectRatio ar = bp.aspectRatio;
            finalHeight = ar.width != 0 ? finalWidth * ar.height / ar.width : 0;
        } else {
            // For native and draw types, a -1 height becomes 0 instead of the screen height; any
            // other height is converted from px to dp.
            int height = size.getHeight();
            if (height == -1) {
                finalHeight = 0;
            } else {
                finalHeight = AdUtils.pxToDp(application, size.getHeight());
            }
        }

        final AdSlot.Builder builder = new AdSlot.Builder();
        final UniAdsProto.AdsProviderParams adsProviderParams = getProviderParams();
        if (adsProviderParams != null && adsProviderParams.getTTProviderParams() != null) {
            builder.setDownloadType(adsProviderParams.getTTProviderParams().downloadType);
        } else {
            builder.setDownloadType(1);
        }

        // One ad is requested and the same dp size is used for every express type.
        builder
                .setCodeId(placement.base.placementId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(finalWidth, finalHeight)
                .setSupportDeepLink(true);

        final TTAdNative ttan = adManager.createAdNative(application);
        if (ttan == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }
        final long startTime = System.currentTimeMillis();
        // UUID and page are read now, so the callback uses this request's values even though it
        // runs later.
        final UUID uuid = loader.getUuid();
        final UniAdsProto.AdsPage page = loader.getPage();
        final TTAdNative.NativeExpressAdListener o = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                handler.postFailure(index, Helpers.toErrorCode(code), Helpers.toErrorMap(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as no fill, the same as a null single ad.
                if (list == null || list.isEmpty()) {
                    handler.postFailure(index, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                // Only the first ad is used, which matches the ad count of 1 set above.
                TTNativeExpressAd ad = list.get(0);
                // Only INTERSTITIAL_EXPRESS passes the loader's activity. The constructed wrapper
                // is not kept here; it receives handler and index itself.
                if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
                    new ExpressAd(loader.getActivity(), request, uuid, page, placement, startTime, adsType, ad, index, handler,
                            reflection);
                } else if (adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
                    new ExpressAd(request, uuid, page, placement, startTime, adsType, ad, index, handler,
                            reflection);
                } else {
                    new NativeExpressAd(request, uuid, page, placement, startTime, adsType, ad, index, handler,
                            reflection);
                }
            }
        };

        // The SDK load method is chosen by type. The listener is already built, but an unknown
        // type returns false before any load is issued.
        if (adsType == UniAds.AdsType.NATIVE_EXPRESS) {
            ttan.loadNativeExpressAd(builder.build(), o);
        } else if (adsType == UniAds.AdsType.DRAW_EXPRESS) {
            ttan.loadExpressDrawFeedAd(builder.build(), o);
        } else if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS || adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            ttan.loadInteractionExpressAd(builder.build(), o);
        } else if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
            ttan.loadBannerExpressAd(builder.build(), o);
        } else {
            Log.e("UniAds", "Unsupported express ads: " + adsType);
            return false;
        }
        return true;
    }

    /**
     * Snapshot of one checkAvailable call taken while the SDK is initializing. It holds everything
     * needed to replay the call unchanged, including the waterfall slot index and its handler.
     */
    public static final class PendingAdRequest {
        @NonNull
        public final UniAds.AdsType adType;
        @NonNull
        public final AdsRequestParams<?> loader;
        @NonNull
        public final UniAdsProto.AdsPlacement placement;
        public final int index;
        @NonNull
        public final WaterfallAdsLoader.LoaderHandler callback;

        public PendingAdRequest(@NonNull UniAds.AdsType adType, @NonNull AdsRequestParams<?> loader,
                         @NonNull UniAdsProto.AdsPlacement placement, int index,
                         @NonNull WaterfallAdsLoader.LoaderHandler callback) {
            this.adType = adType;
            this.loader = loader;
            this.placement = placement;
            this.index = index;
            this.callback = callback;
        }
    }

    /**
     * Uses the same three package prefixes as handleIntent, matched against the running activity's
     * class name.
     */
    @Override
    public boolean handleActivity(@NonNull Activity activity) {
        return (activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.core.activity.") ||
                activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.adapter.activity.") ||
                activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.stub.activity."));
    }

    /**
     * Identifies this session as the TT provider, the same value used in the constructor's
     * missing-params log.
     */
    @NonNull
    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TT;
    }
}
