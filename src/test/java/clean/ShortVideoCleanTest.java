package clean;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import app.callback3.ShortVideoInfo;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.video.JsVideoShortActivity;

/** The tools tab's Douyin tile lists Douyin's cached videos and deletes the checked ones. */
@RunWith(FreshProcessRunner.class)
public class ShortVideoCleanTest {
    @Test
    public void theCachedVideosAreListedAndTheCheckedOnesDeleted() throws Exception {
        CleanFlow.install("com.ss.android.ugc.aweme");
        String dir = "Android/data/com.ss.android.ugc.aweme/cache/video/cache/";
        File v1 = CleanFlow.file(dir + "v1", 30000);
        File v2 = CleanFlow.file(dir + "v2", 30000);
        File fragment = CleanFlow.file(dir + "v3", 1000);

        CleanFlow.main(1).findViewById(R.id.item_dy_clean).performClick();
        JsVideoShortActivity screen = (JsVideoShortActivity) AppFlow.start(AppFlow.nextStarted());
        RecyclerView list = screen.findViewById(R.id.rl_jsvideoclean_filelist);
        CleanFlow.until(300, () -> list.getChildCount() == 3);
        assertTrue(CleanFlow.shows(screen, "2"));
        // The first video is unchecked; the other stays checked.
        File kept = new File(((ShortVideoInfo) screen.fragment.adapter.getItems().get(0)).url);
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.tv_jsvideoclean_btn).performClick();

        assertTrue(CleanFlow.shows(AppFlow.start(CleanFlow.nextStarted()), "本次共清理1个视频"));
        assertTrue(kept.exists() && fragment.exists());
        assertFalse(v1.exists() && v2.exists());

        // A video cached later is found on the next visit.
        CleanFlow.file(dir + "v4", 30000);
        CleanFlow.main(1).findViewById(R.id.item_dy_clean).performClick();
        JsVideoShortActivity again = (JsVideoShortActivity) AppFlow.start(AppFlow.nextStarted());
        RecyclerView list2 = again.findViewById(R.id.rl_jsvideoclean_filelist);
        CleanFlow.until(300, () -> list2.getChildCount() == 3);
        assertTrue(CleanFlow.shows(again, "2"));
    }
}
