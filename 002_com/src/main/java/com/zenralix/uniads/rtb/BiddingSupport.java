/*
 * Wraps one bidder's RTB offer with its provider, unit id, unit name and a typed payload, and
 * passes auction outcomes on to an optional listener. Subclasses supply the offer, and deliverTo
 * hands a loaded ad to the waterfall handler.
 */
package com.zenralix.uniads.rtb;

import android.content.Context;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;

public abstract class BiddingSupport<T> {
    public final T payload;
    public final String unitName;
    public final String unitId;
    public final UniAds.AdsProvider provider;
    /**
     * Optional and mutable; while it is null, notifyReady and notifyResult do nothing.
     */
    public BiddingListener listener;

    public BiddingSupport(final UniAds.AdsProvider provider, final String unitId, final String unitName, final T payload) {
        this.provider = provider;
        this.unitId = unitId;
        this.unitName = unitName;
        this.payload = payload;
    }

    /**
     * By default the ad is posted as loaded at the given waterfall sequence; since the method is
     * not final, subclasses can override it to do more before posting.
     */
    public void deliverTo(final WaterfallAdsLoader.LoaderHandler handler, final int sequence, final UniAds ad) {
        handler.postLoaded(sequence, ad);
    }

    public void notifyReady(final Context context) {
        if (listener != null) {
            listener.onReady();
        }
    }

    /**
     * The context is not used here; the winning price and winning provider reach the listener
     * unchanged.
     */
    public void notifyResult(final Context context, final BiddingResult result, final int winningPrice, final UniAds.AdsProvider winningProvider) {
        if (listener != null) {
            listener.onResult(result, winningPrice, winningProvider);
        }
    }

    public abstract RTBProto.BaseRTBOffer getOffer();

    public enum BiddingResult {
        WIN(0),
        LOSE_TO_HIGHER_BIDS(1),
        BIDDING_TIMEOUT(2),
        ADS_NO_FILL(3),
        INVALID_BIDDING_RESPONSE(4),
        OTHER_FAILURE(10001),;
        public final int value;

        BiddingResult(int value) {
            this.value = value;
        }

        /**
         * Does a linear scan over the declared codes and returns null when no code matches: 10001
         * gives OTHER_FAILURE, but 5 gives null.
         */
        public static BiddingResult valueOf(int value) {
            for (BiddingResult result : values()) {
                if (result.value == value) {
                    return result;
                }
            }
            return null;
        }
    }

    public interface BiddingListener {
        void onReady();

        void onResult(BiddingResult result, int winningPrice, UniAds.AdsProvider winningProvider);
    }
}
