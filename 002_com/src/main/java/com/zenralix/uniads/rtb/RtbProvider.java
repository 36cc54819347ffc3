/*
 * Runs the RTB step of an ad waterfall. It asks the configured bid server for GDT and Baidu
 * offers, logs the response, and posts each priced offer or a failure to the loader handler from a
 * background thread. Configuration is read at construction and again in reset. Separate helpers
 * fetch catch-all price ranges per key, caching successes and queuing fetches for a key on one
 * worker. Auction results are submitted on one shared single-thread executor.
 */
package com.zenralix.uniads.rtb;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.zenralix.matrix.HttpClient;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.UniAdsManager;
import rtbcore.AdReflection;
import rtbcore.CleanViewHolder;
import rtbcore.ResultAdapter;
import rtbcore.TTAdPlugin;

public final class RtbProvider extends AdSession {
    /**
     * Shared by all instances, so auction result submissions run one at a time in the order they
     * were submitted.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor(AdReflection.threadFactory);
    public final ResultAdapter catchAllFetcher;
    public UniAdsProto.RTBProviderParams rtbParams;
    /**
     * Maps a catch-all key to the worker that serves its fetches. Access is guarded by
     * synchronizing on the map itself, and each worker's clean removes its own key.
     */
    public final HashMap<String, CleanViewHolder> pendingFetches;
    public boolean locationEnabled;
    /**
     * Field initializers run after the super constructor has returned, so this takes the inherited
     * request value as it stands at that point.
     */
    public final UniAdsManager manager = request;

    public RtbProvider(UniAdsManager config) {
        super(config);
        locationEnabled = config.strictVerify;
        final UniAdsProto.AdsProviderParams params = getProviderParams();
        // Only provider case 13 carries RTB params. Any other case leaves rtbParams null, and then
        // checkAvailable and submitAuctionResult log and return early.
        rtbParams = params.providerCase_ == 13 ? (UniAdsProto.RTBProviderParams) params.providerParams : null;
        pendingFetches = new HashMap<>();

        // A null catch-all URL is passed when RTB params are absent; reset later updates the URL
        // on this same fetcher.
        catchAllFetcher = new ResultAdapter(config.application, rtbParams == null ? null : rtbParams.catchAllUrl);
    }

    /**
     * Builds one event_rtb_response event holding request metadata plus, for each bidder, either
     * token, placement, price and flags for an offer (type 2) or a no-bid reason. The reason is
     * read from the result only for type 3; any other non-offer type reports 0. A missing bidder
     * response adds nothing.
     */
    public static void reportRtbResponse(RtbProvider rtbProvider, final int sequence, final AdsRequestParams reqParams, final RTBProto.RTBResponse response) {
        final AdUtils.EventBuilder event = AdUtils.newEvent("event_rtb_response");
        event.put("policy_group", reqParams.getConfigGroup());
        event.put("policy_ver", reqParams.getConfigVersion());
        event.put("id", reqParams.getUuid());
        event.put("page_name", reqParams.getPage().pageId);
        event.put("sequence", sequence);

        boolean hasGDTResponse = response.gdtResponse != null && response.gdtResponse.responseType == 2;
        if (hasGDTResponse) {
            RTBProto.GDTRTBOffer gdtOffer = response.gdtResponse.responseType == 2 ? (RTBProto.GDTRTBOffer) response.gdtResponse.result : null;
            String key = UniAds.AdsProvider.GDT.name + "_token";
            event.put(key, gdtOffer.title);
            rtbProvider.putOfferFields(event, UniAds.AdsProvider.GDT, gdtOffer.baseOffer);
        } else if (response.gdtResponse != null) {
            String key = UniAds.AdsProvider.GDT.name + "_no_bid_reason";
            int reason = 0;
            if (response.gdtResponse.responseType == 3) {
                reason = (int) response.gdtResponse.result;
            }
            event.put(key, reason);
        }
        boolean hasBaiduResponse = response.baiduResponse != null && response.baiduResponse.responseType == 2;
        if (hasBaiduResponse) {
            RTBProto.BaiduRTBOffer baiduOffer = response.baiduResponse.responseType == 2 ? (RTBProto.BaiduRTBOffer) response.baiduResponse.result : null;
            String key = UniAds.AdsProvider.BAIDU.name + "_token";
            event.put(key, baiduOffer.title);
            rtbProvider.putOfferFields(event, UniAds.AdsProvider.BAIDU, baiduOffer.baseOffer);
        } else if (response.baiduResponse != null) {
            String key = UniAds.AdsProvider.BAIDU.name + "_no_bid_reason";
            int reason = 0;
            if (response.baiduResponse.responseType == 3) {
                reason = (int) response.baiduResponse.result;
            }
            event.put(key, reason);
        }

        event.report();
    }

