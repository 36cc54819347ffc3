package speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.common.utils.CommonPrefs;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.memory.JSMemoryOptActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/** The tools tab's memory tile lists the apps used lately (usage access), stops each, then the result; one hour cooldown. */
@RunWith(FreshProcessRunner.class)
@Config(shadows = MemoryBoostTest.ProcessMemory.class)
public class MemoryBoostTest {
    /** Android's answer for the memory of running processes, which Robolectric does not give. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) infos[i] = new Debug.MemoryInfo();
            return infos;
        }
    }

    private static void usageAccess(int mode) {
        shadowOf(AppFlow.app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppFlow.app().getPackageName(), mode);
    }

    /** An app the user ran in the last hour, as the usage stats service reports it. */
    private static void used(String packageName, String label, int flags) {
        if (!packageName.equals(AppFlow.app().getPackageName())) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            info.applicationInfo.nonLocalizedLabel = label;
            info.applicationInfo.flags = flags;
            shadowOf(AppFlow.app().getPackageManager()).installPackage(info);
        }
        long now = System.currentTimeMillis();
        shadowOf(AppFlow.app().getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - TimeUnit.HOURS.toMillis(1)).setLastTimeStamp(now).build());
    }

    private static Intent tap(JSMainActivity main) {
        main.findViewById(R.id.item_memory_opt).performClick();
        return AppFlow.nextStarted();
    }

    @Test
    public void theAppsUsedLatelyAreListedThenStoppedAndCountedOnTheResult() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        used("com.example.video", "视频", 0);
        used("com.example.map", "地图", 0);
        used("com.android.phone", "电话", ApplicationInfo.FLAG_SYSTEM);
        used(AppFlow.app().getPackageName(), null, 0);
        JSMainActivity main = CleanFlow.main(1);
        JSMemoryOptActivity memory = (JSMemoryOptActivity) AppFlow.start(tap(main));
        CleanFlow.until(100, () -> CleanFlow.shows(memory, "当前后台应用2个"));
        List<String> texts = AppFlow.visibleTexts(memory);
        assertTrue(texts.containsAll(List.of("地图", "视频", "立即加速")) && !texts.contains("电话"));

        memory.findViewById(R.id.divider_line).performClick();
        assertTrue(CleanFlow.shows(memory, "2") && !CleanFlow.shows(memory, "立即加速"));
        Activity result = AppFlow.start(CleanFlow.nextStarted());
        assertTrue(result instanceof JSSingleResultActivity);
        assertTrue(CleanFlow.shows(result, "本次清理后台应用") && CleanFlow.shows(result, "2个"));
        assertTrue(memory.isFinishing());
        assertEquals("com.example.video", shadowOf(AppFlow.app().getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertTrue(CleanFlow.shows(AppFlow.start(tap(main)), "内存已优化至最佳"));
    }

    @Test
    public void withoutUsageAccessThePromptLeadsToItsSettingLeavingAsksFirstAndWithinAnHourTheResultOpens() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        used("com.example.video", "视频", 0);
        JSMainActivity main = CleanFlow.main(1);
        ActivityController<JSMemoryOptActivity> controller = Robolectric.buildActivity(JSMemoryOptActivity.class, tap(main)).setup();
        JSMemoryOptActivity memory = controller.get();
        assertTrue(memory.getPermissionDialog().isShowing());
        CleanFlow.tap(memory.getPermissionDialog().getDialog().getWindow().getDecorView(), "去授权");
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, AppFlow.nextStarted().getAction());
        assertFalse(memory.getPermissionDialog().isShowing());
        usageAccess(AppOpsManager.MODE_ALLOWED);
        controller.pause().stop().restart().start().resume();
        CleanFlow.until(100, () -> CleanFlow.shows(memory, "当前后台应用1个"));

        memory.findViewById(R.id.empty_text_view).performClick();
        assertTrue(CleanFlow.shows(memory, "确定要停止吗？"));
        memory.cancelDialog.closeButton.performClick();
        assertFalse(memory.isFinishing());
        memory.onBackPressed();
        memory.cancelDialog.actionText.performClick();
        assertTrue(memory.isFinishing());
        assertNull(AppFlow.nextStarted());

        CommonPrefs.PrefsAccessor.saveLong("pre_memory_accelerate_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(59));
        Activity page = AppFlow.start(tap(main));
        assertTrue(page instanceof JSSingleResultActivity);
        assertTrue(CleanFlow.shows(page, "内存已优化至最佳"));
        CommonPrefs.PrefsAccessor.saveLong("pre_memory_accelerate_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61));
        assertEquals(JSMemoryOptActivity.class.getName(), tap(main).getComponent().getClassName());
    }
}
