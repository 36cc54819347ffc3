/*
 * Wraps a rendered TT express ad (banner, native or draw) as a UniAds ad and reports its render
 * result to the waterfall loader once. The constructor sets up slide interval, metadata, listeners
 * and the download listener, then starts rendering. The shared adListener turns render callbacks
 * into postLoaded or postFailure and forwards click, show and dismiss to eventSink. load() later
 * attaches optional dislike and video listeners from request extras and decides whether the ad is
 * handed out as a View or a Fragment. Metadata comes from configured reflection paths through
 * ReflectionParser, with a fixed field walk as fallback.
 */
package ads.tt2;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import callback.AdCallback;
import callback.AdResultListener;
import ads.core.AdFragment;
import ads.core.AdUtils;
import ads.core.UniAdsManager;
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;

public class NativeExpressAd extends BaseTTAd implements AdCallback,
        AdResultListener {
    /**
     * Position of this ad in the waterfall, passed back with postLoaded or postFailure so the
     * loader can match the result.
     */
    public final TTNativeExpressAd expressAd;
    public final int adIndex;

    /**
     * Set only by onRenderSuccess; stays null until the ad has rendered.
     */
    public View adView;
    /**
     * Taken just before render() is called, so renderTime minus this value is the time the render
     * took.
     */
    public final long createTime2;
    public long renderTime;

    /**
     * Loader handler for the pending render result. It is cleared after the first success or
     * failure, so any later render callback is ignored.
     */
    public WaterfallAdsLoader.LoaderHandler callback;
    public AdFragment fragment;
    /**
     * True when the request asked for a Fragment. In that case getView() returns null and
     * getFragment() wraps adView.
     */
    public boolean rendered;

    /**
     * Shared by every render, click, show and dismiss callback for this ad. The render callbacks
     * act only while callback is still non-null.
     */
    public final TTNativeExpressAd.AdInteractionListener adListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            eventSink.dispatchEvent(null);
        }

        @Override
        public void onAdShow(View view, int type) {
            eventSink.dispatchShow();
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            if (callback != null) {
                renderTime = SystemClock.elapsedRealtime();
                // The SDK error code and message are converted into a UniAds error code and detail
                // map before being posted.
                callback.postFailure(adIndex, Helpers.toErrorCode(code), Helpers.toErrorMap(code, msg));
                callback = null;
                // A failed render is posted and then recycled here, so the loader never receives
                // this instance.
                recycle();
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            if (callback != null) {
                adView = view;
                renderTime = SystemClock.elapsedRealtime();
                callback.postLoaded(adIndex, NativeExpressAd.this);
                callback = null;
            }
        }

        @Override
        public void onAdDismiss() {
            eventSink.dispatchDismiss();
        }
    };

    /**
     * Every field the listener depends on is assigned before render() is called at the end, so a
     * render result always finds callback and adIndex already in place.
     */
    public NativeExpressAd(UniAdsManager manager, @NonNull UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long createTime, UniAds.AdsType adsType, @NonNull TTNativeExpressAd ad, int adIndex, WaterfallAdsLoader.LoaderHandler callback, @Nullable UniAdsProto.TTAdsReflection reflection) {
        super(manager, uuid, page, placement, createTime, adsType);
        expressAd = ad;
        this.adIndex = adIndex;
        this.callback = callback;

        if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
            UniAdsProto.BannerExpressParams bannerParams = placement.getBannerExpressParams();
            // Missing banner params fall back to a fresh default object, so the interval read
            // below never dereferences null.
            if (bannerParams == null) {
                bannerParams = new UniAdsProto.BannerExpressParams();
                Log.e("UniAds", "BannerExpressParams is null, using default");
            }
            int interval = bannerParams.slideInterval;
            // A zero or negative interval leaves the SDK's own slide interval unchanged.
            if (interval > 0) {
                ad.setSlideIntervalTime(interval);
            }
        }

        applyReflection(reflection);

        ad.setExpressInteractionListener(adListener);
        // The download listener is attached only when the SDK reports interaction type 4.
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new DownloadListener(this));
        }

        createTime2 = SystemClock.elapsedRealtime();
        ad.render();
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> request) {
        // The dislike callback is attached only when the request carries a "dislike_dialog" extra
        // whose activity is not null. Otherwise the SDK gets no dislike callback from this class.
        UniAdsExtensions.ActivityAdsCallback activityCallback = (UniAdsExtensions.ActivityAdsCallback) request.getExtra("dislike_dialog");
        if (activityCallback != null) {
            Activity activity = activityCallback.getActivity();
            if (activity != null) {
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String reason, boolean enforce) {
                        // The caller is notified first, then a "tt_dislike" event is reported with
                        // the chosen reason.
                        activityCallback.onActivityReady();
                        AdUtils.EventBuilder builder = createRawEvent("tt_dislike");
                        builder.put("dislike_reason", reason);
                        builder.report();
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
        // Video callbacks are forwarded only when the request supplies a
        // "tt_express_video_listener" extra. The SDK's error codes and progress values are
        // dropped.
        UniAdsExtensions.VideoAdListener videoListener = (UniAdsExtensions.VideoAdListener) request.getExtra("tt_express_video_listener");
        if (videoListener != null) {
            expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                    videoListener.onVideoLoad();
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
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

        rendered = request.isFragment();
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder builder) {
        super.decorateEvent(builder);
        // renderTime keeps its default of 0 until a render callback fires, so the comparison skips
        // the field before rendering. For example, createTime2 1000 and renderTime 1350 put 350.
        if (renderTime >= createTime2) {
            builder.put("render_time_msec", renderTime - createTime2);
        }
        builder.put("tt_interaction_type", BaseTTAd.interactionTypeName(expressAd.getInteractionType()));
        builder.put("tt_image_mode", BaseTTAd.creativeTypeName(expressAd.getImageMode()));
        return builder;
    }

    /**
     * Picks the reflection list that matches adsType. When that list yields a non-empty map, the
     * map is applied through restoreFields. Otherwise the metadata fields are copied straight from
     * a fixed chain of SDK fields.
     */
    public void applyReflection(@Nullable UniAdsProto.TTAdsReflection reflection) {
        UniAdsProto.TTAdsReflectionInfo[] fields = null;
        if (reflection != null) {
            if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
                fields = reflection.bannerInfos;
            } else if (adsType == UniAds.AdsType.NATIVE_EXPRESS) {
                fields = reflection.nativeInfos;
            } else if (adsType == UniAds.AdsType.DRAW_EXPRESS) {
                fields = reflection.drawInfos;
            }
        }
        Map<String, Object> map = ReflectionParser.parseReflection(expressAd, fields);
        // parseReflection returns null for a missing or empty list and an empty map when no path
        // yields a value. Both cases fall back to the direct walk.
        if (map == null || map.size() <= 0) {
            // no usable reflection config: read the SDK's internal fields directly
            AdUtils.FieldRef field;
            if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
                field = AdUtils.ofObject(expressAd).getField("a").getField("d");
            } else if (adsType == UniAds.AdsType.NATIVE_EXPRESS) {
                field = AdUtils.ofObject(expressAd).getField("a").getField("j");
            } else if (adsType == UniAds.AdsType.DRAW_EXPRESS) {
                field = AdUtils.ofObject(expressAd).getField("c");
            } else {
                // Ad types other than the three express types keep their metadata unset.
                return;
            }

            this.creative = field.getField("m").asString();
            this.campaign = field.getField("n").asString();
            this.cta = field.getField("o").asString();
            this.deepLink = field.getField("e").asString();
            ArrayList<?> imgList = field.getField("i").castTo(ArrayList.class);
            // Only the first entry of the list is read, and only when the list is non-empty.
            if (imgList != null && imgList.size() > 0) {
                Object img = imgList.get(0);
                landingPage = AdUtils.ofObject(img).getField("a").asString();
            }
            // The app fields are read from a JSON string. A missing or malformed string throws and
            // is swallowed, leaving those four fields unset.
            try {
                JSONObject json = new JSONObject(field.getField("aK").asString());
                appName = json.optString("app_name");
                appVersion = json.optString("app_version");
                developer = json.optString("developer_name");
                packageName = json.optString("package_name");
            } catch (Throwable ignore) {
            }
        } else {
            restoreFields(map);
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The base cleanup runs first, then the SDK ad is destroyed.
        expressAd.destroy();
    }

    @Nullable
    @Override
    public View getView() {
        // Fragment requests get null here, so the same view is never handed out both directly and
        // inside a Fragment.
        if (rendered) {
            return null;
        }
        return adView;
    }

    @Nullable
    @Override
    public final Fragment getFragment() {
        if (rendered) {
            // The Fragment is created once and cached. Later calls return the same instance even
            // if adView has changed since.
            if (fragment == null) {
                fragment = AdFragment.of(adView);
            }
            return fragment;
        }
        return null;
    }

}
