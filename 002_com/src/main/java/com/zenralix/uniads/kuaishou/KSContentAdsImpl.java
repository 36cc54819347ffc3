/*
 * Base for Kuaishou content ads that can be handed out either as a plain view or as a fragment.
 * load reads the theme and whether the caller wants a fragment (bound). getView and getFragment
 * then return exactly one of the two, never both. Non-express ads use the view from createView,
 * wrapped in an AdFragment when bound. Express ads use the fragment from createFragment; when
 * unbound, that fragment is placed in a LinearLayout container that adds it on window attach and
 * removes it on detach. A lifecycle observer on the express fragment reapplies the SDK theme on
 * resume and reports the show on create.
 */
package com.zenralix.uniads.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import callback.AdCallback;
import callback.AdResultListener;
import com.kwad.sdk.api.KsAdSDK;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.util.HashMap;
import java.util.UUID;

public abstract class KSContentAdsImpl extends KSAdImpl implements AdCallback, AdResultListener {
    public AdFragment viewFragment;
    /**
     * Defaults to false and only the boolean constructor sets it, so the type constructor leaves
     * the ad on the non-express path.
     */
    public boolean isExpress = false;
    public boolean darkMode;
    public Fragment fragment;
    public View contentView;
    public ContainerAttachListener attachListener;
    /**
     * True when the request asked for a fragment; it decides whether getFragment or getView
     * returns a value.
     */
    public boolean bound;

    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // The theme mode is a static SDK setting, so it is reapplied every time the fragment
            // resumes in case another ad changed it meanwhile.
            View view = fragment.getView();
            if (view != null) {
                applyTheme(view);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // Fires when the express fragment reaches CREATED, which is taken as the ad being
            // shown.
            callbacks.dispatchShow();
        }
    };

    public KSContentAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, long duration, UniAds.AdsType type) {
        super(manager, uuid, adsPage, adsPlacement, duration, type);
    }

    public KSContentAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, long duration, boolean isExpress) {
        // The type is CONTENT_EXPRESS here whatever isExpress is, so the flag alone picks the
        // express or view path.
        super(manager, uuid, adsPage, adsPlacement, duration, UniAds.AdsType.CONTENT_EXPRESS);
        this.isExpress = isExpress;
    }

    @NonNull
    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KS_CONTENT;
    }

    public abstract View createView();

    public abstract Fragment createFragment();

    @Override
    public void load(@NonNull AdsRequestParams<? extends UniAds> params) {
        HashMap map = UniAdsExtensions.sExtensions;
        UniAdsExtensions.ContentThemeType contentThemeType = (UniAdsExtensions.ContentThemeType) params.getExtra("content_theme");
        // A missing theme extra means light, and any theme other than LIGHT turns dark mode on.
        darkMode = contentThemeType != null && contentThemeType != UniAdsExtensions.ContentThemeType.LIGHT;
        bound = params.isFragment();
        // The container is only needed for an express ad handed out as a view. load must run
        // before getView in that case, since getView reads attachListener.container.
        if (isExpress && !bound) {
            attachListener = new ContainerAttachListener(getContext());
        }
    }

    public void applyTheme(View view) {
        if (darkMode) {
            KsAdSDK.setThemeMode(1);
        } else {
            KsAdSDK.setThemeMode(0);
        }
    }

    public final View getContentView() {
        if (contentView == null) {
            // Created lazily and cached, so repeated calls hand back the same view instance.
            contentView = createView();
        }
        return contentView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fragment != null) {
            // Observers are removed so the fragment and container no longer call back into this ad
            // after destroy.
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (attachListener != null) {
            attachListener.container.removeOnAttachStateChangeListener(attachListener);
        }
    }

    public final Fragment getExpressFragment() {
        if (fragment == null) {
            fragment = createFragment();
            // The observer is added exactly once, together with the fragment's creation.
            fragment.getLifecycle().addObserver(lifecycleObserver);
        }
        return fragment;
    }

    @Nullable
    @Override
    public final View getView() {
        // If bound is false and isExpress is true, the container is returned; if bound is false
        // and isExpress is false, the content view is returned; if bound is true, null is
        // returned.
        return bound ? null : (isExpress ? attachListener.container : getContentView());
    }

    @Override
    public final Fragment getFragment() {
        if (bound) {
            if (isExpress) {
                return getExpressFragment();
            } else {
                if (viewFragment == null) {
                    // The content view is wrapped once in an AdFragment, and that same fragment is
                    // returned afterwards.
                    viewFragment = AdFragment.of(getContentView());
                }
                return viewFragment;
            }
        }
        return null;
    }

    public final class ContainerAttachListener implements View.OnAttachStateChangeListener {
        public LinearLayout container;
        public FragmentManager fragmentManager;
        public boolean attached;

        public ContainerAttachListener(Context context) {
            container = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            container.setLayoutParams(params);
            container.setId(R.id.ks_container_id);
            container.addOnAttachStateChangeListener(this);
        }

        @Override
        public final void onViewAttachedToWindow(View v) {
            // The attached flag keeps a repeated attach from issuing a second fragment
            // transaction.
            if (!attached) {
                attached = true;
                Activity activity = AdUtils.findActivity(container);
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        // The fragment replaces whatever is under the container's id, and
                        // commitAllowingStateLoss lets this run even after the activity has saved
                        // its state. If no Activity is found, nothing is inserted but attached
                        // still becomes true.
                        fragmentManager.beginTransaction().replace(R.id.ks_container_id, getExpressFragment()).commitAllowingStateLoss();
                    } else {
                        Log.e("UniAds", "Hosting activity " + activity.getComponentName().getClassName() + " is not FragmentActivity");
                    }
                }
            }
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {
            if (attached) {
                attached = false;
                if (fragmentManager != null) {
                    // Removal happens only when a manager was obtained on attach. The manager is
                    // then cleared so the next attach fetches a fresh one.
                    fragmentManager.beginTransaction().remove(getExpressFragment()).commitAllowingStateLoss();
                    fragmentManager = null;
                }
            }
        }
    }
}
