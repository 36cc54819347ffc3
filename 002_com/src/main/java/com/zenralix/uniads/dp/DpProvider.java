package com.zenralix.uniads.dp;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdSession;
import ads.core.UniAdsManager;

/**
 * Provider session for DP content. The SDK starts with the name field of the provider params. Only
 * CONTENT_EXPRESS is served; the widget case of dpParams picks the ad. A widget is made at once,
 * so its outcome is posted here; a card tells it later from its SDK callback.
 */
public final class DpProvider extends AdSession {
    public boolean initialized;

    public DpProvider(UniAdsManager manager) {
        super(manager);
        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.DP + " AdsProviderParams not provided, abort");
            return;
        }
        initialized = DPSdk.init(application, providerParams.name);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.DP;
    }

    @Override
    public boolean checkAvailable(UniAds.AdsType adsType, AdsRequestParams<?> params, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler handler) {
        if (!initialized) {
            Log.e("UniAds", "DPSdk initialization failed");
            return false;
        }
        if (adsType != UniAds.AdsType.CONTENT_EXPRESS) {
            Log.e("UniAds", "Unsupported adsType " + adsType + " for adsProvider " + getProvider());
            return false;
        }
        UniAdsProto.ContentExpressParams contentParams = placement.getContentExpressParams();
        UniAdsProto.DPContentExpressParams dpParams = contentParams == null ? null : contentParams.dpParams;
        if (dpParams == null || dpParams.widgetParams == null) {
            Log.e("UniAds", "DPContentExpressParams is null, abort");
            return false;
        }
        switch (dpParams.widgetCase) {
            case 2: {
                DPNewsAdsImpl ad = new DPNewsAdsImpl(request, params.getUuid(), params.getPage(), placement, (UniAdsProto.DPNewsWidgetParams) dpParams.widgetParams);
                postWidget(handler, index, ad, ad.widget);
                return true;
            }
            case 3: {
                DPGridAdsImpl ad = new DPGridAdsImpl(request, params.getUuid(), params.getPage(), placement, (UniAdsProto.DPGridWidgetParams) dpParams.widgetParams);
                postWidget(handler, index, ad, ad.widget);
                return true;
            }
            case 6: {
                DPDrawAds ad = new DPDrawAds(request, params.getUuid(), params.getPage(), placement, (UniAdsProto.DPDrawVideoParams) dpParams.widgetParams);
                postWidget(handler, index, ad, ad.drawWidget);
                return true;
            }
            case 4: {
                DPVideoSingleCardAds ad = new DPVideoSingleCardAds(request, params.getUuid(), params.getPage(), placement, (UniAdsProto.DPSingleVideoParams) dpParams.widgetParams);
                ad.loaderHandler = handler;
                ad.index = index;
                return true;
            }
            case 5: {
                DPVideoCardAdsImpl ad = new DPVideoCardAdsImpl(request, params.getUuid(), params.getPage(), placement, (UniAdsProto.DPSlideShowVideoParams) dpParams.widgetParams);
                ad.loaderHandler = handler;
                ad.index = index;
                return true;
            }
        }
        Log.e("UniAds", "Unknown DP widget: " + dpParams.widgetCase);
        return false;
    }

    /**
     * An ad without a widget is done: it is marked recycled, as there is nothing to destroy.
     */
    public static void postWidget(WaterfallAdsLoader.LoaderHandler handler, int index, DPAdsImpl ad, IDPWidget widget) {
        if (widget != null) {
            handler.postLoaded(index, ad);
        } else {
            ad.recycled = true;
            handler.postFailure(index, UniAdsErrorCode.NOFILL, Helpers.toErrorMap(0, "DPSdk made no widget"));
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean handleActivity(Activity activity) {
        return false;
    }
}
