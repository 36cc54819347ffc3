package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;
import com.zenralix.matrix.MatrixPrefs;
import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAds.AdsProvider;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.core.AdSession;
import ads.core.UniAdsManager;
import app.selmerel.ProtoPreferences;
import prefs.PreferenceStore;
import prefs.PrefsManager;

/**
 * J23: with the stored ad configuration, each placement kind is requested from the providers
 * configured for it; the ad SDKs serve nothing, so every request ends in onFailed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediationTest {
    private static final String NO_FILL = "no fill: ad SDK stand-in serves no ads";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Map<String, Object>> results = new CopyOnWriteArrayList<>();
    private final List<RTBProto.RTBRequest> bids = new CopyOnWriteArrayList<>();
    private HttpServer rtbServer;
    private UniAdsManager manager;
    private Activity activity;

    @Before
    public void startWithStoredConfiguration() throws Exception {
        rtbServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        rtbServer.createContext("/rtb", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                bids.add(MessageNano.mergeFrom(new RTBProto.RTBRequest(), body.readAllBytes()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        rtbServer.start();
        AdManager.eventSink = (name, params) -> {
            if (name.equals("event_ad_placement_result")) results.add(new HashMap<>(params));
        };
        // The user has agreed (the policy is a test-mode one, as BaseApp writes it).
        MatrixPrefs.initPreferences(app);
        ((ProtoPreferences.Editor) MatrixPrefs.prefs.edit()).putBooleanItem("user_server_agreement_allowed", true).commitChanges();
        manager = new UniAdsManager(app);
        // As BaseApp.loadAdsConfiguration: the stored bytes go to the manager.
        PreferenceStore store = PrefsManager.get(app).getEditor("page_ads_configuration");
        ((ProtoPreferences.Editor) store.edit()).putBytesItem("key_ads_configuration", MessageNano.toByteArray(configuration())).commitChanges();
        manager.postConfiguration(store.getBytes("key_ads_configuration", null));
        ShadowLooper.idleMainLooper();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        rtbServer.stop(0);
    }

    @Test
    public void aSplashGoesThroughTtJdSigmobMtgKlevinAndMobrainAndFails() {
        assertEquals("ads.tt2.TTAdPlugin", platform(AdsProvider.TT));
        assertEquals("ads.jd.JdAdsProvider", platform(AdsProvider.JD));
        assertEquals("com.zenralix.uniads.sigmob.SigmobAdsProvider", platform(AdsProvider.SIGMOB));
        assertEquals("com.zenralix.uniads.mtg.MtgSdkProvider", platform(AdsProvider.MTG));
        assertEquals("com.zenralix.uniads.klevin.KlevinAdsProvider", platform(AdsProvider.KLEVIN));
        assertEquals("adapter.pangle.PangleAdapter", platform(AdsProvider.MOBRAIN));
        assertEquals("com.zenralix.uniads.rtb.RtbProvider", platform(AdsProvider.RTB));

        requestAndFail(manager.createExpressLoader("splash_express"));
        assertNoFill(AdsProvider.TT);
        assertNoFill(AdsProvider.JD);
        // Sigmob and Mintegral take the request and never answer: the placement timeout ends it.
        assertError(AdsProvider.SIGMOB, UniAdsErrorCode.TIMEOUT);
        assertError(AdsProvider.MTG, UniAdsErrorCode.TIMEOUT);
        assertError(AdsProvider.KLEVIN, UniAdsErrorCode.INTERNAL_ERROR);
        assertError(AdsProvider.MOBRAIN, UniAdsErrorCode.INTERNAL_ERROR);

        // The classic TT SDK and OpenVK take TT's place when their SDK is the one in the app.
        manager.platforms.put(AdsProvider.TT, manager.newPlatform("app.ads.tt.TtAdsProvider"));
        requestAndFail(manager.createExpressLoader("splash_express"));
        assertNoFill(AdsProvider.TT);
        manager.platforms.put(AdsProvider.TT, manager.newPlatform("ads.tt.TtAdsProvider"));
        requestAndFail(manager.createExpressLoader("splash_express"));
        assertError(AdsProvider.TT, UniAdsErrorCode.TIMEOUT);
    }

    @Test
    public void anExpressGoesThroughTtJdAndRtbAndFails() {
        requestAndFail(manager.createExpressLoader("clean_finish_native_express"));
        assertNoFill(AdsProvider.TT);
        assertNoFill(AdsProvider.JD);
        // The RTB server got the bid request and offered nothing.
        assertEquals("rtb_express", bids.get(0).params.placementId);
        assertError(AdsProvider.RTB, UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
    }

    @Test
    public void aFragmentGoesThroughTtAndMobrainAndFails() {
        requestAndFail(manager.createFragmentLoader("home_banner_express"));
        assertNoFill(AdsProvider.TT);
        assertError(AdsProvider.MOBRAIN, UniAdsErrorCode.INTERNAL_ERROR);
    }

    @Test
    public void aStandaloneGoesThroughTtJdAndKlevinAndFails() {
        requestAndFail(manager.createStandaloneLoader("app_exit_standalone"));
        assertNoFill(AdsProvider.TT);
        assertNoFill(AdsProvider.JD);
        assertError(AdsProvider.KLEVIN, UniAdsErrorCode.INTERNAL_ERROR);
    }

    @Test
    public void aRewardGoesThroughTtSigmobAndMtgAndFails() {
        requestAndFail(manager.createStandaloneLoader("reward_standalone"));
        assertNoFill(AdsProvider.TT);
        assertError(AdsProvider.SIGMOB, UniAdsErrorCode.TIMEOUT);
        assertError(AdsProvider.MTG, UniAdsErrorCode.TIMEOUT);
    }

    private String platform(AdsProvider provider) {
        AdSession session = manager.getPlatform(provider);
        return session == null ? null : session.getClass().getName();
    }

    private <T extends UniAds> void requestAndFail(AdLoader<T> adLoader) {
        results.clear();
        boolean[] failed = {false};
        WaterfallAdsLoader<T> loader = (WaterfallAdsLoader<T>) adLoader;
        loader.setActivity(activity);
        loader.setCallback(new AdLoadCallback<T>() {
            @Override
            public void onLoaded(AdsHolder<T> holder) {
                fail("no SDK fills, yet " + holder.getProvider() + " loaded");
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        loader.load();
        // The stand-ins answer on the main looper, the RTB auction on its own thread.
        for (int i = 0; i < 500 && !failed[0]; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the caller's failure path runs", failed[0]);
    }

    private Map<String, Object> result(AdsProvider provider) {
        for (Map<String, Object> result : results)
            if (result.get("ad_provider") == provider) return result;
        throw new AssertionError(provider + " was not asked: " + results);
    }

    /** The provider's SDK was asked and its own listener answered with no fill. */
    private void assertNoFill(AdsProvider provider) {
        Map<String, Object> result = result(provider);
        assertEquals(NO_FILL, result.get("raw_error_message"));
        assertFalse(result.containsKey("waterfall_result"));
    }

    private void assertError(AdsProvider provider, UniAdsErrorCode code) {
        assertEquals(result(provider).toString(), code.value, result(provider).get("error_code"));
    }

    private UniAdsProto.AdsConfiguration configuration() {
        UniAdsProto.AdsConfiguration config = new UniAdsProto.AdsConfiguration();
        // A new version each time: the manager keeps the stored policy of an earlier test and ignores an equal version.
        config.version = System.nanoTime();
        config.testMode = true;
        UniAdsProto.TTProviderParams tt = new UniAdsProto.TTProviderParams();
        UniAdsProto.SigmobProviderParams sigmob = new UniAdsProto.SigmobProviderParams();
        sigmob.appKey = "sigmob_key";
        UniAdsProto.KlevinProviderParams klevin = new UniAdsProto.KlevinProviderParams();
        UniAdsProto.MtgProviderParams mtg = new UniAdsProto.MtgProviderParams();
        mtg.appKey = "mtg_key";
        UniAdsProto.RTBProviderParams rtb = new UniAdsProto.RTBProviderParams();
        rtb.rtbUrl = "http://127.0.0.1:" + rtbServer.getAddress().getPort() + "/rtb";
        config.providerParams = new UniAdsProto.AdsProviderParams[]{
                provider(AdsProvider.TT, 4, tt), provider(AdsProvider.JD, 0, null),
                provider(AdsProvider.SIGMOB, 10, sigmob), provider(AdsProvider.KLEVIN, 11, klevin),
                provider(AdsProvider.MTG, 12, mtg), provider(AdsProvider.RTB, 13, rtb),
                provider(AdsProvider.MOBRAIN, 0, null)};

        UniAdsProto.SplashParams splash = new UniAdsProto.SplashParams();
        UniAdsProto.NativeExpressParams express = new UniAdsProto.NativeExpressParams();
        express.closableParams.base.aspectRatio = ratio(16, 9);
        UniAdsProto.BannerExpressParams banner = new UniAdsProto.BannerExpressParams();
        banner.aspectRatio = ratio(32, 5);
        UniAdsProto.InterstitialExpressParams interstitial = new UniAdsProto.InterstitialExpressParams();
        interstitial.aspectRatio = ratio(2, 3);
        interstitial.baseParams.aspectRatio = ratio(2, 3);
        UniAdsProto.RTBPlacementParams bid = new UniAdsProto.RTBPlacementParams();
        bid.params.placementId = "rtb_express";
        UniAdsProto.AdsPlacement auction = placement(AdsProvider.RTB, 12, bid);
        // The auction answers in real time, so no placement timer runs for it.
        auction.base.timeout = 0;
        UniAdsProto.RewardParams reward = new UniAdsProto.RewardParams();
        config.pages = new UniAdsProto.AdsPage[]{
                page("splash_express", UniAds.AdsType.SPLASH, placement(AdsProvider.TT, 2, splash),
                        placement(AdsProvider.JD, 2, splash), placement(AdsProvider.SIGMOB, 2, splash),
                        placement(AdsProvider.MTG, 2, splash), placement(AdsProvider.KLEVIN, 2, splash),
                        placement(AdsProvider.MOBRAIN, 2, splash)),
                page("clean_finish_native_express", UniAds.AdsType.NATIVE_EXPRESS, placement(AdsProvider.TT, 5, express),
                        placement(AdsProvider.JD, 5, express), auction),
                page("home_banner_express", UniAds.AdsType.BANNER_EXPRESS, placement(AdsProvider.TT, 9, banner),
                        placement(AdsProvider.MOBRAIN, 9, banner)),
                page("app_exit_standalone", UniAds.AdsType.INTERSTITIAL_EXPRESS, placement(AdsProvider.TT, 7, interstitial),
                        placement(AdsProvider.JD, 7, interstitial), placement(AdsProvider.KLEVIN, 7, interstitial)),
                page("reward_standalone", UniAds.AdsType.REWARD_VIDEO, placement(AdsProvider.TT, 3, reward),
                        placement(AdsProvider.SIGMOB, 3, reward), placement(AdsProvider.MTG, 3, reward))};
        return config;
    }

    private static UniAdsProto.AdsProviderParams provider(AdsProvider provider, int paramsCase, com.google.protobuf.nano.android.ParcelableMessageNano params) {
        UniAdsProto.AdsProviderParams p = new UniAdsProto.AdsProviderParams();
        p.mode = provider.value;
        p.name = provider.name + "_app";
        p.scope = "*";
        if (params != null) {
            p.providerCase_ = paramsCase;
            p.providerParams = params;
        }
        return p;
    }

    private static UniAdsProto.AdsPage page(String id, UniAds.AdsType type, UniAdsProto.AdsPlacement... placements) {
        UniAdsProto.AdsPage page = new UniAdsProto.AdsPage();
        page.pageId = id;
        page.layout = type.value;
        page.placements = placements;
        return page;
    }

    private static UniAdsProto.AdsPlacement placement(AdsProvider provider, int kind, com.google.protobuf.nano.android.ParcelableMessageNano params) {
        UniAdsProto.AdsPlacement placement = new UniAdsProto.AdsPlacement();
        placement.base = new UniAdsProto.BaseAdsPlacement();
        placement.base.provider = provider.value;
        placement.base.placementId = provider.name + "_placement";
        placement.base.timeout = 3000;
        placement.kind = kind;
        placement.params = params;
        return placement;
    }

    private static UniAdsProto.TTAspectRatio ratio(int width, int height) {
        UniAdsProto.TTAspectRatio ratio = new UniAdsProto.TTAspectRatio();
        ratio.width = width;
        ratio.height = height;
        return ratio;
    }
}
