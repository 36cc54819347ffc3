/*
 * Ad provider session for UMeng. The constructor silences SDK logging and, when UMeng provider
 * params exist, sets up the push agent, turns off SDK ad auto-loading, pre-initializes and calls
 * reset; without those params it marks initFailed. reset performs full initialization and push
 * registration at most once. checkAvailable accepts push notification requests only after that,
 * handing each one to a new PushNotificationAd that reports through the loader. Intents and
 * activities whose class names start with com.umeng. are claimed by this provider.
 */
package umeng.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.common.impl.JUTrack;
import com.umeng.union.UMUnionSdk;

import java.util.UUID;

import ads.core.AdSession;
import ads.core.UniAdsManager;

public final class UMengProvider extends AdSession {
    public boolean initFailed = false;
    /**
     * Set as soon as initialization is started, not when it finishes, so checkAvailable may accept
     * requests while the background init is still running.
     */
    public boolean initialized = false;

    public UMengProvider(UniAdsManager request) {
        super(request);
        JUTrack.DEBUG = false;
        UMConfigure.setLogEnabled(false);
        UniAdsProto.AdsProviderParams providerParams = this.getProviderParams();
        if (providerParams != null && providerParams.getUMengProviderParams() != null) {
            PushAgent.setup(request.application, providerParams.name,
                    providerParams.getUMengProviderParams().pushSecret);
            UMUnionSdk.setAdAutoLoadEnable(false);
            UMConfigure.preInit(request.application, providerParams.name,
                    providerParams.getUMengProviderParams().channel);
            reset();
        } else {
            initFailed = true;
        }
    }

    @Override
    public final boolean checkAvailable(UniAds.AdsType adsType, AdsRequestParams<?> requestParams,
                                        UniAdsProto.AdsPlacement adsPlacement, int slot,
                                        WaterfallAdsLoader.LoaderHandler loader) {
        if (!initialized) {
            return false;
        }
        switch (adsType) {
            case PUSH_NOTIFICATION:
                // The cache timeout becomes the ad's expiry window after a successful load.
                long timeout = request.getCacheTimeout(UniAds.AdsProvider.UMENG, adsType);
                UUID uuid = requestParams.getUuid();
                UniAdsProto.AdsPage page = requestParams.getPage();
                requestParams.getSize();
                // The ad is not kept here. It starts its own SDK load and posts success or failure
                // to the loader, so true means the request was taken, not that an ad is ready.
                new PushNotificationAd(
                        request,
                        uuid,
                        page,
                        adsPlacement,
                        slot,
                        loader,
                        timeout
                );
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void reset() {
        UniAdsProto.AdsProviderParams providerParams = this.getProviderParams();
        // Nothing happens unless strictVerify is set; with it unset, initialized stays false and
        // checkAvailable refuses every request.
        if (!initialized && !initFailed && request.strictVerify &&
                providerParams != null && providerParams.getUMengProviderParams() != null) {
            final Runnable initRunnable = () -> {
                UMConfigure.init(
                        request.application,
                        providerParams.name,
                        providerParams.getUMengProviderParams().channel,
                        UMConfigure.DEVICE_TYPE_PHONE,
                        providerParams.getUMengProviderParams().pushSecret
                );
                PushAgent.getInstance(request.application).register(new UMengRegisterCallback());
            };
            // Set before the runnable runs, so a repeated reset cannot start a second
            // initialization.
            initialized = true;
            // In the ":channel" process the SDK is initialized synchronously.
            if (TextUtils.equals(request.processSuffix, ":channel")) {
                initRunnable.run();
            } else {
                new Thread(initRunnable).start();
            }
        }
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        ComponentName componentName = intent.getComponent();
        // Intents without an explicit component are not claimed.
        return componentName != null &&
                componentName.getClassName() != null &&
                componentName.getClassName().startsWith("com.umeng.");
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        return activity.getClass().getName().startsWith("com.umeng.");
    }

    @Override
    public final String getName2() {
        return "UMeng SDK(common:9.4.4 push:6.4.7 asms:1.4.1)";
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.UMENG;
    }
}
