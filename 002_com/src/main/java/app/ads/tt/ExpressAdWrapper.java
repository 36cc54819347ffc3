/*
 * Wraps one express ad from the ad SDK, banner or another express type, so the ad manager can
 * treat it as a generic ad. The constructor copies creative details out of the SDK object, hooks
 * the interaction and download listeners, records the creation time and starts rendering. The
 * render callback then reports success or failure to the waterfall loader once, under slotIndex.
 * load() reads optional extras from the request and sets fragmentMode, which decides whether the
 * rendered view is handed out by getView or getFragment. Show, click and dismiss go to the
 * inherited tracker, and decorateEvent adds render timing and type names to reported events.
 */
package app.ads.tt;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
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
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class ExpressAdWrapper extends TtBaseAd implements AdCallback, AdResultListener {
    public final TTNativeExpressAd expressAd;
    public View adView;
    public AdFragment fragment;
    public boolean fragmentMode;
    public final long createTime;
    public long renderFinishTime;
    public final int slotIndex;
    public WaterfallAdsLoader.LoaderHandler loaderCallback;

    public ExpressAdWrapper(@NonNull UniAdsManager manager, @NonNull UUID loaderUuid, @NonNull UniAdsProto.AdsPage page,
                               @NonNull UniAdsProto.AdsPlacement placement, long startTime, @NonNull UniAds.AdsType adsType,
                               @NonNull TTNativeExpressAd ad, int slot, @Nullable WaterfallAdsLoader.LoaderHandler callback) {
        super(manager, loaderUuid, page, placement, startTime, adsType);

        this.expressAd = ad;
        this.slotIndex = slot;
        this.loaderCallback = callback;
        // Only banner express ads get a slide interval, and a value of zero or less leaves the
        // SDK's own rotation untouched.
        if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
            // 设置ExpressBannerView轮播时间
            UniAdsProto.BannerExpressParams params = placement.getBannerExpressParams();
            // A missing params object is replaced by a fresh default instance, so the interval
            // read below never dereferences null.
            if (params == null) {
                params = new UniAdsProto.BannerExpressParams();
                Log.e("UniAds", "BannerExpressParams is null, using default");
            }
            int interval = params.slideInterval;
            if (interval > 0) {
                ad.setSlideIntervalTime(interval);
            }
        }
        // 通过反射读取 SDK 内部字段中的素材信息
        AdUtils.FieldRef cRef = AdUtils.ofObject(ad).getField("c");
        creative = cRef.getField("n").asString();
        campaign = cRef.getField("m").asString();
        callToAction = cRef.getField("o").asString();
        deepLink = cRef.getField("e").asString();
        ArrayList imageList = cRef.getField("i").castTo(ArrayList.class);
        // The landing page comes only from the first entry of the image list; an absent or empty
        // list leaves landingPage unset.
        if (imageList != null && imageList.size() > 0) {
            landingPage = AdUtils.ofObject(imageList.get(0)).getField("a").asString();
        }
        // App metadata is stored as a JSON string. If it is missing or is not valid JSON, the
        // exception is swallowed and the four app fields are left as they were.
        try {
            JSONObject extra = new JSONObject(cRef.getField("ap").asString());
            appName = extra.optString("app_name");
            appVersion = extra.optString("app_version");
            developerName = extra.optString("developer_name");
            packageName = extra.optString("package_name");
        } catch (Throwable e) {
            // ignore
        }

        // 设置广告交互监听回调
        expressAd.setExpressInteractionListener(interactionListener);
        // The download listener is attached only for download-type ads, so other interaction types
        // never send events to DownloadStatusListener.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            expressAd.setDownloadListener(new DownloadStatusListener(this));
        }

        // createTime is taken just before render(), so subtracting it from the render callback's
        // timestamp gives the render duration. The interaction listener is set above, before
        // render runs, because render reports its result through it.
        createTime = SystemClock.elapsedRealtime();
        ad.render();
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> loader) {
        // 设置 dislike dialog 回调
        UniAdsExtensions.ActivityAdsCallback activityCallback = (UniAdsExtensions.ActivityAdsCallback) loader.getExtra("dislike_dialog");
        // The dislike callback needs a live Activity; if the extra or its activity is null, no
        // dislike callback is registered.
        if (activityCallback != null) {
            Activity activity = activityCallback.getActivity();
            if (activity != null) {
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason notifies the host and then reports a
                        // tt_dislike event that carries the chosen reason text.
                        activityCallback.onActivityReady();
                        AdUtils.EventBuilder event = createRawEvent("tt_dislike");
                        event.put("dislike_reason", value);
                        event.report();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            }
        }
        // 设置 tt_express 视频播放回调
        UniAdsExtensions.VideoAdListener videoListener = (UniAdsExtensions.VideoAdListener) loader.getExtra("tt_express_video_listener");
        // Video events are forwarded to the host's listener one to one, except that the error
        // codes are dropped and each progress update is reported as onAdShown.
        if (videoListener != null) {
            expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                    videoListener.onVideoLoad();
                }

                @Override
                public void onVideoError(int p0, int p1) {
                    videoListener.onVideoError();
                }

                @Override
                public void onVideoAdStartPlay() {
                    videoListener.onVideoAdStartPlay();
                }

                @Override
                public void onVideoAdPaused() {
                    videoListener.onVideoAdPaused();
                }

                @Override
                public void onVideoAdContinuePlay() {
                    videoListener.onVideoAdContinuePlay();
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    // Progress ticks repeat during playback, so onAdShown can fire many times for
                    // one video.
                    videoListener.onAdShown();
                }

                @Override
                public void onVideoAdComplete() {
                    videoListener.onVideoAdComplete();
                }

                @Override
                public void onClickRetry() {
                    videoListener.onClickRetry();
                }
            });
        }
        // fragmentMode decides whether getView or getFragment hands out the rendered view.
        fragmentMode = loader.isFragment();
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(@NonNull AdUtils.EventBuilder builder) {
        super.decorateEvent(builder);
        // Render time is added only after rendering has finished; before that, renderFinishTime is
        // still 0 and fails the check. Example: created at 1000 ms and rendered at 1350 ms gives
        // render_time_msec 350.
        if (renderFinishTime >= createTime) {
            builder.put("render_time_msec", renderFinishTime - createTime);
        }
        builder.put("tt_interaction_type", toInteractionTypeName(expressAd.getInteractionType()));
        builder.put("tt_image_mode", toVideoTypeName(expressAd.getImageMode()));
        return builder;
    }

    @Override
    public final void destroy() {
        super.destroy();
        expressAd.destroy();
    }

    @Nullable
    @Override
    public final Fragment getFragment() {
        if (fragmentMode) {
            // The fragment is built on the first request and reused afterwards. It is built from
            // whatever adView holds at that moment, and adView stays null until render succeeds.
            if (fragment == null) {
                fragment = AdFragment.of(adView);
            }
            return fragment;
        }
        return null;
    }

    @Nullable
    @Override
    public View getView() {
        // In fragment mode the view is reachable only through getFragment, so this returns null.
        return fragmentMode ? null : adView;
    }

    public final TTNativeExpressAd.AdInteractionListener interactionListener = new TTNativeExpressAd.AdInteractionListener() {

        @Override
        public void onAdClicked(View view, int type) {
            tracker.dispatchEvent(null);
        }

        @Override
        public void onAdShow(View view, int type) {
            tracker.dispatchShow();
        }

        @Override
        public void onAdDismiss() {
            tracker.dispatchDismiss();
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // loaderCallback is cleared after the first render result, so only the first success
            // or failure reaches the loader and any later callback is ignored.
            if (loaderCallback != null) {
                renderFinishTime = SystemClock.elapsedRealtime();
                // The SDK's error code and message are mapped to the shared error code and error
                // map before the failure is posted for this slot.
                loaderCallback.postFailure(slotIndex, Helpers.toErrorCode(code), Helpers.toErrorMap(code, msg));
                loaderCallback = null;
                // The wrapper is recycled right away, since a failed render was never delivered to
                // the loader.
                recycle();
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            if (loaderCallback != null) {
                // adView is stored before posting, so the loader finds a ready view as soon as it
                // is notified.
                adView = view;
                renderFinishTime = SystemClock.elapsedRealtime();
                loaderCallback.postLoaded(slotIndex, ExpressAdWrapper.this);
                loaderCallback = null;
            }
        }
    };
}
