package speed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity;
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizingActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import privacy.CommonPrefs;

/** The tools tab's battery tile shows the figures of the battery broadcast, optimises with a countdown, then the result. */
@RunWith(FreshProcessRunner.class)
public class BatteryTest {
    /** The system's sticky battery broadcast: 76 %, unplugged, 3856 mV, Li-ion, 31.5 °C. */
    private static void battery() {
        AppFlow.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 76).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_VOLTAGE, 3856)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
    }

    private static Activity tap(JSMainActivity main) {
        main.findViewById(R.id.item_battery_opt).performClick();
        return AppFlow.start(AppFlow.nextStarted());
    }

    @Test
    public void theFiguresOfTheBatteryThenTheCountdownThenTheResult() throws Exception {
        battery();
        JSMainActivity main = CleanFlow.main(1);
        Activity figures = tap(main);
        AppFlow.idle(Duration.ofMillis(100));
        List<String> texts = AppFlow.visibleTexts(figures);
        assertTrue(texts.toString(), texts.containsAll(List.of("76%", "5小时37分钟", "放电中", "3.9V", "锂离子电池")));

        CleanFlow.tap(figures, "立即优化");
        Activity optimizing = AppFlow.start(AppFlow.nextStarted());
        assertTrue(optimizing instanceof JSBatteryOptimizingActivity);
        assertTrue(figures.isFinishing());
        assertTrue(CleanFlow.shows(optimizing, "正在优化电池配置…"));
        AppFlow.idle(Duration.ofMillis(2100));
        assertTrue(CleanFlow.shows(optimizing, "正在优化耗电应用…"));
        AppFlow.idle(Duration.ofMillis(4000));
        assertTrue(CleanFlow.shows(optimizing, "电池优化完成"));
        assertNull(AppFlow.nextStarted());
        AppFlow.idle(Duration.ofMillis(500));
        Activity result = AppFlow.start(AppFlow.nextStarted());
        assertTrue(result instanceof JSSingleResultActivity);
        assertTrue(CleanFlow.shows(result, "已为您延长待机时间"));
        assertTrue(optimizing.isFinishing());
        assertTrue(tap(main) instanceof JSSingleResultActivity);
    }

    @Test
    public void withinHalfAnHourTheTileOpensTheResultAndLeavingTheCountdownAsksFirst() throws Exception {
        battery();
        CommonPrefs.writer.putLong("pre_battery_optimizing_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(29));
        JSMainActivity main = CleanFlow.main(1);
        Activity page = tap(main);
        assertTrue(page instanceof JSSingleResultActivity);
        assertTrue(CleanFlow.shows(page, "电池优化完成"));

        CommonPrefs.writer.putLong("pre_battery_optimizing_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        JSBatteryOptimizationActivity figures = (JSBatteryOptimizationActivity) tap(main);
        figures.findViewById(R.id.img_back).performClick();
        figures.cancelDialog.closeButton.performClick();
        assertTrue(!figures.isFinishing() && !figures.cancelDialog.getDialog().isShowing());
        CleanFlow.tap(figures, "立即优化");
        JSBatteryOptimizingActivity optimizing = (JSBatteryOptimizingActivity) AppFlow.start(AppFlow.nextStarted());
        optimizing.findViewById(R.id.ll_title).performClick();
        optimizing.cancelDialog.closeButton.performClick();
        optimizing.onBackPressed();
        optimizing.cancelDialog.actionText.performClick();
        assertTrue(optimizing.isFinishing());
        AppFlow.idle(Duration.ofSeconds(10));
        assertNull(AppFlow.nextStarted());
        assertTrue(tap(main) instanceof JSBatteryOptimizationActivity);
    }
}
