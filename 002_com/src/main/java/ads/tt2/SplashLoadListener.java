/*
 * Receives the SDK's splash load result for one waterfall slot and turns it into a postLoaded or
 * postFailure call on the loader handler, always passing index. On success it builds a SplashAd2
 * with the plugin's request object, the request's UUID and page, the placement, the request time
 * and the plugin's reflection config.
 */
package ads.tt2;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;

public final class SplashLoadListener implements TTAdNative.SplashAdListener {

    public final TTAdPlugin owner;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final int index;
    public final AdsRequestParams loader;
    public final UniAdsProto.AdsPlacement placement;
    public final long requestTime;

    public SplashLoadListener(TTAdPlugin owner, WaterfallAdsLoader.LoaderHandler callback, int index, AdsRequestParams loader, UniAdsProto.AdsPlacement placement, long requestTime) {
        this.owner = owner;
        this.callback = callback;
        this.index = index;
        this.loader = loader;
        this.placement = placement;
        this.requestTime = requestTime;
    }

    @Override
    public void onError(int errorCode, String reason) {
        // The SDK code and reason are converted into a UniAds error code and detail map.
        callback.postFailure(index, Helpers.toErrorCode(errorCode), Helpers.toErrorMap(errorCode, reason));
    }

    @Override
    public void onTimeout() {
        // Timeouts are posted as UniAdsErrorCode.TIMEOUT with an empty detail map.
        callback.postFailure(index, UniAdsErrorCode.TIMEOUT, new HashMap<>());
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad in the success callback is treated as no-fill, so the loader never receives a
        // SplashAd2 without an SDK ad.
        if (ad == null) {
            callback.postFailure(index, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
            return;
        }
        // requestTime is passed as the ad's creation time, so it marks when the request was made
        // rather than when the ad arrived.
        SplashAd2 splashAd = new SplashAd2(owner.request, loader.getUuid(), loader.getPage(), placement, requestTime, ad, owner.reflection);
        callback.postLoaded(index, splashAd);
    }
}
