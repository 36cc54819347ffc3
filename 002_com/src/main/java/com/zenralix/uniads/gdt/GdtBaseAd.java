/*
 * Shared base for ads from the GDT SDK. It holds the loader callback and slot index for one
 * request, and copies creative text and app details from the SDK's JSON into fields that
 * decorateEvent adds to tracking events. Subclasses call parseAdInfo, and ensureBiddingSupport
 * when needed, as an ad arrives, then either deliver or onAdError. Both report to the callback and
 * then clear it, so whichever runs first wins and later calls do nothing. Expiry, load timestamps,
 * bidding reasons and SDK error codes are translated into the loader's terms here.
 */
package com.zenralix.uniads.gdt;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.qq.e.comm.util.AdError;

import ads.core.AdEventHandler;
import ads.core.AdUtils.EventBuilder;
import ads.core.BaseAd;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;
import ads.AdCallback2;

public abstract class GdtBaseAd extends BaseAd
{
    /**
     * Loader handler for this request; it is non-null only until deliver or onAdError has
     * reported, which is what makes those calls one-shot.
     */
    public WaterfallAdsLoader.LoaderHandler callback;
    public final int index;
    public String title;
    public String desc;
    public String ctaText;
    public String deepLink;
    public String corporation;
    public String appName;
    public String appVersion;
    public String packageName;
    /**
     * Wall-clock time at construction, returned as the load start time.
     */
    public final long createTime;
    public final long timeoutMillis;
    public final AdEventHandler tracker;
    public long requestTime;
    /**
     * Expiry on the SystemClock.elapsedRealtime clock, set in deliver.
     */
    public long expireTime;
    /**
     * Starts false; when a subclass finds it true on receipt, it attaches
     * DownloadConfirmHandler.instance to the SDK ad.
     */
    public boolean downloadConfirm;

    public GdtBaseAd(Context context, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, int index, WaterfallAdsLoader.LoaderHandler callback, long timeoutMillis, GdtBiddingSupport bidding)
    {
        super(context, uuid, adsPage, adsPlacement, bidding);
        this.index = index;
        this.callback = callback;
        this.createTime = System.currentTimeMillis();
        this.tracker = new AdEventHandler(this);
        this.timeoutMillis = timeoutMillis;
        downloadConfirm = false;
    }

    @Override
    public final void setCallback(AdCallback2 callback)
    {
        // Once recycled, the listener is left untouched, so a late setCallback cannot attach to a
        // recycled ad.
        if (!recycled)
        {
            tracker.listener = callback;
        }
    }

    @Override
    public EventBuilder decorateEvent(EventBuilder builder)
    {
        // Each value is added only when non-empty, so absent creative details never reach the
        // event.
        if (!TextUtils.isEmpty(title))
        {
            builder.put("gdt_text", title);
        }
        if (!TextUtils.isEmpty(desc))
        {
            builder.put("gdt_desc", desc);
        }
        if (!TextUtils.isEmpty(ctaText))
        {
            builder.put("gdt_cta", ctaText);
        }
        if (!TextUtils.isEmpty(corporation))
        {
            builder.put("gdt_corporation", corporation);
        }
        if (!TextUtils.isEmpty(deepLink))
        {
            builder.put("gdt_deep_link", deepLink);
        }
        String landingPage = null;
        if (!TextUtils.isEmpty(landingPage))
        {
            builder.put("gdt_landing_page", landingPage);
        }
        if (!TextUtils.isEmpty(appName))
        {
            builder.put("gdt_app_name", appName);
        }
        if (!TextUtils.isEmpty(appVersion))
        {
            builder.put("gdt_app_version", appVersion);
        }
        if (!TextUtils.isEmpty(packageName))
        {
            builder.put("gdt_package_name", packageName);
        }
        return builder;
    }

    public final String getBidToken()
    {
        // The token is the title field of the GDT offer; null means no GDT bidding object, and
        // subclasses then create the SDK ad without a token.
        if (bidding != null && bidding instanceof GdtBiddingSupport)
        {
            // The cast requires the payload to be an RTBProto.GDTRTBOffer; anything else throws
            // ClassCastException.
            RTBProto.GDTRTBOffer biddingResult = (RTBProto.GDTRTBOffer) ((GdtBiddingSupport) bidding).payload;
            return biddingResult.title;
        }
        return null;
    }

