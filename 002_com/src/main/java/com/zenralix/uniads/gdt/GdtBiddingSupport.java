/*
 * Adapts a GDT real-time-bidding offer to the shared bidding flow, keeping the offer as its
 * payload. The rtbEnabled flag picks between two behaviours. When it is set, deliverTo posts the
 * loaded ad straight to its waterfall slot, and notifyReady and notifyResult each submit an
 * auction result built from the offer to RtbProvider. When it is clear, deliverTo sends the ad on
 * as a pending offer and skips the slot, and no auction result is submitted.
 */
package com.zenralix.uniads.gdt;

import android.content.Context;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.zenralix.uniads.rtb.RtbProvider;

public final class GdtBiddingSupport extends BiddingSupport<RTBProto.GDTRTBOffer> {
    /**
     * GdtProvider.createBidding sets this to true. A new instance starts false, which routes
     * deliverTo to the pending-offer path and turns off both auction submissions.
     */
    public boolean rtbEnabled;

    public GdtBiddingSupport(String auctionId, String requestId, RTBProto.GDTRTBOffer waterfallOffer) {
        super(UniAds.AdsProvider.GDT, auctionId, requestId, waterfallOffer);
    }

    @Override
    public final RTBProto.BaseRTBOffer getOffer() {
        // payload.baseOffer is used without a null check, here and in notifyReady, so every offer
        // given to this class needs a baseOffer.
        return payload.baseOffer;
    }

    @Override
    public final void deliverTo(WaterfallAdsLoader.LoaderHandler handler, int index, UniAds uniAds) {
        if (!rtbEnabled) {
            // hand the loaded ad back to the loader as an RTB result and skip this waterfall slot
            handler.obtainMessage(6, new WaterfallAdsLoader.PendingOffer(
                    UniAds.AdsProvider.GDT,
                    getOffer(),
                    uniAds
            )).sendToTarget();
            // The pending offer is queued before the skip is posted. The return keeps postLoaded
            // from also firing for the same index.
            handler.postSkipped(index, UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
            return;
        }
        handler.postLoaded(index, uniAds);
    }

    @Override
    public final void notifyReady(Context context) {
        super.notifyReady(context);
        if (rtbEnabled) {
            RTBProto.RTBAuctionResultRequest bidResult = new RTBProto.RTBAuctionResultRequest();
            bidResult.requestId = unitId;
            bidResult.impressionId = unitName;
            bidResult.auctionStatus = provider.value;
            // A ready ad is reported with result code 0 and the offer's own price. notifyResult
            // instead reports the given result's value.
            bidResult.bidResult = 0;
            bidResult.price = payload.baseOffer.price;
            bidResult.currency = UniAds.AdsProvider.GDT.name;
            bidResult.offerType = 7;
            bidResult.offer = payload;
            RtbProvider.submitAuctionResult(bidResult);
        }
    }

    @Override
    public final void notifyResult(Context context, BiddingSupport.BiddingResult result, int eCpmFen, UniAds.AdsProvider provider) {
        super.notifyResult(context, result, eCpmFen, provider);
        if (rtbEnabled) {
            RTBProto.RTBAuctionResultRequest bidResult = new RTBProto.RTBAuctionResultRequest();
            bidResult.requestId = unitId;
            bidResult.impressionId = unitName;
            bidResult.auctionStatus = this.provider.value;
            bidResult.bidResult = result.value;
            // With no winning provider, price and currency stay at the request's defaults.
            // Otherwise eCpmFen is multiplied by 100, so 35 is sent as 3500 along with the
            // winner's name.
            if (provider != null) {
                bidResult.price = eCpmFen * 100;
                bidResult.currency = provider.name;
            }
            bidResult.offerType = 7;
            bidResult.offer = payload;
            RtbProvider.submitAuctionResult(bidResult);
        }
    }
}
