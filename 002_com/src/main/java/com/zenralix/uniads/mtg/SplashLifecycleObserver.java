/*
 * Ties the splash handler to the fragment lifecycle. The shown flag ensures the first ON_RESUME
 * shows the splash into the container once, and every resume and pause is forwarded to the
 * handler.
 */
package com.zenralix.uniads.mtg;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class SplashLifecycleObserver implements LifecycleObserver {
    public MtgSplashAdsImpl owner;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (!owner.shown) {
            owner.shown = true;
            owner.splashHandler.show(owner.container);
        }
        // This runs on every resume, including the first, after the splash has been shown.
        owner.splashHandler.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        owner.splashHandler.onPause();
    }
}
