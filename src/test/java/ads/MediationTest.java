package ads;

import static com.zenralix.uniads.UniAds.AdsProvider.*;
import static com.zenralix.uniads.internal.UniAdsErrorCode.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAds.AdsType;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.callback.AdConfig;
import ads.core.UniAdsManager;
import apptest.AppFlow;
import apptest.FreshProcessRunner;

/**
 * From the app's start, each placement the screens ask for ends, loaded or failed, through
 * the providers its configuration names (the ad SDKs serve nothing).
 */
@RunWith(FreshProcessRunner.class)
public class MediationTest {
    @Test
    public void theStoredConfigurationEndsTheSplashThroughTtAndOffersNoOtherPage() {
        AppFlow.start(AdPolicy.agree());
        UniAdsManager manager = UniAdsManager.instance;
        assertEquals(Set.of("splash_express"), manager.pages.keySet());
        assertEquals(Set.of(TT), manager.platforms.keySet());
        AppFlow.idle(Duration.ofMillis(3100));
        assertEquals(JSMainActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        assertEquals(Map.of(TT, INTERNAL_ERROR), AdPolicy.errors());
        assertEquals("no fill: ad SDK stand-in serves no ads", AdPolicy.results.get(0).get("raw_error_message"));

        // Every other page is switched off and unconfigured: the screens go on without asking.
        List<String> pages = new ArrayList<>(List.of("app_exit_standalone", "stay_home_standalone", "switch_tab_standalone",
                "file_manager_standalone", "deep_clean_enter_reward", "tabs_news_content", "finish_news_content"));
        for (JSResultFunType type : JSResultFunType.values())
            if (type.getFinishPageName() != null)
                pages.addAll(List.of(type.getFinishPageName(), type.getReturnPageName(), type.getNativePageName()));
        for (String page : pages) {
            assertFalse(page, AdConfig.isAdEnabled(page));
            assertNull(page, manager.createLoader(page, null));
        }
    }

    @Test
    public void aServedConfigurationEndsEachKindOfPageThroughItsProviders() throws Exception {
        List<RTBProto.RTBRequest> bids = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer rtb = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        rtb.createContext("/rtb", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                bids.add(MessageNano.mergeFrom(new RTBProto.RTBRequest(), body.readAllBytes()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        rtb.start();
        AdPolicy.agree();
        AdPolicy.rtbUrl = "http://127.0.0.1:" + rtb.getAddress().getPort() + "/rtb";
        AdPolicy.serve(
                AdPolicy.page("splash_express", AdsType.SPLASH, 2, TT, GDT, BAIDU, KS, JD, SIGMOB, MTG, KLEVIN, MOBRAIN),
                AdPolicy.page("clean_garbage_feed_native_express", AdsType.NATIVE_EXPRESS, 5, TT, GDT, BAIDU, KS, JD, RTB),
                AdPolicy.page("app_exit_standalone", AdsType.INTERSTITIAL_EXPRESS, 7, TT, GDT, BAIDU, KS, JD, KLEVIN),
                AdPolicy.page("clean_garbage_return_standalone", AdsType.FULLSCREEN_VIDEO, 4, TT, GDT, BAIDU, KS, SIGMOB),
                AdPolicy.page("deep_clean_enter_reward", AdsType.REWARD_VIDEO, 3, TT, GDT, BAIDU, KS, SIGMOB, MTG, RTB),
                AdPolicy.page("news_push", AdsType.PUSH_NOTIFICATION, 13, UMENG));
        UniAdsManager manager = UniAdsManager.instance;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sigmob and Mintegral take the request and never answer: the placement's timer ends it.
        assertEquals(Map.of(TT, INTERNAL_ERROR, GDT, NOFILL, BAIDU, INTERNAL_ERROR, KS, INTERNAL_ERROR, JD, INTERNAL_ERROR,
                        SIGMOB, TIMEOUT, MTG, TIMEOUT, KLEVIN, INTERNAL_ERROR, MOBRAIN, INTERNAL_ERROR),
                fail(activity, manager.createExpressLoader("splash_express")));
        // The RTB server got the bid request and offered nothing.
        assertEquals(Map.of(TT, INTERNAL_ERROR, GDT, NOFILL, BAIDU, INTERNAL_ERROR, KS, INTERNAL_ERROR, JD, INTERNAL_ERROR,
                RTB, SKIPPED_BY_DYNAMIC_PLACEMENT), fail(activity, manager.createExpressLoader("clean_garbage_feed_native_express")));
        assertEquals("rtb_express", bids.get(0).params.placementId);
        assertEquals(Map.of(TT, INTERNAL_ERROR, GDT, NOFILL, BAIDU, INTERNAL_ERROR, KS, INTERNAL_ERROR, JD, INTERNAL_ERROR,
                KLEVIN, INTERNAL_ERROR), fail(activity, manager.createStandaloneLoader("app_exit_standalone")));
        assertEquals(Map.of(TT, INTERNAL_ERROR, GDT, NOFILL, BAIDU, INTERNAL_ERROR, KS, INTERNAL_ERROR, SIGMOB, TIMEOUT),
                fail(activity, manager.createStandaloneLoader("clean_garbage_return_standalone")));
        // Its RTB placement has no reward params: the bidders' reward ads take the defaults.
        assertEquals(Map.of(TT, INTERNAL_ERROR, GDT, NOFILL, BAIDU, INTERNAL_ERROR, KS, INTERNAL_ERROR, SIGMOB, TIMEOUT,
                MTG, TIMEOUT, RTB, SKIPPED_BY_DYNAMIC_PLACEMENT), fail(activity, manager.createStandaloneLoader("deep_clean_enter_reward")));
        assertEquals(2, bids.size());
        assertEquals(Map.of(UMENG, INTERNAL_ERROR), fail(activity, manager.createExpressLoader("news_push")));
        rtb.stop(0);
    }

    /** Loads the page as a screen does and waits for its outcome: failed, with each provider's error. */
    private static Map<UniAds.AdsProvider, UniAdsErrorCode> fail(Activity activity, AdLoader<?> adLoader) throws InterruptedException {
        AdPolicy.results.clear();
        boolean[] failed = {false};
        WaterfallAdsLoader<UniAds> loader = (WaterfallAdsLoader<UniAds>) adLoader;
        loader.setActivity(activity);
        loader.setCallback(new AdLoadCallback<UniAds>() {
            @Override
            public void onLoaded(AdsHolder<UniAds> holder) {
                throw new AssertionError(holder.getProvider() + " loaded");
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        loader.load();
        // The stand-ins answer on the main looper, the RTB auction on its own thread.
        for (long end = System.currentTimeMillis() + 30000; !failed[0] && System.currentTimeMillis() < end; Thread.sleep(10))
            AppFlow.idle(Duration.ofMillis(100));
        assertTrue(failed[0]);
        return AdPolicy.errors();
    }
}
