/*
 * Wraps an SDK full-screen video ad as a TtBaseAd. The constructor copies creative, campaign,
 * call-to-action, deep link, landing page and app details out of the SDK object so that
 * decorateEvent can attach them. load reads the optional skip_video listener from the request
 * extras and attaches interactionListener, so show and close reach the tracker only after load has
 * run. Close dispatches dismiss and then recycles the ad. destroy detaches the SDK listener as
 * well as the tracker callback.
 */
package app.ads.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.AdHolder;
import ads.core.AdUtils;
import ads.core.AdUtils.EventBuilder;
import ads.core.UniAdsManager;

import java.util.UUID;

import org.json.JSONObject;

public final class TtFullScreenAd extends TtBaseAd implements AdHolder {
    public final TTFullScreenVideoAd fullScreenAd;

    public UniAdsExtensions.AdsEventListener skipVideoListener;

    @Override
    public void destroy() {
        super.destroy();
        fullScreenAd.setFullScreenVideoAdInteractionListener(null);
    }

    public TtFullScreenAd(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long timeoutMillis, TTFullScreenVideoAd fullScreenAd, UniAds.AdsType adType) {
        super(manager, uuid, page, placement, timeoutMillis, adType);
        this.fullScreenAd = fullScreenAd;

        // Reads field b of the SDK object through AdUtils.FieldRef, then reads named string fields
        // from it.
        AdUtils.FieldRef adExtra = AdUtils.ofObject(fullScreenAd).getField("b");
        creative = adExtra.getField("n").asString();
        campaign = adExtra.getField("m").asString();
        callToAction = adExtra.getField("o").asString();
        deepLink = adExtra.getField("e").asString();

        landingPage = adExtra.getField("y").getField("f").asString();
        // ap holds a JSON string, and optString gives an empty string for a missing key. Any
        // exception while parsing is swallowed, so the app fields stay null and are left out of
        // events.
        try {
            JSONObject apkInfo = new JSONObject(adExtra.getField("ap").asString());
            appName = apkInfo.optString("app_name");
            appVersion = apkInfo.optString("app_version");
            developerName = apkInfo.optString("developer_name");
            packageName = apkInfo.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public EventBuilder decorateEvent(EventBuilder event) {
        super.decorateEvent(event);
        // Both name helpers always return a value, so these two keys appear on every event, unlike
        // the optional base fields.
        event.put("tt_interaction_type", toInteractionTypeName(fullScreenAd.getInteractionType()));
        event.put("tt_video_ad_type", toVideoTypeName(fullScreenAd.getFullVideoAdType()));
        return event;
    }

    @Override
    public void show(Activity activity) {
        fullScreenAd.showFullScreenVideoAd(activity);
    }


    public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
            tracker.dispatchShow();
        }

        @Override
        public void onAdVideoBarClick() {
            // Bar clicks go to the tracker without a custom event map.
            tracker.dispatchEvent(null);
        }

        @Override
        public void onAdClose() {
            tracker.dispatchDismiss();
            // Dismiss is dispatched before recycle, so the callback hears the close first.
            recycle();
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onSkippedVideo() {
            // Copies the listener to a local so that the check and the call see the same
            // reference. The raw tt_skip_video event is reported whether or not a listener is set.
            UniAdsExtensions.AdsEventListener listener = skipVideoListener;
            if (listener != null) {
                listener.onAdEvent();
            }
            createRawEvent("tt_skip_video").report();
        }
    };

    @Override
    public void load(AdsRequestParams<? extends UniAds> loader) {
        // If this extra is null, onSkippedVideo only reports the raw event.
        skipVideoListener = (UniAdsExtensions.AdsEventListener) loader.getExtra("skip_video");
        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
        // 4: download interaction
        if (fullScreenAd.getInteractionType() == 4) {
            fullScreenAd.setDownloadListener(new DownloadStatusListener(this));
        }
    }
}
