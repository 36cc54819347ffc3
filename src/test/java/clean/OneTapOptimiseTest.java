package clean;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import app.oneopt.ScanResultItem;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;
import prefs.PrefsManager;

/** The home tab's one-tap optimise runs the junk scan step, then the Wi-Fi channel step, stores the grade, shows the result. */
@RunWith(FreshProcessRunner.class)
public class OneTapOptimiseTest {
    @Test
    public void theJunkAndWifiStepsRunAndTheGradeIsStored() throws Exception {
        File residue = CleanFlow.file("sina/weibo/.ad/a1", 4096).getParentFile();
        CleanFlow.router(5180);

        CleanFlow.main(0).findViewById(R.id.tv_act_one_speed_opt).performClick();
        JsOneOptActivity screen = (JsOneOptActivity) AppFlow.start(AppFlow.nextStarted());
        // The junk step lists each place it searches; the clock stands still until the scan reached the residue.
        CleanFlow.until(0, () -> screen.resultAdapter.items.stream()
                .anyMatch(item -> ((ScanResultItem) item).text.equals("检测位置:" + residue.getPath())));

        // Channel 36 carries the only network, so the free channel 40 is the one to set.
        assertTrue(CleanFlow.shows(AppFlow.start(CleanFlow.nextStarted()), "推荐将路由器信道设置为40"));
        int grade = PrefsManager.get(AppFlow.app()).getEditor("key1opt_page").getInt("oneopt_last_opt_grade", 0);
        assertTrue(grade >= 91 && grade <= 98);
        assertTrue(screen.isFinishing());
    }
}
