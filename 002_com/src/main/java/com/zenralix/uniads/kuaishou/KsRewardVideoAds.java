/*
 * Wraps an SDK reward video ad and turns its playback callbacks into dispatched show, dismiss and
 * action events. The constructor takes reward params from the placement, or defaults, registers
 * the interaction listener and binds base info read reflectively. load picks up an optional reward
 * verify listener from the request extras. Flags in rewardParams decide which actions reach the
 * callbacks. show plays the video in landscape when the device is in landscape, and destroy
 * replaces the listener with a shared no-op so later callbacks are dropped.
 */
package com.zenralix.uniads.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;
import java.util.UUID;

import ads.core.AdUtils;
import ads.core.UniAdsManager;
import ads.AdHolder;

public final class KsRewardVideoAds extends KSAdImpl implements AdHolder {
    public UniAdsExtensions.RewardVerifyListener rewardVerifyListener;
    /**
     * Never null after construction, so the listener below reads its flags without checks.
     */
    public UniAdsProto.RewardParams rewardParams;

    public final KsRewardVideoAd rewardVideoAd;
    public final KsRewardVideoAd.RewardAdInteractionListener interactionListener =
            new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    callbacks.dispatchDismiss();
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    AdUtils.EventBuilder event = KsRewardVideoAds.this.createRawEvent("video_error");
                    event.put("code", i);
                    event.put("extra", i1);
                    event.report();
                }

                @Override
                public void onVideoPlayEnd() {
                    // Completion is dispatched as action "video_complete" only when
                    // videoCompleteEnabled is set.
                    if (rewardParams.videoCompleteEnabled) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("action", "video_complete");
                        callbacks.dispatchEvent(data);
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {

                }

                @Override
                public void onVideoPlayStart() {
                    // The start of playback counts as the ad being shown.
                    callbacks.dispatchShow();
                }

                @Override
                public void onRewardVerify() {
                    // The extension listener is notified first, if load found one. The
                    // "reward_verify" raw event is reported on every call, while the dispatched
                    // action depends on rewardVerifyEnabled.
                    if (rewardVerifyListener != null) {
                        rewardVerifyListener.onRewardVerify();
                    }
                    AdUtils.EventBuilder event = KsRewardVideoAds.this.createRawEvent("reward_verify");
                    event.put("reward_verify", Boolean.TRUE);
                    event.report();
                    if (rewardParams.rewardVerifyEnabled) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("action", "reward_verify");
                        callbacks.dispatchEvent(data);
                    }
                }

                @Override
                public void onAdClicked() {
                    // Clicks reach the callbacks as "click_video" only when videoBarClickEnabled
                    // is set; otherwise they are not forwarded.
                    if (rewardParams.videoBarClickEnabled) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("action", "click_video");
                        callbacks.dispatchEvent(data);
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                    // Step verification is only logged.
                    Log.d("UniAds", "ks reward video ad step verify taskType : " + i
                            + " currentTaskStatus : " + i1);
                }
            };

    public KsRewardVideoAds(UniAdsManager loader, UUID uuid, UniAdsProto.AdsPage page,
            UniAdsProto.AdsPlacement placement, long startTime, KsRewardVideoAd rewardVideoAd) {
        super(loader, uuid, page, placement, startTime, UniAds.AdsType.REWARD_VIDEO);
        rewardParams = placement.getRewardParams();
        if (rewardParams == null) {
            rewardParams = new UniAdsProto.RewardParams();
            Log.e("UniAds", "RewardParams is null, using default");
        }
        this.rewardVideoAd = rewardVideoAd;
        this.rewardVideoAd.setRewardAdInteractionListener(interactionListener);
        // Reads the field named c and then its adBaseInfo field by reflection from the SDK ad.
        bindBaseInfo(AdUtils.ofObject(rewardVideoAd).getField("c").getField("adBaseInfo"));
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> loader) {
        // touches UniAdsExtensions so that it is initialized
        HashMap map = UniAdsExtensions.sExtensions;
        // Cast without a type check; a missing extra leaves the listener null, which
        // onRewardVerify tolerates.
        rewardVerifyListener = (UniAdsExtensions.RewardVerifyListener) loader.getExtra("reward_verify");
    }

    @Override
    public boolean isExpired() {
        // An ad the SDK reports as disabled counts as expired regardless of what the base class
        // decides.
        if (!rewardVideoAd.isAdEnable()) {
            return true;
        }
        return super.isExpired();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Swapping in the no-op listener stops callbacks from reaching a destroyed ad.
        rewardVideoAd.setRewardAdInteractionListener(emptyListener);
    }

    @Override
    public void show(Activity activity) {
        KsVideoPlayConfig config = null;
        // In landscape, a config requesting landscape playback is built; in any other orientation,
        // null is passed as the config.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            config = new KsVideoPlayConfig.Builder()
                    .showLandscape(true)
                    .build();
        }
        rewardVideoAd.showRewardVideoAd(activity, config);
    }

    /**
     * Shared no-op listener used after destroy; each method ignores its arguments.
     */
    public static final KsRewardVideoAd.RewardAdInteractionListener emptyListener =
            new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {}

                @Override
                public void onVideoPlayError(int code, int extra) {}

                @Override
                public void onVideoPlayEnd() {}

                @Override
                public void onVideoSkipToEnd(long playDuration) {}

                @Override
                public void onVideoPlayStart() {}

                @Override
                public void onRewardVerify() {}

                @Override
                public void onAdClicked() {}

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {}
            };


}
