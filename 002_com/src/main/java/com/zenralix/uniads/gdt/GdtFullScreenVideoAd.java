/*
 * Loads and shows a GDT full-screen interstitial through UnifiedInterstitialAD, starting the load
 * in the constructor. When the SDK receives an ad, adListener reads its creative details and adds
 * bidding support if the placement asks for it. It then delivers at once, except that with
 * preferVideo set a video-pattern ad waits for onVideoCached. The adReady and loadFailed flags
 * keep a failure from being reported after delivery, and a delivery after failure. A placeholder
 * activity passed in is finished once the ad is delivered, and bidding outcomes go back to the SDK
 * as win or loss notifications with prices multiplied by 100.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.PlaceholderActivity;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ads.core.AdUtils;
import ads.core.AdUtils.EventBuilder;

import java.util.UUID;

import org.json.JSONObject;
import ads.AdHolder;

public final class GdtFullScreenVideoAd extends GdtBaseAd implements AdHolder
{
    public final UnifiedInterstitialAD unifiedAd;
    public UniAdsProto.FullScreenVideoParams videoParams;
    /**
     * Set only when the constructor got a PlaceholderActivity; it is finished and cleared after
     * delivery.
     */
    public Activity activity;
    /**
     * Becomes true on delivery; after that, video errors no longer fail the load.
     */
    public boolean adReady = false;
    /**
     * Set by onNoAD or by an early video error; it blocks any later delivery.
     */
    public boolean loadFailed = false;
    public final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive()
        {
            // Reads the creative's JSON by walking a chain of fields inside the SDK object; a null
            // result skips parseAdInfo and leaves the text fields unset.
            JSONObject info = AdUtils.ofObject(unifiedAd).getField("a")
                    .getField("c")
                    .getField("d")
                    .getField("k")
                    .getField("d")
                    .getField("M")
                    .castTo(JSONObject.class);
            if (info != null)
            {
                parseAdInfo(info);
            }
            // Must run before deliver, because deliver sends the ad through the bidding object
            // only when one exists.
            if (videoParams.video.bidding)
            {
                ensureBiddingSupport(unifiedAd.getECPM());
            }

            if (downloadConfirm)
            {
                unifiedAd.setDownloadConfirmListener(DownloadConfirmHandler.instance);
            }
            if (!loadFailed)
            {
                // Video ads are delivered once the video is cached
                if (!videoParams.preferVideo || unifiedAd.getAdPatternType() != 2)
                {
                    // Reached for every non-video pattern, and for video too when preferVideo is
                    // off.
                    adReady = true;
                    deliver(0L);
                    if (activity != null)
                    {
                        // Finishes the placeholder and drops the reference, so it is finished only
                        // once.
                        activity.finish();
                        activity = null;
                    }
                }
            }
        }

        @Override
        public void onVideoCached()
        {
            if (!loadFailed)
            {
                // Same condition that onADReceive held back on, so the ad is delivered from only
                // one of the two callbacks.
                if (videoParams.preferVideo && unifiedAd.getAdPatternType() == 2)
                {
                    adReady = true;
                    deliver(0L);
                    if (activity != null)
                    {
                        activity.finish();
                        activity = null;
                    }
                }
            }
        }

        @Override
        public void onNoAD(AdError adError)
        {
            // Set before onAdError so that a later onADReceive or onVideoCached cannot deliver.
            loadFailed = true;
            onAdError(adError);
        }

        @Override
        public void onADOpened()
        {
        }

        @Override
        public void onADExposure()
        {
            tracker.dispatchShow();
        }

        @Override
        public void onADClicked()
        {
            tracker.dispatchEvent(null);
        }

        @Override
        public void onADLeftApplication()
        {
        }

        @Override
        public void onADClosed()
        {
            tracker.dispatchDismiss();
            recycle();
        }

        @Override
        public void onRenderSuccess()
        {
        }

        @Override
        public void onRenderFail()
        {
            Log.e("UniAds", "GDT FullScreenVideo onRenderFail");
        }
    };
    public final UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
        @Override
        public void onVideoInit()
        {
        }

        @Override
        public void onVideoLoading()
        {
        }

        @Override
        public void onVideoReady(long l)
        {
        }

        @Override
        public void onVideoStart()
        {
        }

        @Override
        public void onVideoPause()
        {
        }

        @Override
        public void onVideoComplete()
        {
        }

        @Override
        public void onVideoError(AdError adError)
        {
            // Matters only while waiting for the cached video of a preferVideo load; once the ad
            // is ready or has failed, the error is ignored.
            if (videoParams.preferVideo && !adReady && !loadFailed)
            {
                loadFailed = true;
                onAdError(adError);
            }
        }

        @Override
        public void onVideoPageOpen()
        {
        }

        @Override
        public void onVideoPageClose()
        {
        }
    };

    public GdtFullScreenVideoAd(Activity activity, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, int index, WaterfallAdsLoader.LoaderHandler callback, long timeoutNs, GdtBiddingSupport bidding)
    {
        // The base class gets the application context, while the SDK ad is built with the activity
        // itself.
        super(activity.getApplication(), uuid, adsPage, adsPlacement, index, callback, timeoutNs, bidding);
        videoParams = adsPlacement.getFullScreenVideoParams();
        if (videoParams == null)
        {
            videoParams = new UniAdsProto.FullScreenVideoParams();
            Log.e("UniAds", "FullScreenVideoParams is null, using default");
        }
        if (activity instanceof PlaceholderActivity)
        {
            this.activity = activity;
        }
        // A token selects the SDK constructor that accepts it; null gives an ordinary request.
        String bidToken = getBidToken();
        if (bidToken == null)
        {
            unifiedAd = new UnifiedInterstitialAD(activity, adsPlacement.base.placementId, adListener);
        }
        else
        {
            unifiedAd = new UnifiedInterstitialAD(activity, adsPlacement.base.placementId, adListener, null, bidToken);
        }
        unifiedAd.setMediaListener(mediaListener);
        unifiedAd.setVideoOption(GdtAdHelper.buildVideoOption(videoParams.video));
        if (videoParams.video.minDuration > 0)
        {
            unifiedAd.setMinVideoDuration(videoParams.video.minDuration);
        }
        if (videoParams.video.maxDuration > 0)
        {
            // Clamped to 5..60, so a maxDuration of 90 becomes 60 and 3 becomes 5; minDuration is
            // passed on unclamped.
            unifiedAd.setMaxVideoDuration(Math.max(5, Math.min(60, videoParams.video.maxDuration)));
        }
        if (videoParams.video.bidding)
        {
            // The RTB request is posted before loading begins.
            callback.postRtbRequest();
        }
        // Loading starts here, so listener callbacks can arrive right after the constructor
        // returns.
        unifiedAd.loadFullScreenAD();
    }

    @Override
    public final EventBuilder decorateEvent(EventBuilder builder)
    {
        // The SDK's fields are added first, then the base class adds the creative text.
        String adNetWorkName = unifiedAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(adNetWorkName))
        {
            builder.put("gdt_ad_network_name", adNetWorkName);
        }
        builder.put("gdt_ad_pattern", toPatternName(unifiedAd.getAdPatternType()));
        String ecpmLevel = unifiedAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel))
        {
            builder.put("gdt_ecpm_level", ecpmLevel);
        }
        // A negative eCPM is left out of the event.
        if (unifiedAd.getECPM() >= 0)
        {
            builder.put("gdt_ecpm", unifiedAd.getECPM());
        }
        super.decorateEvent(builder);
        return builder;
    }

    /**
     * The constructor already started loading, so this does nothing.
     */
    @Override
    public final void load(AdsRequestParams<? extends UniAds> params)
    {
        // Ignored
    }

    @Override
    public final void destroy()
    {
        unifiedAd.close();
        unifiedAd.destroy();
    }

    @Override
    public final UniAds.AdsType getAdsType()
    {
        return UniAds.AdsType.FULLSCREEN_VIDEO;
    }

    @Override
    public final void show(Activity activity)
    {
        unifiedAd.showFullScreenAD(activity);
    }

    @Override
    public final boolean isExpired()
    {
        // Counts as expired when the SDK says the ad is no longer valid or the base expiry check
        // fails.
        return !unifiedAd.isValid() || super.isExpired();
    }

    @Override
    public final void onReady()
    {
        // Reports the win at getPrice() times 100; a price of 25 is sent as 2500.
        unifiedAd.sendWinNotification(getPrice() * 100);
    }

    @Override
    public final void onResult(BiddingSupport.BiddingResult result, int secPrice, UniAds.AdsProvider winnerAdn)
    {
        // Without a winner, the loss is sent with price 0 and no name; otherwise secPrice is
        // multiplied by 100, so 15 is sent as 1500 with the winner's provider name.
        int reason = toBiddingCode(result);
        if (unifiedAd != null)
        {
            if (winnerAdn == null)
            {
                unifiedAd.sendLossNotification(0, reason, null);
            }
            else
            {
                unifiedAd.sendLossNotification(secPrice * 100, reason, winnerAdn.name);
            }
        }
    }

}
