/*
 * Wraps one express banner as a UniAds ad. The constructor builds a UnifiedBannerView and starts
 * loading at once, and the listener field reports the outcome. When an ad arrives, the listener
 * reads extra ad info, records the eCPM if bidding is on, and calls deliver. When no ad arrives,
 * it reports the error and recycles. Afterwards the banner is handed out as a plain view or, in
 * fragment mode, as a lazily made fragment, so exactly one of getView and getFragment is non-null.
 * Bid outcomes come back through onReady and onResult as win and loss notifications.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import ads.core.AdFragment;
import ads.core.AdUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import callback.AdCallback;
import callback.AdResultListener;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

public final class BannerExpressAd extends GdtBaseAd implements AdCallback, AdResultListener {
    public final UnifiedBannerView bannerView;
    public AdFragment fragment;
    public UniAdsProto.BannerExpressParams params;
    public boolean loaded;

    /**
     * Java runs the listener field initializer after the super call and before this body, so the
     * listener passed to the banner view is already set even though it is declared further down.
     */
    public BannerExpressAd(Activity activity, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, int price, WaterfallAdsLoader.LoaderHandler handler, long maxResponseTimeMillis, GdtBiddingSupport biddingSupport) {
        super(activity.getApplication(), uuid, adsPage, adsPlacement, price, handler, maxResponseTimeMillis, biddingSupport);
        // A missing params message is replaced by a default instance, so later reads of
        // refreshInterval and bidding never see null.
        if ((params = adsPlacement.getBannerExpressParams()) == null) {
            params = new UniAdsProto.BannerExpressParams();
            Log.e("UniAds", "BannerExpressParams is null, using default");
        }

        // Without a bid token the plain constructor is used; with one, the token-taking
        // constructor gets it, with null as its fourth argument.
        String bidToken = getBidToken();
        if (bidToken == null) {
            bannerView = new UnifiedBannerView(activity, adsPlacement.base.placementId, listener);
        } else {
            bannerView = new UnifiedBannerView(activity, adsPlacement.base.placementId, listener, null, bidToken);
        }

        // Only a positive interval is applied; zero or a negative value leaves refresh untouched.
        int refreshInterval = params.refreshInterval;
        if (refreshInterval > 0) {
            bannerView.setRefresh(refreshInterval);
        }

        // The bidding request is posted before loading starts.
        if (params.bidding) {
            handler.postRtbRequest();
        }

        bannerView.loadAD();
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult result, int rank, UniAds.AdsProvider winProvider) {
        int code = toBiddingCode(result);
        if (bannerView != null) {
            if (winProvider != null) {
                bannerView.sendLossNotification(rank * 100, code, winProvider.name);
            } else {
                bannerView.sendLossNotification(0, code, null);
            }
        }
    }

    @Override
    public final void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public final Fragment getFragment() {
        // In fragment mode the banner is wrapped once, and the same fragment is returned on later
        // calls; otherwise null is returned, since getView hands out the view instead.
        if (loaded) {
            if (fragment == null) {
                fragment = AdFragment.of(bannerView);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {
        loaded = params.isFragment();
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.BANNER_EXPRESS;
    }

    @Override
    public final void onReady() {
        // The win notice carries the price times 100, so a price of 15 sends 1500.
        bannerView.sendWinNotification(getPrice() * 100);
    }

    @Override
    public final View getView() {
        // Returns the raw banner only outside fragment mode, mirroring getFragment.
        return loaded ? null : bannerView;
    }

    public final UnifiedBannerADListener listener = new UnifiedBannerADListener() {
        @Override
        public void onNoAD(AdError adError) {
            onAdError(adError);
            recycle();
        }

        @Override
        public void onADReceive() {
            // Reads the raw ad info held inside the banner's child views via reflection
            Object[] views = AdUtils.ofObject(bannerView).getField("mChildren").castTo(Object[].class);
            // Both child arrays must exist and be non-empty before the walk goes deeper; if the
            // final info object is null, parseAdInfo is skipped.
            if (views != null && views.length > 0) {
                Object[] linearLayout = AdUtils.ofObject(views[0]).getField("mChildren").castTo(Object[].class);
                if (linearLayout != null && linearLayout.length > 0) {
                    JSONObject adInfo = AdUtils.ofObject(linearLayout[0]).getField("c").getField("k").getField("M").castTo(JSONObject.class);
                    if (adInfo != null) {
                        parseAdInfo(adInfo);
                    }
                }
            }
            // With bidding on, the banner's eCPM is given to the bidding support before deliver
            // runs.
            if (params.bidding) {
                ensureBiddingSupport(bannerView.getECPM());
            }
            // downloadConfirm is inherited state; when it is set, the shared
            // DownloadConfirmHandler instance handles download confirmation.
            if (downloadConfirm) {
                bannerView.setDownloadConfirmListener(DownloadConfirmHandler.instance);
            }
            // deliver comes last, after the ad info and bidding data are in place.
            deliver(0);
        }

        @Override
        public void onADExposure() {
            // Exposure, close and click map to the tracker's show, dismiss and generic event
            // dispatch; leaving the app is not tracked.
            tracker.dispatchShow();
        }

        @Override
        public void onADClosed() {
            tracker.dispatchDismiss();
        }

        @Override
        public void onADClicked() {
            tracker.dispatchEvent(null);
        }

        @Override
        public void onADLeftApplication() {

        }
    };
}
