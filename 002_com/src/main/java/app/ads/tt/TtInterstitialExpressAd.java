/*
 * Wraps a TT native express ad as an interstitial that is shown through the SDK's
 * interaction-express call on the activity given to show, with no embeddable view. The constructor
 * taking an activity keeps it so getContext can return it; the other constructor leaves it null,
 * so getContext falls back to the superclass.
 */
package app.ads.tt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.AdHolder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import ads.core.UniAdsManager;

import java.util.UUID;

public final class TtInterstitialExpressAd extends ExpressAdWrapper implements AdHolder {
    public final Activity activity;

    public TtInterstitialExpressAd(UniAdsManager session, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long creationTime, UniAds.AdsType type, TTNativeExpressAd expressAd, int requestId, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        super(session, uuid, page, placement, creationTime, type, expressAd, requestId, loaderHandler);
        activity = null;
    }

    @Override
    public Context getContext() {
        // A stored request activity takes precedence over the superclass context.
        if (activity != null) {
            return activity;
        }
        return super.getContext();
    }

    public TtInterstitialExpressAd(Activity requestActivity, UniAdsManager session, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, long creationTime, UniAds.AdsType type, TTNativeExpressAd expressAd, int requestId, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        super(session, uuid, page, placement, creationTime, type, expressAd, requestId, loaderHandler);
        activity = requestActivity;
    }

    @Override
    public void show(Activity activity) {
        // Uses the activity passed to this call, not the stored one.
        expressAd.showInteractionExpressAd(activity);
    }

    @Override
    public View getView() {
        // Null because this ad is displayed by show rather than placed in a layout.
        return null;
    }
}
