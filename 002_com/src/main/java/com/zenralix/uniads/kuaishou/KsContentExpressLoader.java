/*
 * Decides whether a content-express placement can be served by this provider and, if so, starts
 * the matching load. checkAvailable validates the ad type, the placement's ksParams and a numeric
 * placement id, then branches on contentType. Feed pages (1) and content pages (3) are built
 * synchronously and posted as loaded at once, while entry elements (2) are requested with a
 * computed width and posted later from the SDK listener. A true return means a result has been or
 * will be posted for this index; false means nothing was started. Intent and activity handling are
 * declined.
 */
package com.zenralix.uniads.kuaishou;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.Size;
import android.view.ViewGroup;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.UniAdsManager;

public final class KsContentExpressLoader extends AdSession {
    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KS_CONTENT;
    }

    @Override
    public boolean checkAvailable(UniAds.AdsType adsType, AdsRequestParams<?> requestParams,
            UniAdsProto.AdsPlacement adsPlacement, int index, WaterfallAdsLoader.LoaderHandler callback) {
        // Only CONTENT_EXPRESS is accepted; any other type returns false before any parameter is
        // read.
        if (adsType != UniAds.AdsType.CONTENT_EXPRESS) {
            Log.e("UniAds", "Unsupported adsType " + adsType + " for " + "adsProvider " + getProvider());
            return false;
        }
        UniAdsProto.ContentExpressParams contentExpressParams = adsPlacement.getContentExpressParams();
        if (contentExpressParams == null) {
            Log.e("UniAds", "ContentExpressParams is null, abort");
            return false;
        }
        UniAdsProto.KSContentExpressParams params = contentExpressParams.ksParams;
        // A contentType of 0 is treated the same as absent params, since no switch case below
        // would match it.
        if (params == null || params.contentType == 0) {
            Log.e("UniAds", "KSContentExpressParams is null, abort");
            return false;
        }
        long placementId;
        try {
            // The placement id must parse as a long, e.g. "12345" gives 12345; any parse failure
            // returns false without writing a log line.
            placementId = Long.parseLong(adsPlacement.base.placementId);
        } catch (Throwable e) {
            return false;
        }
        // Captured once before loading, so every ad built below, including the asynchronous entry
        // ad, shares the same start time.
        long createTime = System.currentTimeMillis();
        switch (params.contentType) {
            case 1: {
                KsFeedPage feedPage = KsAdSDK.getLoadManager()
                        .loadFeedPage(new KsScene.Builder(placementId)
                                .build());
                callback.postLoaded(index,
                        new KsFeedContentAd(request, requestParams.getUuid(), requestParams.getPage(), adsPlacement,
                                createTime, feedPage));
                return true;
            }
            case 2: {
                Size adWidth = requestParams.getSize();
                int width;
                // A requested width of MATCH_PARENT (-1) is replaced by the screen width from
                // AdUtils, so -1 never reaches the scene builder; any other value, e.g. 720, is
                // passed as is.
                if (adWidth.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
                    width = AdUtils.getScreenSize(application).getWidth();
                } else {
                    width = adWidth.getWidth();
                }
                // Checked only after the width is computed; on null nothing is requested and the
                // slot is reported unavailable.
                if (params.entryParams == null) {
                    Log.e("UniAds", "KSCContentEntryParams is null, abort");
                    return false;
                }
                KsLoadManager.EntryElementListener elementListener = new KsLoadManager.EntryElementListener() {
                    @Override
                    public void onError(int i, String s) {
                        // The SDK's failure code and message are converted by Helpers into the
                        // error code and map posted for this waterfall index.
                        callback.postFailure(index, Helpers.toErrorCode(i), Helpers.toErrorMap(i, s));
                    }

                    @Override
                    public void onEntryLoad(Object element) {
                        // The SDK delivers the element as Object; it is cast and wrapped together
                        // with the entry params captured from the placement.
                        KsEntryElement ksEntryElement = (KsEntryElement) element;
                        KSEntryAdImpl ad = new KSEntryAdImpl(request, requestParams.getUuid(), requestParams.getPage(),
                                adsPlacement, createTime, ksEntryElement, params.entryParams);
                        callback.postLoaded(index, ad);
                    }
                };
                KsAdSDK.getLoadManager().loadEntryElement(new KsScene.Builder(placementId)
                        .width(width)
                        .build(), elementListener);
                // Returns true at once, even though the result arrives later through one of the
                // two listener methods.
                return true;
            }
            case 3: {
                KsContentPage contentPage = KsAdSDK.getLoadManager()
                        .loadContentPage(new KsScene.Builder(placementId)
                                .build());
                callback.postLoaded(index,
                        new KsContentPageAds(request, requestParams.getUuid(), requestParams.getPage(), adsPlacement,
                                createTime, contentPage));
                return true;
            }
        }
        // Reached for any contentType other than 1, 2 or 3.
        Log.e("UniAds", "Unknown contentType: " + params.contentType);
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean handleActivity(Activity activity) {
        return false;
    }

    public KsContentExpressLoader(UniAdsManager loader) {
        super(loader);
    }
}
