/*
 * Shared base for the TT-provider ad wrappers. The constructor records the timeout and the
 * creation wall-clock time, sets an expiry deadline on the elapsed-realtime clock, and creates one
 * AdEventHandler that subclasses drive from SDK callbacks. Subclasses fill the nine descriptive
 * string fields, either from a reflection map through restoreFields or by reading the SDK object
 * themselves. decorateEvent then copies each non-empty field into outgoing events under a tt_ key.
 * setCallback attaches the app callback to the handler only while the ad is not recycled, and
 * destroy detaches it.
 */
package ads.tt2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdEventHandler;
import ads.core.AdUtils;
import ads.core.BaseAd;
import ads.core.UniAdsManager;
import ads.AdCallback2;

import java.util.Map;
import java.util.UUID;

public abstract class BaseTTAd extends BaseAd {
    public final long timeoutMs;
    public final long createTime;
    public final long expireTime;
    public final AdEventHandler eventSink;
    public final UniAds.AdsType adsType;

    /**
     * Descriptive strings filled by subclasses after construction; any that stay null or empty are
     * left out of events by decorateEvent.
     */
    public String appVersion;
    public String packageName;
    public String developer;
    public String appName;

    public String creative;
    public String campaign;
    public String cta;
    public String deepLink;
    public String landingPage;

    /**
     * Maps the SDK interaction-type code to a label for event reporting; codes 2 to 5 have names,
     * and any other code becomes "unknown:" plus the code, so 7 gives "unknown:7".
     */
    public static String interactionTypeName(int interactionType) {
        if (interactionType == 2) {
            return "browser";
        } else {
            if (interactionType == 3) {
                return "landing_page";
            } else {
                if (interactionType == 4) {
                    return "download";
                } else {
                    return interactionType == 5 ? "dial" : "unknown:" + interactionType;
                }
            }
        }
    }

    /**
     * Same scheme for creative types: 2, 3, 4, 5, 15 and 16 are named, and any other code, such as
     * 6, yields "unknown:6".
     */
    public static String creativeTypeName(int creativeType) {
        if (creativeType == 2) {
            return "small";
        } else {
            if (creativeType == 3) {
                return "large";
            } else {
                if (creativeType == 4) {
                    return "group";
                } else {
                    if (creativeType == 5) {
                        return "video";
                    } else {
                        if (creativeType == 15) {
                            return "video_vertical";
                        } else {
                            return creativeType == 16 ? "vertical" : "unknown:" + creativeType;
                        }
                    }
                }
            }
        }
    }

    public BaseTTAd(UniAdsManager app, UUID cacheKey, UniAdsProto.AdsPage pageInfo, UniAdsProto.AdsPlacement placementInfo, long timeout, UniAds.AdsType adsType) {
        super(app.application, cacheKey, pageInfo, placementInfo);
        this.adsType = adsType;
        timeoutMs = timeout;
        createTime = System.currentTimeMillis();
        // Expiry is on the elapsed-realtime clock, not the wall clock used for createTime, so it
        // must be compared with SystemClock.elapsedRealtime; for example, elapsed 5000 plus a
        // configured timeout of 60000 gives 65000.
        expireTime = SystemClock.elapsedRealtime() + app.getCacheTimeout(UniAds.AdsProvider.TT, adsType);
        eventSink = new AdEventHandler(this);
    }

    @Override
    public AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder event) {
        // Only non-empty values are added, so missing metadata leaves no empty keys in the event.
        if (!TextUtils.isEmpty(appName)) event.put("tt_app_name", appName);
        if (!TextUtils.isEmpty(appVersion)) event.put("tt_app_version", appVersion);
        if (!TextUtils.isEmpty(developer)) event.put("tt_developer", developer);
        if (!TextUtils.isEmpty(packageName)) event.put("tt_package_name", packageName);
        if (!TextUtils.isEmpty(creative)) event.put("tt_creative", creative);
        if (!TextUtils.isEmpty(campaign)) event.put("tt_campaign", campaign);
        if (!TextUtils.isEmpty(cta)) event.put("tt_cta", cta);
        if (!TextUtils.isEmpty(deepLink)) event.put("tt_deep_link", deepLink);
        if (!TextUtils.isEmpty(landingPage)) event.put("tt_landing_page", landingPage);
        return event;
    }

    /**
     * Reads the nine fields from r-prefixed keys. A missing key sets its field to null, which
     * overwrites any earlier value, and a non-String value throws ClassCastException.
     */
    public final void restoreFields(Map<String, Object> parsed) {
        creative = (String) parsed.get("rCreative");
        campaign = (String) parsed.get("rCampaign");
        cta = (String) parsed.get("rCTA");
        deepLink = (String) parsed.get("rDeepLink");
        landingPage = (String) parsed.get("rLandingPage");
        appName = (String) parsed.get("rAppName");
        appVersion = (String) parsed.get("rAppVersion");
        developer = (String) parsed.get("rDeveloper");
        packageName = (String) parsed.get("rPackageName");
    }

    @Override
    public void destroy() {
        // Detaches the app callback from the handler; subclasses call this first and then unhook
        // their own SDK listeners.
        eventSink.listener = null;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TT;
    }

    @Override
    public final void setCallback(AdCallback2 callback) {
        // Once the ad is recycled, the callback is ignored, so a recycled ad cannot be re-attached
        // to a listener.
        if (!recycled) eventSink.listener = callback;
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public final long getLoadStartTime() {
        return timeoutMs;
    }

    @Override
    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public final long getLoadTime() {
        return createTime;
    }
}
