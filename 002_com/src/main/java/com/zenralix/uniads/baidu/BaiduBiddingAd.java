/*
 * Wraps a Baidu RTB offer for the bidding layer and picks one of two paths with rtbEnabled. When
 * it is true, delivery posts the ad as loaded and ready or result notices go straight to
 * RtbProvider as auction-result requests. When it is false, delivery queues a pending offer and
 * skips the ad, and the notices fall back to BiddingSupport. create builds the non-RTB form from a
 * price estimate.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.zenralix.uniads.rtb.RtbProvider;

public final class BaiduBiddingAd extends BiddingSupport<RTBProto.BaiduRTBOffer> {
    public BaiduBaseAd baseAd;
    /**
     * Chooses between direct RTB reporting and the inherited BiddingSupport behaviour in
     * deliverTo, notifyReady and notifyResult. create sets it to false.
     */
    public boolean rtbEnabled;

    public BaiduBiddingAd(String sessionId,
                          String localId,
                          RTBProto.BaiduRTBOffer payload) {
        super(UniAds.AdsProvider.BAIDU, sessionId, localId, payload);
    }

    @Override
    public RTBProto.BaseRTBOffer getOffer() {
        return payload.baseOffer;
    }


    @Override
    public void deliverTo(final WaterfallAdsLoader.LoaderHandler loader, final int sequence, final UniAds offer) {
        if (rtbEnabled) {
            loader.postLoaded(sequence, offer);
        } else {
            // Message code 6 carrying the pending offer is sent before the skip is posted, so the
            // loader's queue holds the offer ahead of the skip for this sequence.
            loader.obtainMessage(6, new WaterfallAdsLoader.PendingOffer(UniAds.AdsProvider.BAIDU, payload.baseOffer, offer))
                    .sendToTarget();
            loader.postSkipped(sequence, UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
        }
    }

    @Override
    public void notifyReady(final Context context) {
        if (rtbEnabled) {
            // Reports readiness as an auction result with bidResult 0 and this offer's own price.
            // The currency field gets the provider name.
            final RTBProto.RTBAuctionResultRequest request = new RTBProto.RTBAuctionResultRequest();
            request.requestId = unitId;
            request.impressionId = unitName;
            request.auctionStatus = provider.value;
            request.bidResult = 0;
            request.price = payload.baseOffer.price;
            request.currency = UniAds.AdsProvider.BAIDU.name;
            request.offerType = 8;
            request.offer = payload;
            RtbProvider.submitAuctionResult(request);
        } else {
            super.notifyReady(context);
        }
    }

    @Override
    public void notifyResult(final Context context,
                             final BiddingResult result,
                             final int nextPrice,
                             final UniAds.AdsProvider nextProvider) {
        // Unlike notifyReady, this carries the caller's result value and the runner-up's price.
        if (rtbEnabled) {
            final RTBProto.RTBAuctionResultRequest request = new RTBProto.RTBAuctionResultRequest();
            request.requestId = unitId;
            request.impressionId = unitName;
            request.auctionStatus = provider.value;
            request.bidResult = result.value;
            if (nextProvider != null) {
                // The runner-up price is scaled by 100, so nextPrice 12 becomes 1200. With no
                // nextProvider, price and currency keep the request's defaults.
                request.price = nextPrice * 100;
                request.currency = nextProvider.name;
            }
            request.offerType = 8;
            request.offer = payload;
            RtbProvider.submitAuctionResult(request);
        } else {
            super.notifyResult(context, result, nextPrice, nextProvider);
        }
    }

    /**
     * Builds a non-RTB offer from an estimate. The placement is not copied, so the caller's
     * placement.base.ecpm is overwritten.
     */
    public static BaiduBiddingAd create(String sessionId,
                                        String unitId,
                                        final UniAdsProto.AdsPlacement placement,
                                        final int estimate) {
        final RTBProto.BaiduRTBOffer offer = new RTBProto.BaiduRTBOffer();
        offer.baseOffer = new RTBProto.BaseRTBOffer();
        offer.baseOffer.placement = placement;
        // Integer division truncates the ecpm, so an estimate of 1250 gives ecpm 12 while price
        // keeps 1250.
        offer.baseOffer.placement.base.ecpm = estimate / 100;
        offer.baseOffer.price = estimate;
        // Rank, weight and score are fixed values for every estimate-built offer.
        offer.baseOffer.rank = 2;
        offer.baseOffer.weight = 1.1f;
        offer.baseOffer.score = 0.95f;
        final BaiduBiddingAd ad = new BaiduBiddingAd(sessionId, unitId, offer);
        ad.rtbEnabled = false;
        return ad;
    }
}
