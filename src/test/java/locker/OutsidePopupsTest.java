package locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import apptest.FreshProcessRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import app.clean.dialog.CleanResultDialog;
import app.clean.dialog.WifiStateFragment;
import app.power.PowerStateFragment;
import com.global.ads.outside.OutsideActivity;
import com.weltelio.server.ctssilver.R;

/** The outside-ads host asks the pop-up factory that the app's start hands to the ad layer for each trigger's fragment and shows it. */
@RunWith(FreshProcessRunner.class)
public class OutsidePopupsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private OutsideActivity popUp(int position) {
        Bundle trigger = new Bundle();
        trigger.putString(Intent.EXTRA_PACKAGE_NAME, "com.example.game");
        Intent intent = new Intent(app, OutsideActivity.class).putExtra(OutsideActivity.EXTRA_ADS_PAGE, "outside_page")
                .putExtra(OutsideActivity.EXTRA_POSITION, position).putExtra(OutsideActivity.EXTRA_TRIGGER, trigger);
        return Robolectric.buildActivity(OutsideActivity.class, intent).setup().get();
    }

    private Fragment shown(OutsideActivity host, Class<?> kind) {
        Fragment fragment = host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(kind, fragment.getClass());
        assertTrue(fragment.isVisible());
        return fragment;
    }

    private String text(Fragment fragment, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void wifiConnected() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("家里的WiFi");
        shadowOf(info).setRssi(-50);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);

        Fragment fragment = shown(popUp(512), WifiStateFragment.class);
        assertEquals(wifi.getConnectionInfo().getSSID(), text(fragment, R.id.wifi_link_name));
        assertEquals("强", text(fragment, R.id.signal_level));
        assertEquals("WiFi已连接", text(fragment, R.id.wifi_title));
    }

    @Test
    public void appInstalledAndRemoved() {
        // The texts the animations end on (install: memory freed; removal: leftovers deleted).
        Fragment installed = shown(popUp(128), CleanResultDialog.class);
        assertTrue(text(installed, R.id.opt_title), text(installed, R.id.opt_title).matches("已提速 \\d+%"));
        assertEquals("手机快如闪电", text(installed, R.id.opt_subtitle));
        Fragment removed = shown(popUp(256), CleanResultDialog.class);
        assertEquals("清理完成", text(removed, R.id.opt_title));
        assertTrue(text(removed, R.id.opt_subtitle), text(removed, R.id.opt_subtitle).matches("已删除\\d+个残留文件"));
    }

    @Test
    public void charging() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        Fragment fragment = shown(popUp(4), PowerStateFragment.class);
        assertEquals("80%", text(fragment, R.id.tv_power_value));
        assertEquals("充电环境安全", text(fragment, R.id.tv_power_hint));
    }

    @Test
    public void anotherTriggerShowsNothing() {
        assertTrue(popUp(1).isFinishing());
    }
}
