package clean;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.selmerel.ProtoPreferences;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import prefs.PreferenceStore;
import prefs.PrefsManager;
import privacy.CommonPrefs;

/**
 * The cleaning jobs' cooldowns, their "already clean" ends, tiles of apps that are not installed, and
 * one-tap optimise with storage refused.
 */
@RunWith(FreshProcessRunner.class)
public class CleanRulesTest {
    private static long minutesAgo(int minutes) {
        return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes);
    }

    /** The screen a tile opens. */
    private static Activity tap(JSMainActivity main, int tile) throws InterruptedException {
        main.findViewById(tile).performClick();
        return AppFlow.start(CleanFlow.nextStarted());
    }

    /** The result page a screen ends on; the screen closes behind it. */
    private static Activity resultOf(Activity screen) throws InterruptedException {
        Activity page = AppFlow.start(CleanFlow.nextStarted());
        assertTrue(page instanceof JSSingleResultActivity);
        assertTrue(screen.isFinishing());
        return page;
    }

    private static void assertToastWithoutScreen(JSMainActivity main, int tile, String toast) {
        main.findViewById(tile).performClick();
        AppFlow.idle(Duration.ofMillis(100));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void junkCleanWithinFiveMinutesOfTheLastOpensTheResultInstead() throws Exception {
        CommonPrefs.writer.putLong("pre_garbage_clean_time", minutesAgo(4));
        JSMainActivity main = CleanFlow.main(1);
        Activity page = tap(main, R.id.item_gc);
        assertTrue(page instanceof JSSingleResultActivity);
        assertTrue(CleanFlow.shows(page, "你的手机已经很干净了"));

        CommonPrefs.writer.putLong("pre_garbage_clean_time", minutesAgo(6));
        assertTrue(tap(main, R.id.item_gc) instanceof JSGcActivity);
    }

    @Test
    public void weChatCleanNeedsWeChatAndIsCleanWithNothingFoundAndForAnHourAfter() throws Exception {
        JSMainActivity main = CleanFlow.main(0);
        assertToastWithoutScreen(main, R.id.item_wx_clean, "尚未安装微信");

        CleanFlow.install("com.tencent.mm");
        assertTrue(CleanFlow.shows(resultOf(tap(main, R.id.item_wx_clean)), "微信已清理干净"));
        // That counts as a clean: for the hour after, the screen forwards to the result without a scan.
        Activity again = tap(main, R.id.item_wx_clean);
        assertTrue(again.isFinishing());
        assertTrue(CleanFlow.shows(resultOf(again), "微信已清理干净"));
    }

    @Test
    public void shortVideoCleanNeedsTheAppAndIsCleanWithNoVideoCachedAndForAnHourAfter() throws Exception {
        JSMainActivity main = CleanFlow.main(1);
        assertToastWithoutScreen(main, R.id.item_ks_clean, "尚未安装快手");

        CleanFlow.install("com.smile.gifmaker");
        Activity scan = tap(main, R.id.item_ks_clean);
        assertTrue(CleanFlow.shows(resultOf(scan), "手机已经很干净了"));
        Activity again = tap(main, R.id.item_ks_clean);
        assertTrue(again.isFinishing());
        assertTrue(CleanFlow.shows(resultOf(again), "手机已经很干净了"));
    }

    @Test
    public void withinTenMinutesOfOneTapOptimiseTheHomeTabShowsTheGradeAndTheResultOpensAtOnce() throws Exception {
        PreferenceStore store = PrefsManager.get(AppFlow.app()).getEditor("key1opt_page");
        ProtoPreferences.Editor editor = (ProtoPreferences.Editor) store.edit();
        editor.putLongItem("oneopt_cooldown_time", minutesAgo(9));
        editor.putIntItem("oneopt_last_opt_grade", 95);
        editor.commitChanges();

        JSMainActivity main = CleanFlow.main(0);
        assertTrue(CleanFlow.shows(main, "95") && CleanFlow.shows(main, "手机状态还不错哦~"));
        Activity screen = tap(main, R.id.tv_act_one_speed_opt);
        assertTrue(screen.isFinishing());
        assertTrue(CleanFlow.shows(resultOf(screen), "您的手机已经很干净了"));
        assertEquals(95, store.getInt("oneopt_last_opt_grade", 0));
    }

    @Test
    public void oneTapOptimiseWithStorageRefusedSkipsTheJunkStepAndStoresTheLowerGrade() throws Exception {
        JSMainActivity main = CleanFlow.main(0);
        shadowOf(AppFlow.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = tap(main, R.id.tv_act_one_speed_opt);
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppFlow.nextStarted().getAction());
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppFlow.idle(Duration.ofMillis(100));
        assertTrue(CleanFlow.shows(screen, "未能进行垃圾清理"));

        assertTrue(CleanFlow.shows(resultOf(screen), "优化完成"));
        int grade = PrefsManager.get(AppFlow.app()).getEditor("key1opt_page").getInt("oneopt_last_opt_grade", 0);
        assertTrue(grade >= 80 && grade <= 88);
    }
}
