/*
 * Receives attach and detach events for the splash container and ignores both.
 */
package com.zenralix.uniads.mtg;

import android.view.View;

public final class SplashAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
