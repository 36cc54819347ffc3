/*
 * Wraps one SDK reward video ad. The constructor reads the reward config (using a default when
 * absent), posts the RTB request when eCPM bidding is on, and starts loading. rewardVideoListener
 * then parses ad info, wires bidding and download confirmation, and delivers either on load or on
 * video cache as videoCache selects. Later callbacks send show, dismiss and optional custom
 * actions to the tracker, and report rewards to the verify listener that load() takes from the
 * request extras. The ad counts as expired once the SDK reports it invalid or the base expiry
 * applies.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads.core.AdUtils;
import ads.core.UniAdsManager;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import ads.AdHolder;

public final class GdtRewardVideoAd extends GdtBaseAd implements AdHolder {
    /**
     * Never null after construction, because a missing config is replaced by a default instance.
     */
    public UniAdsProto.RewardParams rewardParams;
    /**
     * Set by load() from the "reward_verify" extra; onReward skips the callback while it is null.
     */
    public UniAdsExtensions.RewardVerifyListener rewardVerifyListener;
    public final RewardVideoAD rewardVideoAD;
    /**
     * Exactly one of onADLoad and onVideoCached delivers, chosen by
     * rewardParams.videoCache, so the ad is never delivered twice.
     */
    public final RewardVideoADListener rewardVideoListener = new RewardVideoADListener() {
        @Override
        public final void onVideoCached() {
            GdtRewardVideoAd gdtRewardVideoAd = GdtRewardVideoAd.this;
            if (gdtRewardVideoAd.rewardParams.videoCache) {
                gdtRewardVideoAd.deliver(gdtRewardVideoAd.rewardVideoAD.getExpireTimestamp());
            }
        }

        @Override
        public final void onADLoad() {
            GdtRewardVideoAd gdtRewardVideoAd = GdtRewardVideoAd.this;
            // Reads the raw ad info through the SDK's internal fields
            JSONObject jSONObject = AdUtils.ofObject(gdtRewardVideoAd.rewardVideoAD).getField("a").getField("c").getField("o").getField("M").castTo(JSONObject.class);
            // If the internal info is absent, parsing is skipped with no fallback to other ad
            // data.
            if (jSONObject != null) {
                gdtRewardVideoAd.parseAdInfo(jSONObject);
            }
            if (gdtRewardVideoAd.rewardParams.ecpmEnabled) {
                gdtRewardVideoAd.ensureBiddingSupport(gdtRewardVideoAd.rewardVideoAD.getECPM());
            }
            if (gdtRewardVideoAd.downloadConfirm) {
                gdtRewardVideoAd.rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHandler.instance);
            }
            // With caching on, delivery waits for onVideoCached. Otherwise it happens here, using
            // the SDK's expire timestamp.
            if (gdtRewardVideoAd.rewardParams.videoCache) {
                return;
            }
            gdtRewardVideoAd.deliver(gdtRewardVideoAd.rewardVideoAD.getExpireTimestamp());
        }

        @Override
        public final void onError(AdError adError) {
            // An error is reported but not recycled here; only onADClose recycles.
            GdtRewardVideoAd.this.onAdError(adError);
        }

        @Override
        public final void onADClose() {
            GdtRewardVideoAd gdtRewardVideoAd = GdtRewardVideoAd.this;
            gdtRewardVideoAd.tracker.dispatchDismiss();
            gdtRewardVideoAd.recycle();
        }

        @Override
        public final void onADExpose() {
            GdtRewardVideoAd.this.tracker.dispatchShow();
        }

        @Override
        public final void onADShow() {
        }

        @Override
        public final void onReward(Map<String, Object> map) {
            // Each reward notifies the verify listener if one is set and always reports a raw
            // "reward_verify" event. A tracker action is dispatched only when rewardVerifyEnabled
            // is set.
            UniAdsExtensions.RewardVerifyListener rewardVerifyListener = GdtRewardVideoAd.this.rewardVerifyListener;
            if (rewardVerifyListener != null) {
                rewardVerifyListener.onRewardVerify();
            }
            AdUtils.EventBuilder event = GdtRewardVideoAd.this.createRawEvent("reward_verify");
            event.put("reward_verify", Boolean.TRUE);
            event.report();
            GdtRewardVideoAd gdtRewardVideoAd = GdtRewardVideoAd.this;
            if (gdtRewardVideoAd.rewardParams.rewardVerifyEnabled) {
                gdtRewardVideoAd.tracker.dispatchEvent(kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("action", "reward_verify")));
            }
        }

        @Override
        public final void onADClick() {
            GdtRewardVideoAd gdtRewardVideoAd = GdtRewardVideoAd.this;
            // Clicks reach the tracker only as a "click_video_bar" action and only when enabled in
            // config; otherwise no click is dispatched.
            if (gdtRewardVideoAd.rewardParams.videoBarClickEnabled) {
                gdtRewardVideoAd.tracker.dispatchEvent(kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("action", "click_video_bar")));
            }
        }

        @Override
        public final void onVideoComplete() {
            GdtRewardVideoAd gdtRewardVideoAd = GdtRewardVideoAd.this;
            // Completion is forwarded only when videoCompleteEnabled is set.
            if (gdtRewardVideoAd.rewardParams.videoCompleteEnabled) {
                gdtRewardVideoAd.tracker.dispatchEvent(kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("action", "video_complete")));
            }
        }
    };

    public GdtRewardVideoAd(UniAdsManager uniAdsManager, UUID uuid, UniAdsProto.AdsPage uniAdsProto$AdsPage, UniAdsProto.AdsPlacement uniAdsProto$AdsPlacement, int i, WaterfallAdsLoader.LoaderHandler loadRequest, long j, GdtBiddingSupport gdtBiddingSupport) {
        super(uniAdsManager.application, uuid, uniAdsProto$AdsPage, uniAdsProto$AdsPlacement, i, loadRequest, j, gdtBiddingSupport);
        UniAdsProto.RewardParams rewardParams = uniAdsProto$AdsPlacement.getRewardParams();
        this.rewardParams = rewardParams;
        if (rewardParams == null) {
            this.rewardParams = new UniAdsProto.RewardParams();
            Log.e("UniAds", "RewardParams is null, using default");
        }
        // The RTB request is posted before the SDK object exists and before loadAD runs.
        if (this.rewardParams.ecpmEnabled) {
            loadRequest.postRtbRequest();
        }
        String bidToken = getBidToken();
        if (bidToken == null) {
            // The SDK's sound flag is the inverse of videoMuted, so videoMuted true passes false.
            this.rewardVideoAD = new RewardVideoAD(uniAdsManager.application, uniAdsProto$AdsPlacement.base.placementId, this.rewardVideoListener, !this.rewardParams.videoMuted);
        } else {
            this.rewardVideoAD = new RewardVideoAD(uniAdsManager.application, uniAdsProto$AdsPlacement.base.placementId, this.rewardVideoListener, !this.rewardParams.videoMuted, bidToken);
        }
        this.rewardVideoAD.loadAD();
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder eventBuilder) {
        String adNetWorkName = this.rewardVideoAD.getAdNetWorkName();
        if (!TextUtils.isEmpty(adNetWorkName)) {
            eventBuilder.put("gdt_ad_network_name", adNetWorkName);
        }
        String eCPMLevel = this.rewardVideoAD.getECPMLevel();
        if (!TextUtils.isEmpty(eCPMLevel)) {
            eventBuilder.put("gdt_ecpm_level", eCPMLevel);
        }
        if (this.rewardVideoAD.getECPM() >= 0) {
            eventBuilder.put("gdt_ecpm", this.rewardVideoAD.getECPM());
        }
        int rewardAdType = this.rewardVideoAD.getRewardAdType();
        // Type 0 is reported as "video" and 1 as "page"; any other code is reported raw, so 3
        // gives "unknown:3".
        eventBuilder.put("gdt_reward_type", rewardAdType != 0 ? rewardAdType != 1 ? "unknown:" + rewardAdType : "page" : "video");
        super.decorateEvent(eventBuilder);
        return eventBuilder;
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult biddingResult, int i, UniAds.AdsProvider adsProvider) {
        // Like the win notice, the winning price is scaled by 100, so 15 is sent as 1500. With no
        // provider, 0 and a null name are sent.
        int biddingCode = GdtBaseAd.toBiddingCode(biddingResult);
        if (this.rewardVideoAD != null) {
            if (adsProvider != null) {
                this.rewardVideoAD.sendLossNotification(i * 100, biddingCode, adsProvider.name);
            } else {
                this.rewardVideoAD.sendLossNotification(0, biddingCode, null);
            }
        }
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.REWARD_VIDEO;
    }

    @Override
    public final boolean isExpired() {
        // SDK invalidity is checked first, and the base expiry is consulted only while the SDK
        // still reports the ad valid.
        return !this.rewardVideoAD.isValid() || super.isExpired();
    }

    @Override
    public final void onReady() {
        // Sends the win notice with the price times 100, matching the scale used for loss notices.
        this.rewardVideoAD.sendWinNotification(getPrice() * 100);
    }

    @Override
    public final void show(Activity activity) {
        // Display and close events come back through rewardVideoListener.
        this.rewardVideoAD.showAD(activity);
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> adsRequestParams) {
        HashMap hashMap = UniAdsExtensions.sExtensions;
        // The extra is cast without a type check, so a "reward_verify" extra of another type
        // throws ClassCastException.
        this.rewardVerifyListener = (UniAdsExtensions.RewardVerifyListener) adsRequestParams.getExtra("reward_verify");
    }
}
