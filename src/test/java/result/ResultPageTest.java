package result;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import ads.AdPolicy;
import static ads.AdPolicy.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.protobuf.nano.MessageNano;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.ads.FullScreenAdActivity;
import com.weltelio.server.ctssilver.function.ads.JSAwardVideoActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.zenralix.mpsp.nano.PreferenceProto;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import prefs.PrefsManager;
import privacy.CommonPrefs;

/** The result page a feature opens when it finishes: header, recommendations, reward deep clean, Back. */
@RunWith(FreshProcessRunner.class)
public class ResultPageTest {
    static final Context app = AppFlow.app();

    /** The phone manager's result, reached as a user does: home tile, optimise, wait. */
    static JSSingleResultActivity phoneManagerResult() {
        HomeTabTest.tab(HomeTabTest.main()).thirdOptItem.performClick();
        Activity manager = AppFlow.start(AppFlow.nextStarted());
        manager.findViewById(R.id.optimizeButtonIv).performClick();
        AppFlow.idle(Duration.ofSeconds(5));
        JSSingleResultActivity result = (JSSingleResultActivity) AppFlow.start(AppFlow.nextStarted());
        AppFlow.idle(Duration.ofMillis(100));
        return result;
    }

    static View row(JSSingleResultActivity result, JSResultFunType type) {
        result.recyclerView.scrollToPosition(result.adapter.items.indexOf(type));
        AppFlow.idle(Duration.ofMillis(100));
        return result.recyclerView.getLayoutManager().findViewByPosition(result.adapter.items.indexOf(type));
    }

    /** What the server's policy would send: the given ad pages on, each (if configured) with one TT reward placement, which never fills. */
    static void publish(boolean verified, boolean configured, String... adPages) throws Exception {
        List<PreferenceProto.PreferenceItem> items = new ArrayList<>();
        items.add(item("page_default", "key_is_verify", 11, verified));
        UniAdsProto.AdsConfiguration config = UniAdsProto.AdsConfiguration.parseFrom(
                PrefsManager.get(app).getEditor("page_ads_configuration").getBytes("key_ads_configuration", null));
        config.version = configured ? 2 : 3;
        config.testMode = false;
        config.pages = new UniAdsProto.AdsPage[configured ? adPages.length : 0];
        for (int i = 0; i < adPages.length; i++) {
            items.add(item(adPages[i], "key_enable", 11, true));
            if (!configured) continue;
            UniAdsProto.AdsPlacement placement = new UniAdsProto.AdsPlacement();
            placement.base = new UniAdsProto.BaseAdsPlacement();
            placement.base.placementId = "reward";
            placement.base.timeout = 3000;
            placement.kind = 3;
            placement.params = new UniAdsProto.RewardParams();
            UniAdsProto.AdsPage page = config.pages[i] = new UniAdsProto.AdsPage();
            page.pageId = adPages[i];
            page.layout = UniAds.AdsType.REWARD_VIDEO.value;
            page.placements = new UniAdsProto.AdsPlacement[]{placement};
        }
        items.add(item("page_ads_configuration", "key_ads_configuration", 16, MessageNano.toByteArray(config)));
        AdPolicy.save(items);
    }

    /** Idles until the activity finishes by itself (an ad page along its failure path). */
    static void untilFinished(Activity page) {
        for (int i = 0; i < 150 && !page.isFinishing(); i++) AppFlow.idle(Duration.ofMillis(100));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFeatureFinishShowsItsHeaderAndARecommendationOpensItsFeature() {
        HomeTabTest.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        JSSingleResultActivity result = phoneManagerResult();
        List<String> texts = AppFlow.visibleTexts(result);
        assertEquals("手机管家", texts.get(0));
        assertTrue(texts.contains("优化完成，当前得分"));
        assertEquals(3, result.adapter.items.size());
        assertEquals(View.GONE, result.rewardLayout.getVisibility());
        JSResultFunType first = result.adapter.items.get(0);
        row(result, first).performClick();
        Intent opened = AppFlow.nextStarted();
        assertTrue(opened.getComponent().getClassName(), opened.getComponent().getClassName().contains(
                Arrays.asList("Js1Accelerate", "JSAntiVirus", "JSGc", "JSAshRemoval", "JsWifi", "JSWifiFlowMonitor",
                        "JSBatteryOptimization", "JSMobileCheck").get(Arrays.asList(JSResultFunType.ONE_KEY_BOOST,
                        JSResultFunType.ANTIVIRUS, JSResultFunType.GARBAGE_CLEAN, JSResultFunType.ASH_REMOVE,
                        JSResultFunType.WIFI_OPTIMIZE, JSResultFunType.TRAFFIC_STATE, JSResultFunType.BATTERY_OPTIMIZING,
                        JSResultFunType.MOBILE_DETECTION).indexOf(first))));
        assertTrue(result.isFinishing());

        // Within 30 minutes the phone manager tile goes straight to its result. A page that asks it
        // (the phone check's result does) closes every open result page.
        HomeTabTest.tab(HomeTabTest.main()).thirdOptItem.performClick();
        Activity another = AppFlow.start(AppFlow.nextStarted());
        assertEquals("手机管家", AppFlow.visibleTexts(another).get(0));
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("android.action.local.broadcast.close_finish_page"));
        AppFlow.idle(Duration.ofMillis(100));
        assertTrue(another.isFinishing());
    }

