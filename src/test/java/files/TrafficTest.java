package files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import app.clean.fragment.CleanHomeFragment;
import apptest.AppFlow;
import apptest.FreshProcessRunner;
import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.dialog.AppPromoDialog;
import com.weltelio.server.ctssilver.function.flow.FlowSortFragment;
import com.weltelio.server.ctssilver.function.flow.JSFlowSortActivity;
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/** Today's mobile and Wi-Fi traffic from the system's network stats, and the per-app ranking. */
@RunWith(FreshProcessRunner.class)
public class TrafficTest {
    private static final long MB = 1024 * 1024;

    /** The system's network stats: per app (uid 10050 video, 10051 maps) on mobile and on Wi-Fi. */
    private static NetworkStats stats(NetworkTemplate template, boolean perApp) {
        boolean wifi = template.getMatchRule() == NetworkTemplate.MATCH_WIFI;
        long video = wifi ? 40 * MB : MB / 2, maps = wifi ? 5 * MB : 2 * MB;
        NetworkStats stats = new NetworkStats(0, 2);
        if (perApp) {
            stats.insertEntry("wlan0", 10050, 0, 0, video, 1, 0, 1, 0);
            return stats.insertEntry("wlan0", 10051, 0, 0, maps - MB / 4, 1, MB / 4, 1, 0);
        }
        return stats.insertEntry("wlan0", -1, 0, 0, video + maps - MB / 4, 1, MB / 4, 1, 0);
    }

    @Before
    public void system() {
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsSession.class}, (proxy, method, args) -> method.getName().equals("getDeviceSummaryForNetwork")
                        ? stats((NetworkTemplate) args[0], false) : method.getName().equals("getSummaryForAllUid") ? stats((NetworkTemplate) args[0], true) : null);
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                (INetworkStatsService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{INetworkStatsService.class},
                        (proxy, method, args) -> method.getName().startsWith("openSession") ? session : null));
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        install("com.example.video", "视频", 10050);
        install("com.example.maps", "地图", 10051);
        AppFlow.app().getSharedPreferences("splash", 0).edit().putBoolean("has_shown_welcome", true).commit();
    }

    static void install(String name, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(AppFlow.app().getPackageManager()).installPackage(info);
    }

    private static void usageAccess(int mode) {
        shadowOf((AppOpsManager) AppFlow.app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppFlow.app().getPackageName(), mode);
    }

    private static Intent trafficFromHome() {
        JSMainActivity main = (JSMainActivity) AppFlow.start(new Intent(AppFlow.app(), JSMainActivity.class));
        AppFlow.idle(Duration.ofMillis(100));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CleanHomeFragment) ((CleanHomeFragment) f).getViewHolder().fourthOptItem.performClick();
        }
        return AppFlow.nextStarted();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            AppFlow.idle(Duration.ofMillis(50));
        }
    }

    @Test
    public void todaysTrafficThenTheRankingPerApp() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        JSWifiFlowMonitorActivity monitor = (JSWifiFlowMonitorActivity) AppFlow.start(trafficFromHome());
        AppFlow.idle(Duration.ofSeconds(10));
        assertTrue(monitor.isFinishing());
        Activity result = AppFlow.start(AppFlow.nextStarted());
        assertTrue(AppFlow.visibleTexts(result).containsAll(List.of("今日移动流量", "2.6MB", "今日WiFi流量", "47.2MB")));

        result.findViewById(2114519440).performClick();
        JSFlowSortActivity sort = (JSFlowSortActivity) AppFlow.start(AppFlow.nextStarted());
        settle();
        List<String> mobile = texts(sort, 1), wifi = texts(sort, 2);
        assertEquals(List.of("2.6MB", "2.6MB", "2.4MB", "262.1KB", "地图", "2.0MB", "视频", "512.0KB"), mobile);
        assertEquals(List.of("47.2MB", "47.2MB", "46.9MB", "262.1KB", "视频", "40.0MB", "地图", "5.0MB"), wifi);
    }

    /** What the ranking page of one network type shows: month, today, down, up, then each app and its traffic. */
    private static List<String> texts(JSFlowSortActivity sort, int type) {
        for (Fragment f : sort.getSupportFragmentManager().getFragments()) {
            FlowSortFragment page = (FlowSortFragment) f;
            if (page.sortType != type) continue;
            List<String> texts = new ArrayList<>();
            for (TextView v : List.of(page.headerText, page.totalText, page.summaryText, page.hintText)) texts.add(v.getText().toString());
            for (int i = 0; i < page.recyclerView.getChildCount(); i++) collect(page.recyclerView.getChildAt(i), texts);
            return texts;
        }
        throw new AssertionError("no page " + type);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    @Test
    public void withoutUsageAccessTheGuideLeadsToItsSetting() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<JSWifiFlowMonitorActivity> monitor = Robolectric.buildActivity(JSWifiFlowMonitorActivity.class, trafficFromHome()).setup();
        AppPromoDialog guide = monitor.get().getUsagePermissionDialog();
        assertTrue(guide.isShowing());
        AppFlow.idle(Duration.ofSeconds(11));
        assertNull(AppFlow.nextStarted());
        CleanFlow.tap(guide.getDialog().getWindow().getDecorView(), "立即打开");
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().getAction());
        assertFalse(monitor.get().isFinishing());
        usageAccess(AppOpsManager.MODE_ALLOWED);
        monitor.pause().resume();
        AppFlow.idle(Duration.ofSeconds(10));
        assertEquals(JSSingleResultActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());

        usageAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<JSFlowSortActivity> sort = Robolectric.buildActivity(JSFlowSortActivity.class).setup();
        assertTrue(sort.get().getDialog().isShowing());
        assertEquals(0, sort.get().tabLayout.getTabCount());
        CleanFlow.tap(sort.get().getDialog().getDialog().getWindow().getDecorView(), "立即打开");
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().getAction());
        usageAccess(AppOpsManager.MODE_ALLOWED);
        sort.pause().resume();
        settle();
        assertEquals(2, sort.get().tabLayout.getTabCount());
        assertEquals("视频", texts(sort.get(), 2).get(4));

        usageAccess(AppOpsManager.MODE_IGNORED);
        AppPromoDialog again = Robolectric.buildActivity(JSFlowSortActivity.class).setup().get().getDialog();
        again.getDialog().findViewById(R.id.js_iv_app_icon).performClick();
        assertFalse(again.isShowing());
    }
}
