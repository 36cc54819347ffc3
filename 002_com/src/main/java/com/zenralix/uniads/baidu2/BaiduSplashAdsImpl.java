/*
 * Loads a splash ad into its own full-size container as soon as the object is built, then shows it
 * once the user can see it. The splash listener turns load and failure into loader-handler results
 * at the given priority, and turns presentation, click and dismissal into state-holder events. The
 * load request decides the display path: fragment mode shows the ad on the fragment's resume, and
 * view mode shows it on the container's attach. The shown flag lets either path call show at most
 * once.
 */
package com.zenralix.uniads.baidu2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

import callback.AdCallback;
import callback.AdResultListener;
import ads.core.AdFragment;
import ads.core.UniAdsManager;
import sky.FeedRequestParameters;
import sky.Splash;

public final class BaiduSplashAdsImpl extends BaiduBaseAds implements AdResultListener, AdCallback {
    public final Splash splash;
    public final LinearLayout container;
    /**
     * Registered only when getFragment creates the fragment in fragment mode.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @SuppressWarnings("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!shown) {
                shown = true;
                splash.show();
            }
        }
    };
    /**
     * Added in load only in view mode.
     */
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public final void onViewAttachedToWindow(View v) {
            if (!shown) {
                shown = true;
                splash.show();
            }
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {

        }
    };
    public boolean useFragment;
    public boolean shown;
    public AdFragment fragment;

    public BaiduSplashAdsImpl(@NonNull final UniAdsManager request, @NonNull UUID uuid, @NonNull UniAdsProto.AdsPage page, @NonNull UniAdsProto.AdsPlacement placement, int priority,
                              @NonNull WaterfallAdsLoader.LoaderHandler handler, long expireTimestamp, FeedRequestParameters params, String appId) {
        super(request.application, uuid, page, placement);
        Splash.Listener listener = new Splash.Listener() {
            @Override
            public void onADLoaded() {
                handler.postLoaded(priority, BaiduSplashAdsImpl.this);
            }

            @Override
            public void onAdFailed(String reason) {
                // Any failure is reported as no-fill, with the reason passed through in the error
                // map.
                handler.postFailure(priority, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, reason));
            }

            @Override
            public void onAdPresent() {
                stateHolder.dispatchShow();
            }

            @Override
            public void onAdClick() {
                // A click is dispatched as a generic event with no payload.
                stateHolder.dispatchEvent(null);
            }

            @Override
            public void onAdDismissed() {
                stateHolder.dispatchDismiss();
            }
        };

        if (placement.getSplashParams() == null) {
            UniAdsProto.SplashParams splashParams = new UniAdsProto.SplashParams();
            Log.d("UniAds", "SplashParams is null, using default");
        }

        container = new LinearLayout(request.application);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A non-positive placement timeout falls back to 4200; e.g. 0 gives 4200 and 3000 stays
        // 3000.
        if (placement.base.timeout <= 0) {
            splash = new Splash(getContext(), container, listener, appId, placement.base.placementId, true, params, 4200, false, true);
        } else {
            splash = new Splash(getContext(), container, listener, appId, placement.base.placementId, true, params, placement.base.timeout, false, true);
        }
        // Loading starts here, before load(request) has chosen fragment or view mode.
        splash.load();
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public final void load(@NonNull AdsRequestParams<? extends UniAds> request) {
        // The mode chosen here drives getView and getFragment, so this must run before either of
        // them.
        useFragment = request.isFragment();
        if (!useFragment) {
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public final void destroy() {
        // The fragment exists only if getFragment was called in fragment mode.
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        // Removing a listener that was never added, as in fragment mode, has no effect.
        container.removeOnAttachStateChangeListener(attachListener);
    }

    @Override
    public final View getView() {
        // In fragment mode the container is exposed only through the fragment.
        return useFragment ? null : container;
    }

    @Override
    public final Fragment getFragment() {
        if (useFragment) {
            if (fragment == null) {
                // The fragment is created once and cached, so the resume observer is registered
                // only once.
                fragment = AdFragment.of(container);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        }
        return null;
    }
}
