// Stand-in for the Sigmob ad SDK's reward video listener (no caller writes a callback, so it is a default).
package com.sigmob.windad.rewardedVideo;

public interface WindRewardedVideoAdListener {
    default void onVideoAdLoadError(String placementId, String message) {
    }
}
