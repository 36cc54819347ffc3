/*
 * Builds a Sigmob splash ad inside a full-size LinearLayout and starts loading it, without showing
 * it, as soon as the object is constructed. load() chooses how the ad is delivered. For a fragment
 * request, getFragment wraps the container in an AdFragment and shows the ad on ON_RESUME.
 * Otherwise, getView returns the container and the ad is shown when the container attaches to a
 * window. Both paths set the shared shown flag, so showAd runs at most once. destroy removes
 * whichever hook was installed, and isStale reports the ad as stale until the SDK says it is
 * ready.
 */
package com.zenralix.uniads.sigmob;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;

import java.util.UUID;

import ads.core.AdEventHandler;
import ads.core.AdFragment;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

import callback.AdCallback;
import ads.AdCallback2;
import callback.AdResultListener;

public final class SigmobSplashAdsImpl extends BaseAd implements AdCallback,
        AdResultListener, View.OnAttachStateChangeListener {
    public final WindSplashAD splashAd;
    public final LinearLayout container;
    /**
     * Used only on the fragment path. It shares the shown flag with onViewAttachedToWindow, so a
     * resume after the attach path has already shown the ad does nothing.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!shown) {
                shown = true;
                splashAd.showAd();
            }
        }
    };
    public boolean shown;
    public final long startTime = System.currentTimeMillis();

    public AdFragment fragment;

    /**
     * True for fragment requests. It decides which of getView and getFragment returns non-null.
     */
    public boolean attachDeferred;
    public final AdEventHandler listenerHolder = new AdEventHandler(this);

    public SigmobSplashAdsImpl(final UniAdsManager request, final UUID requestUUID, final UniAdsProto.AdsPage page,
                               final UniAdsProto.AdsPlacement placement) {
        super(request.application, requestUUID, page, placement);

        WindSplashADListener splashListener = new WindSplashADListener() {};

        // The container is built from the application context, and the splash SDK draws into it.
        container = new LinearLayout(request.application);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        splashAd = new WindSplashAD(request.currentActivity, container, new WindSplashAdRequest(placement.base.placementId, null, null), splashListener);
        splashAd.loadAdOnly();
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {
        // This must run before getView or getFragment, because both read attachDeferred. Until it
        // runs, the default of false makes getView return the container.
        attachDeferred = params.isFragment();

        if (!attachDeferred) {
            container.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public final void destroy() {
        // Both removals are harmless when their hook was never added, because destroy cannot tell
        // which path was taken.
        container.removeOnAttachStateChangeListener(this);
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public final long getLoadStartTime() {
        return startTime;
    }

    @Override
    public final void setCallback(AdCallback2 callback) {
        // Once the ad has been recycled, a new callback is ignored.
        if (!recycled) {
            listenerHolder.listener = callback;
        }
    }

    @Override
    public final View getView() {
        if (!recycled) {
            return !attachDeferred ? container : null;
        }
        Log.e("UniAds", "Attempt to show " + getAdsType() + " from " + getProvider() + " after it has been recycled, please fix this bug");
        return null;
    }

    @Override
    public final Fragment getFragment() {
        if (!recycled) {
            if (attachDeferred) {
                if (fragment == null) {
                    // The fragment is created lazily, once. Repeated calls return the same
                    // fragment and do not add the observer a second time.
                    fragment = AdFragment.of(container);
                    fragment.getLifecycle().addObserver(lifecycleObserver);
                }
                return fragment;
            }
            return null;
        }
        Log.e("UniAds", "Attempt to show " + getAdsType() + " from " + getProvider() + " after it has been recycled, please fix this bug");
        return null;
    }

    @Override
    public final boolean isStale() {
        // An unready splash is always stale. A ready one falls back to the base rule.
        if(splashAd.isReady())
            return super.isStale();

        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (!shown) {
            shown = true;
            splashAd.showAd();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public final long getExpireTime() {
        // Zero is returned for both expire time and load time; no real value is tracked.
        return 0L;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.SIGMOB;
    }

    @Override
    public final long getLoadTime() {
        return 0L;
    }
}
