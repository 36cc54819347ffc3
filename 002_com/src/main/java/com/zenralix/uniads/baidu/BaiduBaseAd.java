/*
 * Base class for Baidu ads that holds the ad text fields, the load and expiry timestamps and the
 * link back to the waterfall loader. Subclasses call onAdLoaded2 or onAdFail when the SDK answers.
 * Whichever comes first reports to loaderCallback and clears it, so the other then does nothing. A
 * waterfall subclass may call startBidding once to attach a bidding object, which then receives
 * the loaded ad in place of the loader and is told of a failure. decorateEvent copies the
 * non-empty text fields into event data, and the callback given to setCallback lives on
 * interactionHelper until destroy clears it.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.HashMap;
import java.util.UUID;

import ads.AdCallback2;
import ads.core.AdEventHandler;
import ads.core.BaseAd;
import ads.core.AdUtils;
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;

public abstract class BaiduBaseAd extends BaseAd {
    /**
     * Ad text and app metadata, filled by subclasses from the network response and copied into
     * event data by decorateEvent; each may stay null.
     */
    @Nullable
    public String title;
    @Nullable
    public String desc;
    @Nullable
    public String actButton;
    @Nullable
    public String brandName;
    @Nullable
    public String appPackage;
    @Nullable
    public String appVersion;
    @Nullable
    public String corporation;
    @Nullable
    public String deepLink;
    @Nullable
    public String landingPage;
    /**
     * Receives the show and click dispatches; setCallback sets its listener and destroy clears it.
     */
    public final AdEventHandler interactionHelper = new AdEventHandler(this);
    public final long expireDuration;
    public final boolean isBidding;
    public int position;
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    public long loadedTime, expireTime, createTime;

    public BaiduBaseAd(final Context context, final UUID uuid, final UniAdsProto.AdsPage page,
                       final UniAdsProto.AdsPlacement placement, final int id,
                       final WaterfallAdsLoader.LoaderHandler handler, final long expireDuration, final boolean isBidding) {
        super(context, uuid, page, placement, null);
        this.expireDuration = expireDuration;
        this.isBidding = isBidding;
        // Only a waterfall (non-bidding) instance records createTime, its slot position and the
        // loader callback. A bidding instance keeps 0, 0 and null, so onAdFail and onAdLoaded2 do
        // nothing for it until loaderCallback is assigned.
        if (!isBidding) {
            createTime = System.currentTimeMillis();
            position = id;
            loaderCallback = handler;
        }
    }

    /**
     * Maps a bidding outcome to the code string passed to the response's biddingFail. WIN gives an
     * empty string and four other results give fixed codes. Any other result, null included, falls
     * through to "900".
     */
    public static String toBiddingFailCode(BiddingSupport.BiddingResult result) {
        if (result == BiddingSupport.BiddingResult.WIN) {
            return "";
        } else if (result == BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS) {
            return "203";
        } else if (result == BiddingSupport.BiddingResult.BIDDING_TIMEOUT) {
            return "100";
        } else if (result == BiddingSupport.BiddingResult.ADS_NO_FILL) {
            return "302";
        } else if (result == BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE) {
            return "201";
        }
        return "900";
    }

    public final void startBidding(String priceString) {
        // Runs at most once per ad: a bidding object that is already present is kept.
        if (bidding == null) {
            try {
                // The eCPM text is parsed as a double and truncated, so "12.9" becomes 12. A null
                // or non-numeric string throws, is caught below, and leaves bidding null.
                int price = (int) Double.parseDouble(priceString);
                BiddingSupport biddingSupport =
                        BaiduBiddingAd.create(uuid.toString(), page.pageId, WaterfallAdsLoader.copyPlacement(placement), price);
                biddingSupport.listener = this;
                bidding = biddingSupport;
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(final AdUtils.EventBuilder builder) {
        // Each field is added only when it is non-empty, so a missing value leaves no key;
        // brandName is reported under bd_app_name.
        if (!TextUtils.isEmpty(title)) builder.put("bd_text", title);
        if (!TextUtils.isEmpty(desc)) builder.put("bd_desc", desc);
        if (!TextUtils.isEmpty(actButton)) builder.put("bd_cta", actButton);
        if (!TextUtils.isEmpty(corporation)) builder.put("bd_corporation", corporation);
        if (!TextUtils.isEmpty(deepLink)) builder.put("bd_deep_link", deepLink);
        if (!TextUtils.isEmpty(landingPage)) builder.put("bd_landing_page", landingPage);
        if (!TextUtils.isEmpty(brandName)) builder.put("bd_app_name", brandName);
        if (!TextUtils.isEmpty(appVersion)) builder.put("bd_app_version", appVersion);
        if (!TextUtils.isEmpty(appPackage)) builder.put("bd_package_name", appPackage);
        return builder;
    }

    public final void onAdFail(final int errCode, final String msg) {
        // loaderCallback is cleared after the first outcome, so only the first load or failure
        // callback is reported and later ones are ignored.
        if (loaderCallback != null) {
            // A null message yields an empty detail map; otherwise Helpers builds one from the
            // code and the message.
            if (msg == null)
                loaderCallback.postFailure(position, Helpers.toErrorCode(errCode), new HashMap<>());
            else
                loaderCallback.postFailure(position, Helpers.toErrorCode(errCode), Helpers.toErrorMap(errCode, msg));
            if (bidding != null) {
                // A failed load during an active bidding round is reported as no fill with price
                // 0.
                bidding.notifyResult(getContext(), BiddingSupport.BiddingResult.ADS_NO_FILL, 0, null);
            }
            loaderCallback = null;
            recycle();
        }
    }

    public final void onAdLoaded2(final long expireTimeDiff) {
        if (loaderCallback != null) {
            loadedTime = System.currentTimeMillis();
            // expireTime uses the monotonic elapsedRealtime clock while loadedTime is wall-clock:
            // an ad loaded at elapsed 500000 ms with expireDuration 1800000 gets expireTime
            // 2300000.
            expireTime = SystemClock.elapsedRealtime() + expireDuration;
            // While bidding runs, the ad goes to the bidding object, which delivers it to the
            // loader, instead of being posted directly.
            if (bidding != null) {
                bidding.deliverTo(loaderCallback, position, this);
            } else {
                loaderCallback.postLoaded(position, this);
            }
            loaderCallback = null;
        }
    }

    @Override
    public void destroy() {
        interactionHelper.listener = null;
    }

    @Override
    public final void setCallback(AdCallback2 callback) {
        // Once the ad is recycled, a new callback is ignored.
        if (!recycled)
            interactionHelper.listener = callback;
    }

    @Override
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public final long getLoadStartTime() {
        return createTime;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    /**
     * Defaults for providers without bidding; subclasses override these to return a token and to
     * load from ad markup.
     */
    @Nullable
    public String getBiddingToken() {
        return null;
    }

    public void loadBidAd(final String admarkup) {
    }

    @Override
    public final long getLoadTime() {
        return loadedTime;
    }

}
