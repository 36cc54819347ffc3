/*
 * Wraps a Baidu native feed ad as a native express UniAds item. The constructor sets up a
 * BaiduNativeManager and, for a waterfall instance, starts loading at once, posting an RTB request
 * and a bid floor when bidding is configured; a bidding instance waits for loadBidAd with the
 * server markup. onNativeLoad and the video download callbacks share response, videoReady and
 * videoFailed, so that with videoRequired the load is reported only after both the response and
 * its video have arrived. applyResponse copies display metadata into the base fields; getView or
 * getFragment then wraps a FeedNativeView and registers click, exposure and dislike handling.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import callback.AdResultListener;
import callback.AdCallback;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

import dislike.DislikeListener;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class BaiduFeedAd extends BaiduBaseAd implements AdCallback,
        AdResultListener {
    public final boolean videoRequired;
    public final BaiduNativeManager nativeManager;
    public final RequestParameters requestParams;
    public final UniAdsProto.BaiduNativeExpressParams expressParams;

    public XAdNativeResponse response;
    public boolean fragmentMode;
    public boolean videoReady;
    /**
     * Records a video download failure that arrives before onNativeLoad, so onNativeLoad can fail
     * the load once the response shows up.
     */
    private boolean videoFailed;

    public AdFragment fragment;

    public UniAdsExtensions.ActivityAdsCallback dislikeDialog;
    public UniAdsExtensions.LandingPageListener listener;

    public BaiduFeedAd(UniAdsManager manager, UUID adsId, UniAdsProto.AdsPage page,
                       UniAdsProto.AdsPlacement placement, int priority,
                       WaterfallAdsLoader.LoaderHandler handler, long timestamp, String appSid, boolean isBidding) {
        super(manager.application, adsId, page, placement, priority, handler, timestamp, isBidding);

        UniAdsProto.NativeExpressParams nativeExpressParams = placement.getNativeExpressParams();
        // A placement without native express params gets a default instance so the Baidu settings
        // below can still be read.
        if (nativeExpressParams == null) {
            nativeExpressParams = new UniAdsProto.NativeExpressParams();
        }
        expressParams = nativeExpressParams.baiduParams;
        videoRequired = nativeExpressParams.baiduParams.videoRequired;
        requestParams = new RequestParameters.Builder().downloadAppConfirmPolicy(expressParams.downloadPolicy).build();
        nativeManager = new BaiduNativeManager(manager.application, placement.base.placementId);

        nativeManager.setAppSid(appSid);
        // A bidding instance loads nothing here; its ad comes later through loadBidAd. A waterfall
        // instance posts an RTB request only when bidding is enabled, and sets a bid floor only
        // when it is positive.
        if (!isBidding) {
            if (expressParams.bidding) {
                handler.postRtbRequest();
                if (expressParams.bidFloor > 0) {
                    nativeManager.setBidFloor(expressParams.bidFloor);
                }
            }
            nativeManager.loadFeedAd(requestParams, feedAdListener);
        }
    }

    /**
     * Needs a non-null response; the deep link is read by following internal SDK fields
     * reflectively, since NativeResponse offers no getter for it here.
     */
    public static void applyResponse(BaiduFeedAd ad) {
        ad.actButton = ad.response.getActButtonString();
        ad.desc = ad.response.getDesc();
        ad.title = ad.response.getTitle();
        // Only reachable through the SDK's internal feed template objects
        ad.deepLink = AdUtils.ofObject(ad.response).getField("mFeedsProd").getField("k").getField("adProdTemplate").getField("g").getField("i").asString();
        ad.brandName = ad.response.getBrandName();
        ad.appPackage = ad.response.getAppPackage();
        ad.appVersion = ad.response.getAppVersion();
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {
        // Loading already started in the constructor, so this only records fragment mode and the
        // optional dislike dialog and landing-page listener passed as extras.
        fragmentMode = params.isFragment();
        HashMap registry = UniAdsExtensions.sExtensions;
        dislikeDialog = (UniAdsExtensions.ActivityAdsCallback) params.getExtra("dislike_dialog");
        listener = (UniAdsExtensions.LandingPageListener) params.getExtra("baidu_feed_ad_listener");
    }

    public final BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {
        @Override
        public void onNativeLoad(List<NativeResponse> ads) {
            // Only the first response is used; a null or empty list fails the load with "no fill".
            if (ads != null && ads.size() > 0) {
                response = (XAdNativeResponse) ads.get(0);
                // A required video is reported as loaded once its download has finished
                if (response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                    // For a required video: if the download has not finished, this returns and
                    // onVideoDownloadSuccess completes the load later; if it already failed, the
                    // load fails here; if videoReady is set, execution falls through and the load
                    // completes now.
                    if (videoRequired && !videoReady) {
                        if (videoFailed) onAdFail(0, "video download failed");
                        return;
                    }
                }

                applyResponse(BaiduFeedAd.this);

                // Only a waterfall instance with bidding enabled starts a bid, using the
                // response's ECPM level.
                if (expressParams.bidding && !isBidding) {
                    startBidding(response.getECPMLevel());
                }
                onAdLoaded2(0);
            } else {
                onAdFail(0, "no fill");
            }
        }

        @Override
        public void onNativeFail(int code, String msg) {
            onAdFail(code, msg);
        }

        @Override
        public void onNoAd(int code, String msg) {
            onAdFail(code, msg);
        }

        @Override
        public void onVideoDownloadSuccess() {
            // If the video finishes before onNativeLoad, only videoReady is set and onNativeLoad
            // completes the load; if a video response is already present, the load completes here.
            // For a non-video response nothing is reported, since onNativeLoad already did so.
            if (videoRequired) {
                if (response == null) {
                    videoReady = true;
                } else if (response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                    applyResponse(BaiduFeedAd.this);
                    if (expressParams.bidding && !isBidding) {
                        startBidding(response.getECPMLevel());
                    }
                    onAdLoaded2(0);
                }
            }
            // The landing-page listener hears about every download outcome, whether or not a video
            // is required.
            if (listener != null) listener.onVideoDownloadSuccess();
        }

        @Override
        public void onVideoDownloadFailed() {
            // The ad fails only when a video response is already present and video is required. A
            // failure that arrives before onNativeLoad is recorded so onNativeLoad can fail the load.
            if (response == null) {
                videoFailed = true;
            } else if (response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                if (videoRequired) {
                    onAdFail(0, "video download failed");
                }
            }
            if (listener != null) listener.onVideoDownloadFailed();
        }

        @Override
        public void onLpClosed() {
            if (listener != null) listener.onLpClosed();
        }
    };

    /**
     * Clicks become interaction events and exposures become show events; union clicks, failed
     * exposures and status changes are ignored.
     */
    public final NativeResponse.AdInteractionListener interactionListener = new NativeResponse.AdInteractionListener() {
        @Override
        public void onAdClick() {
            interactionHelper.dispatchEvent(null);
        }

        @Override
        public void onAdUnionClick() {
        }

        @Override
        public void onADExposed() {
            interactionHelper.dispatchShow();
        }

        @Override
        public void onADExposureFailed(int i) {
        }

        @Override
        public void onADStatusChanged() {
        }
    };

    public final View createFeedView() {
        // With a dislike dialog supplied, the view is built on that dialog's activity rather than
        // on the ad's own context.
        Context uiContext = dislikeDialog == null ? context : dislikeDialog.getActivity();
        FeedNativeView view = new FeedNativeView(uiContext);

        // Without a response the bare FeedNativeView is returned, with no data, wrapper or
        // listeners.
        if (response == null) return view;

        ViewGroup viewGroup = new RelativeLayout(uiContext);

        view.setAdData(response);
        StyleParams styleParams = new StyleParams.Builder()
                .setShowActionButton(expressParams.showActionButton)
                .build();
        styleParams.useDislike = expressParams.useDislike;
        view.changeViewLayoutParams(styleParams);

        viewGroup.addView(view);
        // The RelativeLayout wrapper, not the inner view, is registered for interaction, and it is
        // what the caller receives.
        response.registerViewForInteraction(viewGroup, interactionListener);
        response.setAdDislikeListener(new DislikeListener(this));
        return viewGroup;
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult result, int priceCompare, UniAds.AdsProvider targetProvider) {
        // Reports a lost bid to the SDK using the failure code derived from the result, and only
        // once a response exists.
        if (response != null) response.biddingFail(toBiddingFailCode(result));
    }

    @Override
    public final String getBiddingToken() {
        // Only a bidding instance supplies a token; a waterfall instance returns null.
        if (!isBidding) return null;
        return nativeManager.getFeedBiddingToken(requestParams);
    }

    @Override
    public final void loadBidAd(String adm) {
        nativeManager.loadBidAdForFeed(adm, feedAdListener);
    }

    @Override
    public final void destroy() {
        super.destroy();
        fragment = null;
    }

    @Override
    public final View getView() {
        // Returns null in fragment mode and otherwise builds a new view on every call; getFragment
        // instead caches one fragment until destroy clears it.
        return fragmentMode ? null : createFeedView();
    }

    @Override
    public final Fragment getFragment() {
        if (fragmentMode) {
            if (fragment == null) {
                fragment = AdFragment.of(createFeedView());
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public final void onReady() {
        // Reports the win price as one below getPrice, floored at 0, times 100: a price of 50
        // gives "4900", and a price of 0 gives "0".
        response.biddingSuccess(Integer.toString(Math.max(getPrice() - 1, 0) * 100));
    }
}
