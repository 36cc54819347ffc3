package result;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.Fragment;
import app.clean.fragment.CleanHomeFragment;
import app.clean.fragment.MainCleanTab;
import com.weltelio.server.ctssilver.R;
import app.oneopt.RandomConstants;
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity;
import com.weltelio.server.ctssilver.function.clean.wechat.JSWxCleanActivity;
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.weltelio.server.ctssilver.function.setting.JSSettingActivity;

/** The clean home tab of the main screen: speed grade, device lines, and the tiles that open the features. */
@RunWith(FreshProcessRunner.class)
public class HomeTabTest {
    static final Context app = AppFlow.app();

    /** The main screen as the splash opens it. */
    static ActivityController<JSMainActivity> main() {
        app.getSharedPreferences("splash", 0).edit().putBoolean("has_shown_welcome", true).commit();
        ActivityController<JSMainActivity> main = Robolectric.buildActivity(JSMainActivity.class, new Intent(app, JSMainActivity.class)).setup();
        AppFlow.idle(Duration.ofMillis(100));
        return main;
    }

    static MainCleanTab tab(ActivityController<JSMainActivity> main) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            if (f instanceof CleanHomeFragment) return ((CleanHomeFragment) f).viewHolder;
        throw new AssertionError("no clean home tab");
    }

    static void grant(String... permissions) {
        shadowOf(AppFlow.app()).grantPermissions(permissions);
    }

    static String opened(View tile) {
        tile.performClick();
        return latest();
    }

    static String latest() {
        Intent intent = AppFlow.nextStarted();
        while (AppFlow.nextStarted() != null) ; // the latest is the one that counts
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void theTabShowsGradeAndDeviceAndEachTileOpensItsFeature() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 3_800_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        ActivityController<JSMainActivity> main = main();
        MainCleanTab tab = tab(main);
        List<String> texts = AppFlow.visibleTexts(main.get());
        int grade = Integer.parseInt(tab.primaryText.getText().toString());
        assertTrue(grade >= 55 && grade <= 64);
        assertTrue(texts.contains("手机状态很不好 立即去优化"));
        assertTrue(texts.contains("当前手机存在2项高危风险"));
        assertTrue(texts.contains(Build.MODEL));
        assertTrue(texts.contains("Android " + Build.VERSION.RELEASE));
        assertTrue(texts.contains("3.8GB"));

        assertEquals(JSWxCleanActivity.class.getName(), opened(tab.firstOptItem));
        assertEquals(JSAntiVirusActivity.class.getName(), opened(tab.secondOptItem));
        assertEquals(JSPhoneManagerActivity.class.getName(), opened(tab.thirdOptItem));
        assertEquals(JSWifiFlowMonitorActivity.class.getName(), opened(tab.fourthOptItem));
        assertEquals(JSSettingActivity.class.getName(), opened(tab.footerView));
        tab.summaryText.performClick();
        Intent oneOpt = AppFlow.nextStarted();
        assertEquals(JsOneOptActivity.class.getName(), oneOpt.getComponent().getClassName());
        assertEquals("home", oneOpt.getStringExtra("source"));

        // The one-tap optimise runs to its result page; back on the tab, its grade shows in green.
        AppFlow.start(oneOpt);
        AppFlow.idle(Duration.ofSeconds(10));
        Intent result = AppFlow.nextStarted();
        assertEquals(JSSingleResultActivity.class.getName(), result.getComponent().getClassName());
        AppFlow.start(result);
        main.pause().resume();
        assertEquals(String.valueOf(RandomConstants.highGrade), tab.primaryText.getText().toString());
        assertEquals(Color.parseColor("#FF00B556"), tab.primaryText.getCurrentTextColor());
        assertEquals("手机状态还不错哦~", tab.secondaryText.getText().toString());
    }

    @Test
    public void withoutStorageATileAsksFirstAndOpensOnceGranted() {
        ActivityController<JSMainActivity> main = main();
        ShadowActivity shadow = shadowOf(main.get());
        MainCleanTab tab = tab(main);
        // The phone manager needs no storage; the antivirus asks for it first.
        assertEquals(JSPhoneManagerActivity.class.getName(), opened(tab.thirdOptItem));
        assertNull(opened(tab.secondOptItem));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立即授权", ((TextView) dialog.findViewById(R.id.up_action)).getText().toString());
        dialog.findViewById(R.id.up_action).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Granted: the antivirus opens.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(JSAntiVirusActivity.class.getName(), latest());

        // Taken back in the settings: the dialog now leads to the app's settings page.
        shadowOf(AppFlow.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(opened(tab.fourthOptItem));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("去设置", ((TextView) dialog.findViewById(R.id.up_action)).getText().toString());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened(dialog.findViewById(R.id.up_action)));
    }
}
