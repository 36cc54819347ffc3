/*
 * Base for DP content ads, shown either as an SDK fragment (draw mode) or as a plain view. The
 * constructor stamps the load and expiry times, and load records whether the caller wants a
 * fragment. In draw mode outside fragment mode, load also makes a ContainerHolder whose
 * LinearLayout adds the fragment through the activity's FragmentManager when attached and removes
 * it when detached. getView and getFragment choose among null, that container, the subclass view,
 * the fragment, or an AdFragment wrapping the view. A lifecycle observer on the fragment
 * dispatches a show on create and calls the onViewResumed hook on resume.
 */
package com.zenralix.uniads.dp;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdEventHandler;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

import callback.AdCallback;
import ads.AdCallback2;
import callback.AdResultListener;

import java.util.UUID;

public abstract class DPAdsImpl extends BaseAd implements AdCallback, AdResultListener {

    public final long createTime;
    /**
     * Both are set in the constructor. expireTime is on the elapsedRealtime clock while showTime
     * is wall-clock.
     */
    public long showTime, expireTime;
    public Fragment fragment;
    /**
     * Wraps the subclass view for fragment mode outside draw mode; it is built once in
     * getFragment.
     */
    public AdFragment fragmentHolder;
    public View adView;
    public final AdEventHandler listenerHolder;
    /**
     * Exists only in draw mode outside fragment mode. getView dereferences it there, so load must
     * run first.
     */
    public ContainerHolder container;
    /**
     * drawMode comes from the constructor's allowDraw; fragmentMode is set in load.
     */
    public boolean drawMode, fragmentMode;
    /**
     * Set by DpProvider right after construction for the cards, whose SDK callback, which comes
     * later, tells the loader the outcome under index.
     */
    public WaterfallAdsLoader.LoaderHandler loaderHandler;
    public int index;

    public DPAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage pageInfo,
              UniAdsProto.AdsPlacement placement, boolean allowDraw) {
        super(manager.application, uuid, pageInfo, placement);
        showTime = System.currentTimeMillis();
        createTime = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long timeout = manager.getCacheTimeout(UniAds.AdsProvider.DP, UniAds.AdsType.CONTENT_EXPRESS);
        // A cache timeout of 600000 at elapsed 1000 gives an expiry of 601000 on the
        // elapsedRealtime clock.
        this.expireTime = elapsedRealtime + timeout;
        listenerHolder = new AdEventHandler(this);
        this.drawMode = allowDraw;
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> requestParams) {
        fragmentMode = requestParams.isFragment();
        // In fragment mode the caller hosts the fragment itself, so no container is needed.
        if (drawMode && !fragmentMode) {
            container = new ContainerHolder(getContext());
        }
    }

    public abstract Fragment createFragment();

    public abstract View createAdView();

    public final Fragment getOrCreateFragment() {
        // The fragment is created and observed once. A null result is not cached, so the next call
        // tries createFragment again.
        if (fragment == null) {
            fragment = createFragment();
            if (fragment != null) {
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
        }
        return fragment;
    }

    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // Fires when the fragment is created, which counts as the ad being shown.
            listenerHolder.dispatchShow();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // The fragment may have no view yet, in which case the hook is skipped.
            View rootView = fragment.getView();
            if (rootView != null) {
                onViewResumed(rootView);
            }
        }
    };

    /**
     * Hook for subclasses to reach the fragment's view on resume; it does nothing by default.
     */
    public void onViewResumed(View rootView) {
    }

    public final View getOrCreateAdView() {
        if (adView == null) {
            adView = createAdView();
        }
        return adView;
    }

    @Override
    public void destroy() {
        // The listener is cleared first so no callback reaches the caller after destroy.
        listenerHolder.listener = null;
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (container != null) {
            // Running the detach path removes the fragment if it was added. The listener is then
            // removed so a later attach cannot add it again.
            container.onViewDetachedFromWindow(container.container);
            container.container.removeOnAttachStateChangeListener(container);
        }
    }

    @Override
    public final void setCallback(AdCallback2 listener) {
        // Once the ad is recycled, new callbacks are ignored.
        if (!recycled) {
            listenerHolder.listener = listener;
        }
    }

    @Override
    public final View getView() {
        if (fragmentMode) {
            return null;
        } else if (drawMode) {
            return container.container;
        } else {
            return getOrCreateAdView();
        }
    }

    @Override
    public final Fragment getFragment() {
        if (!fragmentMode) {
            return null;
        } else if (drawMode) {
            return getOrCreateFragment();
        } else {
            // Wraps the lazily built view in a fragment once and returns the same wrapper
            // afterwards.
            if (fragmentHolder == null) {
                fragmentHolder = AdFragment.of(getOrCreateAdView());
            }
            return fragmentHolder;
        }
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.CONTENT_EXPRESS;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.DP;
    }

    @Override
    public final long getLoadTime() {
        return showTime;
    }

    @Override
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public final long getLoadStartTime() {
        return createTime;
    }

    public final class ContainerHolder implements View.OnAttachStateChangeListener {
        public FragmentManager fragmentManager;
        /**
         * Guards against repeated attach or detach callbacks, so the fragment is added or removed
         * once per cycle.
         */
        public boolean attached;
        public LinearLayout container;

        public ContainerHolder(Context context) {
            this.container = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            container.setLayoutParams(layoutParams);
            // A generated id gives the fragment transaction a container to target.
            container.setId(View.generateViewId());
            container.addOnAttachStateChangeListener(this);
        }

        @Override
        public final void onViewAttachedToWindow(View v) {
            if (attached) {
                return;
            }
            attached = true;
            // With no activity found, attached stays true and nothing is committed, so a later
            // attach returns early.
            Activity activity = AdUtils.findActivity(container);
            if (activity != null) {
                if (!(activity instanceof FragmentActivity)) {
                    Log.e("UniAds", "Hosting activity "
                            + activity.getComponentName().getClassName() + " is not FragmentActivity");
                    return;
                }

                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // has saved its state.
                fragmentManager.beginTransaction()
                        .replace(container.getId(), getOrCreateFragment())
                        .commitAllowingStateLoss();
            }
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {
            if (!attached) {
                return;
            }
            attached = false;
            // A null manager means attach never added the fragment, so there is nothing to remove.
            if (fragmentManager != null) {
                fragmentManager.beginTransaction()
                        .remove(getOrCreateFragment())
                        .commitAllowingStateLoss();
                // Cleared so the next attach fetches the manager again.
                fragmentManager = null;
            }
        }
    }
}
