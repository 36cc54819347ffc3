/*
 * Wraps one SDK native express ad whose load starts in the constructor, after which the SDK drives
 * it through expressListener. On load, the first view is kept, ad info is parsed, and bidding and
 * download-confirm hooks are attached. The view is then rendered at once or, for preloaded video,
 * once videoListener sees the video cached, and a successful render delivers the ad. Load or
 * render failures report an error and recycle. The host receives the view either directly from
 * getView or wrapped by getFragment, chosen by the fragmentReady flag that load() copies from the
 * request.
 */
package com.zenralix.uniads.gdt;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;
import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import callback.AdCallback;
import callback.AdResultListener;

public final class GdtNativeExpressAd extends GdtBaseAd implements AdCallback, AdResultListener {
    /**
     * Created on the first getFragment call made while fragmentReady is set, then reused, so the
     * view is wrapped only once.
     */
    public AdFragment expressFragment;
    /**
     * Copied from the request in load(). When true, only getFragment exposes the view, and getView
     * returns null.
     */
    public boolean fragmentReady;
    /**
     * Never null after construction, because a missing config is replaced by a default instance.
     */
    public UniAdsProto.NativeExpressParams expressParams;
    /**
     * Null until onADLoaded receives a non-empty list. decorateEvent and onReady read it directly,
     * so they expect a completed load.
     */
    public NativeExpressADView nativeExpressView;
    public final NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public final void onADLoaded(List<NativeExpressADView> list) {
            // A null or empty list counts as a failed load: onAdError(null) is reported and the ad
            // is recycled.
            if (list != null && !list.isEmpty()) {
                GdtNativeExpressAd gdtNativeExpressAd = GdtNativeExpressAd.this;
                gdtNativeExpressAd.nativeExpressView = list.get(0);
                NativeExpressADView nativeExpressADView = gdtNativeExpressAd.nativeExpressView;
                // Stays true unless video preloading hands rendering over to
                // videoListener.onVideoCached.
                boolean z = true;
                // Reads the raw ad info through the SDK's internal fields, trying two known layouts
                JSONObject jSONObject = AdUtils.ofObject(gdtNativeExpressAd.nativeExpressView).getField("e").getField("c").getField("d").getField("M").castTo(JSONObject.class);
                // The second internal path is tried only when the first yields null. If both are
                // null, title and desc come from the bound data instead.
                if (jSONObject == null) {
                    jSONObject = AdUtils.ofObject(nativeExpressADView).getField("e").getField("c").getField("e").getField("a").getField("v").getField("b").getField("M").castTo(JSONObject.class);
                }
                if (jSONObject != null) {
                    gdtNativeExpressAd.parseAdInfo(jSONObject);
                } else {
                    AdData boundData = gdtNativeExpressAd.nativeExpressView.getBoundData();
                    gdtNativeExpressAd.title = boundData.getTitle();
                    gdtNativeExpressAd.desc = boundData.getDesc();
                }
                // With eCPM bidding on, the view's eCPM goes to the bidding support before any
                // rendering starts.
                if (gdtNativeExpressAd.expressParams.ecpmEnabled) {
                    gdtNativeExpressAd.ensureBiddingSupport(gdtNativeExpressAd.nativeExpressView.getECPM());
                }
                if (gdtNativeExpressAd.downloadConfirm) {
                    gdtNativeExpressAd.nativeExpressView.setDownloadConfirmListener(DownloadConfirmHandler.instance);
                }
                // Only ads of pattern code 2 get the media listener and can be preloaded; all
                // others render immediately.
                if (gdtNativeExpressAd.nativeExpressView.getBoundData().getAdPatternType() == 2) {
                    gdtNativeExpressAd.nativeExpressView.setMediaListener(gdtNativeExpressAd.videoListener);
                    if (gdtNativeExpressAd.expressParams.gdtParams.preload) {
                        // Rendering waits for the video to be cached
                        gdtNativeExpressAd.nativeExpressView.preloadVideo();
                        z = false;
                    }
                }
                if (z) {
                    gdtNativeExpressAd.nativeExpressView.render();
                    return;
                }
                return;
            }
            GdtNativeExpressAd.this.onAdError(null);
            GdtNativeExpressAd.this.recycle();
        }

