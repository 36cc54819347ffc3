/*
 * Base for one ad provider's session, bound to a UniAdsManager whose application and per-provider
 * params it reads. Subclasses name their provider, which keys the params lookup, and answer
 * availability, intents and activities. Ad creation, bidding and catch-all pricing default to
 * producing nothing.
 */
package ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

public abstract class AdSession {
    public UniAdsManager request;
    public Application application;

    public abstract UniAds.AdsProvider getProvider();

    /**
     * The request must be non-null, since its application is read before anything else.
     */
    public AdSession(UniAdsManager request) {
        this.application = request.application;
        this.request = request;
    }

    public final UniAdsProto.AdsProviderParams getProviderParams() {
        // Looks up this session's entry by its provider's value, so getProvider must not return
        // null here.
        return request.providerParams.get(getProvider().value);
    }

    public String getName2() {
        return "";
    }

    public abstract boolean checkAvailable(UniAds.AdsType type, AdsRequestParams<?> requestParams, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler);

    public Object createAd(UniAds.AdsType type, AdsRequestParams<?> requestParams, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler, RTBProto.RTBRequest ortb) {
        return null;
    }

    public BiddingSupport createBidding(String id, String id2, Object c, Object ortb) {
        return null;
    }

    public abstract boolean handleIntent(Intent intent);

    public abstract boolean handleActivity(Activity activity);

    public void reset() {
    }

    /**
     * Catch-all prices come from the RTB platform (RtbProvider) only; any other session has none.
     */
    public void fetchCatchAllPrice(String key, String[] placementIds, CatchAllPriceCallback callback) {
        // The callback runs at once on the calling thread with a null response, so callers must
        // handle null.
        callback.onPrice(null);
    }

    public interface CatchAllPriceCallback {
        void onPrice(RTBProto.RTBCatchAllPriceResponse response);
    }
}