    /**
     * Turns the SDK's ad pattern type into a readable name for events; 2 becomes "video", and an
     * unlisted 7 becomes "unknown:7".
     */
    public static String toPatternName(int pattern)
    {
        switch (pattern)
        {
            case 1:
                return "2image_2text";
            case 2:
                return "video";
            case 3:
                return "3image";
            case 4:
                return "1image_2text";
            default:
                return "unknown:" + pattern;
        }
    }

    /**
     * Reads the text fields from the top level and the app fields from the optional ext object;
     * without ext, the app fields keep their earlier values. The package name uses the packagename
     * key and falls back to pkg_name only when packagename is absent.
     */
    public final void parseAdInfo(JSONObject info)
    {
        title = info.optString("txt");
        desc = info.optString("desc");
        ctaText = info.optString("button_txt");
        deepLink = info.optString("customized_invoke_url");
        corporation = info.optString("corporation_name");
        JSONObject ext = info.optJSONObject("ext");
        if (ext != null)
        {
            appName = ext.optString("appname");
            appVersion = ext.optString("appvername");
            if (ext.has("packagename"))
            {
                packageName = ext.optString("packagename");
            }
            else if (ext.has("pkg_name"))
            {
                packageName = ext.optString("pkg_name");
            }
        }
    }

    /**
     * When no bidding object exists, builds a local offer from the eCPM reported by the SDK; if
     * one exists, nothing changes. The placement copy gets ecpm / 100 with integer division, while
     * the offer price keeps the raw value: 1234 gives placement ecpm 12 and price 1234.
     */
    public final void ensureBiddingSupport(int ecpm)
    {
        if (bidding == null)
        {
            String uuidString = uuid.toString();
            String pageId = page.pageId;
            UniAdsProto.AdsPlacement placementCopy = WaterfallAdsLoader.copyPlacement(placement);
            RTBProto.GDTRTBOffer offer = new RTBProto.GDTRTBOffer();
            RTBProto.BaseRTBOffer baseOffer = new RTBProto.BaseRTBOffer();
            offer.baseOffer = baseOffer;
            baseOffer.placement = placementCopy;
            placementCopy.base.ecpm = ecpm / 100;
            baseOffer.price = ecpm;
            baseOffer.rank = 2;
            baseOffer.weight = 1.1f;
            baseOffer.score = 0.95f;
            GdtBiddingSupport support = new GdtBiddingSupport(uuidString, pageId, offer);
            // Marks this support as not real-time bidding and routes its result callbacks back to
            // this ad.
            support.rtbEnabled = false;
            support.listener = this;
            bidding = support;
        }
    }

    /**
     * A null error is reported as INTERNAL_ERROR with empty extras. Otherwise the SDK code and any
     * non-empty message go into the extras, and toErrorCode picks the result. Any bidding object
     * is told the ad had no fill. The callback is then dropped and the ad recycled, so a later
     * deliver does nothing.
     */
    public final void onAdError(AdError adError)
    {
        if (callback != null)
        {
            if (adError == null)
            {
                callback.postFailure(index, UniAdsErrorCode.INTERNAL_ERROR, new HashMap<String, Object>());
            }
            else
            {
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("code", adError.getErrorCode());
                String errorMsg = adError.getErrorMsg();
                if (!TextUtils.isEmpty(errorMsg))
                {
                    extra.put("message", errorMsg);
                }
                callback.postFailure(index, toErrorCode(adError), extra);
            }
            if (bidding != null)
            {
                bidding.notifyResult(getContext(), BiddingSupport.BiddingResult.ADS_NO_FILL, 0, null);
            }
            callback = null;
            recycle();
        }
    }

