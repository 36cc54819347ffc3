/*
 * Loads one native ad and renders it into an inflated draw-style layout as a UniAds draw express
 * ad. The constructor configures and starts the request. adListener keeps the first returned item
 * and posts loadRunnable, which either preloads the video and waits for the cache or goes straight
 * to showRunnable. showRunnable builds a DrawViewHolder, lays it out by pattern type (2 the
 * media-view layout, 3 three images, anything else a single poster), binds clicks and events, and
 * calls deliver. load then fills in images and picks view or fragment mode, so it relies on adData
 * and holder already being set. Bid outcomes return through onReady and onResult.
 */
package com.zenralix.uniads.gdt;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ads.core.AdFragment;
import ads.core.AdUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import callback.AdCallback;
import callback.AdResultListener;
import com.zenralix.uniads.rtb.BiddingSupport;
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

public final class DrawExpressAd extends GdtBaseAd implements AdCallback, AdResultListener {
    public static final int PLACEHOLDER_RES = 0;
    public final NativeUnifiedAD nativeAd;
    public NativeUnifiedADData adData;
    public UniAdsProto.DrawExpressParams params;
    public DrawViewHolder holder;
    public boolean loaded;
    public AdFragment fragment;
    /**
     * Copied from the video params; mode 1 makes the pattern-2 video start when the ad is exposed.
     */
    public int playMode;

    public DrawExpressAd(Context context, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, int price, WaterfallAdsLoader.LoaderHandler handler, long maxResponseTimeMillis, GdtBiddingSupport biddingSupport) {
        super(context, uuid, adsPage, adsPlacement, price, handler, maxResponseTimeMillis, biddingSupport);
        // Params are taken only when the placement kind is 6; any other kind, or a null payload,
        // falls back to a default DrawExpressParams.
        params = adsPlacement.kind == 6 ? (UniAdsProto.DrawExpressParams) adsPlacement.params : null;
        if (params == null) {
            params = new UniAdsProto.DrawExpressParams();
            Log.e("UniAds", "DrawExpressParams is null, using default");
        }
        // The bidding request is posted before the SDK object is built, ahead of loadData.
        if (params.gdtParams.video.bidding) {
            handler.postRtbRequest();
        }
        // adListener is a field initializer, so it is already set when passed here.
        String bidToken = getBidToken();
        if (bidToken == null) {
            nativeAd = new NativeUnifiedAD(context, adsPlacement.base.placementId, adListener);
        } else {
            nativeAd = new NativeUnifiedAD(context, adsPlacement.base.placementId, adListener, bidToken);
        }
        nativeAd.setDownAPPConfirmPolicy(GdtAdHelper.toDownloadPolicy(params.gdtParams.downloadPolicy));
        // A minimum duration is applied only when it is positive.
        if (params.gdtParams.video.minDuration > 0) {
            nativeAd.setMinVideoDuration(params.gdtParams.video.minDuration);
        }
        if (params.gdtParams.video.maxDuration > 0) {
            // A positive maximum is clamped to 5..60: 90 becomes 60, 3 becomes 5, and 30 stays 30.
            nativeAd.setMaxVideoDuration(Math.max(5, Math.min(60, params.gdtParams.video.maxDuration)));
        }
        playMode = params.gdtParams.video.playMode;
        // Asks for a single ad; adListener uses only the first item anyway.
        nativeAd.loadData(1);
    }

    @Override
    public final void load(AdsRequestParams<? extends UniAds> params) {
        loaded = params.isFragment();
        if (adData.getAdPatternType() == 2) {
            holder.loadImages(adData);
        } else if (adData.getAdPatternType() == 3) {
            for (int i = 0; i < Math.min(holder.threeImages.length, adData.getImgList().size()); i++) {
                String url = adData.getImgList().get(i);
                if (url != null) {
                    Glide.with(context).load(url).into(holder.threeImages[i]);
                }
            }
        } else {
            holder.loadImages(adData);
        }
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder event) {
        event.put("gdt_ad_pattern", toPatternName(adData.getAdPatternType()));
        String level = adData.getECPMLevel();
        if (!TextUtils.isEmpty(level)) {
            event.put("gdt_ecpm_level", level);
        }
        event.put("width", adData.getPictureWidth());
        event.put("height", adData.getPictureHeight());
        super.decorateEvent(event);
        return event;
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult result, int rank, UniAds.AdsProvider winProvider) {
        int code = toBiddingCode(result);
        if (adData != null) {
            if (winProvider != null) {
                adData.sendLossNotification(rank * 100, code, winProvider.name);
            } else {
                adData.sendLossNotification(0, code, null);
            }
        }
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.DRAW_EXPRESS;
    }

