/*
 * Base for MTG native ads, shown only through a fragment. load records whether the request asked
 * for fragment mode. getFragment then creates the AdFragment once and attaches lifecycleObserver
 * to it, and getView always returns null. destroy detaches the observer, releases the bid and
 * native handlers, then clears the callback through MtgAdsBase.
 */
package com.zenralix.uniads.mtg;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import ads.core.AdFragment;
import callback.AdCallback;
import callback.AdResultListener;

public abstract class MtgNativeAdsImpl extends MtgAdsBase implements AdCallback, AdResultListener {
    public MBBidNativeHandler bidHandler;
    public MBNativeHandler nativeHandler;
    public AdFragment fragment;
    public LifecycleObserver lifecycleObserver;
    public boolean fragmentEnabled;
    public boolean resumedOnce;
    public UniAds.AdsType adsType;

    @Override
    public void load(AdsRequestParams<? extends UniAds> params) {
        fragmentEnabled = params.isFragment();
        if (!fragmentEnabled) {
            throw null;
        }
    }

    @Override
    public final Fragment getFragment() {
        // Without fragment mode no fragment is ever built and null is returned.
        if (fragmentEnabled) {
            if (fragment == null) {
                fragment = AdFragment.of(null);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final void destroy() {
        // Each reference is nulled after release, so a second destroy() skips work already done.
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
            fragment = null;
        }
        if (bidHandler != null) {
            bidHandler.bidRelease();
            bidHandler = null;
        }
        if (nativeHandler != null) {
            nativeHandler.release();
            nativeHandler = null;
        }
        super.destroy();
    }
}
