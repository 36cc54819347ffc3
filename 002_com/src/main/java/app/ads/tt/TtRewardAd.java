/*
 * Wraps an SDK reward video ad as a TtBaseAd of type REWARD_VIDEO. Like the full-screen wrapper,
 * it copies creative and app metadata out of the SDK object at construction. The placement's
 * rewardParams decide whether video-bar click, video complete and verified reward become tracker
 * events. load reads the optional skip_video and reward_verify listeners from the request extras
 * and attaches adInteractionListener. Close dispatches dismiss and then recycles the ad, and
 * destroy detaches the SDK listener.
 */
package app.ads.tt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.AdHolder;
import ads.core.AdUtils;
import ads.core.AdUtils.EventBuilder;
import ads.core.UniAdsManager;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class TtRewardAd extends TtBaseAd implements AdHolder {
    public final TTRewardVideoAd rewardAd;

    public UniAdsExtensions.RewardVerifyListener rewardVerifyListener;

    public UniAdsExtensions.AdsEventListener skipVideoListener;

    public UniAdsProto.RewardParams rewardParams;

    @Override
    public void destroy() {
        super.destroy();
        rewardAd.setRewardAdInteractionListener(null);
    }

    public TtRewardAd(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long timeoutMillis, TTRewardVideoAd rewardAd) {
        super(manager, uuid, page, placement, timeoutMillis, UniAds.AdsType.REWARD_VIDEO);
        this.rewardAd = rewardAd;
        // A placement without reward params gets a fresh RewardParams, so the flag reads in the
        // listener never hit null.
        rewardParams = placement.getRewardParams();
        if (rewardParams == null) {
            Log.e("UniAds", "RewardParams is null, using default");
            rewardParams = new UniAdsProto.RewardParams();
        }

        AdUtils.FieldRef adExtra = AdUtils.ofObject(rewardAd).getField("b");
        creative = adExtra.getField("n").asString();
        campaign = adExtra.getField("m").asString();
        callToAction = adExtra.getField("o").asString();
        deepLink = adExtra.getField("e").asString();

        // Unlike the full-screen ad, the landing page is read from field h under y, not from f.
        landingPage = adExtra.getField("y").getField("h").asString();
        // If the ap JSON fails to parse, the error is swallowed and the app fields stay null.
        try {
            JSONObject apkInfo = new JSONObject(adExtra.getField("ap").asString());
            appName = apkInfo.optString("app_name");
            appVersion = apkInfo.optString("app_version");
            developerName = apkInfo.optString("developer_name");
            packageName = apkInfo.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void show(Activity activity) {
        rewardAd.showRewardVideoAd(activity);
    }

    public final TTRewardVideoAd.RewardAdInteractionListener adInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            tracker.dispatchShow();
        }

        @Override
        public void onAdVideoBarClick() {
            // Reported only when the placement enables it. The tracker receives
            // action=click_video_bar as its custom map.
            if (rewardParams.videoBarClickEnabled) {
                HashMap customEvent = new HashMap<>();
                customEvent.put("action", "click_video_bar");
                tracker.dispatchEvent(customEvent);
            }
        }

        @Override
        public void onAdClose() {
            tracker.dispatchDismiss();
            recycle();
        }

        @Override
        public void onVideoComplete() {
            // Same pattern as the bar click: gated by videoCompleteEnabled, with
            // action=video_complete.
            if (rewardParams.videoCompleteEnabled) {
                HashMap customEvent = new HashMap<>();
                customEvent.put("action", "video_complete");
                tracker.dispatchEvent(customEvent);
            }
        }

        @Override
        public void onVideoError() {
            // Video errors produce only a raw event and never reach the tracker callback.
            createRawEvent("video_error").report();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
            UniAdsExtensions.RewardVerifyListener rewardVerifyListener = TtRewardAd.this.rewardVerifyListener;
            if (rewardVerify && rewardVerifyListener != null) {
                // The listener is called only when rewardVerify is true.
                rewardVerifyListener.onRewardVerify();
            }
            // The raw reward_verify event is reported on every callback, verified or not, with the
            // flag, amount and name.
            EventBuilder rewardEvent = createRawEvent("reward_verify");
            rewardEvent.put("reward_verify", rewardVerify);
            rewardEvent.put("reward_amount", rewardAmount);
            rewardEvent.put("reward_name", rewardName);
            // Error details are added only when the message is non-empty and the code is non-zero.
            // For example, code 0 with a message adds neither.
            if (!TextUtils.isEmpty(errorMessage) && errorCode != 0) {
                rewardEvent.put("reward_error_code", errorCode);
                rewardEvent.put("reward_error_message", errorMessage);
            }
            rewardEvent.report();

            // The tracker hears reward_verify only when the reward is verified and
            // rewardVerifyEnabled is set.
            if (rewardVerify) {
                if (rewardParams.rewardVerifyEnabled) {
                    HashMap customEvent = new HashMap<>();
                    customEvent.put("action", "reward_verify");
                    tracker.dispatchEvent(customEvent);
                }
            }
        }

        @Override
        public void onSkippedVideo() {
            UniAdsExtensions.AdsEventListener listener = skipVideoListener;
            if (listener != null) {
                listener.onAdEvent();
            }
            createRawEvent("tt_skip_video").report();
        }
    };

    @Override
    public void load(AdsRequestParams<? extends UniAds> loader) {
        // Either extra may be null. The listener callbacks check for null before calling them.
        skipVideoListener = (UniAdsExtensions.AdsEventListener) loader.getExtra("skip_video");
        rewardVerifyListener = (UniAdsExtensions.RewardVerifyListener) loader.getExtra("reward_verify");

        rewardAd.setRewardAdInteractionListener(adInteractionListener);
        // 4: download interaction
        if (rewardAd.getInteractionType() == 4) {
            rewardAd.setDownloadListener(new DownloadStatusListener(this));
        }
    }
}
