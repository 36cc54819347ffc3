/*
 * Turns the SDK's splash-ad load callbacks into results for one waterfall slot. Every outcome is
 * posted to the waterfall handler under the index this listener was built with. Errors, timeouts
 * and null ads post failures. A successful load wraps the SDK splash ad with the provider's
 * request object and the request's uuid, page, placement and request time, then posts it as
 * loaded.
 */
package app.ads.tt;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;

public final class SplashLoadListener implements TTAdNative.SplashAdListener {

    public final TtAdsProvider owner;
    public final WaterfallAdsLoader.LoaderHandler waterfall;
    /**
     * This source's slot in the waterfall, used by every post.
     */
    public final int index;
    public final AdsRequestParams loader;
    public final UniAdsProto.AdsPlacement placement;
    public final long requestTime;

    public SplashLoadListener(TtAdsProvider owner, WaterfallAdsLoader.LoaderHandler waterfall, int index,
            AdsRequestParams loader, UniAdsProto.AdsPlacement placement, long requestTime) {
        this.owner = owner;
        this.waterfall = waterfall;
        this.index = index;
        this.loader = loader;
        this.placement = placement;
        this.requestTime = requestTime;
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Helpers converts the SDK's numeric code into the loader's error code and also into the
        // error detail map.
        waterfall.postFailure(index, Helpers.toErrorCode(errorCode),
                Helpers.toErrorMap(errorCode, message));
    }

    @Override
    public final void onSplashAdLoad(TTSplashAd splashAd) {
        // A null ad in a success callback is posted as no fill, with code 0 in the detail map.
        if (splashAd == null) {
            waterfall.postFailure(index, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback")
            );
        } else {
            final SplashAdWrapper wrapper = new SplashAdWrapper(owner.request, loader.getUuid(),
                    loader.getPage(), placement, requestTime, splashAd);
            waterfall.postLoaded(index, wrapper);
        }
    }

    @Override
    public final void onTimeout() {
        // Timeouts post an empty detail map.
        waterfall.postFailure(index, UniAdsErrorCode.TIMEOUT, new HashMap<>());
    }
}
