/*
 * Wraps a JD interstitial ad for both the standard and the extended interstitial express types,
 * choosing the matching placement parameters by type. The constructor sizes the request from the
 * requested or screen width and the configured aspect ratio, then starts the SDK load. The
 * listener reports the render as the load result and forwards show, dismiss and click events. The
 * ad is displayed later by show, which hands the activity to the SDK.
 */
package ads.jd;

import android.app.Activity;
import android.util.Size;
import android.view.View;

import ads.AdHolder;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

public final class JdInterstitialAd extends AdBase implements AdHolder {

    public final JadInterstitial interstitialAd;
    /**
     * Taken from the interstitial express params for INTERSTITIAL_EXPRESS and from the extended
     * params for any other type.
     */
    public final UniAdsProto.JDBaseParams baseParams;
    public final UniAds.AdsType adsType;

    public final JadListener listener = new JadListener() {
        @Override
        public void onAdLoadSuccess() {
            // the ad is reported as loaded once it has been rendered
        }

        @Override
        public void onAdLoadFailed(int errorCode, String message) {
            notifyError(errorCode, message);
        }

        @Override
        public void onAdRenderSuccess(View view) {
            // The rendered view is not kept, because the SDK displays the interstitial itself when
            // show is called.
            notifyLoaded(0);
        }

        @Override
        public void onAdRenderFailed(int errorCode, String message) {
            notifyError(errorCode, message);
        }

        @Override
        public void onAdExposure() {
            adEvents.dispatchShow();
        }

        @Override
        public void onAdDismissed() {
            adEvents.dispatchDismiss();
        }

        @Override
        public void onAdClicked() {
            adEvents.dispatchEvent(null);
        }
    };

    public JdInterstitialAd(UniAdsManager manager, UUID requestId, UniAdsProto.AdsPage pageSpec, UniAdsProto.AdsPlacement placementSpec, int priority, WaterfallAdsLoader.LoaderHandler waterfallCallback, UniAds.AdsType adsType, long timeout, Size requestSize) {
        super(manager.application, requestId, pageSpec, placementSpec, priority, waterfallCallback, timeout);

        this.adsType = adsType;
        this.baseParams = adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS ? placementSpec.getInterstitialExpressParams().baseParams : placementSpec.getExtInterstitialExpressParams().baseParams;

        Size screenSize = AdUtils.getScreenSize(getContext());
        // A width of -1 means the full screen width; the pixel width is converted to dp.
        int width = requestSize.getWidth() == -1 ? AdUtils.pxToDp(getContext(), screenSize.getWidth()): AdUtils.pxToDp(getContext(), requestSize.getWidth());
        // height follows the configured aspect ratio
        int height = width * baseParams.aspectRatio.height / baseParams.aspectRatio.width;
        // For example, 320 dp wide at a 3:2 ratio gives 320 * 2 / 3 = 213 dp, and the ratio width
        // must be nonzero. No close-button setting is passed here.
        JadPlacementParams jdPlacement = new JadPlacementParams.Builder()
                .setPlacementId(placementSpec.base.placementId)
                .setSize(width, height)
                .build();
        interstitialAd = new JadInterstitial(getContext(), jdPlacement, listener);
        interstitialAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        interstitialAd.destroy();
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> result) {
        // no need
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public void show(Activity activity) {
        // Show, dismiss and click events then come back through the listener to the event handler.
        interstitialAd.showInterstitialAd(activity);
    }
}
