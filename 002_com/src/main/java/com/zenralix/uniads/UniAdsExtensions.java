package com.zenralix.uniads;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

/**
 * Extras a screen may hand to a loader (WaterfallAdsLoader.putParam), each under a registered key
 * with the type its value must have. Providers register the keys they read; the ones below are
 * read by several.
 */
public final class UniAdsExtensions {
    public static final HashMap<String, Class> sExtensions = new HashMap<>();

    static {
        registerExtension("scrollable_view_listener", ScrollableViewListener.class);
        registerExtension("content_theme", ContentThemeType.class);
        registerExtension("baidu_feed_ad_listener", LandingPageListener.class);
    }

    public static void registerExtension(String key, Class type) {
        synchronized (sExtensions) {
            sExtensions.put(key, type);
        }
    }

    /**
     * Told the view that scrolls inside a content ad, each time it changes.
     */
    public interface ScrollableViewListener {
        void onViewCreated(View view);
    }

    public interface RewardVerifyListener {
        void onRewardVerify();
    }

    public enum ContentThemeType {
        LIGHT,
        DARK
    }

    /**
     * "skip_video": the user skipped the video.
     */
    public interface AdsEventListener {
        void onAdEvent();
    }

    /**
     * "dislike_dialog": the activity that shows the network's dislike dialog, told once the user
     * disliked the ad.
     */
    public interface ActivityAdsCallback {
        Activity getActivity();

        void onActivityReady();
    }

    public interface LandingPageListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /**
     * "tt_express_video_listener": the video of an express ad.
     */
    public interface VideoAdListener {
        void onVideoLoad();

        void onVideoError();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onClickRetry();

        void onAdShown();
    }

    /**
     * "gdt_splash_zoom": the splash shrank into its zoom-out view.
     */
    public interface ZoomListener {
        void onZoomOut();
    }
}
