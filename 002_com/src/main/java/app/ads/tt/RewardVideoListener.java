/*
 * Handles the ad SDK's reward-video load callbacks for one waterfall slot and posts each loaded ad
 * to the loader under requestId, wrapped as a TtRewardAd. When waitForCache is set, the ad from
 * onRewardVideoAdLoad is held in cachedAd and delivered only when one of the cached callbacks
 * arrives. Otherwise it is delivered at once. A null ad is posted as a NOFILL failure, and SDK
 * errors are mapped to failures.
 */
package app.ads.tt;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

/**
 * 激励视频加载回调；waitForCache 为 true 时，等到视频缓存完成后再交付广告
 */
public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final TtAdsProvider owner;
    public final AdsRequestParams loader;
    public final UniAdsProto.AdsPlacement placement;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final int requestId;
    public final long startTime;
    public TTRewardVideoAd cachedAd;
    public final boolean waitForCache;

    public RewardVideoListener(TtAdsProvider owner, WaterfallAdsLoader.LoaderHandler callback, int requestId, boolean waitForCache, AdsRequestParams loader, UniAdsProto.AdsPlacement placement, long startTime) {
        this.owner = owner;
        this.callback = callback;
        this.requestId = requestId;
        this.waitForCache = waitForCache;
        this.loader = loader;
        this.placement = placement;
        this.startTime = startTime;
        this.cachedAd = null;
    }

    public final void deliverAd(TTRewardVideoAd ad) {
        // Builds a new TtRewardAd from the owner's request, the loader's uuid and page, the
        // placement and startTime, then posts it to the loader.
        TtRewardAd rewardAd = new TtRewardAd(owner.request, loader.getUuid(), loader.getPage(), placement, startTime, ad);
        callback.postLoaded(requestId, rewardAd);
    }

    // TTAdSDK 回调

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (ad == null) {
            callback.postFailure(requestId, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
        } else if (waitForCache) {
            cachedAd = ad;
        } else {
            deliverAd(ad);
        }
    }

    @Override
    public void onRewardVideoCached() {
        // cachedAd is cleared after delivery, so if both cached callbacks fire only the first one
        // posts the ad. A cached callback that arrives before the load callback finds cachedAd
        // null and does nothing.
        if (waitForCache && cachedAd != null) {
            deliverAd(cachedAd);
            cachedAd = null;
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // Handled the same way as the no-argument overload: the ad passed in is ignored and
        // cachedAd is delivered instead.
        if (waitForCache && cachedAd != null) {
            deliverAd(cachedAd);
            cachedAd = null;
        }
    }

    @Override
    public void onError(int code, String message) {
        callback.postFailure(requestId, Helpers.toErrorCode(code), Helpers.toErrorMap(code, message));
    }
}
