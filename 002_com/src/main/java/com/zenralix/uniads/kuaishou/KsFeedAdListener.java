/*
 * Receives the result of one Kuaishou feed-ad request and reports it to the waterfall loader under
 * the slot index it was created with. An SDK error is mapped through Helpers into an error code
 * and map. An empty or null result counts as no fill. A non-empty result is wrapped as KsFeedAds
 * built from the request's uuid and page.
 */
package com.zenralix.uniads.kuaishou;

import androidx.annotation.NonNull;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.List;

public final class KsFeedAdListener implements KsLoadManager.FeedAdListener {
    @NonNull
    public final AdsContextHolder parentAds;
    @NonNull
    public final WaterfallAdsLoader.LoaderHandler loaderCallback;
    public final int slotIndex;
    public final long requestTime;
    @NonNull
    public final AdsRequestParams requestContext;
    @NonNull
    public final UniAdsProto.AdsPlacement placement;

    public KsFeedAdListener(@NonNull AdsContextHolder parentAds, @NonNull WaterfallAdsLoader.LoaderHandler loaderCallback, int slotIndex, @NonNull AdsRequestParams requestContext, @NonNull UniAdsProto.AdsPlacement placement, long requestTime) {
        this.parentAds = parentAds;
        this.loaderCallback = loaderCallback;
        this.slotIndex = slotIndex;
        this.requestContext = requestContext;
        this.placement = placement;
        this.requestTime = requestTime;
    }

    @Override
    public void onError(int i, String s) {
        // The SDK code and message are passed through Helpers to get the loader's error code and
        // detail map.
        loaderCallback.postFailure(slotIndex, Helpers.toErrorCode(i), Helpers.toErrorMap(i, s));
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        // A null list is handled like an empty one, so both report NOFILL with code 0 in the map.
        if (list == null || list.isEmpty()) {
            loaderCallback.postFailure(slotIndex, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "KSAdSDK returns null in onAdLoad callback"));
        } else {
            // Only the first ad is kept; any further ads in the list are dropped.
            final KsFeedAd feedAd = list.get(0);
            loaderCallback.postLoaded(slotIndex, new KsFeedAds(parentAds.manager, requestContext.getUuid(), requestContext.getPage(), placement, requestTime, feedAd));
        }
    }
}
