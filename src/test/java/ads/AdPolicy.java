package ads;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.weltelio.server.ctssilver.R;
import com.zenralix.mpsp.nano.PreferenceProto;
import com.zenralix.uniads.UniAds.AdsProvider;
import com.zenralix.uniads.UniAds.AdsType;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import apptest.AppFlow;
import policy.PolicyEntry;
import prefs.PrefsManager;

/**
 * The user's consent and the server's policy as the app gets them: the policy screen's button, and
 * a policy update with an ad configuration (every provider, the given pages, each page switched on)
 * for an unverified user.
 */
public final class AdPolicy {
    static final List<Map<String, Object>> results = new CopyOnWriteArrayList<>();
    static String rtbUrl = "http://127.0.0.1:9/rtb";
    /** Pages switched on without a page in the ad configuration. */
    static final List<String> switchedOn = new ArrayList<>();

    /** Launcher, policy screen, agree; returns the splash it starts. Placement results are kept from now on. */
    static Intent agree() {
        AppFlow.launch();
        Activity policy = AppFlow.start(AppFlow.nextStarted());
        policy.findViewById(R.id.tv_i_know).performClick();
        AdManager.eventSink = (name, params) -> {
            if (name.equals("event_ad_placement_result")) results.add(new java.util.HashMap<>(params));
        };
        return AppFlow.nextStarted();
    }

    static void serve(UniAdsProto.AdsPage... pages) {
        UniAdsProto.AdsConfiguration config = new UniAdsProto.AdsConfiguration();
        config.version = 3;
        List<UniAdsProto.AdsProviderParams> providers = new ArrayList<>();
        for (AdsProvider p : AdsProvider.values()) {
            UniAdsProto.AdsProviderParams params = new UniAdsProto.AdsProviderParams();
            params.mode = p.value;
            params.name = "app_" + p.name;
            params.scope = "*";
            params.providerCase_ = new int[]{4, 5, 6, 0, 9, 8, 10, 0, 11, 12, 0, 14, 13}[p.value];
            params.providerParams = providerParams(params.providerCase_);
            providers.add(params);
        }
        config.providerParams = providers.toArray(new UniAdsProto.AdsProviderParams[0]);
        config.pages = pages;
        List<PreferenceProto.PreferenceItem> items = new ArrayList<>();
        items.add(item("page_ads_configuration", "key_ads_configuration", 16, MessageNano.toByteArray(config)));
        items.add(item("page_default", "key_is_verify", 11, false));
        for (UniAdsProto.AdsPage page : pages) switchedOn.add(page.pageId);
        for (String page : switchedOn) items.add(item(page, "key_enable", 11, true));
        save(items);
    }

    /** A policy update of the server with these items, as the app stores it. */
    public static void save(List<PreferenceProto.PreferenceItem> items) {
        PreferenceProto.PreferenceStorage policy = new PreferenceProto.PreferenceStorage();
        policy.revision = 1;
        policy.items = items.toArray(new PreferenceProto.PreferenceItem[0]);
        assertTrue(PrefsManager.get(AppFlow.app()).save(policy));
        AppFlow.idle(Duration.ofMillis(100));
    }

    public static PreferenceProto.PreferenceItem item(String page, String key, int type, Object value) {
        PolicyEntry entry = new PolicyEntry();
        entry.page = page;
        entry.key = key;
        entry.type = type;
        entry.value = value;
        return entry.toProto();
    }

    private static ParcelableMessageNano providerParams(int kind) {
        switch (kind) {
            case 4: return new UniAdsProto.TTProviderParams();
            case 5: return new UniAdsProto.GDTProviderParams();
            case 6: return new UniAdsProto.BaiduProviderParams();
            case 8: return new UniAdsProto.DPProviderParams();
            case 9: return new UniAdsProto.KSProviderParams();
            case 10: UniAdsProto.SigmobProviderParams sigmob = new UniAdsProto.SigmobProviderParams();
                sigmob.appKey = "sigmob_key";
                return sigmob;
            case 11: return new UniAdsProto.KlevinProviderParams();
            case 12: UniAdsProto.MtgProviderParams mtg = new UniAdsProto.MtgProviderParams();
                mtg.appKey = "mtg_key";
                return mtg;
            case 13: UniAdsProto.RTBProviderParams rtb = new UniAdsProto.RTBProviderParams();
                rtb.rtbUrl = rtbUrl;
                return rtb;
            case 14: return new UniAdsProto.UMengProviderParams();
            default: return null;
        }
    }

    /** A page of the given type with one placement (of the given kind, 3 s timeout) per provider; RTB bids. */
    static UniAdsProto.AdsPage page(String id, AdsType type, int kind, AdsProvider... providers) {
        UniAdsProto.AdsPage page = new UniAdsProto.AdsPage();
        page.pageId = id;
        page.layout = type.value;
        page.sortOrder = -1;
        page.placements = new UniAdsProto.AdsPlacement[providers.length];
        for (int i = 0; i < providers.length; i++) {
            UniAdsProto.AdsPlacement placement = new UniAdsProto.AdsPlacement();
            placement.base = new UniAdsProto.BaseAdsPlacement();
            placement.base.provider = providers[i].value;
            placement.base.placementId = String.valueOf(100 + providers[i].value);
            // The auction answers in its own time: no placement timer runs for it.
            placement.base.timeout = providers[i] == AdsProvider.RTB ? 0 : 3000;
            placement.kind = providers[i] == AdsProvider.RTB ? 12 : kind;
            placement.params = placementParams(placement.kind);
            page.placements[i] = placement;
        }
        return page;
    }

    private static ParcelableMessageNano placementParams(int kind) {
        switch (kind) {
            case 2: return new UniAdsProto.SplashParams();
            case 3: return new UniAdsProto.RewardParams();
            case 4: return new UniAdsProto.FullScreenVideoParams();
            case 5: UniAdsProto.NativeExpressParams express = new UniAdsProto.NativeExpressParams();
                express.closableParams.base.aspectRatio = ratio();
                return express;
            case 7: UniAdsProto.InterstitialExpressParams interstitial = new UniAdsProto.InterstitialExpressParams();
                interstitial.aspectRatio = ratio();
                interstitial.baseParams.aspectRatio = ratio();
                return interstitial;
            case 11: UniAdsProto.ContentExpressParams content = new UniAdsProto.ContentExpressParams();
                content.expressEnabled = true;
                content.baiduParams = new UniAdsProto.BaiduContentParams();
                content.baiduParams.channels = new UniAdsProto.BaiduContentChannel[]{new UniAdsProto.BaiduContentChannel()};
                return content;
            case 13: return new UniAdsProto.PushNotificationParams();
            case 12: UniAdsProto.RTBPlacementParams bid = new UniAdsProto.RTBPlacementParams();
                bid.params.placementId = "rtb_express";
                return bid;
            default: return null;
        }
    }

    private static UniAdsProto.TTAspectRatio ratio() {
        UniAdsProto.TTAspectRatio ratio = new UniAdsProto.TTAspectRatio();
        ratio.width = 16;
        ratio.height = 9;
        return ratio;
    }

    /** Each asked provider's error, in provider order. */
    static Map<AdsProvider, UniAdsErrorCode> errors() {
        Map<AdsProvider, UniAdsErrorCode> errors = new EnumMap<>(AdsProvider.class);
        for (Map<String, Object> result : results)
            errors.put((AdsProvider) result.get("ad_provider"), UniAdsErrorCode.valueOf((Integer) result.get("error_code")));
        return errors;
    }
}
