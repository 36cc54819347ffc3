// Stand-in for the Kuaishou ad SDK's load manager: each ad load ends in its listener's onError (no fill), posted
// on the main looper; content pages are not available (null).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class KsLoadManager {
    /** The stand-in never has an ad to serve. */
    public static final int NO_FILL = -1;

    KsLoadManager() {
    }

    private static void noFill(ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(NO_FILL, "no fill: ad SDK stand-in serves no ads"));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noFill(listener);
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        noFill(listener);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        noFill(listener);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noFill(listener);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        noFill(listener);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        noFill(listener);
    }

    public void loadEntryElement(KsScene scene, EntryElementListener listener) {
        noFill(listener);
    }

    /** No content is served: the page is absent. */
    public KsContentPage loadContentPage(KsScene scene) {
        return null;
    }

    /** No content is served: the page is absent. */
    public KsFeedPage loadFeedPage(KsScene scene) {
        return null;
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface EntryElementListener extends ErrorListener {
        void onEntryLoad(Object element);
    }
}
