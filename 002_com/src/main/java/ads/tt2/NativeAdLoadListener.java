/*
 * Handles the result of one native interstitial request and reports it to the waterfall callback
 * at the request's index. SDK errors become failures through Helpers, and an empty list or a null
 * first ad is reported as NOFILL. A usable ad is wrapped in a NativeInterstitialAd. When media
 * caching is on, the first image is preloaded with Glide and the ad is reported loaded only once
 * that succeeds; image problems go through onError with code -1. With caching off, the ad is
 * reported loaded at once.
 */
package ads.tt2;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;

import java.util.List;

public final class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    public final TTAdPlugin plugin;
    public final WaterfallAdsLoader.LoaderHandler callback;
    /**
     * The slot of this request in the waterfall. Every postLoaded or postFailure from this
     * listener carries it.
     */
    public final int index;
    public final AdsRequestParams loader;
    public final UniAdsProto.AdsPlacement placement;
    public final long startTime;
    public final UniAdsProto.ExtInterstitialExpressParams params;

    public NativeAdLoadListener(TTAdPlugin plugin, WaterfallAdsLoader.LoaderHandler callback, int index,
                                AdsRequestParams loader, UniAdsProto.AdsPlacement placement, long startTime,
                                UniAdsProto.ExtInterstitialExpressParams params) {
        this.plugin = plugin;
        this.callback = callback;
        this.index = index;
        this.loader = loader;
        this.placement = placement;
        this.startTime = startTime;
        this.params = params;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.e("UniAds", "onError code:" + code + " msg:" + msg);
        // Image failures below also end here, passing code -1 with their own message, so SDK and
        // image errors share one failure path.
        callback.postFailure(index, Helpers.toErrorCode(code),
                Helpers.toErrorMap(code, msg));
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onNativeAdLoad(List<TTNativeAd> ads) {
        Log.d("UniAds", "onNativeAdLoad ads.size:" + ads.size());
        // Only the first ad is used, and any further ads in the list are dropped.
        if (ads.isEmpty() || ads.get(0) == null) {
            final String message = "TTAdSDK returns null in onAdLoad callback";
            callback.postFailure(index, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, message));
            return;
        }
        TTNativeAd ad = ads.get(0);

        // The ad is built before preloading, so both success paths report the same object.
        final NativeInterstitialAd interstitial =
                new NativeInterstitialAd(plugin.request, loader.getUuid(), loader.getPage(),
                        placement, startTime, ad, plugin.reflection);

        // A missing mediaCache setting counts as enabled, so preloading is the default.
        if (params.mediaCache == null || params.mediaCache.enabled) {
            if (ad != null && ad.getImageList() != null && ad.getImageList().size() > 0) {
                if (ad.getImageList().get(0).isValid()) {
                    TTImage image = ad.getImageList().get(0);

                    // preload() fetches the image into Glide's cache without a view. The listener
                    // alone decides whether the request fails or loads.
                    com.bumptech.glide.Glide.with(plugin.request.application).load(image.getImageUrl())
                            .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                                @SuppressLint("CheckResult")
                                @Override
                                public final boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                    String message = "image onLoadFailed:" + (e != null ? e.getMessage() : null);
                                    NativeAdLoadListener.this.onError(-1, message);
                                    // Returning true tells Glide that the failure has been handled
                                    // here.
                                    return true;
                                }

                                @Override
                                public final boolean onResourceReady(Drawable o, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    Drawable resource = (Drawable) o;

                                    // The drawable itself is not used. What matters is that the
                                    // image is now cached before success is reported.
                                    callback.postLoaded(index, interstitial);
                                    return true;
                                }
                            }).preload();
                } else {
                    onError(-1, "ad image is not valid");
                }
            } else {
                onError(-1, "ad image is not valid");
            }
        } else {
            callback.postLoaded(index, interstitial);
        }
    }
}
