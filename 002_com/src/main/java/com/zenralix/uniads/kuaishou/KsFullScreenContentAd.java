/*
 * Wraps a loaded Kuaishou full-screen video ad as a FULLSCREEN_VIDEO ad that shows itself on a
 * given Activity. The constructor attaches a listener mapping SDK clicks, dismissals, video start
 * and errors to the base class's callbacks and events, then binds base info read by reflection
 * from the SDK object. isExpired() also reports true once the SDK says the ad is no longer
 * enabled. destroy() detaches the callbacks by installing a shared no-op listener.
 */
package com.zenralix.uniads.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdUtils;
import ads.core.UniAdsManager;
import ads.AdHolder;

import java.util.List;
import java.util.UUID;

public final class KsFullScreenContentAd extends KSAdImpl implements AdHolder {
    public final KsFullScreenVideoAd fullScreenAd;

    public KsFullScreenContentAd(@NonNull UniAdsManager manager, @NonNull UUID uuid, @NonNull UniAdsProto.AdsPage page, @NonNull UniAdsProto.AdsPlacement placement, long requestMs, @NonNull KsFullScreenVideoAd fullScreenAd) {
        super(manager, uuid, page, placement, requestMs, UniAds.AdsType.FULLSCREEN_VIDEO);
        this.fullScreenAd = fullScreenAd;
        // Attached before the reflective lookup, so callbacks work even when that lookup returns
        // early.
        fullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
        // Read the ad's base info from the SDK's internal fields
        List list = AdUtils.ofObject(fullScreenAd).getField("a").getField("adInfoList").castTo(List.class);
        // With no list or an empty one, base info stays unbound; otherwise only the first entry is
        // read.
        if (list == null || list.isEmpty()) {
            return;
        }
        bindBaseInfo(AdUtils.ofObject(list.get(0)).getField("adBaseInfo"));
    }

    @Override
    public void load(@NonNull AdsRequestParams<? extends UniAds> requestParams) {
        // ignored
    }

    @Override
    public void destroy() {
        super.destroy();
        // After destroy the SDK still holds a listener, but the static no-op one, so callbacks no
        // longer touch this instance.
        fullScreenAd.setFullScreenVideoAdInteractionListener(emptyListener);
    }

    @Override
    public boolean isExpired() {
        // The SDK's own enabled check comes first; only an enabled ad falls back to the inherited
        // expiry rule.
        if (fullScreenAd.isAdEnable())
            return super.isExpired();
        else return true;
    }

    @Override
    public void show(@NonNull Activity activity) {
        // Stays null in portrait or undefined orientation, leaving the SDK's default play config
        // in force.
        KsVideoPlayConfig playConfig = null;
        Resources resources = getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // Orientation comes from the app context's resources, not from the Activity passed in.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
        }
        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
    }

    public final KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener = new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdClicked() {
            // A click is dispatched as an event with a null argument.
            callbacks.dispatchEvent(null);
        }

        @Override
        public void onPageDismiss() {
            // Closing the ad page is what reports dismissal.
            callbacks.dispatchDismiss();
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            // The SDK's error code and extra value are attached to the event before reporting.
            AdUtils.EventBuilder event = createRawEvent("video_error");
            event.put("code", code);
            event.put("extra", extra);
            event.report();
        }

        @Override
        public void onVideoPlayEnd() {

        }

        @Override
        public void onVideoPlayStart() {
            // Show is dispatched when playback starts, since this listener has no separate show
            // callback.
            callbacks.dispatchShow();
        }

        @Override
        public void onSkippedVideo() {
        }
    };

    public static final KsFullScreenVideoAd.FullScreenVideoAdInteractionListener emptyListener = new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdClicked() {

        }

        @Override
        public void onPageDismiss() {

        }

        @Override
        public void onVideoPlayError(int code, int extra) {

        }

        @Override
        public void onVideoPlayEnd() {

        }

        @Override
        public void onVideoPlayStart() {

        }

        @Override
        public void onSkippedVideo() {

        }
    };
}
