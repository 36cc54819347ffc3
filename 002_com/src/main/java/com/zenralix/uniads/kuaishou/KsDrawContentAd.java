/*
 * Wraps a loaded Kuaishou draw ad as a DRAW_EXPRESS content ad that can only be shown as a View.
 * The constructor attaches a listener that turns SDK click, show and video-error callbacks into
 * the base class's callbacks and events. It then copies base info taken by reflection from the SDK
 * object. destroy() swaps in a shared no-op listener so later SDK callbacks do nothing.
 */
package com.zenralix.uniads.kuaishou;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsDrawAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdUtils;
import ads.core.UniAdsManager;

import java.util.List;
import java.util.UUID;

public final class KsDrawContentAd extends KSContentAdsImpl {
    public final KsDrawAd drawAd;

    public KsDrawContentAd(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long requestMs, @NonNull KsDrawAd drawAd) {
        super(manager, uuid, page, placement, requestMs, UniAds.AdsType.DRAW_EXPRESS);
        this.drawAd = drawAd;
        // The listener is attached before the reflective lookup below, so the early return still
        // leaves callbacks wired.
        drawAd.setAdInteractionListener(interactionListener);
        // Read the ad's base info from the SDK's internal fields
        List list = AdUtils.ofObject(drawAd).getField("a").getField("adInfoList").castTo(List.class);
        // A missing field chain or an empty list ends the constructor with no base info bound;
        // otherwise only the first entry is used.
        if (list == null || list.isEmpty()) {
            return;
        }
        bindBaseInfo(AdUtils.ofObject(list.get(0)).getField("adBaseInfo"));
    }

    @Override
    public void destroy() {
        super.destroy();
        // The static no-op listener replaces the instance one, so SDK callbacks after destroy no
        // longer reach this ad's callbacks.
        drawAd.setAdInteractionListener(emptyListener);
    }

    @Nullable
    @Override
    public View createView() {
        return drawAd.getDrawView(getContext());
    }

    @Nullable
    @Override
    public Fragment createFragment() {
        // No fragment form is offered; hosts must use createView().
        return null;
    }

    public final KsDrawAd.AdInteractionListener interactionListener = new KsDrawAd.AdInteractionListener() {
        @Override
        public void onAdClicked() {
            // A click is dispatched as an event with a null argument.
            callbacks.dispatchEvent(null);
        }

        @Override
        public void onAdShow() {
            callbacks.dispatchShow();
        }

        @Override
        public void onVideoPlayStart() {

        }

        @Override
        public void onVideoPlayPause() {

        }

        @Override
        public void onVideoPlayResume() {

        }

        @Override
        public void onVideoPlayEnd() {

        }

        @Override
        public void onVideoPlayError() {
            // Video errors carry no details here, unlike the full-screen listener, so only the
            // bare event name is reported.
            createRawEvent("video_error").report();
        }
    };

    public static final KsDrawAd.AdInteractionListener emptyListener = new KsDrawAd.AdInteractionListener() {
        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onVideoPlayStart() {

        }

        @Override
        public void onVideoPlayPause() {

        }

        @Override
        public void onVideoPlayResume() {

        }

        @Override
        public void onVideoPlayEnd() {

        }

        @Override
        public void onVideoPlayError() {

        }
    };
}
