/*
 * Empty listener for the shared rewarded video ad; it overrides no callbacks.
 */
package com.zenralix.uniads.sigmob;

import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

public final class RewardVideoListener implements WindRewardedVideoAdListener {}
