/*
 * Runs a SplashAD splash ad. The constructor creates it with a clamped fetch delay and an optional
 * bid token and only fetches it; onADLoaded then delivers it to the loader. Showing happens once,
 * guarded by shown. It is triggered either when the container attaches to a window or, in fragment
 * mode, when the AdFragment wrapping the container resumes, and load picks which one from the
 * request's fragment flag. With zoom-out enabled and an Activity context, onZoomOut moves the
 * splash view into the Activity's content view and animates it into a small corner window. Bidding
 * outcomes go back to SplashAD as win or loss notifications.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;
import callback.AdCallback;
import callback.AdResultListener;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class GDTSplashAdsImpl extends GdtBaseAd implements AdCallback, AdResultListener, View.OnAttachStateChangeListener {
    public final SplashAD splashAd;
    /**
     * Holds the splash view. showAd renders into it, getView returns it outside fragment mode, and
     * the fragment wraps it in fragment mode. onZoomOut takes its first child.
     */
    public final LinearLayout container;
    public UniAdsProto.SplashParams splashParams;
    public ViewGroup contentGroup;
    public UniAdsExtensions.ZoomListener zoomOutListener;
    /**
     * Set once onZoomOut gets past the thread check. destroy removes contentGroup from its parent
     * only when this is true.
     */
    public boolean zoomedOut;
    public boolean shown;
    /**
     * Set by load from the request. It decides whether the ad is shown through getView and window
     * attach, or through getFragment and resume.
     */
    public boolean fragmentMode;
    public AdFragment fragment;

    public GDTSplashAdsImpl(UniAdsManager manager, UUID placementId, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement placement, int priority, WaterfallAdsLoader.LoaderHandler handler, long loadTime, GdtBiddingSupport support) {
        super(manager.application, placementId, adsPage, placement, priority, handler, loadTime, support);
        splashParams = placement.getSplashParams();
        // A missing SplashParams is replaced by a default instance, so the reads of splashParams
        // below have an object to use.
        if (splashParams == null) {
            splashParams = new UniAdsProto.SplashParams();
            Log.d("UniAds", "SplashParams is null, using default");
        }

        // With reportEcpm on, an RTB request is posted to the handler before fetching, and
        // onADLoaded later passes the eCPM to ensureBiddingSupport.
        if (splashParams.gdtParams.reportEcpm) handler.postRtbRequest();

        container = new LinearLayout(manager.application);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        zoomedOut = false;

        contentGroup = null;

        // fetchDelay stays 0 unless a positive timeout is set; a positive timeout is clamped to
        // 3000..5000. For example, 1000 becomes 3000, 4000 stays 4000, and 8000 becomes 5000.
        int fetchDelay = 0;
        if (placement.base.timeout > 0)
            fetchDelay = Math.max(Math.min(placement.base.timeout, 5000), 3000);

        String token = getBidToken();
        // Without a bid token the four-argument constructor is used; with a token, the token is
        // passed as a fifth argument.
        if (token == null)
            splashAd = new SplashAD(context, placement.base.placementId, splashListener, fetchDelay);
        else
            splashAd = new SplashAD(context, placement.base.placementId, splashListener, fetchDelay, token);
        // Only fetches here. Display waits for showAd in onViewAttachedToWindow or in the
        // fragment's resume observer.
        splashAd.fetchAdOnly();
    }

    public final SplashADZoomOutListener splashListener = new SplashADZoomOutListener() {
        @Override
        public boolean isSupportZoomOut() {
            // Zoom-out needs both the config flag and an Activity context, because onZoomOut casts
            // the context to Activity.
            return splashParams.gdtParams.zoomOut && context instanceof Activity;
        }

        @Override
        public void onZoomOut() {
            // The view changes below must run on the main thread. A call from any other thread is
            // logged and ignored, leaving zoomedOut false.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                Log.e("UniAds", "onZoomOut called on wrong thread");
                return;
            }

            zoomedOut = true;
            ViewGroup activityContentViewGroup = ((Activity) context).findViewById(android.R.id.content);
            if(activityContentViewGroup == null) {
                Log.e("UniAds", "Activity ContentView is null");
                return;
            }
            View splashAdView = null;
            // The splash view is the container's first child. If showAd has not yet put one there,
            // nothing is moved.
            if (container.getChildCount() > 0)
                splashAdView = container.getChildAt(0);
            if(splashAdView == null) {
                Log.e("UniAds", "SplashView is null");
                return;
            }

            splashAdView.setVisibility(View.VISIBLE);

            SplashZoomOutManager zoomOutManager = SplashZoomOutManager.Holder.INSTANCE;
            SplashZoomOutManager.AnimationCallback animationCallback = new SplashZoomOutManager.AnimationCallback() {};
            Context viewContext = activityContentViewGroup.getContext();
            if (viewContext != null) {
                // zoomed-out size: 30% of the shorter screen side, 9:16
                Size screenSize = AdUtils.getScreenSize(viewContext);
                zoomOutManager.zoomOutWidth = Math.round(Math.min(screenSize.getWidth(), screenSize.getHeight()) * 0.3F);
                // With a 1080x1920 screen, width = round(1080 * 0.3) = 324 and height = 324 * 16 /
                // 9 = 576, placed 6dp from the right and 100dp from the bottom.
                zoomOutManager.zoomOutHeight = Math.round(zoomOutManager.zoomOutWidth * 16 / 9);
                zoomOutManager.zoomOutMarginRight = AdUtils.dpToPx(viewContext, 6);
                zoomOutManager.zoomOutMarginBottom = AdUtils.dpToPx(viewContext, 100);
            }

            int[] splashContainerScreenPoint = new int[2];
            splashAdView.getLocationOnScreen(splashContainerScreenPoint);
            int splashScreenX = splashContainerScreenPoint[0];
            int splashScreenY = splashContainerScreenPoint[1];
            int splashWidth = splashAdView.getWidth();
            int splashHeight = splashAdView.getHeight();

            int animationContainerWidth = activityContentViewGroup.getWidth();
            int animationContainerHeight = activityContentViewGroup.getHeight();
            animationContainerWidth = animationContainerWidth == 0 ? 0 : animationContainerWidth;
            animationContainerHeight = animationContainerHeight == 0 ? 0 : animationContainerHeight;

            // Scale factors map the full splash size onto the small window. For example, a splash
            // 1080 wide shrunk to 324 gives scaleX 0.3.
            float scaleX = (float) zoomOutManager.zoomOutWidth / splashWidth;
            float scaleY = (float) zoomOutManager.zoomOutHeight / splashHeight;

            // Target top-left corner of the small window inside the content view. For example,
            // width 1080 minus an 18px right margin minus 324 gives x = 738.
            float animationDistX = animationContainerWidth - zoomOutManager.zoomOutMarginRight - zoomOutManager.zoomOutWidth;
            float animationDistY = animationContainerHeight - zoomOutManager.zoomOutMarginBottom - zoomOutManager.zoomOutHeight;

            Log.d("SplashZoomOutManager", "zoomOut animationContainerWidth:" + animationContainerWidth + " animationContainerHeight:" + animationContainerHeight);
            Log.d("SplashZoomOutManager", "zoomOut splashScreenX:" + splashScreenX + " splashScreenY:" + splashScreenY);
            Log.d("SplashZoomOutManager", "zoomOut splashWidth:" + splashWidth + " splashHeight:" + splashHeight);
            Log.d("SplashZoomOutManager", "zoomOut width:" + zoomOutManager.zoomOutWidth + " height:" + zoomOutManager.zoomOutHeight);
            Log.d("SplashZoomOutManager", "zoomOut animationDistX:" + animationDistX + " animationDistY:" + animationDistY);

            // The view is moved out of the container into the content view at its current pixel
            // size, so the animation runs in the Activity's own layout.
            AdUtils.removeFromParent(splashAdView);
            activityContentViewGroup.addView(splashAdView, new FrameLayout.LayoutParams(
                    splashWidth, splashHeight));
            DraggableFrameLayout draggableLayout = new DraggableFrameLayout(viewContext, zoomOutManager.zoomOutMarginRight);

            // 设置放缩基点
            splashAdView.setPivotX(0);
            splashAdView.setPivotY(0);
            // With the pivot at the top-left, x and y are the final corner of the scaled view. The
            // 300 ms animation hands the draggable layout and both positions to
            // ZoomOutAnimatorListener.
            splashAdView.animate()
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .x(animationDistX)
                    .y(animationDistY)
                    .setInterpolator(new OvershootInterpolator(0))
                    .setDuration(300)
                    .setListener(new ZoomOutAnimatorListener(animationCallback, splashAdView, activityContentViewGroup, animationDistX, splashContainerScreenPoint, animationDistY, draggableLayout));
            // Kept so that destroy can remove the zoomed-out layout from its parent.
            contentGroup = draggableLayout;
            // The caller's zoom listener is told as soon as the animation starts, not when it
            // ends.
            if(zoomOutListener != null)
                zoomOutListener.onZoomOut();
        }

        @Override
        public void onZoomOutPlayFinish() {

        }

        @Override
        public void onADDismissed() {
            tracker.dispatchDismiss();
            recycle();
        }

        @Override
        public void onNoAD(AdError adError) {
            onAdError(adError);
        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADClicked() {
            // A click is dispatched with no extra data.
            tracker.dispatchEvent(null);
        }

        @Override
        public void onADTick(long l) {

        }

        @Override
        public void onADExposure() {
            tracker.dispatchShow();
        }

        @Override
        public void onADLoaded(long l) {
            // Reads a JSONObject through a chain of reflective field lookups on the SplashAD
            // instance. Only a non-null result is parsed.
            JSONObject adInfo = AdUtils.ofObject(splashAd).getField("a").getField("c").getField("c").getField("x").getField("M").castTo(JSONObject.class);
            if (adInfo != null) parseAdInfo(adInfo);
            if (splashParams.gdtParams.reportEcpm) ensureBiddingSupport(splashAd.getECPM());
            // When downloadConfirm is set, the shared DownloadConfirmHandler instance handles
            // download confirmations for this ad.
            if (downloadConfirm) splashAd.setDownloadConfirmListener(DownloadConfirmHandler.instance);
            // deliver runs last, after ad info, the eCPM and the confirm listener are in place.
            deliver(l);
        }
    };

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public final View getView() {
        // In fragment mode the container is reached only through getFragment, so null is returned
        // here.
        return fragmentMode ? null : container;
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> requestParams) {
        // The zoom listener is kept only for an Activity context. isSupportZoomOut likewise reports
        // support only for an Activity context.
        if (splashParams.gdtParams.zoomOut) {
            if (context instanceof Activity) {
                HashMap map = UniAdsExtensions.sExtensions;
                zoomOutListener = (UniAdsExtensions.ZoomListener) requestParams.getExtra("gdt_splash_zoom");
            } else {
                zoomOutListener = null;
                Log.d("UniAds", "ZoomOut support is disabled since Scope is not Activity");
            }
        } else {
            zoomOutListener = null;
        }

        // Outside fragment mode, the container's attach to a window triggers showing. In fragment
        // mode, the fragment's resume observer does it instead.
        fragmentMode = requestParams.isFragment();
        if (!fragmentMode)
            container.addOnAttachStateChangeListener(this);
    }

    @Override
    public final void onReady() {
        // The win notice carries getPrice() times 100; for example, a price of 12 is sent as 1200.
        // onResult scales the second price the same way.
        splashAd.sendWinNotification(getPrice() * 100);
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder eventBuilder) {
        String adNetWorkName = splashAd.getAdNetWorkName();
        // Network name and eCPM level are added only when non-empty, and before the base class
        // adds its own fields.
        if (!TextUtils.isEmpty(adNetWorkName)) eventBuilder.put("gdt_ad_network_name", adNetWorkName);
        String ecpmLevel = splashAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) eventBuilder.put("gdt_ecpm_level", ecpmLevel);
        super.decorateEvent(eventBuilder);
        return eventBuilder;
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult result, int secondPrice, UniAds.AdsProvider winner) {
        // With a known winner, the loss notice carries the second price times 100, the code and
        // the winner's name. Without a winner it sends 0 and null.
        int code = GdtBaseAd.toBiddingCode(result);
        if (splashAd != null) {
            if (winner != null) splashAd.sendLossNotification(secondPrice * 100, code, winner.name);
            else splashAd.sendLossNotification(0, code, null);
        }
    }

    @Override
    public final void destroy() {
        // The zoomed-out window lives in the Activity's content view, outside the container, so it
        // has to be removed explicitly.
        if (zoomedOut && contentGroup != null) {
            AdUtils.removeFromParent(contentGroup);
        }
        if (fragment != null) {
            // Only needed when getFragment has created a fragment.
            fragment.getLifecycle().removeObserver(resumeObserver);
        }
        container.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final Fragment getFragment() {
        if (fragmentMode) {
            // The fragment is built once and reused. resumeObserver is added only at creation, so
            // it is never registered twice.
            if (fragment == null) {
                fragment = AdFragment.of(container);
                fragment.getLifecycle().addObserver(resumeObserver);
            }
            return fragment;
        }
        return null;
    }

    public final LifecycleObserver resumeObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // shown is shared with onViewAttachedToWindow, so showAd runs at most once, whichever
            // path fires first.
            if (!shown) {
                shown = true;
                splashAd.showAd(container);
            }
        }
    };

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Same one-time guard as resumeObserver, for the non-fragment path.
        if (!shown) {
            shown = true;
            splashAd.showAd(container);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {

    }
}
