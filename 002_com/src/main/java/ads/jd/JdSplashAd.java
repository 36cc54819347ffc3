/*
 * Wraps a JD splash ad. The constructor turns the placement's tolerate time, skip time and
 * click-area type, plus the requested or full-screen size, into JD placement parameters and starts
 * the load. The listener keeps the rendered view, reports render success or any load or render
 * failure to the waterfall through AdBase, and forwards show, dismiss and click events. After load
 * records whether a fragment was requested, the view is handed out either directly by getView or
 * wrapped by getFragment.
 */
package ads.jd;

import android.util.Size;
import android.view.View;

import androidx.fragment.app.Fragment;

import callback.AdCallback;
import callback.AdResultListener;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

public final class JdSplashAd extends AdBase implements AdCallback, AdResultListener {

    public final JadSplash splashAd;
    public View adView;
    /**
     * Set from the request's fragment flag in load; it decides which of getView and getFragment
     * returns the ad.
     */
    public boolean ready;
    public AdFragment fragment;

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
            adView = view;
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

    public JdSplashAd(UniAdsManager manager, UUID requestId, UniAdsProto.AdsPage pageSpec, UniAdsProto.AdsPlacement placementSpec, int priority, WaterfallAdsLoader.LoaderHandler waterfallCallback, long timeout, Size requestSize) {
        super(manager.application, requestId, pageSpec, placementSpec, priority, waterfallCallback, timeout);

        UniAdsProto.JDSplashParams jdParams = placementSpec.getSplashParams().jdParams;
        // The tolerate time is in milliseconds and is converted to seconds for the SDK, so 3000
        // becomes 3.0 and -1 becomes Float.MAX_VALUE.
        int tolerateTime = placementSpec.base.tolerateTime;
        // a negative tolerate time means no limit
        float toleranceFactor = tolerateTime < 0 ? Float.MAX_VALUE : tolerateTime / 1000.0f;

        Size screenSize = AdUtils.getScreenSize(getContext());
        // Each dimension falls back to the screen size on its own when it is -1, so a request of
        // 1080 x -1 px keeps its width and takes the screen height, both converted to dp.
        int width = requestSize.getWidth() == -1 ? AdUtils.pxToDp(getContext(), screenSize.getWidth()) : AdUtils.pxToDp(getContext(), requestSize.getWidth());
        int height = requestSize.getHeight() == -1 ? AdUtils.pxToDp(getContext(), screenSize.getHeight()) : AdUtils.pxToDp(getContext(), requestSize.getHeight());

        // Skip time is in milliseconds and is divided by 1000 with integer division, so 5500
        // becomes 5 seconds.
        JadPlacementParams jdPlacement = new JadPlacementParams.Builder()
                .setPlacementId(placementSpec.base.placementId)
                .setSize(width, height)
                .setTolerateTime(toleranceFactor)
                .setSkipTime(jdParams.skipTime / 1000)
                .setSplashAdClickAreaType(jdParams.clickAreaType)
                .build();
        splashAd = new JadSplash(getContext(), jdPlacement, listener);
        splashAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The SDK splash object is released after the event listener has been cleared.
        splashAd.destroy();
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> result) {
        ready = result.isFragment();
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public View getView() {
        // In fragment mode the view is offered only through the fragment.
        return ready ? null : adView;
    }

    @Override
    public Fragment getFragment() {
        if (!ready) return null;
        // Created on the first call from the view held at that time and reused afterwards.
        if (fragment == null) {
            fragment = AdFragment.of(adView);
        }
        return fragment;
    }
}
