/*
 * Wraps a splash ad from the ad SDK as a generic SPLASH ad for the ad manager. The constructor
 * registers the interaction listener and, for download ads, a download listener, then copies
 * creative and app details out of the SDK object by reflection. load() sets fragmentMode, which
 * decides whether the splash view is handed out by getView or wrapped in a fragment that is built
 * once. Show and click events go to the inherited tracker, while skip or timeout reports a dismiss
 * and recycles the wrapper.
 */
package app.ads.tt;

import android.view.View;

import callback.AdCallback;
import callback.AdResultListener;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public final class SplashAdWrapper extends TtBaseAd implements AdCallback, AdResultListener {
    public final TTSplashAd splashAd;
    public AdFragment fragment;
    public boolean fragmentMode;

    public SplashAdWrapper(@NonNull UniAdsManager manager, @NonNull UUID loaderUuid, @NonNull UniAdsProto.AdsPage page,
                    @NonNull UniAdsProto.AdsPlacement placement, long timestamp, @NonNull TTSplashAd ad) {
        super(manager, loaderUuid, page, placement, timestamp, UniAds.AdsType.SPLASH);
        this.splashAd = ad;
        // The listener is set in the constructor so show and click are tracked from the start;
        // destroy() clears it again.
        ad.setSplashInteractionListener(interactionListener);
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new DownloadStatusListener(this));
        }
        // 通过反射读取 SDK 内部字段中的素材信息
        AdUtils.FieldRef pRef = AdUtils.ofObject(ad).getField("e");
        creative = pRef.getField("n").asString();
        campaign = pRef.getField("m").asString();
        callToAction = pRef.getField("o").asString();
        deepLink = pRef.getField("e").asString();
        ArrayList imageList = pRef.getField("i").castTo(ArrayList.class);
        if (imageList != null && imageList.size() > 0) {
            landingPage = AdUtils.ofObject(imageList.get(0)).getField("a").asString();
        }
        try {
            JSONObject extra = new JSONObject(pRef.getField("ap").asString());
            appName = extra.optString("app_name");
            appVersion = extra.optString("app_version");
            developerName = extra.optString("developer_name");
            packageName = extra.optString("package_name");
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(@NonNull AdUtils.EventBuilder builder) {
        builder.put("tt_interaction_type", toInteractionTypeName(splashAd.getInteractionType()));
        super.decorateEvent(builder);
        return builder;
    }

    @Override
    public final void destroy() {
        super.destroy();
        splashAd.setSplashInteractionListener(null);
    }

    @Nullable
    @Override
    public final View getView() {
        // Each call asks the SDK for its splash view, so view mode always returns the SDK's
        // current view rather than a stored copy.
        return fragmentMode ? null : splashAd.getSplashView();
    }

    @Nullable
    @Override
    public final Fragment getFragment() {
        if (fragmentMode) {
            if (fragment == null) {
                // The fragment is built from the splash view on the first call and reused on later
                // calls.
                fragment = AdFragment.of(splashAd.getSplashView());
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> loader) {
        fragmentMode = loader.isFragment();
    }

    public final TTSplashAd.AdInteractionListener interactionListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            tracker.dispatchEvent(null);
        }

        @Override
        public void onAdShow(View view, int type) {
            tracker.dispatchShow();
        }

        @Override
        public void onAdSkip() {
            // Skip and timeout both end the splash, so each reports a dismiss and then recycles
            // this wrapper.
            tracker.dispatchDismiss();
            recycle();
        }

        @Override
        public void onAdTimeOver() {
            tracker.dispatchDismiss();
            recycle();
        }
    };
}
