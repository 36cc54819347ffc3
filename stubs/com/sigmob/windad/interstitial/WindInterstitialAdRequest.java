// Stand-in for the Sigmob ad SDK's interstitial request.
package com.sigmob.windad.interstitial;

import java.util.Map;

public final class WindInterstitialAdRequest {
    final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
