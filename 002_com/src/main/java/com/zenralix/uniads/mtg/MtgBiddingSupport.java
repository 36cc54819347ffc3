/*
 * Bidding support for MTG that uses the base RTB offer type. getOffer returns the stored payload
 * unchanged, and the ready and result notifications pass straight through to BiddingSupport. The
 * constructor passes null for all four base arguments.
 */
package com.zenralix.uniads.mtg;

import android.content.Context;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.rtb.BiddingSupport;

public final class MtgBiddingSupport extends BiddingSupport<RTBProto.BaseRTBOffer> {

    protected MtgBiddingSupport() {
        super(null, null, null, null);
    }

    @Override
    public final RTBProto.BaseRTBOffer getOffer() {
        return payload;
    }

    @Override
    public final void notifyReady(Context context) {
        super.notifyReady(context);
    }

    @Override
    public final void notifyResult(Context context, BiddingSupport.BiddingResult result, int index, UniAds.AdsProvider adsProvider) {
        super.notifyResult(context, result, index, adsProvider);
    }
}
