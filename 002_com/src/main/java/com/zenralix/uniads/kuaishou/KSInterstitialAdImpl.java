/*
 * Kuaishou interstitial ad that arrives already loaded. The constructor installs a listener that
 * turns SDK interaction callbacks into show, click and dismiss dispatches on the shared handler.
 * It also copies base info from the first ad info entry found in the SDK object. show plays the ad
 * in the given activity with sound on, switching to landscape when the app is in landscape.
 * destroy swaps in a listener that does nothing, so later SDK callbacks no longer reach this ad.
 */
package com.zenralix.uniads.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import ads.AdHolder;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.util.List;
import java.util.UUID;

public final class KSInterstitialAdImpl extends KSAdImpl implements AdHolder {
    /**
     * Shared no-op listener installed on destroy in place of interactionListener.
     */
    public static final KsInterstitialAd.AdInteractionListener EMPTY_LISTENER = new KsInterstitialAd.AdInteractionListener() {
        @Override
        public final void onAdClicked() {
        }

        @Override
        public final void onPageDismiss() {
        }

        @Override
        public final void onVideoPlayError(int i, int i1) {

        }

        @Override
        public final void onAdShow() {

        }

        @Override
        public final void onAdClosed() {

        }

        @Override
        public final void onSkippedAd() {

        }

        @Override
        public final void onVideoPlayStart() {

        }

        @Override
        public final void onVideoPlayEnd() {

        }
    };
    public final KsInterstitialAd interstitialAd;
    public final KsInterstitialAd.AdInteractionListener interactionListener = new KsInterstitialAd.AdInteractionListener() {
        @Override
        public final void onAdClicked() {
            // A click is passed on as an event with no extra data.
            callbacks.dispatchEvent(null);
        }

        @Override
        public final void onPageDismiss() {
            // Page dismiss, skip and close all end up as a dismiss dispatch.
            callbacks.dispatchDismiss();
        }

        @Override
        public final void onVideoPlayError(int i, int i1) {
            // Video errors go out as a raw video_error event carrying the two SDK integers as code
            // and extra.
            AdUtils.EventBuilder event = createRawEvent("video_error");
            event.put("code", i);
            event.put("extra", i1);
            event.report();
        }

        @Override
        public final void onVideoPlayEnd() {
        }

        @Override
        public final void onVideoPlayStart() {
            // Both video start and ad show dispatch a show.
            callbacks.dispatchShow();
        }

        @Override
        public final void onSkippedAd() {
            callbacks.dispatchDismiss();
        }

        @Override
        public final void onAdShow() {
            callbacks.dispatchShow();
        }

        @Override
        public final void onAdClosed() {
            callbacks.dispatchDismiss();
        }
    };

    public KSInterstitialAdImpl(UniAds.AdsType adsType, UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement placement, long duration, @NonNull KsInterstitialAd ad) {
        super(manager, uuid, adsPage, placement, duration, adsType);
        interstitialAd = ad;
        interstitialAd.setAdInteractionListener(interactionListener);
        // Walks field b and then its adInfoList through AdUtils. A null or empty list leaves the
        // descriptive fields unset, so decorateEvent adds nothing.
        List<?> ksAdTemplateList = AdUtils.ofObject(ad).getField("b").getField("adInfoList").castTo(List.class);
        if (ksAdTemplateList != null && !ksAdTemplateList.isEmpty()) {
            Object ksAdTemplate = ksAdTemplateList.get(0);
            bindBaseInfo(AdUtils.ofObject(ksAdTemplate).getField("adBaseInfo"));
        }
    }

    @Override
    public final void show(Activity activity) {
        // Orientation comes from the ad's own context resources, not from the activity passed in.
        // Only landscape is flagged; every other value keeps the SDK default.
        int orientation = getContext().getResources().getConfiguration().orientation;
        KsVideoPlayConfig.Builder videoPlayConfig = new KsVideoPlayConfig.Builder();
        videoPlayConfig.videoSoundEnable(true);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoPlayConfig.showLandscape(true);
        }
        interstitialAd.showInterstitialAd(activity, videoPlayConfig.build());
    }

    @Override
    public final void destroy() {
        super.destroy();
        interstitialAd.setAdInteractionListener(EMPTY_LISTENER);
    }

    @Override
    public final boolean isExpired() {
        return super.isExpired();
    }

    @Override
    public final void load(@NonNull AdsRequestParams<? extends UniAds> params) {

    }

}
