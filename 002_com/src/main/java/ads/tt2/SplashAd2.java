/*
 * Wraps a loaded TT splash ad as a UniAds splash ad that can be handed out as a View or a
 * Fragment. The constructor registers the interaction listener and, for interaction type 4, a
 * download listener, then fills creative metadata from reflection paths or a fixed SDK field walk.
 * Skip and time-over both end the ad with a dismiss followed by recycle. load() only records
 * whether the request wants a Fragment.
 */
package ads.tt2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import callback.AdCallback;
import callback.AdResultListener;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

public final class SplashAd2 extends BaseTTAd implements AdCallback,
        AdResultListener {
    public final TTSplashAd splashAd;

    /**
     * Registered in the constructor, so splash events are forwarded even before load() runs.
     */
    public final TTSplashAd.AdInteractionListener listener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            eventSink.dispatchEvent(null);
        }

        @Override
        public void onAdSkip() {
            // Skip and time-over take the same path: the dismiss is sent before the instance is
            // recycled.
            eventSink.dispatchDismiss();
            recycle();
        }

        @Override
        public void onAdTimeOver() {
            eventSink.dispatchDismiss();
            recycle();
        }

        @Override
        public void onAdShow(View view, int type) {
            eventSink.dispatchShow();
        }
    };

    /**
     * Set from request.isFragment() in load(); it picks whether getView() or getFragment() returns
     * the splash view.
     */
    public boolean loaded;
    public AdFragment fragment;

    public SplashAd2(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long createTime, @NonNull TTSplashAd ad, @Nullable UniAdsProto.TTAdsReflection reflection) {
        super(manager, uuid, page, placement, createTime, UniAds.AdsType.SPLASH);
        this.splashAd = ad;
        splashAd.setSplashInteractionListener(listener);
        if (ad.getInteractionType() == 4) {
            splashAd.setDownloadListener(new DownloadListener(this));
        }
        UniAdsProto.TTAdsReflectionInfo[] splashInfos = null;
        if (reflection != null) {
            splashInfos = reflection.splashInfos;
        }
        // Falls back to the direct walk when reflection is null, splashInfos is empty, or no
        // configured path produced a value.
        Map<String, Object> map = ReflectionParser.parseReflection(splashAd, splashInfos);
        if (map != null && map.size() > 0) {
            restoreFields(map);
        } else {
            // no usable reflection config: read the SDK's internal fields directly
            AdUtils.FieldRef field = AdUtils.ofObject(splashAd).getField("e");

            this.creative = field.getField("m").asString();
            this.campaign = field.getField("n").asString();
            this.cta = field.getField("o").asString();
            this.deepLink = field.getField("e").asString();
            // Only the first list entry supplies the landing page, and only when the list is
            // non-empty.
            ArrayList<?> imgList = field.getField("i").castTo(ArrayList.class);
            if (imgList != null && imgList.size() > 0) {
                Object img = imgList.get(0);
                landingPage = AdUtils.ofObject(img).getField("a").asString();
            }
            // A JSON parse failure is swallowed, and the four app fields keep their previous
            // values.
            try {
                JSONObject json = new JSONObject(field.getField("aK").asString());
                appName = json.optString("app_name");
                appVersion = json.optString("app_version");
                developer = json.optString("developer_name");
                packageName = json.optString("package_name");
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder builder) {
        // The interaction type is added before the base class decorates the builder.
        builder.put("tt_interaction_type", BaseTTAd.interactionTypeName(splashAd.getInteractionType()));
        super.decorateEvent(builder);
        return builder;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clearing the listener after base cleanup stops further skip or time-over callbacks from
        // recycling the ad again.
        splashAd.setSplashInteractionListener(null);
    }

    @Override
    public final View getView() {
        if (loaded) {
            return null;
        }
        return splashAd.getSplashView();
    }

    @Nullable
    @Override
    public final Fragment getFragment() {
        if (loaded) {
            // The wrapper Fragment is built once around the SDK's splash view and reused on later
            // calls.
            if (fragment == null) {
                fragment = AdFragment.of(splashAd.getSplashView());
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> request) {
        loaded = request.isFragment();
    }
}