    /**
     * Returns quietly when there is no manager or RTB platform and logs when RTB params are
     * missing. Otherwise it queues the work on the shared executor without waiting for it.
     */
    public static void submitAuctionResult(RTBProto.RTBAuctionResultRequest result) {
        UniAdsManager config = UniAdsManager.instance;
        if (config == null) {
            return;
        }
        RtbProvider rtb = (RtbProvider) config.getPlatform(UniAds.AdsProvider.RTB);
        if (rtb == null) {
            return;
        }
        if (rtb.rtbParams == null) {
            Log.e("UniAds", "RTBProviderParams missing");
            return;
        }
        executor.submit(new TTAdPlugin(rtb, result));
    }

    /**
     * Adds placement, price and a text form of the rank bits to the event under keys prefixed with
     * the provider name. For example, rank 5 sets bits 1 and 4 and gives "SKIP_ALL REUSE", while
     * rank 0 gives an empty string.
     */
    public void putOfferFields(final AdUtils.EventBuilder event, final UniAds.AdsProvider adsProvider, final RTBProto.BaseRTBOffer baseOffer) {
        event.put(adsProvider.name + "_placement", baseOffer.placement.base.placementId);
        event.put(adsProvider.name + "_price", baseOffer.price);
        final int flags = baseOffer.rank;
        final StringBuilder sb = new StringBuilder();
        if ((flags & 1) != 0) {
            sb.append("SKIP_ALL ");
        }
        if ((flags & 2) != 0) {
            sb.append("SKIP_LOW ");
        }
        if ((flags & 4) != 0) {
            sb.append("REUSE ");
        }
        if ((flags & 8) != 0) {
            sb.append("NO_MERGE ");
        }
        // Drops the trailing space left by the last appended flag; this is skipped when no bit
        // matched.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        event.put(adsProvider.name + "_flags", sb.toString());
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.RTB;
    }

