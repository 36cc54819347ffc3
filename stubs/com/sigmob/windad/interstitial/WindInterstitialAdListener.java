// Stand-in for the Sigmob ad SDK's interstitial listener (no caller writes a callback, so it is a default).
package com.sigmob.windad.interstitial;

public interface WindInterstitialAdListener {
    default void onInterstitialAdLoadError(String placementId, String message) {
    }
}