    @Override
    public final void onReady() {
        adData.sendWinNotification(getPrice() * 100);
    }

    @Override
    public final View getView() {
        return loaded ? null : holder.root;
    }

    @Override
    public final Fragment getFragment() {
        if (loaded) {
            if (fragment == null) {
                fragment = AdFragment.of(holder.root);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public final void destroy() {
        if (adData != null) {
            adData.destroy();
        }
    }

    /**
     * Caches the views of the draw layout so that showRunnable and load can fill them;
     * findViewById returns null for any id the layout lacks.
     */
    public final class DrawViewHolder {
        public View root;
        public NativeAdContainer adContainer;
        public MediaView mediaView;
        public ImageView poster;
        public LinearLayout threeImgContainer;
        public TextView threeImgTitle;
        public TextView threeImgDesc;
        public ImageView[] threeImages;
        public RelativeLayout adInfoContainer;
        public TextView title;
        public TextView desc;
        public ImageView logo;
        public Button downloadButton;
        public final DrawExpressAd ad = DrawExpressAd.this;

        public DrawViewHolder(View root) {
            this.root = root;
            // The root may itself be the ad container; otherwise the container is looked up by id
            // inside it.
            if (root instanceof NativeAdContainer) {
                this.adContainer = (NativeAdContainer) root;
            } else {
                this.adContainer = root.findViewById(R.id.gdt_draw_express_container);
            }
            this.mediaView = root.findViewById(R.id.gdt_draw_express_media);
            this.poster = root.findViewById(R.id.gdt_draw_express_poster);
            this.threeImgContainer = root.findViewById(R.id.gdt_draw_express_3img_container);
            this.threeImgTitle = root.findViewById(R.id.gdt_draw_express_3img_title);
            this.threeImgDesc = root.findViewById(R.id.gdt_draw_express_3img_desc);
            // Exactly three slots, which caps how many images the three-image pattern can show.
            this.threeImages = new ImageView[3];
            this.threeImages[0] = root.findViewById(R.id.gdt_draw_express_3img_img1);
            this.threeImages[1] = root.findViewById(R.id.gdt_draw_express_3img_img2);
            this.threeImages[2] = root.findViewById(R.id.gdt_draw_express_3img_img3);
            this.adInfoContainer = root.findViewById(R.id.gdt_draw_express_ad_info_container);
            this.title = root.findViewById(R.id.gdt_draw_express_title);
            this.desc = root.findViewById(R.id.gdt_draw_express_desc);
            this.logo = root.findViewById(R.id.gdt_draw_express_logo);
            this.downloadButton = root.findViewById(R.id.gdt_draw_express_download);
        }

        /**
         * Patterns 4 and 2 skip the poster; every other pattern loads the main image into it.
         */
        public final void loadImages(NativeUnifiedADData adData) {
            // Logo falls back to the main image when there is no icon
            if (!TextUtils.isEmpty(adData.getIconUrl())) {
                Glide.with(context).load(adData.getIconUrl()).into(logo);
            } else {
                Glide.with(context).load(adData.getImgUrl()).into(logo);
            }
            if (adData.getAdPatternType() != 4 && adData.getAdPatternType() != 2) {
                Glide.with(context).load(adData.getImgUrl()).into(poster);
            }
        }

        /**
         * Attached after bindAdToView in each layout branch. The parameter receives the listener,
         * but the exposure check reads the outer adData field, which holds the same object here.
         */
        public final void bindAdListener(final NativeUnifiedADData adData) {
            adData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    tracker.dispatchShow();
                    // Auto-start happens only in play mode 1 with pattern 2; otherwise playback is
                    // not started here.
                    if (playMode == 1 && DrawExpressAd.this.adData.getAdPatternType() == 2) {
                        DrawExpressAd.this.adData.startVideo();
                    }
                }

                @Override
                public void onADClicked() {
                    tracker.dispatchEvent(null);
                }

                @Override
                public void onADError(AdError adError) {
                    // A null error is ignored; otherwise it is logged and reported as a raw
                    // gdt_native_ads_error event with its code and message.
                    if (adError != null) {
                        Log.e("UniAds", "NativeUnifiedADData.onADError: " + adError.getErrorCode() + " " + adError.getErrorMsg());
                        AdUtils.EventBuilder event = createRawEvent("gdt_native_ads_error");
                        event.put("code", adError.getErrorCode());
                        event.put("message", adError.getErrorMsg());
                        event.report();
                    }
                }

                @Override
                public void onADStatusChanged() {
                    // Refreshes the button label whenever the SDK reports a status change.
                    downloadButton.setText(GdtAdHelper.getButtonText(adData));
                }
            });
        }
    }

