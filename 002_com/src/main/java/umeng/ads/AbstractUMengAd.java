/*
 * Base for ad objects loaded through the UMeng SDK. It records the slot, the waterfall loader
 * handle and the creation time, and wraps itself in an AdEventHandler that carries the app's
 * callback. Subclasses fill the extras map and set loadTime and expireTime when a load succeeds.
 * reportError is the shared failure path: it posts to the loader once and recycles the ad. The
 * extras are attached to every event this ad decorates.
 */
package umeng.ads;

import android.content.Context;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.umeng.UMengErrorUtils$UMengError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.core.AdEventHandler;
import ads.core.AdUtils;
import ads.core.BaseAd;
import ads.AdCallback2;

public abstract class AbstractUMengAd extends BaseAd {
    public final AdEventHandler holder;
    public final int slot;
    public final HashMap<String, Object> extras = new HashMap<>();
    public final long createTime;
    public final long timeout;
    /**
     * Non-null only until an outcome is posted; reportError and subclasses set it to null after
     * posting, so at most one success or failure reaches the waterfall.
     */
    public WaterfallAdsLoader.LoaderHandler loader;
    public long expireTime;
    public long loadTime;

    public AbstractUMengAd(Context context,
                           UUID request,
                           UniAdsProto.AdsPage page,
                           UniAdsProto.AdsPlacement placement,
                           int slot,
                           WaterfallAdsLoader.LoaderHandler loader,
                           long timeout) {
        super(context, request, page, placement);
        this.slot = slot;
        this.loader = loader;
        this.createTime = System.currentTimeMillis();
        this.holder = new AdEventHandler(this);
        this.timeout = timeout;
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
    public final long getLoadTime() {
        return loadTime;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.UMENG;
    }

    /**
     * Does nothing once loader is null, so a second error, or an error after a success, is
     * dropped. The extras built here are a fresh map, separate from the extras field.
     */
    public final void reportError(UMengErrorUtils$UMengError error, String extraMsg) {
        if (this.loader != null) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("umeng_error_msg", error.errorMsg);
            extras.put("umeng_error_code", error.errorCode);
            if (!TextUtils.isEmpty(extraMsg)) {
                extras.put("umeng_original_info", extraMsg);
            }
            this.loader.postFailure(slot, error.uniAdsErrorCode, extras);
            this.loader = null;
            recycle();
        }
    }

    @Override
    public final AdUtils.EventBuilder decorateEvent(AdUtils.EventBuilder builder) {
        builder.pushPrefix("umeng_");
        // Null values are skipped; the other extras are put while the umeng_ prefix is pushed, and
        // popPrefix undoes it before the builder is returned.
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            if (entry.getValue() != null) {
                builder.put(entry.getKey(), entry.getValue());
            }
        }
        builder.popPrefix();
        return builder;
    }

    @Override
    public void destroy() {
        holder.listener = null;
    }

    @Override
    public final void setCallback(AdCallback2 listener) {
        // After recycle the listener is left unset.
        if (!recycled) {
            this.holder.listener = listener;
        }
    }
}
