/*
 * Receives the SDK's full-screen video load result for one waterfall index and posts either a
 * failure or a KsFullScreenContentAd. The stored provider, request params, placement and start
 * time are what the ad constructor needs when the asynchronous callback fires.
 */
package com.zenralix.uniads.kuaishou;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.List;

public final class KsFullScreenVideoListener implements KsLoadManager.FullScreenVideoAdListener {
    public final AdsContextHolder provider;
    public final AdsRequestParams<?> loader;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final int index;
    public final UniAdsProto.AdsPlacement placement;
    public final long startTime;

    public KsFullScreenVideoListener(AdsContextHolder provider, AdsRequestParams<?> loader,
            WaterfallAdsLoader.LoaderHandler callback, int index, UniAdsProto.AdsPlacement placement, long startTime) {
        this.provider = provider;
        this.loader = loader;
        this.callback = callback;
        this.index = index;
        this.placement = placement;
        this.startTime = startTime;
    }

    @Override
    public void onError(int i, String s) {
        // The SDK's error code and message go through Helpers to form the posted failure.
        callback.postFailure(index, Helpers.toErrorCode(i), Helpers.toErrorMap(i, s));
    }

    /**
     * Request results are ignored; only onError and the load callback post anything.
     */
    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
        // A null or empty list posts NOFILL with code 0; otherwise the first ad is used and the
        // rest are not.
        if (list == null || list.isEmpty()) {
            callback.postFailure(index, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, "KSAdSDK returns null in onAdLoad callback"));
        } else {
            KsFullScreenContentAd ad = new KsFullScreenContentAd(provider.manager, loader.getUuid(),
                    loader.getPage(), placement, startTime, list.get(0));
            callback.postLoaded(index, ad);
        }
    }
}
