/*
 * Runs one ad page load on the main thread. Placements become requests grouped into priority
 * levels, and the levels are tried from the highest key down: cached ads first, then platform
 * loads, until shouldFinish or a page deadline picks a winner. Setters fill the shared params
 * until startLoad posts the single START_LOAD message. After that, every step (platform results,
 * per-request timeouts, RTB offers) arrives as a handler message and changes the loader's fields
 * without locks. RTB offers become dynamic requests slotted into or between levels by price, and
 * finishLoading picks the first loaded request in waterfall order, delivers or caches it, and
 * settles every other request's cache and bidding state.
 */
package com.zenralix.uniads.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.zenralix.uniads.rtb.CatchAllPriceForwarder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import ads.AdLoadCallback;
import ads.AdLoader;
import ads.core.AdSession;
import ads.core.AdUtils;
import ads.core.AdsCache;
import ads.core.BaseAd;
import ads.core.UniAdsManager;

/**
 * Loads the placements of an ad page level by level in waterfall order and reports
 * the result of every placement and of the whole page.
 */
public final class WaterfallAdsLoader<T extends UniAds> implements AdLoader<T> {
    public static final int DEFAULT_SEQUENCE = 0;

    /**
     * Message codes handled by LoaderHandler. LOADED, FAILURE, SKIP_REQUEST and TIMEOUT carry the
     * request sequence in arg1, which must equal the request's index in requests.
     */
    private static final int MESSAGE_TYPE_LOADED = 1;
    private static final int MESSAGE_TYPE_FAILURE = 2;
    private static final int MESSAGE_TYPE_TIMEOUT = 3;
    private static final int MESSAGE_TYPE_FINISH = 4;
    private static final int MESSAGE_TYPE_START_LOAD = 5;
    private static final int MESSAGE_TYPE_PROCESS_RTB_OFFER = 6;
    private static final int MESSAGE_TYPE_SKIP_REQUEST = 7;
    private static final int MESSAGE_TYPE_INIT_RTB_REQUEST = 8;
    private static final int MESSAGE_TYPE_RECEIVE_CATCH_ALL_RESPONSE = 9;

    public UniAdsManager manager;
    public UniAds.AdsType adsType;
    /**
     * Bound to the main looper, so every message and everything it calls run one at a time on that
     * thread.
     */
    public final LoaderHandler handler;
    /**
     * Key-value bag shared with the platforms. The setters write it only before loadStarted, and
     * handleOffer later adds bidding_support_<sequence> entries.
     */
    public AdsRequestParams<T> params;
    /**
     * Ads set aside while loading: either a bid beaten by pricier cached ads, or cached ads at or
     * under a bidding floor. finishLoading offers each one back to the cache, then clears the set.
     */
    public final HashSet discardedAds;

    /**
     * Lifecycle of a Request: PENDING until issued, LOADING while a platform works, then LOADED,
     * FAILED or SKIPPED. Finishing turns at most one request into SELECTED and leftover PENDING
     * ones into SKIPPED.
     */
    public enum RequestState {
        PENDING("pending"),
        LOADING("loading"),
        LOADED("loaded"),
        FAILED("failed"),
        SKIPPED("skipped"),
        SELECTED("selected");

        /**
         * Lowercase label returned by toString, so report events carry it as the state value.
         */
        public final String name;

        RequestState(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * One placement attempt. Its state is written both by handler cases and by fail, skip and
     * setLoaded, and each of those helpers emits an event_ad_placement_result report at once.
     */
    public final class Request<T extends UniAds> {
        /**
         * index of this request in requests
         */
        public int sequence;
        public UniAds.AdsProvider provider;

        /**
         * priorityKey in TreeMap priorityGroups.
         */
        public long priorityKey;

        /**
         * Whether this request was inserted from an RTB offer.
         */
        public boolean dynamic;

        /**
         * For a dynamic request this is the offer's own placement, whose priority handleOffer
         * overwrites and whose ecpm setLoaded overwrites.
         */
        public UniAdsProto.AdsPlacement placement;
        public RequestState state;
        /**
         * Epoch milliseconds, set when the load is issued or copied from the loaded ads.
         */
        public long loadStartTime;
        public long loadEndTime;
        /**
         * Feeds the error_code field, and extras feed the raw_error_ fields, of the placement
         * report.
         */
        public UniAdsErrorCode errorCode;
        public Map<String, Object> extras;

        /**
         * ads loaded
         */
        public T ads;

        /**
         * whether this is a cached ad
         */
        public boolean fromCache;

        /**
         * state is left null here, and callers set PENDING right after construction. For dynamic
         * requests priorityKey need not equal the placement priority shifted by 32.
         */
        public Request(int sequence, UniAdsProto.AdsPlacement placement, UniAds.AdsProvider provider, long priorityKey) {
            this.sequence = sequence;
            this.placement = placement;
            this.provider = provider;
            System.currentTimeMillis();
            this.priorityKey = priorityKey;
        }

        /**
         * Records the failure and reports it without posting to the handler. The caller must
         * itself re-check shouldFinish or the level, as the TIMEOUT case and
         * requestCurrentPriority do.
         */
        public final void fail(UniAdsErrorCode errorCode, String message) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("message", message);
            this.state = RequestState.FAILED;
            this.errorCode = errorCode;
            this.extras = extras;
            this.loadEndTime = System.currentTimeMillis();
            reportResult();
        }

        /**
         * Unlike fail it leaves loadEndTime untouched, so a request skipped before loading reports
         * no load_end.
         */
        public final void skip(UniAdsErrorCode errorCode) {
            this.state = RequestState.SKIPPED;
            this.errorCode = errorCode;
            reportResult();
        }

        public final void reportResult() {
            WaterfallAdsLoader.this.buildReport("event_ad_placement_result", this).report();
        }

        /**
         * Load times come from the ads object, not the clock, so cached ads report the times
         * recorded on them. For dynamic requests the placement ecpm becomes the real price, which
         * shouldFinish and the reports then use.
         */
        public final void setLoaded(T ads) {
            this.state = RequestState.LOADED;
            this.ads = ads;
            this.loadStartTime = ads.getLoadStartTime();
            this.loadEndTime = ads.getLoadTime();
            if (dynamic) {
                this.placement.base.ecpm = ads.getPrice();
            }
            reportResult();
        }
    }

    /**
     * Every request ever created, indexed by sequence. Both the constructor and handleOffer take
     * requests.size() as the new sequence before appending, which keeps sequence equal to list
     * position.
     */
    public ArrayList requests;

    /**
     * Levels keyed by priorityKey under a reversed comparator. Iteration, firstKey and higherKey
     * run from the numerically highest key to the lowest, which is waterfall order, while lowerKey
     * returns the numerically higher neighbour.
     */
    public TreeMap<Long, List<Request<T>>> priorityGroups;
    /**
     * Keys handleOffer gives to offers placed above the first level (upperBound) or below every
     * level (lowerBound).
     */
    public long lowerBound;
    public long upperBound;
    public long lastPriority; // key of the last level in waterfall order

    /**
     * Set once by startLoad. putParam, setSize, setActivity and setCallback ignore writes after
     * it.
     */
    public boolean loadStarted = false;

