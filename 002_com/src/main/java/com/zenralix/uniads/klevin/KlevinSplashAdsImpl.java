/*
 * Klevin splash ad shown either as a plain view or inside a fragment, chosen by the request passed
 * to load. In view mode load registers the attach listener on the container and getView returns
 * it; in fragment mode getFragment wraps the container in an AdFragment on its first call and
 * observes its lifecycle, which sets resumed. destroy undoes whichever registration was made
 * before clearing the base listener.
 */
package com.zenralix.uniads.klevin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.tencent.klevin.ads.ad.SplashAd;

import callback.AdResultListener;
import callback.AdCallback;
import ads.core.AdFragment;

public final class KlevinSplashAdsImpl extends KlevinAdsBase implements AdCallback, AdResultListener, SplashAd.SplashAdLoadListener, SplashAd.SplashAdListener {
    public KlevinSplashAdsImpl$1 attachListener;
    public LifecycleObserver lifecycleObserver;
    public boolean inFragment;
    public boolean resumed;
    public AdFragment fragment;
    public LinearLayout container;

    @Override
    public final void load(AdsRequestParams<? extends UniAds> request) {
        // Must run before getView or getFragment: inFragment starts false, so until then getView
        // returns the container and getFragment returns null.
        inFragment = request.isFragment();

        if (!inFragment) {
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public final View getView() {
        if (!inFragment) {
            return container;
        }
        return null;
    }

    @Override
    public final Fragment getFragment() {
        if (inFragment) {
            // Created once and then reused, so the lifecycle observer is added only one time.
            if (fragment == null) {
                fragment = AdFragment.of(container);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final void destroy() {
        // The listener and observer are detached before the references are cleared. A second
        // destroy() skips both, since both fields are then null.
        if (container != null) {
            container.removeOnAttachStateChangeListener(attachListener);
            container = null;
        }
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
            fragment = null;
        }
        super.destroy();
    }
}
