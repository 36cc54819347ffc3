package speed;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;
import privacy.CommonPrefs;

/** The tools tab's Wi-Fi tile runs the boost animation and shows the recommended channel on the result page. */
@RunWith(FreshProcessRunner.class)
public class WifiBoostTest {
    @Test
    public void theBoostRecommendsTheFreeChannel() throws Exception {
        CleanFlow.router(5180);
        OneKeyBoostTest.toolsTab().findViewById(R.id.item_wifi_opt).performClick();
        JsWifiActivity screen = (JsWifiActivity) AppFlow.start(AppFlow.nextStarted());
        AppFlow.idle(Duration.ofSeconds(5));
        assertTrue(AppFlow.visibleTexts(AppFlow.start(AppFlow.nextStarted())).containsAll(
                Arrays.asList("WiFi优化完成", "检测完成，推荐将路由器信道设置为", "40")));
        assertTrue(screen.isFinishing());
        assertEquals(1L, CommonPrefs.common.getLong("count_wifi", 0L));
    }

    /** Back asks first; its close goes on to the result, its action leaves without one, also when the finish ad has no page. */
    @Test
    public void backAsksAndLeavingClosesTheScreenWithoutAResult() throws Exception {
        OneKeyBoostTest.finishAdSwitchedOn("wifi_channel_finish_standalone");
        JSMainActivity main = OneKeyBoostTest.toolsTab();
        // No frames run while the user answers: the boost stays where it is.
        ShadowChoreographer.setPaused(true);
        main.findViewById(R.id.item_wifi_opt).performClick();
        JsWifiActivity screen = (JsWifiActivity) AppFlow.start(AppFlow.nextStarted());
        screen.findViewById(R.id.wifi_back).performClick();
        assertTrue(CleanFlow.shows(screen, "确定要停止吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        assertFalse(CleanFlow.shows(screen, "确定要停止吗？"));
        ShadowChoreographer.setPaused(false);
        AppFlow.idle(Duration.ofSeconds(5));
        assertTrue(CleanFlow.shows(AppFlow.start(AppFlow.nextStarted()), "WiFi优化完成"));

        ShadowChoreographer.setPaused(true);
        main.findViewById(R.id.item_wifi_opt).performClick();
        screen = (JsWifiActivity) AppFlow.start(AppFlow.nextStarted());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_text).performClick();
        assertTrue(screen.isFinishing());
        ShadowChoreographer.setPaused(false);
        AppFlow.idle(Duration.ofSeconds(10));
        assertNull(AppFlow.nextStarted());
    }

    /** Without location the tile asks for it, and opens the boost once granted. */
    @Test
    public void withoutLocationTheTileAsksAndOpensOnceGranted() throws Exception {
        JSMainActivity main = OneKeyBoostTest.toolsTab();
        shadowOf(AppFlow.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.item_wifi_opt).performClick();
        assertTrue(CleanFlow.shows(main, "需要位置权限才能获取WiFi信息，请前往设置开启"));
        assertNull(AppFlow.nextStarted());
        ShadowDialog.getLatestDialog().findViewById(R.id.up_action).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(JsWifiActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }
}
