/*
 * Kuaishou splash ad that wraps a loaded KsSplashScreenAd. The constructor copies base info from
 * the first ad info of the first template found in the SDK object. load records whether a fragment
 * is wanted. getView or getFragment then returns the lazily built splash view, wrapped in an
 * AdFragment for the fragment case. The interaction listener given to the SDK view turns show
 * start, show end, skip and click into handler dispatches, and reports show errors as raw events.
 */
package com.zenralix.uniads.kuaishou;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import callback.AdCallback;
import callback.AdResultListener;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.util.List;
import java.util.UUID;

public final class KSSplashAdImpl extends KSAdImpl implements AdCallback, AdResultListener {
    @NonNull
    public final KsSplashScreenAd splashAd;
    /**
     * Built once by getSplashView and cleared on destroy.
     */
    public View splashView;
    public AdFragment splashFragment;
    public final KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
        @Override
        public final void onAdShowStart() {
            callbacks.dispatchShow();
        }

        @Override
        public final void onAdShowEnd() {
            // Both show end and skip report a dismiss.
            callbacks.dispatchDismiss();
        }

        @Override
        public final void onAdShowError(int i, String s) {
            // Show errors are reported as an ad_show_error event with the SDK code and message.
            AdUtils.EventBuilder event = createRawEvent("ad_show_error");
            event.put("code", i);
            event.put("message", s);
            event.report();
        }

        @Override
        public final void onAdClicked() {
            callbacks.dispatchEvent(null);
        }

        // The three download tips dialog callbacks are ignored.
        @Override
        public final void onDownloadTipsDialogShow() {

        }

        @Override
        public final void onDownloadTipsDialogDismiss() {

        }

        @Override
        public final void onDownloadTipsDialogCancel() {

        }

        @Override
        public final void onSkippedAd() {
            callbacks.dispatchDismiss();
        }
    };
    /**
     * Set from params.isFragment in load: true makes getFragment return the ad, false makes
     * getView return it.
     */
    public boolean ready;

    public KSSplashAdImpl(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement placement, long duration, @NonNull KsSplashScreenAd splashAd) {
        super(manager, uuid, adsPage, placement, duration, UniAds.AdsType.SPLASH);
        this.splashAd = splashAd;
        // Walks field a, then adTemplateList, then the first template's adInfoList. If either list
        // is null or empty, the base info stays unbound.
        List<?> ksAdTemplateList = AdUtils.ofObject(splashAd).getField("a").getField("adTemplateList").castTo(List.class);
        if (ksAdTemplateList != null && !ksAdTemplateList.isEmpty()) {
            Object ksAdTemplate = ksAdTemplateList.get(0);
            List<?> ksAdInfoList = AdUtils.ofObject(ksAdTemplate).getField("adInfoList").castTo(List.class);
            if (ksAdInfoList != null && !ksAdInfoList.isEmpty()) {
                bindBaseInfo(AdUtils.ofObject(ksAdInfoList.get(0)).getField("adBaseInfo"));
            }
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Dropping the cached view and fragment means a later getSplashView call would ask the SDK
        // for a new view.
        splashView = null;
        splashFragment = null;
    }

    public final View getSplashView() {
        if (splashView == null) {
            // The SDK view is created with interactionListener attached, which links its callbacks
            // to this ad.
            splashView = splashAd.getView(getContext(), interactionListener);
        }
        return splashView;
    }

    @Nullable
    @Override
    public final View getView() {
        return ready ? null : getSplashView();
    }

    @Override
    public final Fragment getFragment() {
        if (ready) {
            if (splashFragment == null) {
                splashFragment = AdFragment.of(getSplashView());
            }
            return splashFragment;
        }
        return null;
    }

    @Override
    public final boolean isExpired() {
        // An ad the SDK reports as not enabled counts as expired at once; otherwise the base
        // class's time-based check decides.
        if (splashAd.isAdEnable()) {
            return super.isExpired();
        }
        return true;
    }

    @Override
    public final void load(@NonNull AdsRequestParams<? extends UniAds> params) {
        ready = params.isFragment();
    }
}
