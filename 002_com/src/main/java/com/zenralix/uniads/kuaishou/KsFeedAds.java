/*
 * Wraps an SDK feed ad as a native-express ad that can be shown either as a view or as a fragment.
 * The constructor sets the interaction listener, applies the mute setting and binds base info read
 * reflectively from the SDK object. load then records whether the request wants a fragment.
 * getView and getFragment share one lazily created feed view, and each returns null in the mode
 * not requested. destroy swaps in a do-nothing listener and drops the cached view and fragment.
 */
package com.zenralix.uniads.kuaishou;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsFeedAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;
import callback.AdCallback;
import callback.AdResultListener;

public final class KsFeedAds extends KSAdImpl implements AdCallback, AdResultListener {
    public final KsFeedAd feedAd;
    public final KsFeedAd.AdInteractionListener interactionListener = new KsFeedAd.AdInteractionListener() {
        @Override
        public void onDislikeClicked() {
            // A dislike is reported as a "tt_dislike" raw event before the dismiss is dispatched.
            KsFeedAds.this.createRawEvent("tt_dislike").report();
            callbacks.dispatchDismiss();
        }

        @Override
        public void onAdShow() {
            callbacks.dispatchShow();
        }

        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }

        @Override
        public void onAdClicked() {
            // Clicks are dispatched with no data map.
            callbacks.dispatchEvent(null);
        }
    };
    /**
     * True when the request asked for a fragment; getView then returns null and getFragment serves
     * the ad.
     */
    public boolean ready;
    public View feedView;
    public AdFragment feedFragment;

    public KsFeedAds(UniAdsManager loader, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement,
            long startTime, KsFeedAd feedAd) {
        super(loader, uuid, page, placement, startTime, UniAds.AdsType.NATIVE_EXPRESS);
        this.feedAd = feedAd;
        this.feedAd.setAdInteractionListener(interactionListener);
        UniAdsProto.NativeExpressParams nativeExpressParams = placement.getNativeExpressParams();
        if (nativeExpressParams == null) {
            // Missing params fall back to a default instance, so sound follows that default's
            // videoMuted value.
            nativeExpressParams = new UniAdsProto.NativeExpressParams();
            Log.e("UniAds", "NativeExpressParams is null, using default");
        }
        feedAd.setVideoSoundEnable(!nativeExpressParams.videoMuted);
        // Reads the field named g and then its adBaseInfo field by reflection, so this depends on
        // that field layout of the SDK object.
        bindBaseInfo(AdUtils.ofObject(feedAd).getField("g").getField("adBaseInfo"));
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> loader) {
        ready = loader.isFragment();
    }

    @Override
    public View getView() {
        if (ready) {
            return null;
        }
        if (feedView == null) {
            // Created once and reused, so repeated calls return the same view.
            feedView = feedAd.getFeedView(getContext());
        }
        return feedView;
    }

    @Override
    public Fragment getFragment() {
        if (ready) {
            if (feedFragment == null) {
                // Reuses a view already created by getView, so both paths share one SDK view.
                if (feedView == null) {
                    feedView = feedAd.getFeedView(getContext());
                }
                feedFragment = AdFragment.of(feedView);
            }
            return feedFragment;
        }
        return null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Replacing the listener with the shared no-op keeps late SDK callbacks from dispatching
        // on a destroyed ad.
        feedAd.setAdInteractionListener(emptyListener);
        feedView = null;
        feedFragment = null;
    }

    /**
     * Shared by all instances; every method ignores its call.
     */
    public static final KsFeedAd.AdInteractionListener emptyListener = new KsFeedAd.AdInteractionListener() {
        @Override
        public void onDislikeClicked() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }

        @Override
        public void onAdClicked() {

        }
    };

}
