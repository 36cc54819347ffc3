package speed;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;

import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity;
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity;
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckResultActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/** The tools tab's hardware check reads the device, battery, storage, RAM, CPU and network, and shows them after its result card. */
@RunWith(FreshProcessRunner.class)
public class PhoneCheckTest {
    static final Context app = AppFlow.app();

    /** The phone as Android reports it: battery broadcast, 4 GB RAM, 122.9 GB storage, on Wi-Fi. */
    static void phone() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the test's clock moves, not the looping animation's own
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 76)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING).putExtra(BatteryManager.EXTRA_VOLTAGE, 3856));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_500_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 30_000_000, 10_000_000, 10_000_000);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setBSSID("02:11:22:33:44:55");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    static Activity check(Activity main) throws Exception {
        CleanFlow.tap(main, "硬件检测");
        Intent intent = AppFlow.nextStarted();
        assertEquals("feature", intent.getStringExtra("source"));
        Activity check = AppFlow.start(intent);
        assertTrue(CleanFlow.shows(check, "正在检测手机硬件…"));
        return check;
    }

    @Test
    public void theCheckShowsTheResultCardThenThePhoneAsAndroidReportsIt() throws Exception {
        phone();
        Activity check = check(CleanFlow.main(1));
        AppFlow.idle(Duration.ofMillis(2900));
        assertEquals(null, AppFlow.nextStarted());
        Activity card = AppFlow.start(CleanFlow.nextStarted());
        assertTrue(card instanceof JSSingleResultActivity && check.isFinishing());
        assertTrue(CleanFlow.shows(card, "检测完成"));

        CleanFlow.tap(card, "查看检测结果");
        Activity result = AppFlow.start(AppFlow.nextStarted());
        assertTrue(result instanceof JSMobileCheckResultActivity);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        List<String> texts = AppFlow.visibleTexts(result);
        for (String text : List.of(Build.MODEL, "Android " + Build.VERSION.RELEASE, "已用内存81.9GB", "剩余内存41.0GB", "良好",
                screen.widthPixels + "*" + screen.heightPixels, Build.CPU_ABI, String.valueOf(Runtime.getRuntime().availableProcessors()),
                "4.0GB", "122.9GB", "WIFI", "192.168.1.23"))
            assertTrue(text, texts.contains(text));
        assertEquals(66, ((JSMobileCheckResultActivity) result).diskProgress.getProgress());

        // Done: on to the junk clean; the result card behind closes too.
        CleanFlow.tap(result, "完成");
        assertEquals(JSGcActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        assertTrue(result.isFinishing() && card.isFinishing());
    }

    @Test
    public void closingTheCheckAsksFirstAndStayingLetsItFinishWithTheMobileNetworksGeneration() throws Exception {
        phone();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        Activity main = CleanFlow.main(1);
        Activity check = check(main);
        check.findViewById(R.id.bt_close).performClick();
        assertTrue(CleanFlow.shows(check, "确定要停止吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Activity card = AppFlow.start(CleanFlow.nextStarted());
        assertTrue(card instanceof JSSingleResultActivity);
        CleanFlow.tap(card, "查看检测结果");
        assertTrue(AppFlow.visibleTexts(AppFlow.start(AppFlow.nextStarted())).contains("4G"));

        check = check(main);
        check.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_text).performClick();
        assertTrue(check.isFinishing());
    }
}
