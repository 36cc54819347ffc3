// Stand-in for the Pangle (TT) ad loader: every request ends in its listener's onError (no fill), posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TTAdNative {
    /** The stand-in never has an ad to serve. */
    public static final int NO_FILL = -1;
    static final String NO_FILL_MESSAGE = "no fill: ad SDK stand-in serves no ads";

    TTAdNative() {
    }

    private static void noFill(CommonListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, NO_FILL_MESSAGE));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        noFill(listener);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        noFill(listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        noFill(listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        noFill(listener);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        noFill(listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noFill(listener);
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends CommonListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeAdListener extends CommonListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