    /**
     * Returns true as soon as the params checks pass; the bid request then runs on a new thread,
     * and every outcome reaches the loader only through the handler. Returns false, with a log,
     * when the provider or the placement lacks RTB params.
     */
    @Override
    public boolean checkAvailable(final UniAds.AdsType adsType, final AdsRequestParams<?> reqParams, final UniAdsProto.AdsPlacement placement, final int sequence, final WaterfallAdsLoader.LoaderHandler handler) {
        if (rtbParams == null) {
            Log.e("UniAds", "RTBProviderParams missing");
            return false;
        }
        if (placement.getRtbPlacementParams() == null) {
            Log.e("UniAds", "RTBParams missing");
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<UniAds.AdsProvider, Object> bidders = new HashMap<>();
                final RTBProto.RTBRequest request = new RTBProto.RTBRequest();
                request.requestId = UUID.randomUUID().toString();
                request.geo = null;
                // Location is added only when it is enabled and fine-location permission is
                // granted. It uses the last passive fix without waiting for a new one, so geo
                // stays null when there is no fix.
                if (locationEnabled && manager.application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationManager locationManager = (LocationManager) manager.application.getSystemService(Application.LOCATION_SERVICE);
                    if (locationManager != null) {
                        Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                        if (location != null) {
                            request.geo = new RTBProto.Geo();
                            request.geo.source = manager.application.getResources().getConfiguration().locale.getISO3Country();
                            request.geo.latitude = (float) location.getLatitude();
                            request.geo.longitude = (float) location.getLongitude();
                        }
                    }
                }
                request.params = placement.getRtbPlacementParams().params;
                // Each available bidder session builds its loader before the request is sent and
                // is given the same request object. Loaders that come back null are left out of
                // the bidders map.
                AdSession gdtSession = manager.getPlatform(UniAds.AdsProvider.GDT);
                if (gdtSession != null) {
                    Object gdtLoader = gdtSession.createAd(adsType, reqParams, placement, sequence, handler, request);
                    if (gdtLoader != null) {
                        bidders.put(UniAds.AdsProvider.GDT, gdtLoader);
                    }
                }
                AdSession baiduSession = manager.getPlatform(UniAds.AdsProvider.BAIDU);
                if (baiduSession != null) {
                    Object baiduLoader = baiduSession.createAd(adsType, reqParams, placement, sequence, handler, request);
                    if (baiduLoader != null) {
                        bidders.put(UniAds.AdsProvider.BAIDU, baiduLoader);
                    }
                }
                try {
                    final HttpClient.Result httpResult = HttpClient.sendProto(manager.application, rtbParams.rtbUrl, request, RTBProto.RTBResponse.class);
                    if (httpResult.isSuccess()) {
                        final RTBProto.RTBResponse response = (RTBProto.RTBResponse) httpResult.body;
                        reportRtbResponse(RtbProvider.this, sequence, reqParams, response);
                        // The catch-all price inside the bid response goes to the handler as
                        // message code 9, the same code CatchAllPriceForwarder uses.
                        if (response.catchAllPriceResponse != null) {
                            handler.obtainMessage(9, response.catchAllPriceResponse).sendToTarget();
                        }

                        boolean hasGDTResponse = gdtSession != null && response.gdtResponse != null && response.gdtResponse.responseType == 2;
                        if (hasGDTResponse) {
                            final RTBProto.GDTRTBOffer gdtOffer = response.gdtResponse.responseType == 2 ? (RTBProto.GDTRTBOffer) response.gdtResponse.result : null;
                            // The bidder's loader is removed from the map and handed to its
                            // BiddingSupport; it is null if createAd returned none.
                            BiddingSupport gdtBidding = gdtSession.createBidding(request.requestId, placement.getRtbPlacementParams().params.placementId, gdtOffer, bidders.remove(UniAds.AdsProvider.GDT));
                            // Only a price above zero is posted as an offer. A zero or negative
                            // price is reported back to the bidder as INVALID_BIDDING_RESPONSE
                            // with winning price 0 and no winning provider.
                            if (gdtOffer.baseOffer.price > 0.0f) {
                                handler.postOffer(UniAds.AdsProvider.GDT, gdtBidding);
                            } else {
                                gdtBidding.notifyResult(manager.application, BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE, 0, null);
                            }
                        }
                        boolean hasBaiduResponse = baiduSession != null && response.baiduResponse != null && response.baiduResponse.responseType == 2;
                        if (hasBaiduResponse) {
                            final RTBProto.BaiduRTBOffer baiduOffer = response.baiduResponse.responseType == 2 ? (RTBProto.BaiduRTBOffer) response.baiduResponse.result : null;
                            BiddingSupport baiduBidding = baiduSession.createBidding(request.requestId, placement.getRtbPlacementParams().params.placementId, baiduOffer, bidders.remove(UniAds.AdsProvider.BAIDU));
                            if (baiduOffer.baseOffer.price > 0.0f) {
                                handler.postOffer(UniAds.AdsProvider.BAIDU, baiduBidding);
                            } else {
                                baiduBidding.notifyResult(manager.application, BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE, 0, null);
                            }
                        }
                        // Once any offers have been posted, this waterfall slot itself is marked
                        // skipped; the offers travel separately through postOffer.
                        handler.postSkipped(sequence, UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                    } else {
                        // A non-success HTTP result fails the slot with INTERNAL_ERROR and carries
                        // the client's message under the extra key "message".
                        final HashMap<String, Object> extra = new HashMap<>();
                        extra.put("message", httpResult.message);
                        handler.postFailure(sequence, UniAdsErrorCode.INTERNAL_ERROR, extra);
                    }
                } catch (Throwable t) {
                    // Any throwable, including one from reading a missing offer field, fails the
                    // slot the same way, so the loader still gets a result for this sequence.
                    t.printStackTrace();
                    final HashMap<String, Object> extra = new HashMap<>();
                    extra.put("message", t.getMessage());
                    handler.postFailure(sequence, UniAdsErrorCode.INTERNAL_ERROR, extra);
                }
            }
        }).start();
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean handleActivity(Activity activity) {
        return false;
    }

