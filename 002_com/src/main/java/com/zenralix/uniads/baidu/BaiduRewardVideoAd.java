/*
 * Drives a Baidu RewardVideoAd through its lifecycle. The constructor applies the placement's
 * reward params and starts a normal load, unless the instance is a bidding ad, which loads only
 * when loadBidAd receives a bid result. SDK callbacks in adListener read the shared rewardParams
 * flags to decide which tracking events to send through interactionHelper. They also decide when
 * to report the ad loaded or failed and whether to start bidding from the SDK's ECPM level.
 * Bidding outcomes go back to the SDK through onReady and onResult, and load only stores the
 * reward-verify listener.
 */
package com.zenralix.uniads.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import ads.core.AdUtils;
import ads.core.UniAdsManager;
import ads.AdHolder;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Baidu reward video ad. When rewardParams.videoCache is set, the ad counts as loaded only
 * after the video file has downloaded. Otherwise it counts as loaded as soon as the SDK reports
 * onAdLoaded.
 */
public final class BaiduRewardVideoAd extends BaiduBaseAd implements AdHolder {
    public final RewardVideoAd rewardVideoAd;

    /**
     * Never null after construction. Every listener callback reads its flags at call time.
     */
    public final UniAdsProto.RewardParams rewardParams;
    /**
     * Stays null unless load finds a listener under the "reward_verify" extra.
     */
    public UniAdsExtensions.RewardVerifyListener rewardVerifyListener;

    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is handed to the RewardVideoAd.
     */
    public final RewardVideoAd.RewardVideoAdListener adListener = new RewardVideoAd.RewardVideoAdListener() {
        @Override
        public void onVideoDownloadSuccess() {
            // With videoCache set, this is the only place the ad is reported loaded.
            // onAdLoaded skips its own report in that mode.
            if (rewardParams.videoCache) {
                BaiduRewardVideoAd.this.onAdLoaded2(0);
            }
        }

        @Override
        public void onVideoDownloadFailed() {
            if (rewardParams.videoCache) {
                // Outside videoCache mode a download failure is ignored, because the ad has
                // already been reported loaded. Both failure paths use the same error code.
                onAdFail(1020001, "VideoDownloadFailed");
            }
        }

        @Override
        public void playCompletion() {
            if (rewardParams.videoCompleteEnabled) {
                // An event is sent only when videoCompleteEnabled is set, as a map whose action
                // key is "video_complete".
                HashMap event = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("action", "video_complete"));
                interactionHelper.dispatchEvent(event);
            }
        }

        @Override
        public void onAdShow() {
            interactionHelper.dispatchShow();
        }

