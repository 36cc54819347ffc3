/*
 * Manages the MTG SDK for the ad manager. On construction it checks the bundled adapter version,
 * then reads the app id and key from the provider params through reset(). reset() starts SDK init
 * the first time credentials appear or change. checkAvailable queues each request in
 * pendingRequests only while initialized is set. If init throws, initialized is cleared and
 * flushPendingRequests re-submits the queue, which checkAvailable then drops. Access to
 * pendingRequests is guarded by locking on the list.
 */
package com.zenralix.uniads.mtg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenralix.uniads.MtgAdapter;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.ArrayList;
import java.util.Map;

import ads.core.AdSession;
import ads.core.UniAdsManager;

public final class MtgSdkProvider extends AdSession {
    public final ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public boolean initialized;
    public String appId;
    public String appKey;

    public MtgSdkProvider(UniAdsManager manager) {
        super(manager);
        // Runs before reset(), so a mismatched adapter version stops construction before any SDK
        // call.
        checkSdkVersion();
        // Message 1 starts SDK init, message 2 replays queued requests; the handler is not kept.
        new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        initSdk();
                        break;
                    case 2:
                        flushPendingRequests();
                        break;
                }
            }
        };
        reset();
    }

    public static void checkSdkVersion() {
        if (!TextUtils.isEmpty("MAL_15.8.02")) {
            // Throws AssertionError unless MtgAdapter reports exactly "MAL_15.8.02".
            if (!"MAL_15.8.02".equals(MtgAdapter.getVersion()))
                throw new AssertionError("UniAds not support MTG SDK(" + MtgAdapter.getVersion() + ")");
        }
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.MTG;
    }

    @Override
    public final String getName2() {
        return "MTG SDK(MAL_15.8.02)";
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        // Claims activities whose class sits under the com.mbridge.msdk. package prefix.
        return activity.getClass().getName().startsWith("com.mbridge.msdk.");
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        ComponentName component = intent.getComponent();
        // Intents without an explicit component are never claimed.
        return component != null && null != component.getClassName() && component.getClassName().startsWith("com.mbridge.msdk.");
    }

    @Override
    public final void reset() {
        // Missing provider or MTG params clear both credentials. Init runs again only if either
        // the id or the key changed and the SDK is not already initialized.
        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams != null && providerParams.getMtgProviderParams() != null) {
            if (!TextUtils.equals(providerParams.name, appId) || !TextUtils.equals(providerParams.getMtgProviderParams().appKey, appKey)) {
                appId = providerParams.name;
                appKey = providerParams.getMtgProviderParams().appKey;
                final float nRate = providerParams.getMtgProviderParams().weight;
                if (!initialized)
                    initSdk();
            }
        } else {
            appId = appKey = null;
        }
    }

    @Override
    public final boolean checkAvailable(UniAds.AdsType adsType, AdsRequestParams<?> requestParams, UniAdsProto.AdsPlacement placement, int provider, WaterfallAdsLoader.LoaderHandler waterfall) {
        // A queued request returns true. When the SDK is not initialized the request is refused
        // with false and not queued.
        if (initialized) {
            synchronized (pendingRequests) {
                pendingRequests.add(new PendingRequest(adsType, requestParams, placement, provider, waterfall));
            }
            return true;
        }
        return false;
    }

    public final void initSdk() {
        // The flag is set before sdk.init, so requests queue while init is under way.
        initialized = true;
        try {
            MBridgeConstans.DEBUG = false;
            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            Map<String, String> config = sdk.getMBConfigurationMap(appId, appKey);
            sdk.init(config, request.application, new MtgSdkInitListener());
        } catch (Exception e) {
            // On failure the flag is cleared first, so the flushed requests are refused by
            // checkAvailable rather than queued again.
            initialized = false;
            flushPendingRequests();
        }
    }

    public final void flushPendingRequests() {
        ArrayList<PendingRequest> cache;
        synchronized (pendingRequests) {
            // The queue is copied and cleared under the lock, and each entry is re-submitted
            // outside it. checkAvailable takes the same lock, so doing this inside the lock would
            // not help and would add entries to the list being iterated.
            cache = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
        }
        for (PendingRequest it : cache) {
            checkAvailable(it.adsType, it.params, it.placement, it.index, it.waterfall);
        }
    }

    /**
     * Stores the checkAvailable arguments for one deferred request. index holds the provider
     * argument.
     */
    public static final class PendingRequest {
        public UniAds.AdsType adsType;
        public AdsRequestParams params;
        public UniAdsProto.AdsPlacement placement;
        public int index;
        public WaterfallAdsLoader.LoaderHandler waterfall;

        public PendingRequest(UniAds.AdsType adsType, AdsRequestParams params, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler waterfall) {
            super();
            this.adsType = adsType;
            this.params = params;
            this.placement = placement;
            this.index = index;
            this.waterfall = waterfall;
        }
    }
}
