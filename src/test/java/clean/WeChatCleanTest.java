package clean;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.RandomAccessFile;

import com.weltelio.server.ctssilver.R;

/** The home tab's WeChat tile scans WeChat's folders by file type and deletes the checked types. */
@RunWith(FreshProcessRunner.class)
@Config(qualifiers = "h2000dp")
public class WeChatCleanTest {
    @Test
    public void theScanListsWeChatFilesByTypeAndCleanDeletesTheCheckedTypes() throws Exception {
        CleanFlow.install("com.tencent.mm");
        String user = "Tencent/MicroMsg/0123456789abcdef0123456789abcdef/";
        File junk = CleanFlow.file("Tencent/MicroMsg/Cache/a.tmp", 2048);
        // A cache past 2 GiB (a sparse file: no disk space is taken).
        File big = CleanFlow.file("Tencent/MicroMsg/Cache/big.tmp", 0);
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(5L << 29);
        }
        File emoji = CleanFlow.file(user + "emoji/e1", 2048);
        File moments = CleanFlow.file(user + "sns/snsb_1", 2048);
        File miniProgram = CleanFlow.file("Tencent/MicroMsg/wxacache/m1", 2048);
        File video = CleanFlow.file(user + "video/v.mp4", 2048);

        CleanFlow.main(0).findViewById(R.id.item_wx_clean).performClick();
        Activity wx = AppFlow.start(AppFlow.nextStarted());
        CleanFlow.until(300, () -> AppFlow.visibleTexts(wx).stream().filter("已选2.0KB"::equals).count() == 3);
        assertTrue(CleanFlow.shows(wx, "已选2.5GB"));
        CleanFlow.tap(wx, "表情图片缓存");
        wx.findViewById(R.id.jswx_clean_btn).performClick();

        assertTrue(CleanFlow.shows(AppFlow.start(CleanFlow.nextStarted()), "本次共清理微信2.5GB"));
        assertFalse(junk.exists() || big.exists() || moments.exists() || miniProgram.exists());
        // Unchecked: the emoji type by the user, videos (a type the page does not list) by default.
        assertTrue(emoji.exists() && video.exists());
        assertTrue(wx.isFinishing());
    }
}