        @Override
        public final void onRenderFail(NativeExpressADView nativeExpressADView) {
            // A render failure is reported with the fixed code 5011 and the ad is recycled.
            GdtNativeExpressAd.this.onAdError(new AdError(5011, "NativeExpressADView render failed"));
            GdtNativeExpressAd.this.recycle();
        }

        @Override
        public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            // Delivery happens only here, after rendering, and passes 0 where the reward ad passes
            // the SDK's expire timestamp.
            GdtNativeExpressAd.this.deliver(0L);
        }

        @Override
        public final void onADClosed(NativeExpressADView nativeExpressADView) {
            GdtNativeExpressAd gdtNativeExpressAd = GdtNativeExpressAd.this;
            // Dismiss is dispatched before recycle runs.
            gdtNativeExpressAd.tracker.dispatchDismiss();
            gdtNativeExpressAd.recycle();
        }

        @Override
        public final void onADExposure(NativeExpressADView nativeExpressADView) {
            GdtNativeExpressAd.this.tracker.dispatchShow();
        }

        @Override
        public final void onADClicked(NativeExpressADView nativeExpressADView) {
            // A click goes to the tracker with no extra payload.
            GdtNativeExpressAd.this.tracker.dispatchEvent(null);
        }

        @Override
        public final void onNoAD(AdError adError) {
            GdtNativeExpressAd.this.onAdError(adError);
            GdtNativeExpressAd.this.recycle();
        }

        @Override
        public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        }
    };
    /**
     * failed and rendered make the preload outcome one-shot. Once a cached video has started
     * rendering, later errors are ignored, and once an error is reported, a later cache event does
     * not render.
     */
    public final NativeExpressMediaListener videoListener = new NativeExpressMediaListener() {
        public boolean failed = false;
        public boolean rendered = false;

        @Override
        public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            GdtNativeExpressAd gdtNativeExpressAd = GdtNativeExpressAd.this;
            // Errors count only while preloading and before render, so playback errors after
            // render are not reported as load failures.
            if (gdtNativeExpressAd.expressParams.gdtParams.preload && !this.rendered) {
                this.failed = true;
                gdtNativeExpressAd.onAdError(adError);
            }
        }

        @Override
        public final void onVideoCached(NativeExpressADView nativeExpressADView) {
            if (GdtNativeExpressAd.this.expressParams.gdtParams.preload && !this.failed) {
                this.rendered = true;
                nativeExpressADView.render();
            }
        }

        @Override
        public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public final void onVideoInit(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public final void onVideoPause(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public final void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
        }

        @Override
        public final void onVideoStart(NativeExpressADView nativeExpressADView) {
        }
    };
    public final NativeExpressAD nativeExpressAD;

    /**
     * Uses the bid-token constructor when a token exists, applies the download policy and video
     * options from config, and then requests one ad. The RTB request is posted before loadAD.
     */
    public GdtNativeExpressAd(UniAdsManager uniAdsManager, UUID uuid, UniAdsProto.AdsPage uniAdsProto$AdsPage, UniAdsProto.AdsPlacement uniAdsProto$AdsPlacement, int i, WaterfallAdsLoader.LoaderHandler loadRequest, long j, ADSize aDSize, GdtBiddingSupport gdtBiddingSupport) {
        super(uniAdsManager.application, uuid, uniAdsProto$AdsPage, uniAdsProto$AdsPlacement, i, loadRequest, j, gdtBiddingSupport);
        UniAdsProto.NativeExpressParams nativeExpressParams = uniAdsProto$AdsPlacement.getNativeExpressParams();
        this.expressParams = nativeExpressParams;
        if (nativeExpressParams == null) {
            this.expressParams = new UniAdsProto.NativeExpressParams();
            Log.e("UniAds", "NativeExpressParams is null, using default");
        }
        String bidToken = getBidToken();
        if (bidToken == null) {
            this.nativeExpressAD = new NativeExpressAD(uniAdsManager.application, aDSize, uniAdsProto$AdsPlacement.base.placementId, this.expressListener);
        } else {
            this.nativeExpressAD = new NativeExpressAD(uniAdsManager.application, aDSize, uniAdsProto$AdsPlacement.base.placementId, this.expressListener, bidToken);
        }
        this.nativeExpressAD.setDownAPPConfirmPolicy(GdtAdHelper.toDownloadPolicy(this.expressParams.gdtParams.downloadPolicy));
        this.nativeExpressAD.setVideoOption(GdtAdHelper.buildVideoOption(this.expressParams.gdtParams.video));
        // A negative minimum skips the call, so -1 leaves the SDK's own minimum in place.
        int i2 = this.expressParams.gdtParams.video.minDuration;
        if (i2 >= 0) {
            this.nativeExpressAD.setMinVideoDuration(i2);
        }
        // A negative maximum skips the call. Otherwise 3 is raised to 5, 90 is cut to 60, and 30
        // is passed as is.
        int i3 = this.expressParams.gdtParams.video.maxDuration;
        if (i3 >= 0) {
            // Clamped to 5..60 seconds
            this.nativeExpressAD.setMaxVideoDuration(Math.max(5, Math.min(60, i3)));
        }
        if (this.expressParams.ecpmEnabled) {
            loadRequest.postRtbRequest();
        }
        // Asks for one ad, and onADLoaded keeps only the first view of any list.
        this.nativeExpressAD.loadAD(1);
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder eventBuilder) {
        AdData boundData = this.nativeExpressView.getBoundData();
        eventBuilder.put("gdt_ad_pattern", GdtBaseAd.toPatternName(boundData.getAdPatternType()));
        String eCPMLevel = boundData.getECPMLevel();
        if (!TextUtils.isEmpty(eCPMLevel)) {
            eventBuilder.put("gdt_ecpm_level", eCPMLevel);
        }
        if (boundData.getECPM() >= 0) {
            eventBuilder.put("gdt_ecpm", boundData.getECPM());
        }
        if (TextUtils.isEmpty(this.title)) {
            this.title = boundData.getTitle();
        }
        if (TextUtils.isEmpty(this.desc)) {
            this.desc = boundData.getDesc();
        }
        super.decorateEvent(eventBuilder);
        return eventBuilder;
    }

    @Override
    public final void destroy() {
        NativeExpressADView nativeExpressADView = this.nativeExpressView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    public final Fragment getFragment() {
        if (!this.fragmentReady) {
            return null;
        }
        if (this.expressFragment == null) {
            this.expressFragment = AdFragment.of(this.nativeExpressView);
        }
        return this.expressFragment;
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public final View getView() {
        // The raw view is returned only for non-fragment requests, so it is never handed out both
        // directly and inside a fragment.
        if (!this.fragmentReady) {
            return this.nativeExpressView;
        }
        return null;
    }

    @Override
    public final void onReady() {
        // The win notice sends the price times 100, so a price of 12 is sent as 1200.
        this.nativeExpressView.sendWinNotification(getPrice() * 100);
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult biddingResult, int i, UniAds.AdsProvider adsProvider) {
        int biddingCode = GdtBaseAd.toBiddingCode(biddingResult);
        IBidding iBidding = this.nativeExpressView;
        if (iBidding != null) {
            if (adsProvider != null) {
                iBidding.sendLossNotification(i * 100, biddingCode, adsProvider.name);
            } else {
                iBidding.sendLossNotification(0, biddingCode, null);
            }
        }
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> adsRequestParams) {
        // Only records whether a fragment is wanted, because the SDK load already started in the
        // constructor.
        this.fragmentReady = adsRequestParams.isFragment();
    }
}
