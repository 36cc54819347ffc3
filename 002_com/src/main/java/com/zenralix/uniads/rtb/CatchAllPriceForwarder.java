/*
 * Turns catch-all price callbacks into loader messages, sending each response to the waterfall
 * handler as message code 9 with the response as its object.
 */
package com.zenralix.uniads.rtb;

import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;

import ads.core.AdSession;

public final class CatchAllPriceForwarder implements AdSession.CatchAllPriceCallback {
    public final WaterfallAdsLoader.LoaderHandler handler;

    public CatchAllPriceForwarder(final WaterfallAdsLoader.LoaderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPrice(RTBProto.RTBCatchAllPriceResponse response) {
        handler.obtainMessage(9, response).sendToTarget();
    }
}
