/*
 * Receives the SDK's interstitial load result for one waterfall index and posts either a failure
 * or a KSInterstitialAdImpl. Unlike the other listeners it also keeps the requested ads type and
 * passes it into the created ad, so the same class is used for whichever type the caller
 * requested.
 */
package com.zenralix.uniads.kuaishou;

import androidx.annotation.Nullable;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.List;

public final class KsInterstitialListener implements KsLoadManager.InterstitialAdListener {
    public final AdsContextHolder provider;
    public final AdsRequestParams<?> loader;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final int index;
    /**
     * Handed unchanged to the ad created in onInterstitialAdLoad.
     */
    public final UniAds.AdsType adsType;
    public final UniAdsProto.AdsPlacement placement;
    public final long startTime;

    public KsInterstitialListener(AdsContextHolder provider, AdsRequestParams<?> loader,
            WaterfallAdsLoader.LoaderHandler callback, int index, UniAds.AdsType adsType,
            UniAdsProto.AdsPlacement placement, long startTime) {
        this.provider = provider;
        this.loader = loader;
        this.callback = callback;
        this.index = index;
        this.adsType = adsType;
        this.placement = placement;
        this.startTime = startTime;
    }

    @Override
    public void onError(int i, String s) {
        // SDK errors are converted by Helpers into the posted code and map.
        callback.postFailure(index, Helpers.toErrorCode(i), Helpers.toErrorMap(i, s));
    }

    /**
     * Ignored; only errors and loaded lists post a result.
     */
    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        // The list is marked Nullable, so null and empty both post NOFILL with code 0; otherwise
        // only the first interstitial is wrapped.
        if (list == null || list.isEmpty()) {
            callback.postFailure(index, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, "KSAdSDK returns null in onAdLoad callback"));
        } else {
            KSInterstitialAdImpl ad = new KSInterstitialAdImpl(adsType, provider.manager, loader.getUuid(),
                    loader.getPage(), placement, startTime, list.get(0));
            callback.postLoaded(index, ad);
        }
    }
}
