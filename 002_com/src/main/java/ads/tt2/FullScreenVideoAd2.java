/*
 * Wraps a TT full-screen video ad. The constructor fills the descriptive fields, load attaches the
 * SDK interaction listener (plus a DownloadListener for download ads), and show hands the activity
 * to the SDK. Callbacks reach the shared event handler only after load has attached the listener.
 * Close also recycles the ad. A skip notifies an optional extension listener taken from the
 * request, then reports a tt_skip_video event.
 */
package ads.tt2;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdUtils;
import ads.core.UniAdsManager;
import ads.AdHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class FullScreenVideoAd2 extends BaseTTAd implements AdHolder {
    public final TTFullScreenVideoAd fullScreenAd;

    public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public final void onAdShow() {
            eventSink.dispatchShow();
        }

        @Override
        public final void onAdVideoBarClick() {
            // Forwards the video-bar click to the handler with a null argument.
            eventSink.dispatchEvent(null);
        }

        @Override
        public final void onAdClose() {
            eventSink.dispatchDismiss();
            // Recycling right after dismiss means later setCallback calls have no effect.
            recycle();
        }

        @Override
        public final void onVideoComplete() {
        }

        @Override
        public final void onSkippedVideo() {
            if (skipExtension != null)
                skipExtension.onAdEvent();
            createRawEvent("tt_skip_video").report();
        }
    };

    public UniAdsExtensions.AdsEventListener skipExtension;

    @Override
    public final void show(Activity activity) {
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> request) {
        HashMap extensions = UniAdsExtensions.sExtensions;
        // The skip listener is optional; without a skip_video extra it stays null and skips are
        // only reported as events.
        skipExtension = (UniAdsExtensions.AdsEventListener) request.getExtra("skip_video");
        fullScreenAd.setFullScreenVideoAdInteractionListener(adListener);
        // Type 4 is the code interactionTypeName calls "download", so only download ads get a
        // DownloadListener.
        if (fullScreenAd.getInteractionType() == 4) {
            fullScreenAd.setDownloadListener(new DownloadListener(this));
        }
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder event) {
        super.decorateEvent(event);
        // Adds interaction and video-type labels after the shared fields; for example, interaction
        // type 4 gives "download".
        event.put("tt_interaction_type", interactionTypeName(fullScreenAd.getInteractionType()));
        event.put("tt_video_ad_type", creativeTypeName(fullScreenAd.getFullVideoAdType()));
        return event;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Unhooking the SDK listener after the base destroy stops its callbacks from reaching this
        // ad.
        fullScreenAd.setFullScreenVideoAdInteractionListener(null);
    }

    public FullScreenVideoAd2(UniAdsManager app, UUID cacheKey, UniAdsProto.AdsPage pageInfo, UniAdsProto.AdsPlacement placementInfo, long timeout, TTFullScreenVideoAd ad,
                       UniAds.AdsType adsType, UniAdsProto.TTAdsReflection tt_reflection) {
        super(app, cacheKey, pageInfo, placementInfo, timeout, adsType);
        fullScreenAd = ad;
        // Chooses reflection entries by ads type: interstitial infos for both interstitial express
        // types, full-screen infos for FULLSCREEN_VIDEO, and null for any other type or a null
        // config.
        Map<String, Object> parsed = ReflectionParser.parseReflection(ad,
                adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS || adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS
                        ? (tt_reflection != null ? tt_reflection.interstitialInfos : null)
                        : (adsType == UniAds.AdsType.FULLSCREEN_VIDEO
                        ? (tt_reflection != null ? tt_reflection.fullScreenInfos : null)
                        : null));
        if (parsed != null && parsed.size() > 0) {
            restoreFields(parsed);
        } else {
            // Fallback when reflection yields nothing: the same nested read as in ExpressAd,
            // starting from a different field of the SDK object.
            AdUtils.FieldRef field = AdUtils.ofObject(ad).getField("b");
            creative = field.getField("m").asString();
            campaign = field.getField("n").asString();
            cta = field.getField("o").asString();
            deepLink = field.getField("e").asString();
            ArrayList<?> imageInfoList = field.getField("i").castTo(ArrayList.class);
            if (imageInfoList != null && imageInfoList.size() > 0) {
                landingPage = AdUtils.ofObject(imageInfoList.get(0)).getField("a").asString();
            }
            try {
                JSONObject app_info = new JSONObject(field.getField("aK").asString());
                appName = app_info.optString("app_name");
                appVersion = app_info.optString("app_version");
                developer = app_info.optString("developer_name");
                packageName = app_info.optString("package_name");
            } catch (Throwable ignored) {
            }
        }
    }
}
