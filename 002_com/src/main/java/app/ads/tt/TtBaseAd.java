/*
 * Base for TT ad wrappers. It holds the ad type, the load time, the expiry time, the creative and
 * app metadata that subclass constructors fill in, and an AdEventHandler tracker that stores the
 * caller's callback. setCallback passes the callback to the tracker and destroy clears it.
 * decorateEvent copies each metadata value into analytics events. Static helpers turn SDK integer
 * codes into readable names for event fields.
 */
package app.ads.tt;

import android.os.SystemClock;
import android.text.TextUtils;

import ads.AdCallback2;
import ads.core.AdEventHandler;
import ads.core.AdUtils.EventBuilder;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

public abstract class TtBaseAd extends BaseAd {
    /**
     * Subclass constructors fill these metadata fields, and any of them may stay null.
     * decorateEvent leaves out each one that is null or empty.
     */
    public String appName;
    public String appVersion;
    public String developerName;
    public String packageName;
    public String creative;
    public String campaign;
    public String callToAction;
    public String deepLink;
    public String landingPage;

    public final UniAds.AdsType adType;
    public final long loadTime;
    public final long expireTime;
    public final long timeoutMillis;

    public final AdEventHandler tracker;

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TT;
    }

    @Override
    public final void setCallback(AdCallback2 callback) {
        // Once the ad is recycled, a new callback is dropped without notice.
        if (!recycled) {
            tracker.listener = callback;
        }
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return adType;
    }

    @Override
    public final long getLoadTime() {
        return loadTime;
    }


    @Override
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public void destroy() {
        // Clears only the tracker callback. Subclasses override this and also detach their SDK
        // listeners.
        tracker.listener = null;
    }

    @Override
    public EventBuilder decorateEvent(EventBuilder event) {
        // TextUtils.isEmpty treats null and "" alike, so an event never carries a blank tt_ key.
        if (!TextUtils.isEmpty(appName)) {
            event.put("tt_app_name", appName);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            event.put("tt_app_version", appVersion);
        }
        if (!TextUtils.isEmpty(developerName)) {
            event.put("tt_developer", developerName);
        }
        if (!TextUtils.isEmpty(packageName)) {
            event.put("tt_package_name", packageName);
        }
        if (!TextUtils.isEmpty(creative)) {
            event.put("tt_creative", creative);
        }
        if (!TextUtils.isEmpty(campaign)) {
            event.put("tt_campaign", campaign);
        }
        if (!TextUtils.isEmpty(callToAction)) {
            event.put("tt_cta", callToAction);
        }
        if (!TextUtils.isEmpty(deepLink)) {
            event.put("tt_deep_link", deepLink);
        }
        if (!TextUtils.isEmpty(landingPage)) {
            event.put("tt_landing_page", landingPage);
        }
        return event;
    }

    @Override
    public final long getLoadStartTime() {
        return timeoutMillis;
    }

    public TtBaseAd(UniAdsManager manager, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long timeoutMillis, UniAds.AdsType adType) {
        super(manager.application, uuid, page, placement);
        this.adType = adType;
        this.timeoutMillis = timeoutMillis;
        // loadTime uses wall-clock time, while expireTime uses SystemClock.elapsedRealtime.
        // Compare expireTime only with elapsedRealtime.
        loadTime = System.currentTimeMillis();
        // The cache timeout is looked up per provider and ad type. For example, a 1800000 ms
        // timeout at elapsedRealtime 5000 gives an expireTime of 1805000.
        expireTime = SystemClock.elapsedRealtime() + manager.getCacheTimeout(UniAds.AdsProvider.TT, adType);
        // The tracker is created last and receives this fully initialised ad.
        tracker = new AdEventHandler(this);
    }

    /**
     * Six SDK codes have names, and any other code keeps its number. For example, 7 returns
     * "unknown:7".
     */
    public static String toVideoTypeName(int adType) {
        switch (adType) {
            case 2:
                return "small";
            case 3:
                return "large";
            case 4:
                return "group";
            case 5:
                return "video";
            case 15:
                return "video_vertical";
            case 16:
                return "vertical";
            default:
                return "unknown:" + adType;
        }
    }

    /**
     * Codes 2 to 5 have names, and anything else falls through. For example, 9 returns
     * "unknown:9".
     */
    public static String toInteractionTypeName(int type) {
        switch (type) {
            case 2:
                return "browser";
            case 3:
                return "landing_page";
            case 4:
                return "download";
            case 5:
                return "dial";
            default:
                return "unknown:" + type;
        }
    }

}
