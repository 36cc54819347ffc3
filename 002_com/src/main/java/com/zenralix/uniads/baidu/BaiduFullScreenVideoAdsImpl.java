/*
 * Wraps the SDK's full-screen video ad as a FULLSCREEN_VIDEO ad. Outside RTB, the constructor
 * creates the SDK ad and loads it at once. When bidding is enabled, it first requests an RTB round
 * and sets a bid floor. In RTB mode, loading waits for loadBidAd with the winning payload. The
 * listener copies material text out of the SDK object on load, reports the load either then or
 * after the video download, and forwards show, click and close to the interaction helper.
 */
package com.zenralix.uniads.baidu;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.UUID;

import org.json.JSONObject;
import ads.core.UniAdsManager;
import ads.core.AdUtils;

public final class BaiduFullScreenVideoAdsImpl extends BaiduBaseAd implements ads.AdHolder {
    public final FullScreenVideoAd ad;
    public final UniAdsProto.FullScreenVideoParams params;

    public BaiduFullScreenVideoAdsImpl(UniAdsManager currentContext, UUID uuid, UniAdsProto.AdsPage page, @NonNull UniAdsProto.AdsPlacement placement, int position, @NonNull WaterfallAdsLoader.LoaderHandler loaderCallback, long expireTime, String appSid, boolean bidding) {
        super(currentContext.application, uuid, page, placement, position, loaderCallback, expireTime, bidding);
        params = placement.getFullScreenVideoParams();
        ad = new FullScreenVideoAd(getContext(), placement.base.placementId, adListener);
        ad.setAppSid(appSid);
        if (!bidding) {
            if (params.bidding) {
                loaderCallback.postRtbRequest();
                int bidFloor = params.bidFloor;
                // A floor of zero or less leaves the SDK bid floor unset.
                if (bidFloor > 0) {
                    ad.setBidFloor(bidFloor);
                }
            }
            ad.load();
        }
    }

    @Override
    public void onResult(BiddingSupport.BiddingResult result, int win, UniAds.AdsProvider provider) {
        // The SDK is told of the lost bid with the fail code derived from the result.
        if (ad != null) {
            ad.biddingFail(toBiddingFailCode(result));
        }
    }

    public final FullScreenVideoAd.FullScreenVideoAdListener adListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
        @Override
        public void onAdShow() {
            interactionHelper.dispatchShow();
        }

        @Override
        public void onAdLoaded() {
            // read the ad material out of the SDK object by reflection
            AdUtils.FieldRef ref = AdUtils.ofObject(ad).getField("mAdProd");

            AdUtils.FieldRef material = ref.getField("y");
            title = material.getField("j").asString();
            desc = material.getField("k").asString();
            actButton = material.getField("p").asString();

            landingPage = ref.getField("k").getField("adProdTemplate").
                    getField("g").getField("i").asString();
            try {
                // The deep link is taken from the fallback key of that JSON string. A string that
                // does not parse leaves deepLink unchanged.
                JSONObject rpFeedbackAction = new JSONObject(material.getField("C").asString());
                if (rpFeedbackAction.has("fallback")) {
                    deepLink = rpFeedbackAction.optString("fallback");
                }
            } catch (Exception e) {
            }

            corporation = material.getField("x").asString();
            brandName = material.getField("p").asString();
            appPackage = material.getField("u").asString();
            appVersion = material.getField("y").asString();

            // A bidding-enabled load that is not already an RTB ad starts bidding with the SDK's
            // eCPM level.
            if (params.bidding && !isBidding) {
                startBidding(ad.getECPMLevel());
            }
            // Depending on videoCache, the load is reported either here or once the video
            // download finishes, never in both places.
            if (!params.videoCache) {
                onAdLoaded2(0);
            }
        }

        @Override
        public void playCompletion() {
        }

        @Override
        public void onAdSkip(float v) {
        }

        @Override
        public void onAdClick() {
            interactionHelper.dispatchEvent(null);
        }

        @Override
        public void onAdClose(float v) {
            interactionHelper.dispatchDismiss();
            recycle();
        }

        @Override
        public void onAdFailed(String error) {
            // Load errors use code 1020001, the same code as a failed required video download.
            onAdFail(1020001, error);
        }

        @Override
        public void onVideoDownloadSuccess() {
            if (params.videoCache) {
                onAdLoaded2(0);
            }
        }

        @Override
        public void onVideoDownloadFailed() {
            // A failed download counts as an error only when the params require the cached video.
            if (params.videoCache) {
                onAdFail(1020001, "VideoDownloadFailed");
            }
        }
    };

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.FULLSCREEN_VIDEO;
    }

    /**
     * Left empty because loading happens in the constructor or in loadBidAd.
     */
    @Override
    public void load(AdsRequestParams<? extends UniAds> requestParams) {

    }

    @Override
    public void show(@NonNull Activity activity) {
        ad.show();
    }

    @Override
    public String getBiddingToken() {
        // Null unless the isBidding flag is set, as the SDK token is only requested for bidding
        // ads.
        return isBidding ? ad.getBiddingToken() : null;
    }

    @Override
    public void onReady() {
        // The win is reported one price unit below getPrice, floored at zero and multiplied by
        // 100. A price of 50 gives "4900", and a price of 0 gives "0".
        ad.biddingSuccess(Integer.toString(Math.max(getPrice() - 1, 0) * 100));
    }

    @Override
    public void loadBidAd(String payload) {
        // The payload is the offer token that checkAvailable passes in.
        ad.loadBiddingAd(payload);
    }
}