    @Override
    public void reset() {
        // Re-reads the same settings as the constructor, but updates the catch-all URL in place on
        // the existing fetcher.
        locationEnabled = manager.strictVerify;
        final UniAdsProto.AdsProviderParams params = getProviderParams();
        rtbParams = params.providerCase_ == 13 ? (UniAdsProto.RTBProviderParams) params.providerParams : null;
        catchAllFetcher.catchAllUrl = rtbParams == null ? null : rtbParams.catchAllUrl;
    }

    /**
     * A cache hit calls back right away on the caller's thread, while a miss queues a task on the
     * key's worker, which calls back from there. Each queued task checks the cache again first, so
     * a task queued after a successful fetch reuses that result instead of sending again.
     */
    public void fetchCatchAllPrice(final String key, final String[] placementIds, final CatchAllPriceCallback callback) {
        RTBProto.RTBCatchAllPriceResponse catchAllPriceResponse = catchAllFetcher.get(key);
        if (catchAllPriceResponse != null) {
            callback.onPrice(catchAllPriceResponse);
            return;
        }
        synchronized (pendingFetches) {
            CleanViewHolder viewHolder = pendingFetches.get(key);
            // The first fetch for a key creates and starts its worker, and later fetches share it
            // while it stays registered. Its clean removes the key under the same lock.
            if (viewHolder == null) {
                viewHolder = new CleanViewHolder("CatchAllPrice-" + key) {
                    @Override
                    public void clean() {
                        synchronized (pendingFetches) {
                            pendingFetches.remove(key);
                        }
                    }
                };
                viewHolder.start();
                pendingFetches.put(key, viewHolder);
            }
            viewHolder.queue.offer(new Runnable() {
                @Override
                public void run() {
                    RTBProto.RTBCatchAllPriceResponse catchAllPriceResponse = catchAllFetcher.get(key);
                    if (catchAllPriceResponse == null) {
                        final RTBProto.RTBCatchAllPriceRequest request = new RTBProto.RTBCatchAllPriceRequest();
                        request.placementIds = placementIds;
                        try {
                            final HttpClient.Result httpResult = HttpClient.sendProto(catchAllFetcher.context, catchAllFetcher.catchAllUrl, request, RTBProto.RTBCatchAllPriceResponse.class);
                            if (httpResult.isSuccess()) {
                                catchAllFetcher.put(key, (RTBProto.RTBCatchAllPriceResponse) httpResult.body);
                                catchAllPriceResponse = (RTBProto.RTBCatchAllPriceResponse) httpResult.body;
                            } else {
                                // Fallback price range, not cached
                                catchAllPriceResponse = new RTBProto.RTBCatchAllPriceResponse();
                                // A max of 0 with a min of Float.MAX_VALUE puts min above max.
                                // Because this range is not stored, the next fetch for this key
                                // asks the server again.
                                catchAllPriceResponse.maxPrice = 0.0f;
                                catchAllPriceResponse.minPrice = Float.MAX_VALUE;
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                            // Exceptions get the same uncached fallback range as a non-success
                            // result.
                            catchAllPriceResponse = new RTBProto.RTBCatchAllPriceResponse();
                            catchAllPriceResponse.maxPrice = 0.0f;
                            catchAllPriceResponse.minPrice = Float.MAX_VALUE;
                        }
                    }
                    // Every path above leaves a non-null response here: cached, freshly fetched,
                    // or fallback.
                    callback.onPrice(catchAllPriceResponse);
                }
            });
        }
    }

}