        @Override
        public void onAdClick() {
            if (rewardParams.videoBarClickEnabled) {
                HashMap event = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("action", "click_video_bar"));
                interactionHelper.dispatchEvent(event);
            }
        }

        @Override
        public void onAdClose(float v) {
            // Dismiss goes out before recycle() runs.
            interactionHelper.dispatchDismiss();
            recycle();
        }

        @Override
        public void onAdFailed(String s) {
            onAdFail(1020001, s);
        }

        @Override
        public void onAdLoaded() {
            // Read the creative details from the SDK's internal ad object.
            final AdUtils.FieldRef adProd = AdUtils.ofObject(rewardVideoAd).getField("mAdProd");
            final AdUtils.FieldRef adMeterial = adProd.getField("y");
            title = adMeterial.getField("j").asString();
            desc = adMeterial.getField("k").asString();
            actButton = adMeterial.getField("p").asString();
            landingPage = adProd.getField("k")
                    .getField("adProdTemplate")
                    .getField("g")
                    .getField("i")
                    .asString();
            // Any failure while reading or parsing the interaction JSON leaves deepLink with
            // whatever value it already had.
            try {
                final JSONObject interactionData =
                        new JSONObject(adMeterial.getField("C").asString());
                if (interactionData.has("fallback")) {
                    deepLink = interactionData.optString("fallback");
                }
            } catch (Exception e) {
                // Ignore
            }
            corporation = adMeterial.getField("x").asString();
            brandName = adMeterial.getField("p").asString();
            appPackage = adMeterial.getField("u").asString();
            appVersion = adMeterial.getField("y").asString();
            // Bidding starts here, before the load is reported, and only when the params ask for
            // it and isBidding is false.
            if (rewardParams.bidding && !isBidding) {
                startBidding(rewardVideoAd.getECPMLevel());
            }
            // When videoCache is set, onVideoDownloadSuccess reports the load instead.
            if (!rewardParams.videoCache) {
                BaiduRewardVideoAd.this.onAdLoaded2(0);
            }
        }

        @Override
        public void onAdSkip(float v) {

        }

        @Override
        public void onRewardVerify(boolean valid) {
            // The listener is called only for a valid reward, and so is the tracking event.
            if (valid && rewardVerifyListener != null) {
                rewardVerifyListener.onRewardVerify();
            }
            if (rewardParams.rewardVerifyEnabled && valid) {
                HashMap event = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("action", "reward_verify"));
                interactionHelper.dispatchEvent(event);
            }
        }
    };


    public BaiduRewardVideoAd(final UniAdsManager manager,
                              final UUID sessionId,
                              final UniAdsProto.AdsPage adsPage,
                              final UniAdsProto.AdsPlacement adsPlacement,
                              final int index,
                              final WaterfallAdsLoader.LoaderHandler loaderHandler,
                              final long timeout,
                              final String appSid,
                              final boolean isBiddingAd) {
        super(manager.application, sessionId, adsPage, adsPlacement, index, loaderHandler, timeout, isBiddingAd);
        // A placement without reward params (an RTB placement) gets a fresh default instance.
        UniAdsProto.RewardParams placementParams = adsPlacement.getRewardParams();
        rewardParams = placementParams != null ? placementParams : new UniAdsProto.RewardParams();
        rewardVideoAd = new RewardVideoAd(getContext(), adsPlacement.base.placementId, adListener);
        rewardVideoAd.setAppSid(appSid);
        // These SDK options are applied before any load call.
        rewardVideoAd.setDownloadAppConfirmPolicy(rewardParams.downloadConfirmPolicy);
        rewardVideoAd.setUseRewardCountdown(rewardParams.useCountdown);
        rewardVideoAd.setShowDialogOnSkip(rewardParams.showDialogOnSkip);
        // Bidding instances skip this load and wait for loadBidAd. With bidding on, a normal load
        // also posts an RTB request, and a bid floor of zero or less is not applied.
        if (!isBiddingAd) {
            if (rewardParams.bidding) {
                loaderHandler.postRtbRequest();
                if (rewardParams.bidFloor > 0) {
                    rewardVideoAd.setBidFloor(rewardParams.bidFloor);
                }
            }
            rewardVideoAd.load();
        }
    }


    @Override
    public void loadBidAd(final String bidResult) {
        rewardVideoAd.loadBiddingAd(bidResult);
    }

    @Override
    public void onReady() {
        // The win price sent to the SDK is one below getPrice, floored at 0 and multiplied by 100.
        // For example, 15 becomes "1400" and 0 becomes "0".
        rewardVideoAd.biddingSuccess(Integer.toString(Math.max(getPrice() - 1, 0) * 100));
    }

    @Override
    public void onResult(final BiddingSupport.BiddingResult result,
                         final int nextPrice,
                         final UniAds.AdsProvider nextProvider) {
        if (rewardVideoAd != null) {
            // Only the mapped result code reaches the SDK, and nextPrice and nextProvider are not
            // passed on.
            rewardVideoAd.biddingFail(toBiddingFailCode(result));
        }
    }

    @Override
    public String getBiddingToken() {
        // Non-bidding instances return null instead of asking the SDK for a token.
        return isBidding ? rewardVideoAd.getBiddingToken() : null;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.REWARD_VIDEO;
    }


    @Override
    public void show(final Activity activity) {
        // The activity argument is not used, because the SDK's show call takes none.
        rewardVideoAd.show();
    }


    @Override
    public void load(final AdsRequestParams<? extends UniAds> params) {
        // A value of any other type under "reward_verify" makes this cast throw
        // ClassCastException.
        rewardVerifyListener = (UniAdsExtensions.RewardVerifyListener) params.getExtra("reward_verify");
    }

}
