/*
 * Wraps a loaded TT reward-video ad as a UniAds reward ad. The constructor fixes rewardParams and
 * fills creative metadata, either from configured reflection paths or from a fixed SDK field walk.
 * load() takes the optional skip and reward listeners from the request and registers the shared
 * listener. That listener forwards show and dismiss and reports raw events, and it sends action
 * events only when the matching RewardParams flag is set. show() starts playback in the given
 * activity, and onAdClose recycles the ad.
 */
package ads.tt2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import ads.AdHolder;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

public final class RewardVideoAd2 extends BaseTTAd implements AdHolder {
    public final TTRewardVideoAd rewardAd;
    /**
     * Never null after construction, because the constructor substitutes defaults. The listener
     * reads its flags without a null check.
     */
    public UniAdsProto.RewardParams rewardParams;
    /**
     * Both listeners come from request extras in load() and may be null; every use checks for that
     * first.
     */
    public UniAdsExtensions.AdsEventListener skipVideoListener;
    public UniAdsExtensions.RewardVerifyListener rewardVerifyListener;

    public final TTRewardVideoAd.RewardAdInteractionListener listener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            eventSink.dispatchShow();
        }

        @Override
        public void onAdVideoBarClick() {
            // Video-bar clicks become an action event only when videoBarClickEnabled is set.
            // Otherwise they are dropped.
            if (rewardParams.videoBarClickEnabled) {
                HashMap<String, Object> action = new HashMap<>();
                action.put("action", "click_video_bar");
                eventSink.dispatchEvent(action);
            }
        }

        @Override
        public void onAdClose() {
            eventSink.dispatchDismiss();
            // Closing is the end of this ad's life here. Dismiss is dispatched first, then the
            // instance is recycled.
            recycle();
        }

        @Override
        public void onVideoError() {
            createRawEvent("video_error").report();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // The caller's listener is notified only when rewardVerify is true. The action is
            // reported only when verified and enabled.
            if (rewardVerify && rewardVerifyListener != null) {
                rewardVerifyListener.onRewardVerify();
            }
            AdUtils.EventBuilder builder = createRawEvent("reward_verify");
            builder.put("reward_verify", rewardVerify);
            builder.put("reward_amount", rewardAmount);
            builder.put("reward_name", rewardName);
            // The error pair is attached only when both a non-empty message and a non-zero code
            // are present. Either one alone is left out.
            if (!TextUtils.isEmpty(errorMsg) && errorCode != 0) {
                builder.put("reward_error_code", errorCode);
                builder.put("reward_error_message", errorMsg);
            }
            builder.report();
            if (rewardParams.rewardVerifyEnabled && rewardVerify) {
                HashMap<String, Object> action = new HashMap<>();
                action.put("action", "reward_verify");
                eventSink.dispatchEvent(action);
            }
        }

        @Override
        public void onSkippedVideo() {
            // The caller's skip listener runs before the raw "tt_skip_video" event is reported.
            if (skipVideoListener != null) {
                skipVideoListener.onAdEvent();
            }
            createRawEvent("tt_skip_video").report();
        }

        @Override
        public void onVideoComplete() {
            // Completion becomes an action event only when videoCompleteEnabled is set.
            if (rewardParams.videoCompleteEnabled) {
                HashMap<String, Object> action = new HashMap<>();
                action.put("action", "video_complete");
                eventSink.dispatchEvent(action);
            }
        }
    };


    public RewardVideoAd2(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long createTime, @NonNull TTRewardVideoAd ad, @Nullable UniAdsProto.TTAdsReflection reflection) {
        super(manager, uuid, page, placement, createTime, UniAds.AdsType.REWARD_VIDEO);

        this.rewardAd = ad;
        this.rewardParams = placement.getRewardParams();
        if (rewardParams == null) {
            Log.e("UniAds", "RewardParams is null, using default");
            rewardParams = new UniAdsProto.RewardParams();
        }

        UniAdsProto.TTAdsReflectionInfo[] rewardInfos = null;
        if (reflection != null) {
            rewardInfos = reflection.rewardInfos;
        }
        // A null reflection or an empty rewardInfos list makes parseReflection return null, which
        // selects the direct field walk below.
        Map<String, Object> map = ReflectionParser.parseReflection(ad, rewardInfos);
        if (map != null && map.size() > 0) {
            restoreFields(map);
        } else {
            // no usable reflection config: read the SDK's internal fields directly
            AdUtils.FieldRef field = AdUtils.ofObject(ad).getField("b");

            this.creative = field.getField("m").asString();
            this.campaign = field.getField("n").asString();
            this.cta = field.getField("o").asString();
            this.deepLink = field.getField("e").asString();
            ArrayList<?> imgList = field.getField("i").castTo(ArrayList.class);
            // The landing page comes only from the first entry of a non-empty list.
            if (imgList != null && imgList.size() > 0) {
                Object img = imgList.get(0);
                landingPage = AdUtils.ofObject(img).getField("a").asString();
            }
            // Missing or malformed app JSON throws and is swallowed, leaving the app name,
            // version, developer and package unset.
            try {
                JSONObject json = new JSONObject(field.getField("aK").asString());
                appName = json.optString("app_name");
                appVersion = json.optString("app_version");
                developer = json.optString("developer_name");
                packageName = json.optString("package_name");
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> request) {
        // Listeners are read before the interaction listener is registered, so reward and skip
        // callbacks see the request's listeners. Before load() runs, the SDK has no listener from
        // this class.
        skipVideoListener = (UniAdsExtensions.AdsEventListener) request.getExtra("skip_video");
        rewardVerifyListener = (UniAdsExtensions.RewardVerifyListener) request.getExtra("reward_verify");
        rewardAd.setRewardAdInteractionListener(listener);
        // As with the other TT ads, the download listener is attached only for interaction type 4.
        if (rewardAd.getInteractionType() == 4) {
            rewardAd.setDownloadListener(new DownloadListener(this));
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The interaction listener is cleared after base cleanup, so later SDK callbacks no longer
        // reach eventSink.
        rewardAd.setRewardAdInteractionListener(null);
    }

    @Override
    public final void show(Activity activity) {
        // Playback depends on load() having run first. Without it no listener is attached and no
        // events are dispatched.
        rewardAd.showRewardVideoAd(activity);
    }

}
