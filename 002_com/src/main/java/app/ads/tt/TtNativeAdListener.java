/*
 * Receives the SDK's native-ad load result for one waterfall slot and reports back through
 * loaderCallback, tagged with adSlot. SDK errors become postFailure, with the code and error map
 * built by Helpers. On success only the first ad is used, wrapped in a NativeInterstitialAd. If
 * media caching is explicitly disabled, the ad is posted at once. Otherwise its first image is
 * preloaded with Glide, and the ad is posted only when that image is ready. A failed or invalid
 * image is reported through onError.
 */
package app.ads.tt;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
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

import java.util.List;

public final class TtNativeAdListener implements TTAdNative.NativeAdListener {
    public final WaterfallAdsLoader.LoaderHandler loaderCallback;
    public final int adSlot;
    public final AdsRequestParams loader;
    public final UniAdsProto.AdsPlacement placement;
    public final long timeoutMillis;
    public final UniAdsProto.ExtInterstitialExpressParams params;
    public final TtAdsProvider context;

    public TtNativeAdListener(TtAdsProvider context, WaterfallAdsLoader.LoaderHandler callback, int adSlot, AdsRequestParams loader, UniAdsProto.AdsPlacement placement, long timeoutMillis, UniAdsProto.ExtInterstitialExpressParams params) {
        this.context = context;
        this.loaderCallback = callback;
        this.adSlot = adSlot;
        this.loader = loader;
        this.placement = placement;
        this.timeoutMillis = timeoutMillis;
        this.params = params;
    }

    @Override
    public void onError(int i, String s) {
        Log.e("UniAds", "onError code:" + i + " msg:" + s);
        // Both the mapped error code and the error map come from the raw SDK code and message.
        loaderCallback.postFailure(adSlot, Helpers.toErrorCode(i),
                Helpers.toErrorMap(i, s));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        Log.d("UniAds", "onNativeAdLoad ads.size:" + list.size());

        // An empty list or a null first entry counts as no-fill and is reported with SDK code 0.
        if (list.isEmpty() || list.get(0) == null) {
            loaderCallback.postFailure(adSlot, UniAdsErrorCode.NOFILL,
                    Helpers.toErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
            return;
        }

        TTNativeAd ads = list.get(0);
        // The wrapper is built before the image check, so the same object is posted whether
        // delivery is immediate or waits for Glide.
        NativeInterstitialAd nativeAd = new NativeInterstitialAd(context.request, loader.getUuid(), loader.getPage(), placement, timeoutMillis, ads);
        // A null mediaCache counts as enabled. Only an explicit enabled=false skips the image
        // preload.
        if (params.mediaCache != null && !params.mediaCache.enabled) {
            loaderCallback.postLoaded(adSlot, nativeAd);
        } else {
            // The first image must exist and report isValid. Otherwise the code falls through to
            // onError with code -1.
            if (ads != null && ads.getImageList() != null && ads.getImageList().size() > 0 && ads.getImageList().get(0).isValid()) {
                TTImage image = ads.getImageList().get(0);
                // Glide is bound to the application object, so the preload is not tied to any
                // activity.
                com.bumptech.glide.Glide.with(context.request.application).load(image.getImageUrl())
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException errorInfo, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Image failure reuses onError with code -1, so it appears as a load
                        // failure for this slot. Returning true marks the event as handled for
                        // Glide.
                        TtNativeAdListener.this.onError(-1, "image onLoadFailed:" + (errorInfo != null ? errorInfo.getMessage() : null));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // The ad counts as loaded only once its first image is ready in Glide.
                        loaderCallback.postLoaded(adSlot, nativeAd);
                        return true;
                    }
                }).preload();
                // Returning here keeps the invalid-image error below from also being posted.
                return;
            }
            onError(-1, "ad image is not valid");
        }
    }
}
