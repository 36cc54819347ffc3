/*
 * Receives the SDK's draw-ad load result for one waterfall index and posts either a failure or a
 * KsDrawContentAd to the loader handler. The fields hold everything needed to build the ad when
 * the asynchronous callback arrives, including the start time recorded before the request.
 */
package com.zenralix.uniads.kuaishou;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.List;

public final class KsDrawAdListener implements KsLoadManager.DrawAdListener {
    public final AdsContextHolder provider;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final int index;
    public final AdsRequestParams<?> loader;
    public final UniAdsProto.AdsPlacement placement;
    public final long startTime;

    public KsDrawAdListener(AdsContextHolder provider, WaterfallAdsLoader.LoaderHandler callback, int index,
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
        // SDK errors are passed through Helpers to build the posted code and map.
        callback.postFailure(index, Helpers.toErrorCode(i), Helpers.toErrorMap(i, s));
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> list) {
        // A null or empty list is posted as NOFILL with code 0; otherwise only the first ad is
        // wrapped and any further ads in the list are dropped.
        if (list == null || list.isEmpty()) {
            callback.postFailure(index, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, "KSAdSDK returns null in onAdLoad callback"));
        } else {
            KsDrawContentAd ad = new KsDrawContentAd(provider.manager, loader.getUuid(), loader.getPage(), placement,
                    startTime, list.get(0));
            callback.postLoaded(index, ad);
        }
    }
}
