/*
 * Shared base for the JD ad wrappers. It records the creation, ready and expiry times and owns the
 * event handler that forwards show, dismiss and click events to the listener set through
 * setCallback. It also reports the single load outcome to the waterfall loader. Subclasses start
 * an SDK load and call notifyLoaded or notifyError from their SDK listener. Whichever of these
 * runs first is delivered, and the callback is then cleared, so any later outcome is dropped.
 */
package ads.jd;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import ads.AdCallback2;
import ads.core.AdEventHandler;
import ads.core.BaseAd;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;
import java.util.UUID;

public abstract class AdBase extends BaseAd {
    public final AdEventHandler adEvents;
    public final int priority;
    public final long timeout;
    public final long createTime;
    /**
     * Wall-clock time of the successful load; it stays 0 until notifyLoaded runs.
     */
    public long readyTime;
    /**
     * Measured on the elapsedRealtime clock, unlike createTime and readyTime, which use wall-clock
     * time.
     */
    public long expireTime;

    public AdBase(Context context, UUID requestId, UniAdsProto.AdsPage pageSpec, UniAdsProto.AdsPlacement placementSpec, int priority, WaterfallAdsLoader.LoaderHandler waterfallCallback, long timeout) {
        super(context, requestId, pageSpec, placementSpec);
        this.priority = priority;
        this.waterfallCallback = waterfallCallback;
        createTime = System.currentTimeMillis();
        adEvents = new AdEventHandler(AdBase.this);
        this.timeout = timeout;
    }

    public WaterfallAdsLoader.LoaderHandler waterfallCallback;

    public final void notifyError(int code, String message) {
        if (waterfallCallback != null) {
            // A null message sends an empty extras map, while an empty message sends only the
            // code, so (3, "") gives {code=3}.
            if (message == null) {
                waterfallCallback.postFailure(priority, com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.toErrorCode(code), new HashMap<>());
            } else {
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("code", code);
                if (!TextUtils.isEmpty(message)) {
                    extras.put("message", message);
                }
                waterfallCallback.postFailure(priority, com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.toErrorCode(code), extras);
            }
            // Clearing the callback makes this the only reported outcome, so a later notifyLoaded
            // or notifyError does nothing.
            waterfallCallback = null;
            recycle();
        }
    }

    @Override
    public void destroy() {
        adEvents.listener = null;
    }

    @Override
    public final void setCallback(AdCallback2 callback) {
        // After recycling, a new listener is ignored, so no further events reach it.
        if (!recycled) {
            adEvents.listener = callback;
        }
    }

    public final void notifyLoaded(long validity) {
        if (waterfallCallback != null) {
            this.readyTime = System.currentTimeMillis();
            // Expiry is timeout milliseconds past now on the monotonic clock; for example, a
            // timeout of 1800000 expires 30 minutes after the render.
            this.expireTime = SystemClock.elapsedRealtime() + timeout;
            waterfallCallback.postLoaded(priority, AdBase.this);
            waterfallCallback = null;
        }
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.JD;
    }

    @Override
    public final long getLoadTime() {
        return readyTime;
    }

    @Override
    public final long getLoadStartTime() {
        return createTime;
    }

    @Override
    public final long getExpireTime() {
        return expireTime;
    }
}
