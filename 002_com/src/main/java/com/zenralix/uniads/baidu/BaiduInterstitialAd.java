/*
 * Wraps a Baidu express interstitial as either an interstitial or an ext-interstitial UniAds item;
 * the ads type decides which placement params are read. The constructor creates the
 * ExpressInterstitialAd, attaches adListener, and loads at once unless this is a bidding instance,
 * which waits for loadBidAd. When the ad loads, metadata is read reflectively from the SDK's
 * internal objects and bidding may start. The load is reported at once, or only after the video
 * downloads when a video is required. show hands the ad to the given activity, and closing it
 * dispatches a dismiss and recycles this item.
 */
package com.zenralix.uniads.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import ads.AdHolder;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.util.UUID;

import org.json.JSONObject;

public final class BaiduInterstitialAd extends BaiduBaseAd implements AdHolder {
    public final UniAds.AdsType adsType;
    public final boolean videoRequired;
    public final ExpressInterstitialAd interstitialAd;
    public final UniAdsProto.BaiduInterstitialExpressParams interstitialParams;

    public BaiduInterstitialAd(UniAds.AdsType adsType, UniAdsManager manager, UUID adsId, UniAdsProto.AdsPage page,
                               UniAdsProto.AdsPlacement placement, int priority,
                               WaterfallAdsLoader.LoaderHandler handler, long timestamp, String appSid, boolean isBidding) {
        super(manager.application, adsId, page, placement, priority, handler, timestamp, isBidding);
        this.adsType = adsType;

        interstitialAd = new ExpressInterstitialAd(getContext(), placement.base.placementId);
        interstitialAd.setAppSid(appSid);
        // Field initializers run before this constructor body, so adListener is already assigned
        // and is attached before load can fire any callback.
        interstitialAd.setLoadListener(adListener);

        // INTERSTITIAL_EXPRESS reads the interstitial params; every other type reads the
        // ext-interstitial params.
        if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            interstitialParams = placement.getInterstitialExpressParams().baiduParams;
            videoRequired = placement.getInterstitialExpressParams().baiduParams.videoRequired;
        } else {
            interstitialParams = placement.getExtInterstitialExpressParams().baiduParams;
            videoRequired = placement.getExtInterstitialExpressParams().baiduParams.videoRequired;
        }

        interstitialAd.setDialogFrame(interstitialParams.dialogFrame);
        // A waterfall instance posts an RTB request only when bidding is enabled, and sets a bid
        // floor only when it is positive; a bidding instance skips loading here.
        if (!isBidding) {
            if (interstitialParams.bidding) {
                handler.postRtbRequest();
                if (interstitialParams.bidFloor > 0) {
                    interstitialAd.setBidFloor(interstitialParams.bidFloor);
                }
            }
            interstitialAd.load();
        }
    }

    /**
     * Nothing to do: loading already started in the constructor, or happens through loadBidAd for
     * a bidding instance.
     */
    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {

    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult result, int priceCompare, UniAds.AdsProvider targetProvider) {
        // Tells the SDK the bid was lost, using the failure code derived from the result.
        if (interstitialAd != null) interstitialAd.biddingFail(toBiddingFailCode(result));
    }

    @Override
    public final String getBiddingToken() {
        if (!isBidding) return null;
        // Only a bidding instance supplies a token; a waterfall instance returns null.
        return interstitialAd.getBiddingToken();
    }

    @Override
    public final void loadBidAd(String adm) {
        interstitialAd.loadBiddingAd(adm);
    }

    public final ExpressInterstitialListener adListener = new ExpressInterstitialListener() {
        @Override
        public void onLpClosed() {

        }

        @Override
        public void onADLoaded() {
            // Ad material is only exposed through the SDK's internal objects
            AdUtils.FieldRef nativeProd = AdUtils.ofObject(interstitialAd).getField("mNativeInterstitialAdProd");
            AdUtils.FieldRef nativeItem = nativeProd.getField("z");
            title = nativeItem.getField("k").asString();
            desc = nativeItem.getField("j").asString();
            actButton = nativeItem.getField("p").asString();
            // The deep link is set only when the parsed JSON has a "fallback" key; a missing or
            // unparsable value leaves deepLink as it was.
            try {
                JSONObject json = new JSONObject(nativeItem.getField("C").asString());
                if (json.has("fallback")) {
                    deepLink = json.optString("fallback");
                }
            } catch (Exception ignored) {
            }
            landingPage = nativeProd
                    .getField("k")
                    .getField("adProdTemplate")
                    .getField("g")
                    .getField("y").asString();

            corporation = nativeItem.getField("x").asString();
            brandName = nativeItem.getField("p").asString();
            appPackage = nativeItem.getField("u").asString();
            appVersion = nativeItem.getField("y").asString();

            // Only a waterfall instance with bidding enabled starts a bid, using the ad's ECPM
            // level.
            if (interstitialParams.bidding && !isBidding) {
                startBidding(interstitialAd.getECPMLevel());
            }

            // A required video is reported as loaded once its download has finished
            if (!videoRequired) {
                onAdLoaded2(0);
            }
        }

        @Override
        public void onAdClick() {
            interactionHelper.dispatchEvent(null);
        }

        @Override
        public void onAdClose() {
            // The dismiss event is dispatched before recycle, so listeners hear of the close while
            // this item is still intact.
            interactionHelper.dispatchDismiss();
            recycle();
        }

        @Override
        public void onVideoDownloadFailed() {
            // A failed video download fails the load only when video is required; otherwise the
            // already-reported load stands.
            if (videoRequired) onAdFail(1020001, "VideoDownloadFailed");
        }

        @Override
        public void onVideoDownloadSuccess() {
            // Completes the load deferred by onADLoaded when video is required.
            if (videoRequired) onAdLoaded2(0);
        }

        @Override
        public void onADExposed() {
            interactionHelper.dispatchShow();
        }

        @Override
        public void onADExposureFailed() {

        }

        @Override
        public void onAdFailed(int errCode, String message) {
            onAdFail(errCode, message);
        }

        @Override
        public void onNoAd(int errCode, String message) {
            onAdFail(errCode, message);
        }
    };

    @Override
    public final void show(Activity activity) {
        interstitialAd.show(activity);
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public final void onReady() {
        // Reports the win price as one below getPrice, floored at 0, times 100: a price of 50
        // gives "4900", and a price of 0 gives "0".
        interstitialAd.biddingSuccess(Integer.toString(Math.max(getPrice() - 1, 0) * 100));
    }
}
