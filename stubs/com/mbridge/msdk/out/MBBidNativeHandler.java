// Stand-in for a Mintegral bidding native ad handler (no ad is ever served, so none is created).
package com.mbridge.msdk.out;

public interface MBBidNativeHandler {
    void bidRelease();
}
