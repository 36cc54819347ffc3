/*
 * MTG splash ad that draws into a full-size FrameLayout, either returned as a view or wrapped in
 * an AdFragment. load chooses the mode from the request's fragment flag. In view mode getView
 * builds the container and shows the splash at once. In fragment mode getFragment builds the
 * container and fragment, and SplashLifecycleObserver shows the splash on the first resume.
 * destroy detaches the listeners and calls splashHandler.onDestroy at most once.
 */
package com.zenralix.uniads.mtg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.mbridge.msdk.out.MBSplashHandler;

import ads.core.AdFragment;
import callback.AdCallback;
import callback.AdResultListener;

public final class MtgSplashAdsImpl extends MtgAdsBase implements AdCallback, AdResultListener {
    public AdFragment fragment;
    public boolean destroyed;
    public LifecycleObserver lifecycleObserver;
    public boolean fragmentMode;
    public SplashAttachListener attachListener;
    public boolean shown;
    public MBSplashHandler splashHandler;
    public FrameLayout container;

    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {
        fragmentMode = params.isFragment();
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public final View getView() {
        // In fragment mode the view path is closed, and the container comes from getFragment.
        if (fragmentMode)
            return null;
        if (container == null) {
            container = new FrameLayout(getContext());
            // A value of -1 is MATCH_PARENT, so the splash fills its parent in both directions.
            container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // Bidding ads use the two-argument show call, and others use the single-argument one.
            if (bidding != null) {
                MtgBiddingSupport biddingSupport = (MtgBiddingSupport) bidding;
                splashHandler.show(container, null);
            } else splashHandler.show(container);
            container.addOnAttachStateChangeListener(attachListener);
        }
        return container;
    }

    @Override
    public final Fragment getFragment() {
        if (fragmentMode) {
            if (container == null) {
                container = new FrameLayout(getContext());
                container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                fragment = AdFragment.of(container);
                // The splash is not shown here. The observer calls show on ON_RESUME, once the
                // fragment is active.
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (fragment != null)
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        if (container != null)
            container.removeOnAttachStateChangeListener(attachListener);
        // The destroyed flag keeps onDestroy from reaching the handler twice when destroy() is
        // repeated.
        if (splashHandler != null && !destroyed) {
            destroyed = true;
            splashHandler.onDestroy();
        }
    }
}