    public final void deliver(long cacheExpireTime)
    {
        if (callback != null)
        {
            requestTime = System.currentTimeMillis();
            // The default lifetime is timeoutMillis from now; a positive cacheExpireTime can only
            // shorten it, never extend it.
            expireTime = SystemClock.elapsedRealtime() + timeoutMillis;
            if (cacheExpireTime > 0)
            {
                if (cacheExpireTime < expireTime)
                {
                    expireTime = cacheExpireTime;
                }
            }
            else if (bidding != null)
            {
                // Without a cache expiry, a GDT offer with a positive width can shorten the
                // lifetime to width seconds: with timeoutMillis 1800000 and width 600, 600000 is
                // smaller, so expireTime becomes now plus 600000 ms.
                Object payload = bidding.payload;
                if (payload instanceof RTBProto.GDTRTBOffer)
                {
                    RTBProto.GDTRTBOffer offer = (RTBProto.GDTRTBOffer) payload;

                    if (offer.width > 0 && offer.width * 1000 < timeoutMillis)
                    {
                        expireTime = SystemClock.elapsedRealtime() + offer.width * 1000;
                    }
                }
            }

            // With a bidding object, the loaded ad goes through its deliverTo instead of straight
            // to postLoaded.
            if (bidding != null)
            {
                bidding.deliverTo(callback, index, this);
            }
            else
            {
                callback.postLoaded(index, this);
            }
            // Clearing the callback makes any later deliver or onAdError call a no-op.
            callback = null;
        }
    }

    @Override
    public final long getExpireTime()
    {
        return expireTime;
    }

    @Override
    public final long getLoadStartTime()
    {
        return createTime;
    }

    @Override
    public final long getLoadTime()
    {
        return requestTime;
    }

    /**
     * Gives the numeric reason sent with loss notifications: WIN is 0, LOSE_TO_HIGHER_BIDS 1,
     * BIDDING_TIMEOUT 2, ADS_NO_FILL 3, INVALID_BIDDING_RESPONSE 4, and anything else 10001.
     */
    public static int toBiddingCode(BiddingSupport.BiddingResult code)
    {
        if (code == BiddingSupport.BiddingResult.WIN)
        {
            return 0;
        }
        else if (code == BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS)
        {
            return 1;
        }
        else if (code == BiddingSupport.BiddingResult.BIDDING_TIMEOUT)
        {
            return 2;
        }
        else if (code == BiddingSupport.BiddingResult.ADS_NO_FILL)
        {
            return 3;
        }
        else if (code == BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE)
        {
            return 4;
        }
        else
        {
            return 10001;
        }
    }

    @Override
    public final UniAds.AdsProvider getProvider()
    {
        return UniAds.AdsProvider.GDT;
    }

    // Maps GDT SDK error codes to UniAds error codes
    static UniAdsErrorCode toErrorCode(AdError error)
    {
        // Several SDK codes share one result, and any code not listed falls through to
        // INTERNAL_ERROR; for example 5004 yields NOFILL while 5005 yields QUOTA_EXCEED.
        switch (error.getErrorCode())
        {
            case 4001:
            case 4004:
            case 4006:
            case 4008:
            case 4012:
            case 4014:
            case 4015:
            case 5021:
                return UniAdsErrorCode.INVALID_ARGUMENTS;
            case 4002:
            case 5006:
            case 5019:
                return UniAdsErrorCode.INVALID_APPLICATION;
            case 4003:
            case 5010:
            case 5018:
                return UniAdsErrorCode.INVALID_PLACEMENT;
            case 4005:
            case 4009:
                return UniAdsErrorCode.INVALID_SIZE;
            case 4007:
            case 4013:
                return UniAdsErrorCode.INVALID_SDK_VERSION;
            case 3001:
            case 3002:
            case 3003:
                return UniAdsErrorCode.NETWORK_ERROR;
            case 4011:
                return UniAdsErrorCode.TIMEOUT;
            case 2001:
            case 2003:
                return UniAdsErrorCode.INITIALIZATION_FAILED;
            case 2002:
            case 5043:
            case 5044:
            case 5045:
                return UniAdsErrorCode.INTERNAL_ERROR;
            case 4016:
                return UniAdsErrorCode.INVALID_ARGUMENTS;
            case 5001:
            case 5002:
            case 5003:
            case 5007:
            case 5008:
            case 5011:
            case 5022:
                return UniAdsErrorCode.SERVER_ERROR;
            case 5004:
                return UniAdsErrorCode.NOFILL;
            case 5005:
            case 5009:
            case 5013:
            case 5041:
                return UniAdsErrorCode.QUOTA_EXCEED;
            case 5012:
            case 5042:
                return UniAdsErrorCode.EXPIRED;
            default:
                return UniAdsErrorCode.INTERNAL_ERROR;
        }
    }
}
