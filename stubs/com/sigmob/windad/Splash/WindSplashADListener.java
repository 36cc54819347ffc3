// Stand-in for the Sigmob ad SDK's splash listener (no caller writes a callback, so it is a default).
package com.sigmob.windad.Splash;

public interface WindSplashADListener {
    default void onSplashAdFailToLoad(String placementId, String message) {
    }
}