    /**
     * Used only when preloading. A cached video posts showRunnable to the tracker, and a failed
     * cache reports an error built from the SDK's code and message.
     */
    private final class DrawExpressVideoPreloadListener implements VideoPreloadListener {
        @Override
        public void onVideoCached() {
            tracker.post(showRunnable);
        }

        @Override
        public void onVideoCacheFailed(int errorCode, String errorMessage) {
            onAdError(new AdError(errorCode, errorMessage));
        }
    }

    public final NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
        @Override
        public void onADLoaded(List<NativeUnifiedADData> data) {
            // A null or empty list is reported as an error with no AdError object.
            if (data == null || data.isEmpty()) {
                onAdError(null);
            } else {
                // Only the first item is kept; muting is set from autoPlayMuted before any view is
                // bound.
                adData = data.get(0);
                adData.setVideoMute(params.gdtParams.video.autoPlayMuted);
                // Reads the raw ad info held inside the SDK object via reflection
                JSONObject adInfo = AdUtils.ofObject(adData).getField("a").getField("W").getField("a").getField("e").getField("M").castTo(JSONObject.class);
                if (adInfo != null) {
                    parseAdInfo(adInfo);
                }
                if (params.gdtParams.video.bidding) {
                    // The eCPM is recorded for bidding before loading continues.
                    ensureBiddingSupport(adData.getECPM());
                }
                // The rest of loading runs through the tracker's post rather than directly inside
                // this callback.
                tracker.post(loadRunnable);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            onAdError(adError);
        }
    };

    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // The video is preloaded only for pattern 2 with preload enabled; otherwise
            // showRunnable runs directly in the same call.
            if (adData.getAdPatternType() == 2 && params.gdtParams.preload) {
                adData.preloadVideo(new DrawExpressVideoPreloadListener());
            } else {
                showRunnable.run();
            }
        }
    };

    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // A fresh layout and holder are made on each run; the root is inflated with no parent
            // and is not attached.
            View root = LayoutInflater.from(context).inflate(R.layout.gdt_draw_express_adapter, null, false);
            holder = new DrawViewHolder(root);
            // Pattern 2 shows the media view and hides the poster, info box and image strip; the
            // title and description go to the single-ad fields.
            if (adData.getAdPatternType() == 2) {
                holder.mediaView.setVisibility(View.VISIBLE);
                holder.poster.setVisibility(View.INVISIBLE);
                holder.adInfoContainer.setVisibility(View.INVISIBLE);
                holder.threeImgContainer.setVisibility(View.INVISIBLE);
                holder.adInfoContainer.setBackgroundColor(Color.TRANSPARENT);
                holder.title.setText(adData.getTitle());
                holder.desc.setText(adData.getDesc());
                holder.downloadButton.setText(GdtAdHelper.getButtonText(adData));
                // The icon is preloaded into Glide's disk cache, skipping the memory cache; an
                // empty icon URL is not loaded.
                if (!TextUtils.isEmpty(adData.getIconUrl())) {
                    Glide.with(context).load(adData.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).preload();
                }
                List<View> clickableViews = new ArrayList<>();
                List<View> customClickableViews = new ArrayList<>();
                // When hasActionButton is true, the download button is bound as a CTA view;
                // otherwise it is passed as a custom clickable view.
                if (GdtAdHelper.hasActionButton(adData)) {
                    List<View> ctaViews = new ArrayList<>();
                    ctaViews.add(holder.downloadButton);
                    adData.bindCTAViews(ctaViews);
                } else {
                    customClickableViews.add(holder.downloadButton);
                }
                // This layout passes no ordinary clickable views, only the button handling chosen
                // above.
                adData.bindAdToView(context, holder.adContainer, null, clickableViews, customClickableViews);
                holder.bindAdListener(adData);
                VideoOption option = GdtAdHelper.buildVideoOption(params.gdtParams.video);
                // The media view is bound with video options built from the params and a media
                // listener that gets the holder.
                adData.bindMediaView(holder.mediaView, option, new GdtVideoMediaListener(holder));
            } else if (adData.getAdPatternType() == 3) {
                // Pattern 3 shows the info box and image strip on a grey background and uses the
                // strip's own title and description views.
                holder.mediaView.setVisibility(View.INVISIBLE);
                holder.poster.setVisibility(View.INVISIBLE);
                holder.adInfoContainer.setVisibility(View.VISIBLE);
                holder.threeImgContainer.setVisibility(View.VISIBLE);
                holder.adInfoContainer.setBackgroundColor(Color.rgb(153, 153, 153));
                holder.threeImgTitle.setText(adData.getTitle());
                holder.threeImgDesc.setText(adData.getDesc());
                holder.downloadButton.setText(GdtAdHelper.getButtonText(adData));
                // Every image URL is preloaded to disk; load later places at most three of them
                // into the slots.
                for (String url : adData.getImgList()) {
                    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).preload();
                }
                List<View> clickableViews = new ArrayList<>();
                List<View> customClickableViews = new ArrayList<>();
                // The whole image strip is the clickable view here.
                clickableViews.add(holder.threeImgContainer);
                if (GdtAdHelper.hasActionButton(adData)) {
                    List<View> ctaViews = new ArrayList<>();
                    ctaViews.add(holder.downloadButton);
                    adData.bindCTAViews(ctaViews);
                } else {
                    customClickableViews.add(holder.downloadButton);
                }
                adData.bindAdToView(context, holder.adContainer, null, clickableViews, customClickableViews);
                holder.bindAdListener(adData);
            } else {
                // Any other pattern, including 4, shows the poster with the info box. The icon and
                // main image are preloaded, and the poster is the clickable view.
                holder.mediaView.setVisibility(View.INVISIBLE);
                holder.poster.setVisibility(View.VISIBLE);
                holder.adInfoContainer.setVisibility(View.VISIBLE);
                holder.threeImgContainer.setVisibility(View.INVISIBLE);
                holder.adInfoContainer.setBackgroundColor(Color.rgb(153, 153, 153));
                holder.title.setText(adData.getTitle());
                holder.desc.setText(adData.getDesc());
                holder.downloadButton.setText(GdtAdHelper.getButtonText(adData));
                if (!TextUtils.isEmpty(adData.getIconUrl())) {
                    Glide.with(context).load(adData.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).preload();
                }
                Glide.with(context).load(adData.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).preload();
                List<View> clickableViews = new ArrayList<>();
                List<View> customClickableViews = new ArrayList<>();
                clickableViews.add(holder.poster);
                if (GdtAdHelper.hasActionButton(adData)) {
                    List<View> ctaViews = new ArrayList<>();
                    ctaViews.add(holder.downloadButton);
                    adData.bindCTAViews(ctaViews);
                } else {
                    customClickableViews.add(holder.downloadButton);
                }
                adData.bindAdToView(context, holder.adContainer, null, clickableViews, customClickableViews);
                holder.bindAdListener(adData);
            }
            // deliver gets an elapsed-realtime value 45 minutes ahead, which is now plus
            // 45*60*1000 = 2,700,000 ms; the banner ad passes 0 instead.
            deliver(SystemClock.elapsedRealtime() + 45L * 60 * 1000);
        }
    };
}
