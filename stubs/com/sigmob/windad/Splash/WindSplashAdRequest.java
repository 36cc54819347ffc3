// Stand-in for the Sigmob ad SDK's splash request.
package com.sigmob.windad.Splash;

import java.util.Map;

public final class WindSplashAdRequest {
    final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
