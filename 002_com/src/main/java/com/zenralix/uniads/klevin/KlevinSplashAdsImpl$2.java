/*
 * Lifecycle observer on a splash ad's fragment that marks the ad as resumed on the first
 * ON_RESUME; later resumes find the flag already set and change nothing.
 */
package com.zenralix.uniads.klevin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Objects;

class KlevinSplashAdsImpl$2 implements LifecycleObserver {
    public KlevinSplashAdsImpl val$adsImpl;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        KlevinSplashAdsImpl impl = val$adsImpl;
        if (!impl.resumed) {
            impl.resumed = true;
            Objects.requireNonNull(impl);
        }
    }
}
