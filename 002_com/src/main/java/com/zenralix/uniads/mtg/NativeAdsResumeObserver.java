/*
 * Lifecycle observer for a native ad's fragment that sets the owner's resumedOnce flag on the
 * first ON_RESUME only.
 */
package com.zenralix.uniads.mtg;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class NativeAdsResumeObserver implements LifecycleObserver {
    public MtgNativeAdsImpl owner;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (!owner.resumedOnce) {
            owner.resumedOnce = true;
            throw null;
        }
    }
}
