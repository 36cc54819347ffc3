package speed;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import privacy.CommonPrefs;

/** The home tab's antivirus tile scans the privacy items, lists the risks, shows the result; a repeat within 30 min goes straight there. */
@RunWith(FreshProcessRunner.class)
public class AntivirusTest {
    @Test
    public void theScanEndsOnTheResultAndARepeatWithin30MinGoesStraightThere() throws Exception {
        JSMainActivity main = CleanFlow.main(0);
        main.findViewById(R.id.item_virus).performClick();
        JSAntiVirusActivity screen = (JSAntiVirusActivity) AppFlow.start(AppFlow.nextStarted());
        // The last of the eight privacy items, at 100%.
        CleanFlow.until(0, () -> CleanFlow.shows(screen, "摄像头") && CleanFlow.shows(screen, "100%"));

        assertTrue(CleanFlow.shows(AppFlow.start(CleanFlow.nextStarted()), "您的手机已经很安全了"));
        assertTrue(screen.isFinishing());

        main.findViewById(R.id.item_virus).performClick();
        Intent again = AppFlow.nextStarted();
        assertEquals(JSSingleResultActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(CleanFlow.shows(AppFlow.start(again), "您的手机已经很安全了"));
        // The last scan 31 min ago: the tile scans again.
        CommonPrefs.writer.putLong("anti_virus_time", System.currentTimeMillis() - Duration.ofMinutes(31).toMillis());
        main.findViewById(R.id.item_virus).performClick();
        assertEquals(JSAntiVirusActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }
}
