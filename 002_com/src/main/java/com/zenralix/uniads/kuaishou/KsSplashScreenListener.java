/*
 * Receives the SDK's splash load result for one waterfall index and posts either a failure or a
 * KSSplashAdImpl. The SDK hands over a single ad rather than a list, so a null check alone decides
 * between no-fill and success. The stored fields supply the ad constructor when the callback
 * arrives.
 */
package com.zenralix.uniads.kuaishou;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

public final class KsSplashScreenListener implements KsLoadManager.SplashScreenAdListener {
    public final AdsContextHolder provider;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final int index;
    public final AdsRequestParams<?> loader;
    public final UniAdsProto.AdsPlacement placement;
    public final long startTime;

    public KsSplashScreenListener(AdsContextHolder provider, WaterfallAdsLoader.LoaderHandler callback, int index,
            AdsRequestParams<?> loader, UniAdsProto.AdsPlacement placement, long startTime) {
        this.provider = provider;
        this.callback = callback;
        this.index = index;
        this.loader = loader;
        this.placement = placement;
        this.startTime = startTime;
    }

    @Override
    public void onError(int i, String s) {
        // SDK errors are converted by Helpers into the posted code and map.
        callback.postFailure(index, Helpers.toErrorCode(i), Helpers.toErrorMap(i, s));
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        // A null ad posts NOFILL with code 0 and the same message the list-based listeners use.
        if (ksSplashScreenAd == null) {
            callback.postFailure(index, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, "KSAdSDK returns null in onAdLoad callback"));
        } else {
            KSSplashAdImpl ad = new KSSplashAdImpl(provider.manager, loader.getUuid(), loader.getPage(), placement,
                    startTime, ksSplashScreenAd);
            callback.postLoaded(index, ad);
        }
    }

    /**
     * Ignored; only onError and the load callback post results.
     */
    @Override
    public void onRequestResult(int i) {

    }
}
