/*
 * Empty listener for the shared interstitial ad; it overrides no callbacks.
 */
package com.zenralix.uniads.sigmob;

import com.sigmob.windad.interstitial.WindInterstitialAdListener;

public final class InterstitialListener implements WindInterstitialAdListener {}