    /**
     * Builds one PENDING request per placement with a known provider, groups them by level, and
     * derives the bounds and minPrice that handleOffer relies on.
     */
    public WaterfallAdsLoader(UniAdsManager manager, UniAds.AdsType adsType, UniAdsProto.AdsPage page) {
        this.manager = manager;
        this.adsType = adsType;
        handler = new LoaderHandler();
        this.discardedAds = new HashSet<>();

        // Application scope decides whether takeCachedAds looks under the application context and
        // whether START_LOAD may proceed without an activity.
        params = new AdsRequestParams<>(manager, adsType.scope == UniAds.AdsScope.APPLICATION);
        params.params.put("page", page);

        priorityGroups = new TreeMap<>(Collections.reverseOrder());
        requests = new ArrayList<>();
        this.pendingRtbOffers = new ArrayList<>();

        UniAdsProto.AdsPlacement[] placements = params.getPage().placements;
        if (null != placements) {
            for (UniAdsProto.AdsPlacement placement : placements) {
                // Placements whose provider value maps to no AdsProvider get no request at all.
                UniAds.AdsProvider adsProvider = UniAds.AdsProvider.valueOf(placement.base.provider);
                if (null == adsProvider) {
                    continue;
                }

                // Select between placement ids by day of year
                if (null != placement.base.placementIds
                        && placement.base.placementIds.length > 0) {
                    int offset = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

                    // The placement id rotates daily. With three ids on day 100 of the year, 100 %
                    // 3 = 1 picks the second id.
                    String placementId = placement.base.placementIds[offset % placement.base.placementIds.length];

                    // The copy lets placementId be overwritten without touching the page's own
                    // placement. If copying throws, copyPlacement returns the original and that
                    // one is changed.
                    placement = copyPlacement(placement);
                    placement.base.placementId = placementId;
                }

                // Priority goes into the upper 32 bits, leaving the lower bits free so handleOffer
                // can create keys strictly between two configured levels. Priority 3 gives 3 << 32
                // = 12884901888.
                long priorityKey = ((long) placement.base.priority) << 32;
                Request request = new Request<>(requests.size(), placement, adsProvider, priorityKey);
                request.state = RequestState.PENDING;

                List<Request<T>> priorityGroup = priorityGroups.get(priorityKey);
                if (null == priorityGroup) {
                    priorityGroup = new ArrayList<>();
                    priorityGroups.put(priorityKey, priorityGroup);
                }
                priorityGroup.add(request);

                requests.add(request);
            }

            for (Iterator<Map.Entry<Long, List<Request<T>>>> it = priorityGroups.entrySet().iterator(); it.hasNext();) {
                List<Request<T>> priorityGroup = it.next().getValue();

                if (priorityGroup.isEmpty()) {
                    it.remove();
                    continue;
                }

                // Each level is sorted by AdsPriorityComparatorDup. handleOffer and minPrice then
                // read a level's first and last entries as its price extremes.
                Collections.sort(priorityGroup, new AdsPriorityComparatorDup());
            }

            if (! priorityGroups.isEmpty()) {
                long firstPriority = priorityGroups.firstKey();
                // upperBound sits up to one priority step (2^32) above the highest key, with
                // Long.MAX_VALUE - firstKey capping the step. A first key of 5 << 32 gives 6 <<
                // 32.
                upperBound = Math.min(Long.MAX_VALUE - priorityGroups.firstKey(), 4294967296L) + firstPriority;

                // lastPriority is the numerically smallest key, the final level of the waterfall.
                // For a last key of 1 << 32, the lowerBound computed below comes out as 0.
                lastPriority = priorityGroups.lastKey();
                // lowerBound is the key handleOffer gives to offers priced below every level.
                // The distance down to Long.MIN_VALUE is compared unsigned: as a signed long it
                // overflows for any key >= 0.
                lowerBound = lastPriority - (Long.compareUnsigned(lastPriority - Long.MIN_VALUE, 4294967296L) < 0 ? lastPriority - Long.MIN_VALUE : 4294967296L);

                if (priorityGroups.size() > 1) {
                    List<Request<T>> secondLastPriorityGroup = priorityGroups.lowerEntry(lastPriority).getValue();
                    // minPrice is the ecpm of the last request in the level just before the final
                    // one. handleOffer holds back loaded offers priced under it until the
                    // catch-all price arrives. With a single level it stays 0.
                    minPrice = secondLastPriorityGroup.get(secondLastPriorityGroup.size() - 1).placement.base.ecpm;
                }
            }
        }
    }

    /**
     * Deep-copies through a serialize-and-parse round trip. On any Throwable it returns the same
     * instance, so the caller then edits the shared placement.
     */
    public static UniAdsProto.AdsPlacement copyPlacement(UniAdsProto.AdsPlacement placement) {
        try {
            byte[] bytes = MessageNano.toByteArray(placement);
            return MessageNano.mergeFrom(new UniAdsProto.AdsPlacement(), bytes);
        } catch (Throwable e) {
            return placement;
        }
    }

    /**
     * Synchronized like startLoad, so the loadStarted check and the write happen under the same
     * lock as the start flag.
     */
    public final synchronized void putParam(String key, Object value) {
        if (!loadStarted) {
            params.putExtra(key, value);
        }
    }

    public final class LoaderHandler extends Handler {
        public LoaderHandler() {
            // The main looper makes platform results posted through this handler run serially with
            // the loader's own messages.
            super(Looper.getMainLooper());
        }

        public final WaterfallAdsLoader<T> getOuter() {
            return WaterfallAdsLoader.this;
        }

