/*
 * Attach-state listener that the splash ad registers on its container; both callbacks do nothing.
 */
package com.zenralix.uniads.klevin;

import android.view.View;

public final class KlevinSplashAdsImpl$1 implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
