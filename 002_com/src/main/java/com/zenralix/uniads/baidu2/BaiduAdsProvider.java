/*
 * Registers an ad source that reads an app id from its provider params and serves two ad types for
 * the waterfall loader: content-express feeds and splash ads. If the params are missing, the app
 * id stays unset and every later request is refused. For splash requests, checkAvailable resolves
 * the target pixel size and hands it to the splash ad. The splash ad starts loading in its own
 * constructor and reports back through the loader handler.
 */
package com.zenralix.uniads.baidu2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import callback.AdResultListener;
import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.UniAdsManager;
import sky.FeedRequestParameters;
import sky.PermissionSettings;

public final class BaiduAdsProvider extends AdSession {
    public String appId;

    public BaiduAdsProvider(@NonNull UniAdsManager request) {
        super(request);

        PermissionSettings.setPermission();
        // Init provider params
        final UniAdsProto.AdsProviderParams params = getProviderParams();
        // Without params appId stays null, so checkAvailable later returns false for every
        // request.
        if (params == null) {
            Log.e("UniAds", UniAds.AdsProvider.BAIDU + " " +
                    "AdsProviderParams not provided, abort");
            return;
        }
        // The app id is taken from the params' name field.
        appId = params.name;
    }

    @NonNull
    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public final boolean handleIntent(@NonNull Intent intent) {
        return false;
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        return false;
    }

    @Override
    public final boolean checkAvailable(@NonNull UniAds.AdsType adsType, @NonNull AdsRequestParams<?> requestParams, @NonNull UniAdsProto.AdsPlacement placement, int priority, @NonNull WaterfallAdsLoader.LoaderHandler callback) {
        // Covers both an aborted construction and params that carried no name.
        if (appId == null) {
            return false;
        }
        switch (adsType) {
            case CONTENT_EXPRESS:
                // The ad is built only for its side effects and is not kept here; returning true
                // tells the loader the request was taken.
                new BaiduContentExpressAds(request, requestParams.getUuid(), requestParams.getPage(), placement, priority, callback);
                return true;
            case SPLASH:
                // Unchecked cast: splash requests are assumed to carry AdResultListener params.
                return loadSplash(((AdsRequestParams<AdResultListener>) requestParams), placement, priority, callback);
            default:
                return false;
        }
    }

    public final boolean loadSplash(AdsRequestParams<AdResultListener> requestParams, @NonNull UniAdsProto.AdsPlacement placement, int priority,
                               @NonNull WaterfallAdsLoader.LoaderHandler callback) {
        // The cache timeout configured for Baidu splash ads is passed on as the ad's expire
        // timestamp.
        final long expireTimestamp = request.getCacheTimeout(UniAds.AdsProvider.BAIDU, UniAds.AdsType.SPLASH);

        final Size size = requestParams.getSize();
        final Size screenSize = AdUtils.getScreenSize(application);
        // A dimension of -1 is not specified and falls back to the default size
        final int width = size.getWidth();
        // Example: a requested size of (-1, 1280) on a 1080x2340 screen resolves to 1080x1280.
        final int requiredWidth = width == -1 ? screenSize.getWidth() : width;
        final int height = size.getHeight();
        final int requiredHeight = height == -1 ? screenSize.getHeight() : height;
        final Size requiredSize = new Size(requiredWidth, requiredHeight);

        final FeedRequestParameters params = new FeedRequestParameters(requiredSize.getWidth(), (requiredSize.getHeight()));

        new BaiduSplashAdsImpl(request, requestParams.getUuid(), requestParams.getPage(), placement, priority, callback, expireTimestamp, params, appId);

        // Splash requests are always accepted once an app id exists; failures arrive later through
        // the callback.
        return true;
    }
}
