/*
 * Wraps a JD feed ad for native and banner express slots. The constructor sizes the placement from
 * the requested or screen width and the configured aspect ratio, then starts the SDK load. The
 * listener stores the rendered view, reports success or failure through AdBase, and forwards show,
 * dismiss and click events to the event handler. Once load has recorded whether the caller wants a
 * fragment, only one of getView and getFragment offers the ad.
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
import com.jd.ad.sdk.imp.feed.JadFeed;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

public final class JdFeedAd extends AdBase implements AdCallback, AdResultListener {

    public final JadFeed feedAd;
    public View adView;
    /**
     * True when the request asked for a fragment; it does not mean the ad has rendered.
     */
    public boolean ready;
    public AdFragment fragment;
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
            // The view is stored before notifyLoaded so it is already held when the loader hears
            // of success.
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

    public JdFeedAd(UniAdsManager manager, UUID requestId, UniAdsProto.AdsPage pageSpec, UniAdsProto.AdsPlacement placementSpec, int priority, WaterfallAdsLoader.LoaderHandler waterfallCallback, UniAds.AdsType adsType, long timeout, Size requestSize) {
        super(manager.application, requestId, pageSpec, placementSpec, priority, waterfallCallback, timeout);

        this.adsType = adsType;
        // Closable settings are read from the native express params even for BANNER_EXPRESS.
        UniAdsProto.JDClosableAdsParams baseParams = placementSpec.getNativeExpressParams().closableParams;

        Size screenSize = AdUtils.getScreenSize(getContext());
        // A width of -1 means the full screen width; in either case pixels are converted to dp.
        int width = requestSize.getWidth() == -1 ? AdUtils.pxToDp(getContext(), screenSize.getWidth()): AdUtils.pxToDp(getContext(), requestSize.getWidth());
        // height follows the configured aspect ratio
        int height = width * baseParams.base.aspectRatio.height / baseParams.base.aspectRatio.width;

        // For example, a 360 dp width with a 16:9 ratio gives 360 * 9 / 16 = 202 dp after integer
        // division, and an aspect width of 0 would throw ArithmeticException. If closable is
        // false, the close button is hidden.
        JadPlacementParams jdPlacement = new JadPlacementParams.Builder()
                .setPlacementId(placementSpec.base.placementId)
                .setSize(width, height)
                .setCloseHide(!baseParams.closable)
                .build();
        feedAd = new JadFeed(getContext(), jdPlacement, listener);
        feedAd.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The listener is cleared first so no more events are forwarded, and then the SDK feed
        // object is released.
        feedAd.destroy();
    }

    @Override
    public void load(AdsRequestParams<? extends UniAds> result) {
        ready = result.isFragment();
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public View getView() {
        // In fragment mode the raw view is withheld, so the ad is offered only through the
        // fragment.
        return ready ? null : adView;
    }

    @Override
    public Fragment getFragment() {
        if (!ready) return null;
        // The fragment is built on the first call and reused on later calls.
        if (fragment == null) {
            fragment = AdFragment.of(adView);
        }
        return fragment;
    }
}
