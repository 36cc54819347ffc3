package speed;

import apptest.AppFlow;
import ads.AdPolicy;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;

/** The tools tab's one-key boost plays its animation, finds the best Wi-Fi channel and shows the result; 10 min cooldown. */
@RunWith(FreshProcessRunner.class)
public class OneKeyBoostTest {
    /** The main screen's tools tab, location granted (not storage, so that no file index runs beside the boost). */
    static JSMainActivity toolsTab() {
        return CleanFlow.main(1, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void theBoostRecommendsTheFreeChannelAndWithin10MinShowsTheResultAtOnce() throws Exception {
        CleanFlow.router(5180);
        JSMainActivity main = toolsTab();
        main.findViewById(R.id.item_one_speed).performClick();
        Js1AccelerateActivity screen = (Js1AccelerateActivity) AppFlow.start(AppFlow.nextStarted());

        // Channel 36 carries the only network, so the free channel 40 is the one to set.
        Intent result = CleanFlow.nextStarted();
        List<String> texts = AppFlow.visibleTexts(AppFlow.start(result));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("加速完成,帮您加速(2\\d|3[0-5])%")));
        assertTrue(texts.containsAll(Arrays.asList("检测完成，推荐将路由器信道设置为", "40")));
        assertTrue(screen.isFinishing());

        main.findViewById(R.id.item_one_speed).performClick();
        Js1AccelerateActivity again = (Js1AccelerateActivity) AppFlow.start(AppFlow.nextStarted());
        assertTrue(again.isFinishing());
        assertTrue(CleanFlow.shows(AppFlow.start(AppFlow.nextStarted()), "您的手机已经很干净了"));
    }

    /** The server's policy switches a finish-ad page on; the ad configuration may lack it. */
    static void finishAdSwitchedOn(String page) {
        AdPolicy.save(Collections.singletonList(AdPolicy.item(page, "key_enable", 11, true)));
    }

    /** Back asks first; its close goes on, its action leaves without a result, also when the finish ad has no page. */
    @Test
    public void backAsksAndLeavingClosesTheScreenWithoutAResult() throws Exception {
        finishAdSwitchedOn("onekey_boost_finish_standalone");
        // No frames run while the user answers: the boost stays where it is.
        ShadowChoreographer.setPaused(true);
        toolsTab().findViewById(R.id.item_one_speed).performClick();
        Js1AccelerateActivity screen = (Js1AccelerateActivity) AppFlow.start(AppFlow.nextStarted());
        screen.onBackPressed();
        assertTrue(CleanFlow.shows(screen, "确定要停止吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        assertFalse(CleanFlow.shows(screen, "确定要停止吗？"));

        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_text).performClick();
        assertTrue(screen.isFinishing());
        ShadowChoreographer.setPaused(false);
        AppFlow.idle(Duration.ofSeconds(10));
        assertNull(AppFlow.nextStarted());
    }

    /** Location refused: the boost asks for it, and without it shows the result with no channel. */
    @Test
    public void withoutLocationTheBoostAsksAndEndsWithoutAChannel() throws Exception {
        CleanFlow.router(5180);
        JSMainActivity main = toolsTab();
        shadowOf(AppFlow.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.item_one_speed).performClick();
        Js1AccelerateActivity screen = (Js1AccelerateActivity) AppFlow.start(AppFlow.nextStarted());
        CleanFlow.until(300, () -> CleanFlow.shows(screen, "开启位置权限后可检测最佳WiFi信道"));
        assertTrue(CleanFlow.shows(screen, "位置权限"));
        ShadowDialog.getLatestDialog().findViewById(R.id.up_action).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});

        List<String> texts = AppFlow.visibleTexts(AppFlow.start(AppFlow.nextStarted()));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("加速完成")));
        assertFalse(texts.contains("检测完成，推荐将路由器信道设置为"));
        assertTrue(screen.isFinishing());
    }
}
