/*
 * Handles one reward video request and reports the outcome to the waterfall callback at index.
 * With cacheBeforeShow false, the ad is delivered as soon as it loads. With it true, the ad is
 * held in pendingAd and delivered only when the SDK reports the video cached. Delivery wraps the
 * SDK ad in a RewardVideoAd2 together with the request's uuid, page, placement and start time.
 */
package ads.tt2;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;

public final class RewardVideoAdListener implements TTAdNative.RewardVideoAdListener {
    public final TTAdPlugin plugin;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final int index;
    public final boolean cacheBeforeShow;
    public final AdsRequestParams loader;
    public final UniAdsProto.AdsPlacement placement;
    public final long startTime;
    /**
     * The loaded ad waiting for its cached callback. It is null before a load and again after
     * delivery.
     */
    public TTRewardVideoAd pendingAd;

    public RewardVideoAdListener(TTAdPlugin plugin, WaterfallAdsLoader.LoaderHandler callback, int index,
                                 boolean cacheBeforeShow, AdsRequestParams loader, UniAdsProto.AdsPlacement placement,
                                 long startTime) {
        this.plugin = plugin;
        this.callback = callback;
        this.index = index;
        this.cacheBeforeShow = cacheBeforeShow;
        this.loader = loader;
        this.placement = placement;
        this.startTime = startTime;
        pendingAd = null;
    }

    @Override
    public final void onError(int code, String message) {
        callback.postFailure(index, Helpers.toErrorCode(code),
                Helpers.toErrorMap(code, message));
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad counts as no fill and is reported with error code 0 in the detail map.
        if (ad == null) {
            final String errorMessage = "TTAdSDK returns null in onAdLoad callback";
            callback.postFailure(index, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, errorMessage));
        } else {
            if (cacheBeforeShow) {
                pendingAd = ad;
            } else {
                deliverAd(ad);
            }
        }
    }

    /**
     * The no-argument cached callback is ignored; only the overload that carries the ad triggers
     * delivery.
     */
    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        if (cacheBeforeShow) {
            if (pendingAd != null) {
                deliverAd(pendingAd);
                // Clearing the field makes any later cached callback deliver nothing, so the ad is
                // posted at most once.
                pendingAd = null;
            }
        }
    }

    public final void deliverAd(TTRewardVideoAd ad) {
        RewardVideoAd2 videoAd = new RewardVideoAd2(plugin.request,
                loader.getUuid(), loader.getPage(), placement, startTime, ad, plugin.reflection);
        callback.postLoaded(index,videoAd);
    }
}