    @Test
    public void backGoesThroughTheReturnAdToTheMainScreen() throws Exception {
        publish(true, true, "phone_guardian_return_standalone");
        JSSingleResultActivity result = phoneManagerResult();
        for (int round = 0; round < 2; round++) {
            result.onBackPressed();
            assertTrue(result.isFinishing());
            Intent ad = AppFlow.nextStarted();
            assertEquals(FullScreenAdActivity.class.getName(), ad.getComponent().getClassName());
            untilFinished(AppFlow.start(ad));
            assertEquals(JSMainActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
            if (round == 1) break;
            // Again with the page on but missing from the ad configuration: no ad can load.
            publish(true, false, "phone_guardian_return_standalone");
            HomeTabTest.tab(HomeTabTest.main()).thirdOptItem.performClick();
            result = (JSSingleResultActivity) AppFlow.start(AppFlow.nextStarted());
        }
    }

    @Test
    public void theRewardDeepCleanOpensTheDeepCleanResultOnceInThreeHours() throws Exception {
        publish(false, true, "deep_clean_enter_reward");
        JSSingleResultActivity result = phoneManagerResult();
        assertEquals(View.VISIBLE, result.rewardLayout.getVisibility());
        String size = result.sizeTextView.getText().toString();
        assertTrue(size, size.endsWith("B"));
        result.rewardLayout.performClick();
        Intent rewardIntent = AppFlow.nextStarted();
        assertEquals(JSAwardVideoActivity.class.getName(), rewardIntent.getComponent().getClassName());
        Activity reward = AppFlow.start(rewardIntent);
        untilFinished(reward);
        shadowOf(result).receiveResult(rewardIntent, shadowOf(reward).getResultCode(), shadowOf(reward).getResultIntent());
        assertTrue(result.isFinishing());
        Activity deepClean = AppFlow.start(AppFlow.nextStarted());
        List<String> texts = AppFlow.visibleTexts(deepClean);
        assertEquals("深度清理", texts.get(0));
        assertTrue(texts.contains("已清理顽固残余垃圾" + size));
        assertTrue(System.currentTimeMillis() - CommonPrefs.common.getLong("key_deep_clean_time", 0) < 60_000);
        assertEquals(View.GONE, ((JSSingleResultActivity) deepClean).rewardLayout.getVisibility());
    }

    @Test
    public void aRecommendationThatNeedsAPermissionAsksForIt() throws Exception {
        JSSingleResultActivity result = phoneManagerResult();
        ShadowActivity shadow = shadowOf(result);
        result.viewModel.funTypes.setValue(new ArrayList<>(Arrays.asList(JSResultFunType.ANTIVIRUS, JSResultFunType.WIFI_OPTIMIZE)));
        AppFlow.idle(Duration.ofMillis(100));
        row(result, JSResultFunType.ANTIVIRUS).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.up_action).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(result.isFinishing());

        row(result, JSResultFunType.WIFI_OPTIMIZE).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.up_action).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // Refused once: the next ask leads to the settings, and coming back granted opens the feature.
        Thread.sleep(400); // the page ignores a second tap on a row within 400 ms (wall clock)
        row(result, JSResultFunType.WIFI_OPTIMIZE).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("去设置", ((TextView) dialog.findViewById(R.id.up_action)).getText().toString());
        dialog.findViewById(R.id.up_action).performClick();
        Intent settings = AppFlow.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        HomeTabTest.grant(Manifest.permission.ACCESS_FINE_LOCATION);
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        Intent wifi = AppFlow.nextStarted();
        assertTrue(wifi.getComponent().getClassName().endsWith("JsWifiActivity"));
        assertTrue(result.isFinishing());
    }
}
