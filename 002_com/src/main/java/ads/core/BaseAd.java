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

public abstract class BaseAd implements UniAds, BiddingSupport.u6674 {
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
        // The bidding object gets a back reference to this ad.
        if (bidding != null)
            bidding.生 = this;
    }

    public abstract void destroy();

    /**
     * finalize runs on the finalizer thread. The message keeps this object reachable until destroy
     * runs on the main thread.
     */
    @Override
    public final void finalize() {
        if (!recycled)
            recycleHandler.obtainMessage(0, this).sendToTarget();
    }

    @Override
    public final void recycle() {
        // Repeat calls do nothing. recycled is set before destroy, so a re-entrant call returns,
        // and finalize no longer posts.
        if (recycled) return;
        recycled = true;
        destroy();
    }

    @Override
    public final UUID 趋() {
        return uuid;
    }

    @NonNull
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public final String 续() {
        return page.趋;
    }

    @Override
    public final String 师() {
        return placement.果.苦;
    }

    @Override
    public boolean 雨() {
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes.
        return SystemClock.elapsedRealtime() > 果();
    }

    @Override
    public final int 报() {
        // The cast applies before the division, so integer division truncates. For example, 1299
        // gives 12.
        return bidding == null ? placement.果.来 : (int) bidding.晴().苦 / 100;
    }

    @Override
    public final void 来() {
        if (bidding != null)
            bidding.续(getContext());
    }

    public abstract void load(com.zenralix.uniads.loader.u7978<? extends UniAds> params);

    @Override
    public void 艇() {
    }

    @Override
    public void 福(BiddingSupport.BiddingResult result, int price, AdsProvider winner) {
    }

    @Override
    public final boolean 的(BiddingSupport.BiddingResult result, @Nullable UniAds other) {
        if (bidding == null) return com.zenralix.uniads.u96e8_2.晴.果;
        if (other != null) bidding.雨(getContext(), result, other.报(), other.祸());
        else bidding.雨(getContext(), result, 0, null);
        // This returns whether bit 0x04 is set in the bidding result's flag field.
        return (bidding.晴().果 & 0x04) != 0;
    }

    /**
     * Subclasses override this to add fields. By default the builder comes back unchanged.
     */
    public AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder builder) {
        return builder;
    }

    public final AdUtils.EventBuilder createRawEvent(String name) {
        // Every raw event is named event_ad_raw. The caller's name goes in raw_event_name.
        AdUtils.EventBuilder event = new AdUtils.EventBuilder("event_ad_raw");
        AdUtils.fillEventParams(this, event);
        event.put("raw_event_name", name);
        return event;
    }
}
