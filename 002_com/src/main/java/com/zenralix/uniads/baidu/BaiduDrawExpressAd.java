/*
 * Loads one Baidu portrait (draw) video ad and renders it as a FeedPortraitVideoView inside a
 * RelativeLayout, handed out as a View or, when the request asks for it, as a Fragment. A
 * waterfall instance starts the SDK load in its constructor and a bidding instance through
 * loadBidAd, and both send results to videoAdListener. That listener fills the text fields from
 * the first response and reports the ad loaded. When waitForVideo is set and the material is
 * video, it waits for both the response and the video download, and whichever of the two arrives
 * last completes the load. load() only records fragment mode and the request extras that getView,
 * getFragment and createFeedView read.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.List;
import java.util.UUID;

import callback.AdResultListener;
import callback.AdCallback;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;
import dislike.DislikeListener;

public final class BaiduDrawExpressAd extends BaiduBaseAd implements AdCallback, AdResultListener {
    public final BaiduNativeManager nativeManager;
    /**
     * When true, a video ad is reported loaded only after its video has downloaded.
     */
    public final boolean waitForVideo;
    public final RequestParameters requestParams;
    public final int autoPlayMode;
    /**
     * Set when the video download finishes before the native response arrives, so onNativeLoad
     * does not wait again.
     */
    public boolean videoReady;
    /**
     * True when the request asks for a fragment; getView then returns null and getFragment builds
     * the view.
     */
    public boolean preloadOnly;
    public UniAdsProto.BaiduDrawExpressParams expressParams;
    public UniAdsExtensions.LandingPageListener feedListener;
    public AdFragment fragment;
    public UniAdsExtensions.ActivityAdsCallback dislikeHost;
    /**
     * Registered on the wrapper in createFeedView. On exposure it dispatches the show event and,
     * when autoPlayMode is 1 and the material is video, starts playback.
     */
    public final NativeResponse.AdInteractionListener exposureListener = new NativeResponse.AdInteractionListener() {
        @Override
        public void onADExposed() {
            interactionHelper.dispatchShow();

            if (videoView != null && autoPlayMode == 1 && adResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                videoView.play();
            }
        }

        @Override
        public void onADExposureFailed(int i) {

        }

        @Override
        public void onADStatusChanged() {

        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdUnionClick() {

        }
    };
    public FeedPortraitVideoView videoView;
    public XAdNativeResponse adResponse;

    public BaiduDrawExpressAd(final UniAdsManager uniAdsManager, final UUID uuid,
                              final UniAdsProto.AdsPage page, final UniAdsProto.AdsPlacement placement, final int id,
                              final WaterfallAdsLoader.LoaderHandler handler, final long loadTimeout, final String appID,
                              final boolean isBidding) {
        super(uniAdsManager.application, uuid, page, placement, id, handler, loadTimeout,
                isBidding);
        // Draw parameters are read only when placement.kind is 6; otherwise empty defaults are
        // built, and a missing Baidu section is also replaced with defaults.
        UniAdsProto.DrawExpressParams drawExpressParams = (placement.kind == 6) ? (UniAdsProto.DrawExpressParams) placement.params : null;
        if (drawExpressParams == null) {
            drawExpressParams = new UniAdsProto.DrawExpressParams();
            drawExpressParams.nativeParams = new UniAdsProto.NativeParams();
            drawExpressParams.baiduParams = new UniAdsProto.BaiduDrawExpressParams();
        }
        expressParams = drawExpressParams.baiduParams;
        waitForVideo = drawExpressParams.nativeParams.waitForVideo;
        if (expressParams == null) expressParams = new UniAdsProto.BaiduDrawExpressParams();
        // autoPlayMode is taken from closeStyle. Further on, the download-confirm policy comes
        // from sizeType and the bid floor from playMode, and createFeedView takes mute and
        // progress from fullScreen and showClose.
        autoPlayMode = expressParams.closeStyle;

        requestParams = new RequestParameters.Builder().downloadAppConfirmPolicy(expressParams.sizeType).build();
        // The SDK manager is bound to the manager's current activity, not to the application
        // context passed to the base class.
        nativeManager = new BaiduNativeManager(uniAdsManager.currentActivity, placement.base.placementId);
        nativeManager.setAppSid(appID);
        // A waterfall instance starts loading here; a bidding instance loads only when loadBidAd
        // supplies markup. videoAdListener is declared further down, but as an instance field
        // initializer it is already set before this constructor body runs.
        if (!isBidding) {
            if (expressParams.autoPlay) {
                // With autoPlay set, the loader is asked to start a real-time bidding request, and
                // a positive playMode is used as the bid floor.
                handler.postRtbRequest();
                if (expressParams.playMode > 0)
                    nativeManager.setBidFloor(expressParams.playMode);
            }
            nativeManager.loadPortraitVideoAd(requestParams, videoAdListener);
        }
    }

    public final BaiduNativeManager.PortraitVideoAdListener videoAdListener = new BaiduNativeManager.PortraitVideoAdListener() {

        @Override
        public void onAdClick() {
            interactionHelper.dispatchEvent(null);
        }

        @Override
        public void onLpClosed() {
            UniAdsExtensions.LandingPageListener actual = feedListener;
            if (actual != null) actual.onLpClosed();
        }

        @Override
        public void onNativeLoad(List<NativeResponse> list) {
            // Only the first response is used; a null or empty list fails with "no fill".
            if (list != null && list.size() > 0) {
                adResponse = (XAdNativeResponse) list.get(0);
                // video 类型等待视频下载完成
                if (adResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO && waitForVideo && !videoReady)
                    return;
                // This point is reached at once for non-video material or when not waiting; for a
                // video that must wait, onVideoDownloadSuccess completes the load instead.
                fillFromResponse(BaiduDrawExpressAd.this);

                // Bidding starts only for waterfall instances with autoPlay, using the response's
                // eCPM level as the price string.
                if (expressParams.autoPlay && !isBidding)
                    startBidding(adResponse.getECPMLevel());

                // onAdLoaded2 ignores repeat calls, so completing both here and in the download
                // callback reports only once.
                onAdLoaded2(0);
            } else {
                onAdFail(0, "no fill");
            }
        }

        @Override
        public void onNoAd(int i, String s) {
            onAdFail(i, s);
        }

        @Override
        public void onNativeFail(int i, String s) {
            onAdFail(i, s);
        }

        @Override
        public void onVideoDownloadSuccess() {
            // Arrival order matters. With no response yet, videoReady lets the later onNativeLoad
            // continue; with a video response already held, the load completes here. Non-video
            // material was already completed in onNativeLoad.
            if (waitForVideo) {
                if (adResponse == null)
                    videoReady = true;
                else if (adResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                    fillFromResponse(BaiduDrawExpressAd.this);

                    if (expressParams.autoPlay && !isBidding)
                        startBidding(adResponse.getECPMLevel());
                    onAdLoaded2(0);
                }
            }

            // The feed listener from the request extras is told of the download whether or not
            // this ad waited for it.
            UniAdsExtensions.LandingPageListener actual = feedListener;
            if (actual != null) actual.onVideoDownloadSuccess();
        }

        @Override
        public void onVideoDownloadFailed() {
            // The load fails only while waiting for video and when the response is absent or is a
            // video.
            if (waitForVideo && (adResponse == null || adResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO))
                onAdFail(0, "video download failed");

            UniAdsExtensions.LandingPageListener actual = feedListener;
            if (actual != null) actual.onVideoDownloadFailed();
        }
    };

    public static void fillFromResponse(final BaiduDrawExpressAd ad) {
        final XAdNativeResponse response = ad.adResponse;
        ad.actButton = response.getActButtonString();
        ad.desc = response.getDesc();
        ad.title = response.getTitle();
        // deepLink is read by walking a chain of named internal fields of the response through
        // AdUtils.ofObject.
        ad.deepLink = AdUtils.ofObject(response).getField("mFeedsProd").getField("k").getField("adProdTemplate").getField("g").getField("i").asString();
        ad.brandName = response.getBrandName();
        ad.appPackage = response.getAppPackage();
        ad.appVersion = response.getAppVersion();
    }

    @Override
    public final void load(final AdsRequestParams<? extends UniAds> requestParams) {
        // This only reads request options; the actual load began in the constructor or in
        // loadBidAd.
        preloadOnly = requestParams.isFragment();
        dislikeHost = (UniAdsExtensions.ActivityAdsCallback) requestParams.getExtra("dislike_dialog");
        feedListener = (UniAdsExtensions.LandingPageListener) requestParams.getExtra("baidu_feed_ad_listener");
    }

    public final View createFeedView() {
        // The dislike host's activity is preferred as the view context when one was passed.
        Context context = (dislikeHost == null ? this.context : dislikeHost.getActivity());
        // Each call creates a new FeedPortraitVideoView and replaces the field, so destroy stops
        // only the latest one.
        videoView = new FeedPortraitVideoView(context);
        videoView.setVideoMute(expressParams.fullScreen);
        videoView.setShowProgress(expressParams.showClose);
        // Without a loaded response, the bare video view is returned without being registered.
        if (adResponse == null) return videoView;
        ViewGroup wrapper = new RelativeLayout(context);
        videoView.setAdData(adResponse);
        wrapper.addView(videoView);
        // The wrapper, not the video view, is registered for interaction, and exposure is reported
        // to exposureListener.
        adResponse.registerViewForInteraction(wrapper, exposureListener);
        // 进行百度反馈信息
        adResponse.setAdDislikeListener(new DislikeListener(this, 5));
        return wrapper;
    }

    @Override
    public final void onResult(final BiddingSupport.BiddingResult result, final int price, final UniAds.AdsProvider provider) {
        // Reports a lost auction to the response with the code from toBiddingFailCode.
        if (adResponse != null)
            adResponse.biddingFail(toBiddingFailCode(result));
    }

    @Override
    public final String getBiddingToken() {
        // Only a bidding instance asks the SDK for a token, built from the same request parameters
        // used for loading.
        if (isBidding)
            return nativeManager.getPortraitVideoBiddingToken(requestParams);
        else
            return null;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Stops playback of the last created video view and drops the cached fragment, so a later
        // getFragment builds a new one.
        FeedPortraitVideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.stop();
            this.videoView = null;
        }
        fragment = null;
    }

    @Nullable
    @Override
    public final View getView() {
        // In view mode, each call builds a fresh view.
        return preloadOnly ? null : createFeedView();
    }

    @Nullable
    @Override
    public final Fragment getFragment() {
        if (!preloadOnly) return null;
        // In fragment mode, the fragment is built once and reused.
        return (fragment != null) ? fragment : (fragment = AdFragment.of(createFeedView()));
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.DRAW_EXPRESS;
    }

    @Override
    public final void onReady() {
        // Confirms a won auction with one less than the ad's price, floored at 0, times 100: price
        // 8 gives "700" and price 0 gives "0".
        adResponse.biddingSuccess(Integer.toString(Math.max(getPrice() - 1, 0) * 100));
    }

    @Override
    public final void loadBidAd(String admarkup) {
        // Loads from the bidding markup through the same videoAdListener, so the wait-for-video
        // and completion rules above apply.
        nativeManager.loadBidAdForPortraitVideo(admarkup, videoAdListener);
    }

}
