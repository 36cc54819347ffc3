/*
 * Loads and shows a GDT unified interstitial ad for one waterfall slot and reports its lifecycle
 * to the shared tracker. The constructor does all the loading: it falls back to default params,
 * builds the SDK ad with or without a bid token, applies video limits, posts an RTB request when
 * bidding is on, and calls loadAD. The listener then drives delivery, either on receipt or, for
 * auto-played video, once the video is cached. onReady and onResult send win and loss
 * notifications back to the SDK.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ads.AdHolder;
import ads.core.AdUtils;

import java.util.UUID;

import org.json.JSONObject;

public final class GdtInterstitialExpressAds extends GdtBaseAd implements AdHolder {
    public UniAdsProto.InterstitialExpressParams params;
    public UnifiedInterstitialAD ad;

    public final UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            // read the ad's raw info through its internal fields
            JSONObject pushAdInfo = AdUtils.ofObject(ad).getField("a").getField("c").getField("c").getField("b").getField("c").getField("e").getField("a").getField("d").getField("y").getField("M").castTo(JSONObject.class);
            if (pushAdInfo != null) {
                parseAdInfo(pushAdInfo);
            }

            // The SDK's eCPM reaches ensureBiddingSupport only when the placement's video params
            // enable bidding, the same condition under which the constructor posted an RTB
            // request.
            if (params.video.bidding) {
                ensureBiddingSupport(ad.getECPM());
            }

            if (downloadConfirm) {
                ad.setDownloadConfirmListener(DownloadConfirmHandler.instance);
            }

            // video ads with auto play are delivered once the video is cached
            if (!params.autoPlay || ad.getAdPatternType() != 2) {
                deliver(0L);
            }
        }

        @Override
        public void onVideoCached() {
            // This test is the exact negation of the one in onADReceive, so a given ad is
            // delivered from only one of the two callbacks, never both.
            if (params.autoPlay && ad.getAdPatternType() == 2) {
                deliver(0L);
            }
        }

        @Override
        public void onADExposure() {
            tracker.dispatchShow();
        }

        @Override
        public void onADClicked() {
            tracker.dispatchEvent(null);
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADClosed() {
            tracker.dispatchDismiss();
            recycle();
        }

        @Override
        public void onNoAD(AdError error) {
            onAdError(error);
        }

        @Override
        public void onRenderSuccess() {

        }

        @Override
        public void onRenderFail() {
            Log.e("UniAds", "GDT Interstitial Express Ads onRenderFail");
        }
    };

    public GdtInterstitialExpressAds(
            Activity activity,
            UUID uuid,
            UniAdsProto.AdsPage page,
            UniAdsProto.AdsPlacement placement,
            int waterfallId,
            WaterfallAdsLoader.LoaderHandler handler,
            long cacheTimeout,
            GdtBiddingSupport biddingSupport
    ) {
        super(activity, uuid, page, placement, waterfallId, handler, cacheTimeout, biddingSupport);
        this.params = placement.getInterstitialExpressParams();
        // Later code reads params.video without null checks, so a default
        // instance replaces a missing one.
        if (this.params == null) {
            this.params = new UniAdsProto.InterstitialExpressParams();
            Log.e("UniAds", "InterstitialExpressParams is null, using default");
        }
        // A non-null bid token selects the five-argument constructor, which carries the token as
        // its last argument. Without one the ad is built as a plain waterfall request.
        String buyerId = getBidToken();
        if (buyerId == null) {
            this.ad = new UnifiedInterstitialAD(activity, placement.base.placementId, listener);
        } else {
            this.ad = new UnifiedInterstitialAD(activity, placement.base.placementId, listener, null, buyerId);
        }
        this.ad.setVideoOption(GdtAdHelper.buildVideoOption(params.video));
        // A negative duration leaves the SDK default in place. Zero and above are applied as
        // given.
        if (params.video.minDuration >= 0) {
            ad.setMinVideoDuration(params.video.minDuration);
        }
        if (params.video.maxDuration >= 0) {
            // The maximum is clamped into 5 to 60: a value of 90 becomes 60, 3 becomes 5, and 30
            // stays 30.
            ad.setMaxVideoDuration(Math.max(5, Math.min(60, params.video.maxDuration)));
        }
        if (params.video.bidding) {
            // The RTB request goes to the loader before loadAD starts the SDK load.
            handler.postRtbRequest();
        }
        ad.loadAD();
    }

    /**
     * Empty because the constructor already started the load. Calling this adds nothing.
     */
    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {

    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.INTERSTITIAL_EXPRESS;
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder builder) {
        // The network name and eCPM level are added only when non-empty, and the eCPM only when
        // non-negative, so an eCPM of -1 is left out. The base class adds its fields last.
        String networkName = ad.getAdNetWorkName();
        if (!TextUtils.isEmpty(networkName)) {
            builder.put("gdt_ad_network_name", networkName);
        }
        builder.put("gdt_ad_pattern", GdtBaseAd.toPatternName(ad.getAdPatternType()));
        String ecpmLevel = ad.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            builder.put("gdt_ecpm_level", ecpmLevel);
        }
        if (ad.getECPM() >= 0) {
            builder.put("gdt_ecpm", ad.getECPM());
        }
        super.decorateEvent(builder);
        return builder;
    }

    @Override
    public final void destroy() {
        ad.close();
        ad.destroy();
    }

    @Override
    public final void onReady() {
        // The win notice sends getPrice() times 100, so a price of 12 is sent as 1200.
        ad.sendWinNotification(getPrice() * 100);
    }

    @Override
    public final boolean isExpired() {
        // The ad counts as expired once either the SDK reports it invalid or the base expiry check
        // says so.
        return !ad.isValid() || super.isExpired();
    }

    @Override
    public final void show(Activity activity) {
        ad.show(activity);
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult bidResult, int eCpmFen, UniAds.AdsProvider provider) {
        // A known winner sends its eCpmFen times 100 and its name, so 20 becomes 2000. A null
        // winner sends 0 and no name. Nothing is sent while ad is null.
        int bidResultGdt = GdtBaseAd.toBiddingCode(bidResult);
        if (ad != null) {
            if (provider != null) {
                ad.sendLossNotification(eCpmFen * 100, bidResultGdt, provider.name);
            } else {
                ad.sendLossNotification(0, bidResultGdt, null);
            }
        }
    }
}
