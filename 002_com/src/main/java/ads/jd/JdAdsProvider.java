/*
 * Registers JD as an ad source. Construction initializes the JD SDK with the app id from the
 * provider parameters and a controller that governs access to device identifiers. checkAvailable
 * turns each waterfall request of a supported type into a JD ad object. Each ad starts loading in
 * its own constructor and reports back through the waterfall callback it was given, so
 * checkAvailable only signals whether the request was accepted. Intents and activities are not
 * handled here.
 */
package ads.jd;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import ads.core.AdSession;
import ads.core.UniAdsManager;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.widget.JadCustomController;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

public final class JdAdsProvider extends AdSession {

    /**
     * Answers the SDK's identifier questions: phone-state access follows request.strictVerify, no
     * IMEI is supplied, and the OAID comes from SystemInfo for the application.
     */
    public final JadCustomController customController = new JadCustomController() {

        @Override
        public boolean isCanUsePhoneState() {
            return request.strictVerify;
        }

        @Override
        public String getDevImei() {
            return null;
        }

        @Override
        public String getOaid() {
            return SystemInfo.getIdentifier(request.application);
        }
    };

    public JdAdsProvider(UniAdsManager manager) {
        super(manager);
        if (!TextUtils.equals("1.4.8", "1.4.8")) {
            throw new AssertionError("UniAds not support JD SDK(1.4.8)");
        }
        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        // Without provider parameters the SDK is never initialized; the error is only logged, and
        // construction still completes.
        if (providerParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.JD + " AdsProviderParams not provided, abort");
        } else {
            JadYunSdkConfig jadConfig = new JadYunSdkConfig.Builder()
                    .setAppId(providerParams.name)
                    .setEnableLog(false)
                    .setCustomController(customController)
                    .build();
            JadYunSdk.init(manager.application, jadConfig);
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

    @Override
    public boolean checkAvailable(UniAds.AdsType type, AdsRequestParams<?> result, UniAdsProto.AdsPlacement placementSpec, int priority, WaterfallAdsLoader.LoaderHandler waterfallCallback) {
        // The cache timeout for this provider and type becomes each ad's timeout, which AdBase
        // adds to the ready time to get the expiry.
        long cacheTimeout = request.getCacheTimeout(UniAds.AdsProvider.JD, type);
        Size requestSize = result.getSize();
        switch (type) {
            case SPLASH: {
                // The instance is not kept; it starts loading itself and reaches the loader only
                // through waterfallCallback.
                new JdSplashAd(
                        request,
                        result.getUuid(),
                        result.getPage(),
                        placementSpec,
                        priority,
                        waterfallCallback,
                        cacheTimeout,
                        requestSize);
                return true;
            }
            // Native and banner express both use the feed format and are told apart by the type
            // passed on.
            case NATIVE_EXPRESS:
            case BANNER_EXPRESS:
                new JdFeedAd(
                        request,
                        result.getUuid(),
                        result.getPage(),
                        placementSpec,
                        priority,
                        waterfallCallback,
                        type,
                        cacheTimeout,
                        requestSize);
                return true;
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS:
                new JdInterstitialAd(
                        request,
                        result.getUuid(),
                        result.getPage(),
                        placementSpec,
                        priority,
                        waterfallCallback,
                        type,
                        cacheTimeout,
                        requestSize);
                return true;
            // Returning false tells the caller that JD has no format for this type, and no ad
            // object is created.
            default:
                return false;
        }
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.JD;
    }
}
