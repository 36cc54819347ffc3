/*
 * Loads one native unified ad through the SDK and shows it as a full-screen dialog interstitial.
 * The constructor configures NativeUnifiedAD from the placement's ExtInterstitialExpressParams and
 * starts loading. adListener keeps the first returned ad and hands preloadRunnable to tracker.
 * That runnable caches video when asked and then runs expireRunnable, which passes the ad on with
 * an expiry. show builds a DialogHolder that binds the ad and its events and posts PictureFitter
 * to size the views. Bidding outcomes go back to the ad as loss notifications in onResult and a
 * win notification in onReady.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import ads.AdHolder;
import ads.core.AdUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public final class ExtInterstitialAd extends GdtBaseAd implements AdHolder {

  /**
   * Created once in the constructor, with the bid token when getBidToken returns one; all loading
   * goes through it.
   */
  public final NativeUnifiedAD nativeUnifiedAD;
  /**
   * Non-null after the constructor, which substitutes defaults when the placement has none.
   */
  public UniAdsProto.ExtInterstitialExpressParams params;
  /**
   * Assigned in show; while it is non-null, further show calls do nothing.
   */
  public DialogHolder dialogHolder;
  /**
   * Copied from the video playMode; onADExposed starts video playback itself when it equals 1.
   */
  public int adMode;
  /**
   * The first ad from onADLoaded, null until loading succeeds; onResult and destroy check for null
   * before using it.
   */
  public NativeUnifiedADData nativeAd;
  public final NativeADUnifiedListener adListener =
      new NativeADUnifiedListener() {
        @Override
        public final void onADLoaded(List<NativeUnifiedADData> ads) {
          // A null or empty list counts as a failure and goes to onAdError with no AdError.
          if (ads != null && !ads.isEmpty()) {
            nativeAd = ads.get(0);
            nativeAd.setVideoMute(params.gdtParams.video.autoPlayMuted);
            // reads the raw ad info out of the SDK object
            JSONObject obj =
                AdUtils.ofObject(nativeAd)
                    .getField("a")
                    .getField("W")
                    .getField("a")
                    .getField("e")
                    .getField("M")
                    .castTo(JSONObject.class);
            // When the field chain yields no JSONObject, parseAdInfo is skipped and loading goes
            // on.
            if (obj != null) {
              parseAdInfo(obj);
            }
            // With bidding on, the ad's eCPM is passed to ensureBiddingSupport before delivery.
            if (params.gdtParams.video.bidding) {
              ensureBiddingSupport(nativeAd.getECPM());
            }
            if (downloadConfirm) {
              nativeAd.setDownloadConfirmListener(DownloadConfirmHandler.instance);
            }
            // Preloading and delivery run from tracker.post rather than inside this SDK callback.
            tracker.post(preloadRunnable);
          } else {
            onAdError(null);
          }
        }

        @Override
        public final void onNoAD(AdError adError) {
          onAdError(adError);
        }
      };
  public final Runnable preloadRunnable =
      new Runnable() {
        @Override
        public final void run() {
          // pattern type 2 is a video ad
          if (nativeAd.getAdPatternType() == 2
              && params.gdtParams.preload) {
            nativeAd.preloadVideo(
                new VideoPreloadListener() {
                  @Override
                  public final void onVideoCached() {
                    // Delivery waits for the cache; a cache failure goes to onAdError with the
                    // SDK's code and message instead.
                    tracker.post(expireRunnable);
                  }

                  @Override
                  public final void onVideoCacheFailed(int i, String s) {
                    onAdError(new AdError(i, s));
                  }
                });
          } else {
            expireRunnable.run();
          }
        }
      };
  /**
   * The expiry is now plus 2,700,000 ms (45 × 60 × 1000) on the elapsedRealtime clock, which does
   * not jump when the wall clock is changed.
   */
  public final Runnable expireRunnable =
      new Runnable() {
        @Override
        public final void run() {
          // the loaded ad stays valid for 45 minutes
          deliver(SystemClock.elapsedRealtime() + 2700000L);
        }
      };

  /**
   * If bidding is on, an RTB request is posted before the SDK object exists. Download policy and
   * duration limits are applied next, and loadData(1) asks for a single ad.
   */
  public ExtInterstitialAd(
      Context context,
      UUID uuid,
      UniAdsProto.AdsPage adsPage,
      UniAdsProto.AdsPlacement config,
      int order,
      WaterfallAdsLoader.LoaderHandler params,
      long timeoutTime,
      GdtBiddingSupport biddingSupport) {
    super(context, uuid, adsPage, config, order, params, timeoutTime, biddingSupport);
    this.params = config.getExtInterstitialExpressParams();
    // Missing params fall back to a default instance and are logged, so this.params is never null
    // afterwards.
    if (this.params == null) {
      this.params = new UniAdsProto.ExtInterstitialExpressParams();
      Log.e("UniAds", "ExtInterstitialExpressParams is null, using default");
    }
    if (this.params.gdtParams.video.bidding) {
      // Here params is the LoaderHandler argument, not the field, because the field is reached
      // through this.params.
      params.postRtbRequest();
    }
    String bidToken = getBidToken();
    if (bidToken == null) {
      nativeUnifiedAD = new NativeUnifiedAD(context, config.base.placementId, adListener);
    } else {
      nativeUnifiedAD = new NativeUnifiedAD(context, config.base.placementId, adListener, bidToken);
    }
    nativeUnifiedAD.setDownAPPConfirmPolicy(
        GdtAdHelper.toDownloadPolicy(this.params.gdtParams.downloadPolicy));
    // Zero or negative limits leave the SDK's own defaults in place.
    if (this.params.gdtParams.video.minDuration > 0) {
      nativeUnifiedAD.setMinVideoDuration(this.params.gdtParams.video.minDuration);
    }
    if (this.params.gdtParams.video.maxDuration > 0) {
      // The maximum is clamped to 5–60; for example 90 becomes 60 and 3 becomes 5.
      nativeUnifiedAD.setMaxVideoDuration(
          Math.max(5, Math.min(60, this.params.gdtParams.video.maxDuration)));
    }
    adMode = this.params.gdtParams.video.playMode;
    nativeUnifiedAD.loadData(1);
  }

  @Override
  public final void show(Activity activity) {
    if (dialogHolder == null) {
      // The layout is inflated without a parent because the dialog takes it as its content view.
      View view =
          LayoutInflater.from(context)
              .inflate(R.layout.gdt_ext_interstitial_adapter, null, false);
      dialogHolder = new DialogHolder(view);
      dialogHolder.show(activity, nativeAd);
    }
  }

  @Override
  public final void load(AdsRequestParams<? extends UniAds> adsRequestParams) {
  }

  @Override
  public final UniAds.AdsType getAdsType() {
    return UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS;
  }

  /**
   * Owns the dialog and the views of the inflated layout; PictureFitter reads container, mediaView
   * and posterView from it.
   */
  public final class DialogHolder
      implements View.OnClickListener {

    public final ExtInterstitialAd owner = ExtInterstitialAd.this;
    public View view;
    public NativeAdContainer container;
    public MediaView mediaView;
    public ImageView posterView;
    public ImageView closeView;
    public Dialog dialog;

    public DialogHolder(View view) {
      this.view = view;
      // The layout root may itself be the NativeAdContainer; otherwise the container is looked up
      // by id.
      if (view instanceof NativeAdContainer) {
        container = (NativeAdContainer) view;
      }
      else {
        container = view.findViewById(R.id.gdt_ext_interstitial_container);
      }
      mediaView = view.findViewById(R.id.gdt_ext_interstitial_media);
      posterView = view.findViewById(R.id.gdt_ext_interstitial_poster);
      closeView = view.findViewById(R.id.gdt_ext_interstitial_close);
    }

    void show(Activity activity, NativeUnifiedADData nativeAd) {
      dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(view);
      // Outside taps and back do not close the dialog, so closing relies on closeView.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      dialog.setTitle("GDTExtInterstitialExpressAds");
      dialog.show();
      Window window = dialog.getWindow();
      // 0x80000000 is ARGB black with alpha 0x80, a half-transparent backdrop behind the
      // full-screen window.
      window.setBackgroundDrawable(new ColorDrawable(0x80000000));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // Posting to the view runs PictureFitter after the view has been laid out, when the
      // container normally has its size; PictureFitter skips a zero size.
      view.post(new PictureFitter(this, nativeAd));
      // pattern type 2 is a video ad, 3 a three-image ad
      if (nativeAd.getAdPatternType() == 2) {
        // Video ads pass empty click and creative lists and bind playback with options built from
        // the video config.
        mediaView.setVisibility(View.VISIBLE);
        posterView.setVisibility(View.VISIBLE);
        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        nativeAd.bindAdToView(context, container, null, clickableViews, creativeViews);
        bindEvents(nativeAd);
        VideoOption option = GdtAdHelper.buildVideoOption(params.gdtParams.video);
        nativeAd.bindMediaView(mediaView, option, new GdtNativeVideoListener(this));
      }
      else if (nativeAd.getAdPatternType() == 3) {
        mediaView.setVisibility(View.INVISIBLE);
        posterView.setVisibility(View.VISIBLE);
        // The first image is preloaded into Glide's disk cache only, skipping memory; it is drawn
        // into posterView after the branches.
        Glide.with(context)
            .load(nativeAd.getImgList().get(0))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .preload();
        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        // Only posterView is registered as clickable for image ads.
        clickableViews.add(posterView);
        nativeAd.bindAdToView(context, container, null, clickableViews, creativeViews);
        bindEvents(nativeAd);
      }
      else {
        mediaView.setVisibility(View.INVISIBLE);
        posterView.setVisibility(View.VISIBLE);
        Glide.with(context)
            .load(nativeAd.getImgUrl())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .preload();
        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickableViews.add(posterView);
        nativeAd.bindAdToView(context, container, null, clickableViews, creativeViews);
        bindEvents(nativeAd);
      }
      closeView.setOnClickListener(this);
      // Image ads fill posterView here, while video ads rely on the bound MediaView.
      if (nativeAd.getAdPatternType() != 2) {
        if (nativeAd.getAdPatternType() == 3) {
          Glide.with(context).load(nativeAd.getImgList().get(0)).into(posterView);
        } else {
          Glide.with(context).load(nativeAd.getImgUrl()).into(posterView);
        }
      }
    }

    @Override
    public final void onClick(View v) {
      tracker.dispatchDismiss();
      if (dialog != null) {
        dialog.dismiss();
      }
      recycle();
    }

    public final void bindEvents(NativeUnifiedADData nativeAd) {
      nativeAd.setNativeAdEventListener(
          new NativeADEventListener() {
            @Override
            public final void onADExposed() {
              tracker.dispatchShow();
              // Exposure of a video ad starts playback directly when playMode is 1.
              if (adMode == 1 && ExtInterstitialAd.this.nativeAd.getAdPatternType() == 2) {
                ExtInterstitialAd.this.nativeAd.startVideo();
              }
            }

            @Override
            public final void onADClicked() {
              // Clicks are reported with no extra event data.
              tracker.dispatchEvent(null);
            }

            @Override
            public final void onADStatusChanged() {}

            @Override
            public final void onADError(AdError e) {
              // A non-null error is logged and reported as a gdt_native_ads_error event with its
              // code and message; a null error is ignored.
              if (e != null) {
                Log.e(
                    "UniAds",
                    "NativeUnifiedADData.onADError: " + e.getErrorCode() + " " + e.getErrorMsg());
                AdUtils.EventBuilder event = createRawEvent("gdt_native_ads_error");
                event.put("code", e.getErrorCode());
                event.put("message", e.getErrorMsg());
                event.report();
              }
            }
          });
    }
  }
  @Override
  public final void onResult(BiddingSupport.BiddingResult result, int price, UniAds.AdsProvider winner) {
    int reason = GdtBaseAd.toBiddingCode(result);
    if (nativeAd != null) {
      if (winner != null) {
        nativeAd.sendLossNotification(price * 100, reason, winner.name);
      } else {
        nativeAd.sendLossNotification(0, reason, null);
      }
    }
  }

  @Override
  public final void destroy() {
    // Only a loaded ad has anything to release.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  @Override
  public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder event) {
    // Adds the pattern name, the eCPM level only when non-empty, and the picture size before the
    // base class adds its own fields.
    event.put("gdt_ad_pattern", GdtBaseAd.toPatternName(nativeAd.getAdPatternType()));
    String ecpmLevel = nativeAd.getECPMLevel();
    if (!TextUtils.isEmpty(ecpmLevel)) {
      event.put("gdt_ecpm_level", ecpmLevel);
    }
    event.put("width", nativeAd.getPictureWidth());
    event.put("height", nativeAd.getPictureHeight());
    super.decorateEvent(event);
    return event;
  }

  @Override
  public final void onReady() {
    // The win notification uses the same ×100 price scaling as onResult.
    nativeAd.sendWinNotification(getPrice() * 100);
  }
}
