package start;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.selmerel.ProtoPreferences;
import com.weltelio.server.ctssilver.AppDelegate;
import com.weltelio.server.ctssilver.StubApp;
import prefs.PrefsManager;
import wechat.WxApiHolder;

/** J30: with a stored WeChat app id the app's init registers the API; the refresh broadcast registers it again. */
@RunWith(FreshProcessRunner.class)
public class WeChatTest {
    @Test
    public void aStoredAppIdRegistersTheApiAndTheRefreshBroadcastRegistersAgain() {
        StubApp app = (StubApp) AppFlow.app();
        // First start: no id stored, nothing registered.
        assertFalse(WxApiHolder.registered);
        ProtoPreferences.Editor editor = (ProtoPreferences.Editor) PrefsManager.get(app).getPreferences().edit();
        editor.putStringItem("key_wx_app_id", "wx0123456789abcdef");
        editor.commitChanges();

        ((AppDelegate) app.delegate).app.initApp();
        assertTrue(WxApiHolder.registered);
        assertNotNull(WxApiHolder.api);

        WxApiHolder.registered = false;
        WxApiHolder.api = null;
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        AppFlow.idle(Duration.ofMillis(100));
        assertTrue(WxApiHolder.registered);
        assertNotNull(WxApiHolder.api);
    }
}