        @Override
        public final void handleMessage(Message msg) {
            // Each case validates the sequence, updates the request, then chooses between
            // finishing, dropping to the next level and waiting. Once finished is set, the cases
            // only record late results.
            switch (msg.what) {
                case MESSAGE_TYPE_LOADED: {
                    final int sequence = msg.arg1;
                    UniAds ads = (UniAds) msg.obj;

                    if (sequence < 0 || sequence >= requests.size()) {
                        Log.e("WaterfallAdsLoader", "Unknown request sequence id: " + sequence);
                        break;
                    }

                    Request request = (Request) requests.get(sequence);

                    // After finishing, a late ad is still recorded for the report. It goes to the
                    // cache when isBiddingWinner accepts a BIDDING_TIMEOUT result.
                    if (finished) {
                        request.setLoaded(ads);

                        // too late, no longer necessary.
                        if (ads.isBiddingWinner(BiddingSupport.BiddingResult.BIDDING_TIMEOUT, null)) {
                            manager.cacheAds(ads);
                        }
                        break;
                    }

                    // A key above currentPriority means the ad came from a level earlier in the
                    // waterfall than the one being worked, so the load ends at once. Past the last
                    // level currentPriority is Long.MIN_VALUE, so any late ad also ends it.
                    if (request.priorityKey > currentPriority) {
                        request.setLoaded(ads);

                        finished = true;
                        finishLoading();
                        break;
                    }

                    request.setLoaded(ads);

                    // shouldFinish is asked first. Only when it declines and the level has nothing
                    // PENDING or LOADING does the waterfall drop a level.
                    if (shouldFinish()) {
                        finished = true;
                        finishLoading();
                        break;
                    }

                    if (isCurrentLevelDone()) {
                        advancePriority();
                    }
                    break;
                }
                case MESSAGE_TYPE_FAILURE: {
                    final int sequence = msg.arg1;
                    // arg2 holds the numeric code that postFailure packed from errorCode.value.
                    UniAdsErrorCode errorCode = UniAdsErrorCode.valueOf(msg.arg2);
                    Map<String, Object> extras = (Map<String, Object>) msg.obj;

                    if (sequence < 0 || sequence >= requests.size()) {
                        Log.e("WaterfallAdsLoader", "Unknown request sequence id: " + sequence);
                        break;
                    }

                    Request request = (Request) requests.get(sequence);
                    request.state = RequestState.FAILED;
                    request.errorCode = errorCode;
                    request.extras = extras;
                    request.loadEndTime = System.currentTimeMillis();
                    request.reportResult();

                    if (finished) {
                        break;
                    }
                    // Every failure is reported, but only one in the level being worked can move
                    // the waterfall. Failures from earlier or later levels change nothing else.
                    if (request.priorityKey != currentPriority) {
                        break;
                    }

                    if (shouldFinish()) {
                        finished = true;
                        finishLoading();
                        break;
                    }

                    if (isCurrentLevelDone()) {
                        advancePriority();
                    }
                    break;
                }
                case MESSAGE_TYPE_SKIP_REQUEST: {
                    final int sequence = msg.arg1;
                    UniAdsErrorCode errorCode = (UniAdsErrorCode) msg.obj;

                    if (sequence < 0 || sequence >= requests.size()) {
                        Log.e("WaterfallAdsLoader", "Unknown request sequence id: " + sequence);
                        break;
                    }

                    Request request = (Request) requests.get(sequence);
                    // A request that already loaded, failed or was skipped keeps its state, so a
                    // skip arriving after a result is ignored. Unlike FAILURE, the request's level
                    // is not checked before progress is re-evaluated.
                    if (request.state != RequestState.LOADING &&
                            request.state != RequestState.PENDING) {
                        break;
                    }

                    request.skip(errorCode);

                    if (finished) {
                        break;
                    }

                    if (shouldFinish()) {
                        finished = true;
                        finishLoading();
                        break;
                    }

                    if (isCurrentLevelDone()) {
                        advancePriority();
                    }
                    break;
                }
                case MESSAGE_TYPE_TIMEOUT: {
                    final int sequence = msg.arg1;

                    if (sequence < 0 || sequence >= requests.size()) {
                        Log.e("WaterfallAdsLoader", "Unknown request sequence id: " + sequence);
                        break;
                    }

                    Request request = (Request) requests.get(sequence);
                    if (finished) {
                        break;
                    }
                    // Timeouts are not removed when a load completes. This LOADING check is what
                    // turns a stale timeout for a loaded or failed request into a no-op.
                    if (request.state != RequestState.LOADING) {
                        break;
                    }

                    request.fail(UniAdsErrorCode.TIMEOUT, String.format(Locale.US, "AdsPlatform %1$s placement %2$s load timed out", request.provider, request.placement.base.placementId));

                    if (shouldFinish()) {
                        finished = true;
                        finishLoading();
                        break;
                    }

                    if (isCurrentLevelDone()) {
                        advancePriority();
                    }
                    break;
                }
                case MESSAGE_TYPE_FINISH: {
                    // Page deadline armed by START_LOAD, or re-armed by a load that adopted this
                    // preload: it finishes with whatever has loaded so far.
                    if (! finished) {
                        finished = true;
                        finishLoading();
                    }
                    break;
                }
                case MESSAGE_TYPE_START_LOAD: {
                    // A timeout of 0 means peek at the cache only. A positive value is the page
                    // deadline in milliseconds, and a negative one (load passes -1) arms no
                    // deadline.
                    long timeout = (Long) msg.obj;
                    // With a callback this is a real load. Without one it is a preload whose
                    // result is parked in a PendingCallback.
                    if (params.hasKey("callback")) {
                        if (timeout != 0L) {
                            // Hand this load over to a preload still waiting for the same page and type
                            PendingCallback pendingCallback = null;
                            String pageName = params.getPage().pageId;
                            Set<PendingCallback> pending = PendingCallback.callbacksByPage.get(pageName);
                            if (null != pending) {
                                for (Iterator<PendingCallback> it = pending.iterator(); it.hasNext();) {
                                    PendingCallback candidate = it.next();
                                    if (candidate.adsType == adsType) {
                                        pendingCallback = candidate;
                                        pending.remove(candidate);
                                        break;
                                    }
                                }
                                if (pending.isEmpty()) {
                                    PendingCallback.callbacksByPage.remove(pageName);
                                }
                            }

                            // Adopting a preload: its params take this load's entries but keep its
                            // own uuid, config version and group, and its callback now forwards to
                            // this caller. Its deadline is reset to this timeout, or removed if
                            // the timeout is negative. This loader then marks itself finished at
                            // Long.MIN_VALUE and loads nothing itself.
                            if (null != pendingCallback) {
                                AdsRequestParams pendingParams = pendingCallback.params;
                                UUID uuid = pendingParams.getUuid();
                                int configVersion = pendingParams.getConfigVersion();
                                int configGroup = pendingParams.getConfigGroup();
                                pendingParams.params.clear();
                                pendingParams.params.putAll(params.params);
                                pendingParams.params.put("uuid", uuid);
                                pendingParams.params.put("config_ver", configVersion);
                                pendingParams.params.put("config_group", configGroup);
                                pendingCallback.delegate = params.getCallback();
                                pendingCallback.handler.removeMessages(MESSAGE_TYPE_FINISH);
                                if (timeout > 0L) {
                                    pendingCallback.handler.sendEmptyMessageDelayed(MESSAGE_TYPE_FINISH, timeout);
                                }
                                pendingCallback.unregister();
                                finished = true;
                                currentPriority = Long.MIN_VALUE;
                                break;
                            }
                        }
                    } else {
                        // Peeking hands cached ads to a caller, which a preload lacks, so a
                        // preload with timeout 0 only reports and stops.
                        if (timeout == 0L) {
                            finished = true;
                            currentPriority = Long.MIN_VALUE;
                            reportResult("Peeking is unsupported in preload mode");
                            break;
                        }

                        String pageName = params.getPage().pageId;
                        boolean alreadyPreloading = false;
                        Set<PendingCallback> pending = PendingCallback.callbacksByPage.get(pageName);
                        if (null != pending) {
                            for (PendingCallback candidate : pending) {
                                if (candidate.adsType == adsType) {
                                    alreadyPreloading = true;
                                    break;
                                }
                            }
                        }
                        // Only one preload per page name and ads type is kept. A second one stops
                        // without any report.
                        if (alreadyPreloading) {
                            finished = true;
                            currentPriority = Long.MIN_VALUE;
                            break;
                        }

                        // Register this preload so that a later load of the same page can take it over
                        Set<PendingCallback> callbacks = PendingCallback.callbacksByPage.get(pageName);
                        if (null == callbacks) {
                            callbacks = new HashSet<>();
                            PendingCallback.callbacksByPage.put(pageName, callbacks);
                        }
                        // The PendingCallback becomes this loader's callback. finishLoading
                        // delivers to it, and it forwards to whichever load adopts it, or releases
                        // the ads if none has.
                        PendingCallback<T> pendingCallback = new PendingCallback<>(adsType, params, handler);
                        callbacks.add(pendingCallback);
                        params.params.put("callback", pendingCallback);
                    }

                    finished = false;
                    // elapsedRealtime, so that shouldFinish can measure elapsed time against the
                    // page flags value in milliseconds.
                    loadStartTime = SystemClock.elapsedRealtime();

                    AdUtils.EventBuilder eb = new AdUtils.EventBuilder("event_ad_page_start");
                    eb.put("policy_group", params.getConfigGroup());
                    eb.put("policy_ver", params.getConfigVersion());
                    eb.put("id", params.getUuid());
                    eb.put("ad_type", adsType);
                    eb.put("page_name", params.getPage().pageId);
                    eb.put("min_wait_msec", params.getPage().flags);
                    eb.put("timeout_msec", timeout);
                    eb.put("placements", requests.size());
                    eb.put("pref_width", ((Integer) params.params.get("width")).intValue());
                    eb.put("pref_height", ((Integer) params.params.get("height")).intValue());
                    eb.put("load_start", AdUtils.dateFormat.format(new Date()));
                    eb.report();

                    // No level means no usable placement, so the callback, if any, fails
                    // immediately.
                    if (priorityGroups.isEmpty()) {
                        AdLoadCallback<T> callback = params.getCallback();
                        if (null != callback) {
                            callback.onFailed();
                        }
                        reportResult("No loadable AdsPlacement provided");
                        break;
                    }

                    // Ads types that are not application-scoped need an activity supplied through
                    // setActivity.
                    if (params.getActivity() == null && !isApplicationScope()) {
                        AdLoadCallback<T> callback = params.getCallback();
                        if (null != callback) {
                            callback.onFailed();
                        }
                        reportResult("AdsType " + adsType + " requires ActivityScope, but not provided by caller");
                        break;
                    }

                    // Peek path: no platform is called, and finished is set first so any later
                    // message takes its finished branch.
                    if (timeout == 0L) {
                        finished = true;
                        currentPriority = Long.MIN_VALUE;

                        AdLoadCallback<T> callback = params.getCallback();

                        // A zero timeout only takes the first cached ads, in waterfall order.
                        Request<T> firstCachedRequest = null;

                        // The first request in waterfall order whose takeCachedAds succeeds is
                        // reported as loaded and then marked SELECTED. Every other request is set
                        // to SKIPPED without a report.
                        for (Map.Entry<Long, List<Request<T>>> entry : priorityGroups.entrySet()) {
                            for (Request<T> request : entry.getValue()) {
                                if (null == firstCachedRequest) {
                                    T ads = takeCachedAds(request);
                                    if (null != ads) {
                                        request.fromCache = true;
                                        request.setLoaded(ads);
                                        request.state = RequestState.SELECTED;

                                        firstCachedRequest = request;

                                        continue;
                                    }
                                    request.state = RequestState.SKIPPED;
                                } else {
                                    request.state = RequestState.SKIPPED;
                                }
                            }
                        }

                        // callback is non-null here, because a peek without a callback already
                        // stopped above.
                        if (null != firstCachedRequest) {
                            callback.onLoaded(new LoadedAdsHolder<>(params, handler, firstCachedRequest.ads));
                        } else {
                            callback.onFailed();
                        }
                        reportResult(null);

                        break;
                    }

                    if (timeout > 0L) {
                        handler.sendEmptyMessageDelayed(MESSAGE_TYPE_FINISH, timeout);
                    }

                    // firstKey is the numerically highest key, the top of the waterfall.
                    currentPriority = priorityGroups.firstKey();
                    requestCurrentPriority();
                    break;
                }
                case MESSAGE_TYPE_PROCESS_RTB_OFFER: {
                    handleOffer((PendingOffer<T>) msg.obj);
                    break;
                }
                case MESSAGE_TYPE_RECEIVE_CATCH_ALL_RESPONSE: {
                    onRtbCatchAllResponse((RTBProto.RTBCatchAllPriceResponse) msg.obj);
                    break;
                }
                case MESSAGE_TYPE_INIT_RTB_REQUEST: {
                    // With no object this starts the loader's own catch-all fetch. With a
                    // CatchAllPriceCallback, the prices for the final level's placement ids go to
                    // that callback instead, and rtbRequested and rtbReady stay untouched.
                    if (null == msg.obj) {
                        requestRtbBidding();
                    } else {
                        AdSession.CatchAllPriceCallback callback = (AdSession.CatchAllPriceCallback) msg.obj;
                        AdSession rtbProvider = manager.getPlatform(UniAds.AdsProvider.RTB);
                        if (null != rtbProvider) {
                            List<Request<T>> priorityGroup = priorityGroups.get(lastPriority);
                            String[] placementIds = new String[priorityGroup.size()];
                            for (int i = 0; i < priorityGroup.size(); i++) {
                                placementIds[i] = priorityGroup.get(i).placement.base.placementId;
                            }

                            rtbProvider.fetchCatchAllPrice(params.getPage().pageId, placementIds, callback);
                        } else {
                            // Without an RTB platform the external callback is answered with null
                            // straight away.
                            callback.onPrice(null);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        public final void postOffer(UniAds.AdsProvider provider, BiddingSupport biddingSupport) {
            // Offers posted here carry a BiddingSupport but no loaded ads, so handleOffer loads
            // the placement itself once its level is reached.
            obtainMessage(MESSAGE_TYPE_PROCESS_RTB_OFFER, new PendingOffer(provider, biddingSupport.getOffer(), biddingSupport)).sendToTarget();
        }

        public final void postRtbRequest() {
            obtainMessage(MESSAGE_TYPE_INIT_RTB_REQUEST).sendToTarget();
        }

        public final void postFailure(int sequence, UniAdsErrorCode errorCode, Map<String, Object> extras) {
            // Posting defers the change to the main thread, in order with the loader's other
            // messages. The error code travels as its int value and UniAdsErrorCode.valueOf
            // restores it.
            obtainMessage(MESSAGE_TYPE_FAILURE, sequence, errorCode.value, extras).sendToTarget();
        }

        public final void postLoaded(int sequence, T ads) {
            obtainMessage(MESSAGE_TYPE_LOADED, sequence, 0, ads).sendToTarget();
        }

        public final void postSkipped(int sequence, UniAdsErrorCode errorCode) {
            obtainMessage(MESSAGE_TYPE_SKIP_REQUEST, sequence, 0, errorCode).sendToTarget();
        }
    }

    /**
     * Page fields are always added; request fields only for a non-null request. reportResult
     * passes null when nothing was selected.
     */
    public final AdUtils.EventBuilder buildReport(String eventName, Request<?> request) {
        AdUtils.EventBuilder eb = new AdUtils.EventBuilder(eventName);
        eb.put("id", params.getUuid());
        eb.put("policy_group", params.getConfigGroup());
        eb.put("policy_ver", params.getConfigVersion());
        eb.put("ad_type", adsType);
        eb.put("page_name", params.getPage().pageId);
        eb.put("min_wait_msec", params.getPage().flags);
        if (null != request) {
            // platform_ver comes from the platform's getName2 and is added only when the platform
            // exists and the value is non-empty.
            if (null != request.provider && null != manager.getPlatform(request.provider)) {
                AdSession platform = manager.getPlatform(request.provider);
                Application application = manager.application;
                String platformVersion = platform.getName2();
                if (!TextUtils.isEmpty(platformVersion)) {
                    eb.put("platform_ver", platformVersion);
                }
            }
            eb.put("dynamic", request.dynamic);

            eb.put("sequence", request.sequence);
            eb.put("ad_provider", request.provider);
            eb.put("placement", request.placement.base.placementId);
            eb.put("priority", request.placement.base.priority);
            eb.put("ecpm", request.placement.base.ecpm);
            eb.put("timeout_msec", request.placement.base.timeout);
            eb.put("load_start", AdUtils.formatTime(request.loadStartTime));

            // loadEndTime stays 0 for requests never issued or only skipped, and load_end is then
            // left out.
            if (request.loadEndTime > 0) {
                eb.put("load_end", AdUtils.formatTime(request.loadEndTime));
            }
            eb.put("state", request.state);
            if (request.ads != null) {
                eb.put("waterfall_result", Boolean.TRUE);
                eb.put("from_cache", request.fromCache);
                // Remaining lifetime in whole seconds, floored at zero. An expire time 90,500 ms
                // ahead gives 90.
                eb.put("ttl_sec", (int) (Math.max(0L, request.ads.getExpireTime() - SystemClock.elapsedRealtime()) / 1000L));
                UniAds ads = request.ads;
                if (ads instanceof BaseAd) {
                    ((BaseAd) ads).decorateEvent(eb);
                }
            }
            // Extras go under the raw_error_ prefix, so the message stored by fail becomes
            // raw_error_message.
            if (null != request.errorCode) {
                eb.put("error_code", request.errorCode.value);
                if (null != request.extras) {
                    eb.pushPrefix("raw_error_");
                    for (Map.Entry<String, Object> entry : request.extras.entrySet()) {
                        eb.put(entry.getKey(), entry.getValue());
                    }
                    eb.popPrefix();
                }
            }
        }
        return eb;
    }

    /**
     * Describes the first SELECTED request by sequence. With none, waterfall_result is false and
     * extraInfo, when given, explains why.
     */
    public final void reportResult(String extraInfo) {
        Request request = null;
        for (int i = 0; i < requests.size(); i++) {
            request = (Request) requests.get(i);
            if (request.state == RequestState.SELECTED) {
                break;
            }
            request = null;
        }
        AdUtils.EventBuilder eb = buildReport("event_ad_page_result", request);
        eb.put("placements", requests.size());

        if (null == request) {
            eb.put("waterfall_result", Boolean.FALSE);

            if (null != extraInfo) {
                eb.put("extra_info", extraInfo);
            }
        }
        eb.report();
    }

    /**
     * Returns true only when the platform accepted the request; its result must then come back
     * through the handler's post methods. On every other path the request ends FAILED or
     * untouched, and false tells the caller nothing is in flight.
     */
    public final boolean loadRequest(Request request) {
        // Requests already holding ads, such as cache hits, are never issued again.
        if (request.ads != null) {
            return false;
        }

        request.state = RequestState.LOADING;
        request.loadStartTime = System.currentTimeMillis();

        String placementId = request.placement.base.placementId;
        AdSession adSession = manager.getPlatform(request.provider);
        if (adSession == null) {
            request.fail(UniAdsErrorCode.INTERNAL_ERROR, String.format(Locale.US, "Specified AdsPlatform %1$s is not supported", request.provider));
        } else if (adSession.checkAvailable(adsType, params, request.placement, request.sequence, handler)) {
            // A placement timeout of 0 or less schedules no TIMEOUT, so such a request waits for
            // its platform or for the page deadline.
            if (request.placement.base.timeout > 0) {
                handler.sendMessageDelayed(
                        handler.obtainMessage(MESSAGE_TYPE_TIMEOUT, request.sequence, 0),
                        request.placement.base.timeout
                );
            }
            return true;
        } else {
            request.fail(UniAdsErrorCode.INTERNAL_ERROR, String.format(Locale.ROOT, "AdsPlatform %1$s has problem loading AdsType %2$s placement %3$s", request.provider, adsType, placementId));
        }

        // A request that could not be issued cannot win. Its bidding support is removed from
        // params and told OTHER_FAILURE at once.
        BiddingSupport biddingSupport = params.removeBiddingSupport(request.sequence);
        if (null != biddingSupport) {
            biddingSupport.notifyResult(manager.application, BiddingSupport.BiddingResult.OTHER_FAILURE, 0, null);
        }
        return false;
    }

    /**
     * Stands in for a preload's callback. It is indexed statically by page name so a later load of
     * the same page and ads type can find it, become its delegate and receive the result.
     */
    public static final class PendingCallback<T extends UniAds> implements AdLoadCallback<T> {
        /**
         * Sets left empty are removed from the map, so a missing page name means no preload is
         * registered for it.
         */
        public static final HashMap<String, Set<PendingCallback>> callbacksByPage = new HashMap<>();
        public final UniAds.AdsType adsType;
        public final WaterfallAdsLoader<T>.LoaderHandler handler;
        public final String pageName;
        public AdLoadCallback<T> delegate;
        public final AdsRequestParams<T> params;

        public PendingCallback(UniAds.AdsType adsType, AdsRequestParams<T> params, WaterfallAdsLoader<T>.LoaderHandler handler) {
            this.params = params;
            this.handler = handler;
            pageName = params.getPage().pageId;
            this.adsType = adsType;
        }

        public final void unregister() {
            HashMap<String, Set<PendingCallback>> map = callbacksByPage;
            Set<PendingCallback> pending = map.get(pageName);
            if (null != pending) {
                pending.remove(this);
                if (pending.isEmpty()) {
                    map.remove(pageName);
                }
            }
        }

        @Override
        public final void onLoaded(AdsHolder<T> ads) {
            if (null != delegate) {
                delegate.onLoaded(ads);
            } else {
                ((LoadedAdsHolder) ads).release();
            }
            unregister();
        }

        @Override
        public final void onFailed() {
            if (null != delegate) {
                delegate.onFailed();
            }
            unregister();
        }
    }

    /**
     * elapsedRealtime when START_LOAD began working, compared with the page flags by shouldFinish.
     */
    public long loadStartTime = 0L;
    /**
     * Callers set this before each finishLoading call. Once true, handler cases only record late
     * results.
     */
    public boolean finished = false;
    /**
     * Key of the level being worked. It is Long.MIN_VALUE once the waterfall is exhausted or the
     * load ended without working levels.
     */
    public long currentPriority = Long.MAX_VALUE;
    /**
     * rtbRequested keeps the catch-all fetch to one attempt. rtbReady flips when its answer,
     * possibly null, arrives, and queued offers are then replayed.
     */
    public boolean rtbRequested;
    public boolean rtbReady;
    public RTBProto.RTBCatchAllPriceResponse catchAllResponse;
    /**
     * Offers with loaded ads that handleOffer held back until the catch-all price is known.
     */
    public final ArrayList pendingRtbOffers;
    public int minPrice;

    /**
     * Carries either ready ads or a BiddingSupport whose placement still has to be loaded; each
     * constructor sets exactly one of them.
     */
    public static final class PendingOffer<T extends UniAds> {
        public final UniAds.AdsProvider provider;

        public final RTBProto.BaseRTBOffer offer;
        public final T ads;
        public final BiddingSupport support;

        public PendingOffer(UniAds.AdsProvider provider, RTBProto.BaseRTBOffer offer, T ads) {
            this.provider = provider;
            this.offer = offer;
            this.ads = ads;
            this.support = null;
        }

        public PendingOffer(UniAds.AdsProvider provider, RTBProto.BaseRTBOffer offer, BiddingSupport support) {
            this.provider = provider;
            this.offer = offer;
            this.ads = null;
            this.support = support;
        }
    }

    /**
     * Places an RTB offer in the waterfall as a dynamic request. It then uses the offer's ads at
     * once, keeps them in the cache, or loads the placement when its level comes up.
     */
    public final void handleOffer(PendingOffer<T> pendingOffer) {
        // A loaded offer cheaper than minPrice is queued and the catch-all price requested.
        // onRtbCatchAllResponse sets rtbReady before replaying, so the offer is never queued
        // twice.
        if (null != pendingOffer.ads && !rtbReady && pendingOffer.ads.getPrice() < minPrice) {
            pendingRtbOffers.add(pendingOffer);
            requestRtbBidding();
            return;
        }

        UniAds.AdsProvider provider = pendingOffer.provider;
        RTBProto.BaseRTBOffer offer = pendingOffer.offer;
        T ads = pendingOffer.ads;
        BiddingSupport biddingSupport = pendingOffer.support;

        if (null == provider) {
            Log.e("WaterfallAdsLoader", "Missing target AdsProvider");
        } else if (null == offer) {
            Log.e("WaterfallAdsLoader", "Missing RTB offer");
        } else if (finished) {
            Log.e("WaterfallAdsLoader", "Request " + params.getUuid() + " already finished");
            if (null != ads) {
                if (ads.isBiddingWinner(BiddingSupport.BiddingResult.BIDDING_TIMEOUT, null)) {
                    manager.cacheAds(ads);
                }
            } else if (null != biddingSupport) {
                biddingSupport.notifyResult(manager.application, BiddingSupport.BiddingResult.BIDDING_TIMEOUT, 0, null);
            }
        } else {
            // With no levels at all the offer gets key 0.
            long priorityKey = 0;
            if (!priorityGroups.isEmpty()) {
                // Walk the levels in waterfall order and place the offer by its price
                Set<Map.Entry<Long, List<Request<T>>>> levels = priorityGroups.entrySet();
                for (Iterator<Map.Entry<Long, List<Request<T>>>> it = levels.iterator(); it.hasNext(); ) {
                    Map.Entry<Long, List<Request<T>>> entry = it.next();
                    priorityKey = entry.getKey();
                    // Every level but the last is judged by the offer price divided by 100. Above
                    // the first request's ecpm times weight, the offer goes just above the level;
                    // at or above the last request's ecpm times score, it joins the level.
                    // Otherwise the walk moves on to the next lower level.
                    if (priorityKey != lastPriority) {
                        List<Request<T>> priorityGroup = entry.getValue();
                        int maxPriorityPrice = priorityGroup.get(0).placement.base.ecpm;
                        int minPriorityPrice = priorityGroup.get(priorityGroup.size() - 1).placement.base.ecpm;
                        float price = offer.price / 100.0F;

                        if (price > maxPriorityPrice * offer.weight) {
                            // Insert halfway between this level and the one before it
                            long nextLevel = priorityKey == priorityGroups.firstKey() ? upperBound : priorityGroups.lowerKey(priorityKey);
                            // Halfway between this key and its higher neighbour. With levels 3 <<
                            // 32 and 2 << 32, an offer that beats level 2 but not level 3 gets 2
                            // << 32 plus 2^31. For the first level, upperBound acts as the
                            // neighbour.
                            long fractalLevel = priorityKey + (((nextLevel - priorityKey) / 2));
                            priorityKey = fractalLevel;
                            break;
                        } else if (price >= minPriorityPrice * offer.score) {
                            // Fits into this level
                            break;
                        } else {
                            continue;
                        }
                    }

                    // At the last level the catch-all prices decide, compared with offer.price as
                    // is. Above maxPrice times weight places the offer just above the last level,
                    // above minPrice times score joins that level, and anything else goes to
                    // lowerBound.
                    if (null != catchAllResponse) {
                        float price = offer.price;

                        if (price > catchAllResponse.maxPrice * offer.weight) {
                            long nextLevel = lastPriority == priorityGroups.firstKey() ? upperBound : priorityGroups.lowerKey(lastPriority);
                            long fractalLevel = lastPriority + (((nextLevel - lastPriority) / 2));
                            priorityKey = fractalLevel;
                        } else if (price > catchAllResponse.minPrice * offer.score) {
                            priorityKey = lastPriority;
                        } else {
                            priorityKey = lowerBound;
                        }
                    } else if ((offer.rank & 8) != 0) {
                        long nextLevel = lastPriority == priorityGroups.firstKey() ? upperBound : priorityGroups.lowerKey(lastPriority);
                        long fractalLevel = lastPriority + (((nextLevel - lastPriority) / 2));
                        priorityKey = fractalLevel;
                    } else {
                        priorityKey = lowerBound;
                    }
                    break;
                }
            }

            // The stored priority is the key's upper 32 bits. A halfway key such as 2 << 32 plus
            // 2^31 therefore reports priority 2.
            offer.placement.base.priority = (int) (priorityKey >> 32);
            Request request = new Request<>(requests.size(), offer.placement, provider, priorityKey);
            request.state = RequestState.PENDING;
            request.dynamic = true;

            List<Request<T>> priorityGroup = priorityGroups.get(priorityKey);
            if (null == priorityGroup) {
                priorityGroup = new ArrayList<>();
                priorityGroups.put(priorityKey, priorityGroup);
            }
            priorityGroup.add(request);
            requests.add(request);

            // The level receiving a dynamic request is re-sorted with AdsPriorityComparator.
            Collections.sort(priorityGroup, new AdsPriorityComparator());

            // Skip pending static placements of the same provider
            if (offer.rank != 0) {
                for (Object obj : requests) {
                    Request<T> request2 = (Request<T>) obj;
                    if (request2.state != RequestState.PENDING) {
                        continue;
                    }
                    if (request2.placement.base.provider != provider.value) {
                        continue;
                    }
                    if (request2.dynamic) {
                        continue;
                    }
                    if ((offer.rank & 1) != 0) {
                        request2.skip(UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                    } else if ((offer.rank & 2) != 0) {
                        if (request2.priorityKey <= priorityKey) {
                            request2.skip(UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                        }
                    }
                }
            }

            // When cached ads exist for the same placement, the higher price wins. Cached ads
            // priced at or under the bid are told they lost and recycled; a bid beaten by the
            // cache goes to discardedAds.
            if (null != ads) {  // bidding is done
                T cachedAds = takeCachedAds(request);

                if (null != cachedAds) {
                    if (cachedAds.getPrice() <= ads.getPrice()) {
                        cachedAds.isBiddingWinner(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, ads);
                        cachedAds.recycle();
                    } else {
                        discardedAds.add(ads);
                        ads = cachedAds;
                    }
                }
                // A key at or above currentPriority belongs to a level already reached, so the ads
                // count now. For a later level they are only reported and handed to the cache.
                if (priorityKey >= currentPriority) {
                    request.setLoaded(ads);

                    if (shouldFinish()) {
                        finished = true;
                        finishLoading();
                    }
                } else {
                    request.reportResult();
                    manager.cacheAds(ads);
                }
            } else if (null != biddingSupport) {
                // Stored under the bidding_support_<sequence> key that takeCachedAds reads for its
                // price floor.
                params.params.put(String.format(Locale.ROOT, "bidding_support_%d", Integer.valueOf(request.sequence)), biddingSupport);

                // For a later level nothing happens now; requestCurrentPriority issues the
                // still-PENDING request when its level is reached.
                if (priorityKey >= currentPriority) {
                    T cachedAds = takeCachedAds(request);

                    if (null != cachedAds) {
                        request.setLoaded(cachedAds);

                        if (shouldFinish()) {
                            finished = true;
                            finishLoading();
                        }
                    } else {
                        loadRequest(request);
                    }
                }
            }
        }
    }

    /**
     * True when no dynamic request blocks and no request of the current level is PENDING or
     * LOADING. A missing level, as with Long.MIN_VALUE, counts as done.
     */
    public final boolean isCurrentLevelDone() {
        if (hasPendingRequest()) {
            return false;
        }

        List<Request<T>> priorityGroup = priorityGroups.get(currentPriority);

        if (null == priorityGroup) {
            return true;
        }

        for (Iterator<Request<T>> iterator = priorityGroup.iterator(); iterator.hasNext();) {
            RequestState requestState = iterator.next().state;
            if (requestState == RequestState.PENDING || requestState == RequestState.LOADING) {
                return false;
            }
        }

        return true;
    }

    /**
     * Walks levels from the top of the waterfall down to the current one and reports whether a
     * dynamic request there is still PENDING or LOADING. The walk answers false as soon as it
     * meets a loaded request: a loaded static one in the current level, or a loaded dynamic one in
     * any level walked.
     */
    public final boolean hasPendingRequest() {
        for (Iterator<Map.Entry<Long, List<Request<T>>>> levelIterator = priorityGroups.entrySet().iterator(); levelIterator.hasNext();) {
            Map.Entry<Long, List<Request<T>>> entry = levelIterator.next();

            long priorityKey = entry.getKey();
            // Keys come highest first, so a key below currentPriority means every level still in
            // play has been checked.
            if (priorityKey < currentPriority) {
                return false;
            } else if (priorityKey == currentPriority) {
                for (Iterator<Request<T>> requestIterator = entry.getValue().iterator(); requestIterator.hasNext(); ) {
                    Request<T> request = requestIterator.next();
                    if (request.dynamic) {
                        continue;
                    }
                    // A loaded static request at the current level ends the search even while
                    // dynamic requests of that level are still loading.
                    if (request.state == RequestState.LOADED || request.state == RequestState.SELECTED) {
                        return false;
                    }
                }
            }

            // Within a level, the first dynamic request that is loaded, pending or loading
            // decides. Failed or skipped dynamic requests are passed over.
            for (Iterator<Request<T>> requestIterator = entry.getValue().iterator(); requestIterator.hasNext();) {
                Request<T> request = requestIterator.next();
                if (request.dynamic) {
                    if (request.state == RequestState.LOADED || request.state == RequestState.SELECTED) {
                        return false;
                    }
                    if (request.state == RequestState.PENDING || request.state == RequestState.LOADING) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Once no dynamic request blocks, only the current level is examined. Before the page flags
     * minimum wait has elapsed, it finishes only when the best loaded ecpm is at least every
     * PENDING and LOADING ecpm; after it, any loaded request is enough. Loaded 50 with 80 still
     * loading waits, whereas loaded 80 with 50 loading finishes immediately.
     */
    public final boolean shouldFinish() {
        if (hasPendingRequest()) {
            return false;
        }

        List<Request<T>> priorityGroup = priorityGroups.get(currentPriority);

        // No group, as after the last level when currentPriority is Long.MIN_VALUE, leaves nothing
        // to wait for.
        if (null == priorityGroup || priorityGroup.isEmpty()) {
            return true;
        }

        // -1 means none seen, so an ecpm of 0 or more beats it and an empty PENDING or LOADING set
        // never holds the load back.
        int bestCurrentPricedPrice = -1;
        int maxPendingPrice = -1;
        int maxLoadingPrice = -1;

        for (Iterator<Request<T>> iterator = priorityGroup.iterator(); iterator.hasNext();) {
            Request<T> request = iterator.next();
            if (request.state == RequestState.PENDING) { // still pending
                maxPendingPrice = Math.max(maxPendingPrice, request.placement.base.ecpm);
            } else if (request.state == RequestState.LOADING) {
                maxLoadingPrice = Math.max(maxLoadingPrice, request.placement.base.ecpm);
            } else if (request.state == RequestState.LOADED) {
                bestCurrentPricedPrice = Math.max(bestCurrentPricedPrice, request.placement.base.ecpm);
            }
        }

        long elapsed = SystemClock.elapsedRealtime() - loadStartTime;

        if (elapsed >= params.getPage().flags) {
            // Minimum wait is over, any loaded request is enough
            if (bestCurrentPricedPrice >= 0) {
                return true;
            }
        } else {
            if (bestCurrentPricedPrice >= 0) {
                if (bestCurrentPricedPrice >= maxPendingPrice && bestCurrentPricedPrice >= maxLoadingPrice) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes one cached ads matching provider, placement id and the loader's context from every
     * cache index, pruning maps left empty. It returns the ads unless they expired or are priced
     * at or under the request's bidding floor.
     */
    public final T takeCachedAds(Request request) {
        ContextWrapper context;
        // Application-scoped loads look for ads cached under the application; others look under
        // the activity in params.
        if (params.isApplication()) {
            context = manager.application;
        } else {
            context = params.getActivity();
        }

        // Take the newest cached ads for this provider, placement and context
        UniAds.AdsProvider provider = request.provider;
        String placementId = request.placement.base.placementId;
        AdsCache cache = manager.adsCache;
        Map providerAds = (Map) cache.adsByProvider.get(provider);
        Map placementAds;
        List cachedList;
        UniAds ads;
        if (providerAds != null && (placementAds = (Map) providerAds.get(placementId)) != null
                && (cachedList = (List) placementAds.get(context)) != null) {
            if (cachedList.isEmpty()) {
                ads = null;
            } else {
                ads = (UniAds) cachedList.remove(cachedList.size() - 1);
            }
            if (ads != null) {
                // The ads are also indexed by their own context, in adsByActivity for an activity
                // and otherwise in detachedAds, so both indexes drop them.
                Context adsContext = ads.getContext();
                if (adsContext instanceof Activity) {
                    Set activityAds = (Set) cache.adsByActivity.get(adsContext);
                    activityAds.remove(ads);
                    if (activityAds.isEmpty()) {
                        cache.adsByActivity.remove(adsContext);
                    }
                } else {
                    cache.detachedAds.remove(ads);
                }
                SystemClock.elapsedRealtime();
                // Expired ads are recycled and the lookup counts as a miss. The emptied structures
                // are still pruned below.
                if (ads.isExpired()) {
                    ads.recycle();
                    ads = null;
                }
            }
            if (cachedList.isEmpty()) {
                placementAds.remove(context);
                if (placementAds.isEmpty()) {
                    providerAds.remove(placementId);
                    if (providerAds.isEmpty()) {
                        cache.adsByProvider.remove(provider);
                    }
                }
            }
        } else {
            ads = null;
        }

        if (ads == null) {
            return null;
        }

        int requestSequence = request.sequence;
        BiddingSupport biddingSupport = (BiddingSupport) params.params.get(String.format(Locale.ROOT, "bidding_support_%d", Integer.valueOf(requestSequence)));
        // With a bidding offer the floor is its price divided by 100 and truncated: 1250 gives 12,
        // so cached ads priced 12 are rejected and 13 pass. Without one, casting the negative
        // float floor to int saturates to Integer.MIN_VALUE.
        float biddingFloorPrice = biddingSupport != null ? biddingSupport.getOffer().price : -Float.MAX_VALUE;

        if (ads.getPrice() <= (int) (biddingFloorPrice / 100.0F)) {
            // Rejected ads are not recycled here; finishLoading later offers them back to the
            // cache.
            discardedAds.add(ads);
            return null;
        }
        return (T) ads;
    }

    /**
     * The first LOADED request with ads, in waterfall order, becomes SELECTED, and PENDING ones
     * become SKIPPED. LOADING requests keep their state, so their later results reach the
     * handler's finished branches.
     */
    public final void finishLoading() {
        for (Iterator<Map.Entry<Long, List<Request<T>>>> levelIterator = priorityGroups.entrySet().iterator(); levelIterator.hasNext();) {
            Map.Entry<Long, List<Request<T>>> entry = levelIterator.next();
            for (Iterator<Request<T>> requestIterator = entry.getValue().iterator(); requestIterator.hasNext();) {
                Request<T> request = requestIterator.next();
                if (selectedRequest == null && request.ads != null && request.state == RequestState.LOADED) {
                    selectedRequest = request;

                    request.state = RequestState.SELECTED;
                } else if (request.state == RequestState.PENDING) { // dismiss
                    request.state = RequestState.SKIPPED;
                }
            }
        }
        if (null != selectedRequest) {
            selectedRequest.ads.load();
        }

        reportResult(null);

        AdLoadCallback<T> callback = params.getCallback();
        if (null != callback) {
            if (null != selectedRequest) {
                callback.onLoaded(new LoadedAdsHolder<>(params, handler, selectedRequest.ads));
            } else {
                callback.onFailed();
            }
        } else {
            // No consumer set for ads, return the selected ads to the cache
            if (null != selectedRequest && null != selectedRequest.ads) {
                manager.cacheAds(selectedRequest.ads);
            }
        }

        // Every other request holding ads is told it lost to the selected ads and is cached when
        // isBiddingWinner accepts that. Each bidding support is removed once: the winner's is told
        // it is ready, the rest lost, with the winning price and provider or 0 and null.
        for (Iterator<Map.Entry<Long, List<Request<T>>>> levelIterator = priorityGroups.entrySet().iterator(); levelIterator.hasNext();) {
            Map.Entry<Long, List<Request<T>>> entry = levelIterator.next();
            for (Iterator<Request<T>> requestIterator = entry.getValue().iterator(); requestIterator.hasNext();) {
                Request<T> request = requestIterator.next();
                if (request != selectedRequest) {
                    if (request.ads != null) {
                        if (request.ads.isBiddingWinner(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, selectedRequest != null ? selectedRequest.ads : null)) {
                            // Losers go back to the cache; takeCachedAds took those that came
                            // from it out.
                            manager.cacheAds(request.ads);
                        }
                    }
                }

                BiddingSupport support = params.removeBiddingSupport(request.sequence);
                if (null != support) {
                    if (request == selectedRequest) {
                        support.notifyReady(manager.application);
                    } else {
                        if (null == selectedRequest) {
                            // finished with no ad selected
                            support.notifyResult(manager.application, BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, 0, null);
                        } else {
                            support.notifyResult(manager.application, BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, selectedRequest.ads.getPrice(), selectedRequest.ads.getProvider());
                        }
                    }
                }
            }
        }

        // Ads set aside during loading get the same loss notice and the same chance to be cached.
        for (Iterator<UniAds> it = discardedAds.iterator(); it.hasNext();) {
            UniAds ads = it.next();
            if (ads.isBiddingWinner(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, null != selectedRequest ? selectedRequest.ads : null)) {
                manager.cacheAds(ads);
            }
        }
        discardedAds.clear();
    }

    /**
     * Request chosen by finishLoading; null before finishing or when nothing had loaded.
     */
    public WaterfallAdsLoader<T>.Request<T> selectedRequest;

    /**
     * Under the reversed order, higherKey yields the next numerically lower key: from 3 << 32 it
     * moves to 2 << 32. Past the last level currentPriority drops to Long.MIN_VALUE, and the load
     * finishes now unless a dynamic request is still pending, leaving that to later messages.
     */
    public final void advancePriority() {
        Long nextHigherLevel = priorityGroups.higherKey(currentPriority);
        if (nextHigherLevel != null) {
            currentPriority = nextHigherLevel;
            requestCurrentPriority();
        } else {
            currentPriority = Long.MIN_VALUE;
            if (!hasPendingRequest()) {
                finished = true;
                finishLoading();
            }
        }
    }

    /**
     * Expects currentPriority to be a key of priorityGroups. It first gives each non-skipped
     * request of the level a chance at cached ads, finishing once shouldFinish agrees. It then
     * chooses which requests to issue and loads them, dropping to the next level through
     * advancePriority when none could be issued, so a run of dead levels is worked in one call.
     */
    public final void requestCurrentPriority() {
        List<Request<T>> priorityGroup = priorityGroups.get(currentPriority);

        // Check cache
        for (Iterator<Request<T>> iterator = priorityGroup.iterator(); iterator.hasNext();) {
            Request<T> request = iterator.next();
            if (request.state == RequestState.SKIPPED) {
                continue;
            }

            T ads = takeCachedAds(request);
            if (ads != null) {
                request.fromCache = true;
                request.setLoaded(ads);

                if (shouldFinish()) {
                    finished = true;
                    finishLoading();
                    return;
                }
            }
        }

        // No cached data, have to fetch one
        ArrayList<Request<T>> selectedRequests = new ArrayList<>();
        HashMap<UniAds.AdsProvider, List<Request<T>>> ungrouprdRequests = new HashMap<>();
        Random random = new Random();

        for (Iterator<Request<T>> iterator = priorityGroup.iterator(); iterator.hasNext();) {
            Request<T> request = iterator.next();
            if (request.state == RequestState.SKIPPED) {
                continue;
            }

            // Requests without a load percentage compete with the others of their provider
            if (request.placement.base.dynamicPercent == 0) {
                List<Request<T>> requests = ungrouprdRequests.get(request.provider);
                if (null == requests) {
                    requests = new ArrayList<>();
                    ungrouprdRequests.put(request.provider, requests);
                }
                requests.add(request);
            } else {
                // Launch request based on dynamic percent
                int seed = random.nextInt(100);
                // A request with dynamicPercent p is issued with probability p percent.
                // nextInt(100) yields 0 to 99, so p = 30 passes for 30 of the 100 values; misses
                // are skipped with MISS_HIT.
                if (seed + 1 <= request.placement.base.dynamicPercent) {
                    selectedRequests.add(request);
                } else { // miss hit
                    request.skip(UniAdsErrorCode.MISS_HIT);
                }
            }
        }

        // For each provider, randomly pick a request to load
        for (Iterator<Map.Entry<UniAds.AdsProvider, List<Request<T>>>> it = ungrouprdRequests.entrySet().iterator(); it.hasNext();) {
            List<Request<T>> requests = it.next().getValue();
            // Each provider list holds at least one request, so the bound is positive. Exactly one
            // request per provider, chosen uniformly, is kept; the rest are skipped with MISS_HIT.
            int selected = random.nextInt(requests.size());
            for (int i = 0; i < requests.size(); i++) {
                Request<T> request = requests.get(i);
                if (i == selected) {
                    selectedRequests.add(request);
                } else { // miss hit
                    request.skip(UniAdsErrorCode.MISS_HIT);
                }
            }
        }

        Collections.sort(selectedRequests, new Comparator<Request<T>>() {
            @Override
            public int compare(Request<T> o1, Request<T> o2) {
                // Descending ecpm, so higher-priced placements are issued first.
                return o2.placement.base.ecpm - o1.placement.base.ecpm;
            }
        });

        boolean someRequestIssued = false;
        for (Iterator<Request<T>> it = selectedRequests.iterator(); it.hasNext();) {
            Request<T> request = it.next();
            if (loadRequest(request)) {
                someRequestIssued = true;
            }
        }

        // Issuing can fail requests synchronously or meet ones already loaded from the cache, so
        // progress is checked before deciding to advance.
        if (shouldFinish()) {
            finished = true;
            finishLoading();
            return;
        }

        if (!someRequestIssued) {
            advancePriority();
        }
    }

    /**
     * Runs at most once per loader. It asks the RTB platform for catch-all prices of the final
     * level's placement ids, passing a CatchAllPriceForwarder over this handler. With no RTB
     * platform it completes at once with a null response.
     */
    public final void requestRtbBidding() {
        if (rtbRequested) {
            return;
        }
        rtbRequested = true;

        AdSession rtbProvider = manager.getPlatform(UniAds.AdsProvider.RTB);
        if (null != rtbProvider) {
            List<Request<T>> priorityGroup = priorityGroups.get(lastPriority);
            String[] placementIds = new String[priorityGroup.size()];
            for (int i = 0; i < priorityGroup.size(); i++) {
                placementIds[i] = priorityGroup.get(i).placement.base.placementId;
            }

            rtbProvider.fetchCatchAllPrice(params.getPage().pageId, placementIds, new CatchAllPriceForwarder(handler));
        } else {
            onRtbCatchAllResponse(null);
        }
    }

    /**
     * Only the first response counts. rtbReady is set before replaying, so handleOffer places each
     * queued offer instead of queuing it again, and the list is not modified while it is iterated.
     */
    public final void onRtbCatchAllResponse(RTBProto.RTBCatchAllPriceResponse response) {
        if (!rtbReady) {
            rtbReady = true;
            catchAllResponse = response;
            for (Iterator<PendingOffer> it = pendingRtbOffers.iterator(); it.hasNext();) {
                handleOffer(it.next());
            }
            pendingRtbOffers.clear();
        }
    }

    public final boolean isApplicationScope() {
        return params.isApplication();
    }

    public final synchronized void setSize(int width, int height) {
        if (!loadStarted) {
            // START_LOAD later reads width and height as Integer for its page report.
            params.params.put("width", width);
            params.params.put("height", height);
        }
    }

    public final synchronized void setActivity(Activity activity) {
        if (!loadStarted) {
            if (activity != null) {
                params.params.put("activity", activity);
            } else {
                // A null activity removes the key, and START_LOAD then fails ads types that are
                // not application-scoped.
                params.params.remove("activity");
            }
        }
    }

    public final void setCallback(AdLoadCallback<T> callback) {
        if (!loadStarted) {
            if (callback != null) {
                // Without a callback, START_LOAD treats the load as a preload that a later load of
                // the same page may adopt.
                params.params.put("callback", callback);
            } else {
                params.params.remove("callback");
            }
        }
    }

    public final void load() {
        // No page deadline is armed, so the load ends only through the waterfall's own finishing
        // checks.
        startLoad(-1L);
    }

    public final synchronized void startLoad(long timeout) {
        // Only the first call has any effect. The load itself happens when the main thread handles
        // START_LOAD, using the params as they stand then.
        if (!loadStarted) {
            loadStarted = true;
            handler.obtainMessage(MESSAGE_TYPE_START_LOAD, Long.valueOf(timeout)).sendToTarget();
        }
    }
}
