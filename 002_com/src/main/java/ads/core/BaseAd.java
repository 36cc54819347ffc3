/*
 * Base for a single loaded ad: holds its context, id, page and placement, and optionally a bidding
 * offer whose listener it becomes. Price comes from the bid when there is one, else from the
 * placement's configured ecpm. recycle destroys the ad once. An ad collected by the garbage
 * collector without being recycled is destroyed later on the main thread through the shared
 * recycleHandler. Events about the ad are built through AdUtils, and decorateEvent lets subclasses
 * add fields.
 */
package ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.UUID;

public abstract class BaseAd implements UniAds, BiddingSupport.BiddingListener {
    // Destroys ads that were garbage collected without being recycled, on the main thread
    public static final Handler recycleHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 0)
                ((BaseAd) msg.obj).destroy();
        }
    };

    public final Context context;
    public final UUID uuid;
    public BiddingSupport bidding;
    public boolean recycled = false;

    public final UniAdsProto.AdsPage page;
    public final UniAdsProto.AdsPlacement placement;

    public BaseAd(Context context, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement) {
        this(context, uuid, page, placement, null);
    }

    public BaseAd(Context context, UUID uuid, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, @Nullable BiddingSupport bidding) {
        this.context = context;
        this.uuid = uuid;
        this.page = page;
        this.placement = placement;
        this.bidding = bidding;
        if (bidding != null)
            bidding.listener = this;
    }

    public abstract void destroy();

    @Override
    public final void finalize() {
        // The message holds a reference to this ad, so destroy still runs after finalize returns;
        // this path does not set recycled.
        if (!recycled)
            recycleHandler.obtainMessage(0, this).sendToTarget();
    }

    @Override
    public final void recycle() {
        if (recycled) return;
        // Set before destroy, so a second recycle call, or a later finalize, does not destroy
        // again.
        recycled = true;
        destroy();
    }

    @Override
    public final UUID getUuid() {
        return uuid;
    }

    @NonNull
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public final String getPageName() {
        return page.pageId;
    }

    @Override
    public final String getPlacementId() {
        return placement.base.placementId;
    }

    @Override
    public boolean isExpired() {
        // The ad counts as expired only when now is strictly after the expire time; an ad whose
        // expire time equals now is still valid.
        return SystemClock.elapsedRealtime() > getExpireTime();
    }

    /**
     * No longer usable (a released holder reports stale too); ads whose SDK object can go stale
     * override it.
     */
    @Override
    public boolean isStale() {
        return isExpired();
    }

    @Override
    public final int getPrice() {
        // The cast applies to price before the integer division: a price of 12345 gives 123.
        return bidding == null ? placement.base.ecpm : (int) bidding.getOffer().price / 100;
    }

    @Override
    public final void load() {
        if (bidding != null)
            bidding.notifyReady(getContext());
    }

    public abstract void load(com.zenralix.uniads.loader.AdsRequestParams<? extends UniAds> params);

    @Override
    public void onReady() {
    }

    @Override
    public void onResult(BiddingSupport.BiddingResult result, int price, AdsProvider winner) {
    }

    @Override
    public final boolean isBiddingWinner(BiddingSupport.BiddingResult result, @Nullable UniAds other) {
        // With no bidding the ad always counts as the winner and nothing is notified.
        if (bidding == null) return true;
        if (other != null) bidding.notifyResult(getContext(), result, other.getPrice(), other.getProvider());
        else bidding.notifyResult(getContext(), result, 0, null);
        // The outcome is read from bit 0x04 of the offer's rank after the result is notified.
        return (bidding.getOffer().rank & 0x04) != 0;
    }

    public AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder builder) {
        return builder;
    }

    public final AdUtils.EventBuilder createRawEvent(String name) {
        // The report step turns this into a reward-verified report when name is "reward_verify";
        // other names only reach the event sink.
        AdUtils.EventBuilder event = new AdUtils.EventBuilder("event_ad_raw");
        AdUtils.fillEventParams(this, event);
        event.put("raw_event_name", name);
        return event;
    }
}
