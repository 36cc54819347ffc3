package start;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.selmerel.ProtoPreferences;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.weltelio.server.ctssilver.AppDelegate;
import com.weltelio.server.ctssilver.StubApp;
import prefs.PrefsManager;
import wechat.WxApiHolder;

/** With a stored WeChat app id the app's init registers the API and the receiver of WeChat's refresh broadcast. */
@RunWith(FreshProcessRunner.class)
public class WeChatTest {
    @Test
    public void aStoredAppIdRegistersTheApiAndTheRefreshReceiver() {
        StubApp app = (StubApp) AppFlow.app();
        // First start: no id stored, nothing registered.
        assertFalse(WxApiHolder.registered);
        ProtoPreferences.Editor editor = (ProtoPreferences.Editor) PrefsManager.get(app).getPreferences().edit();
        editor.putStringItem("key_wx_app_id", "wx0123456789abcdef");
        editor.commitChanges();

        ((AppDelegate) app.delegate).app.initApp();
        assertTrue(WxApiHolder.registered);
        assertNotNull(WxApiHolder.api);

        // WeChat's refresh broadcast reaches the app's receiver, which keeps the API already registered.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertTrue(shadowOf(app).hasReceiverForIntent(refresh));
        IWXAPI api = WxApiHolder.api;
        app.sendBroadcast(refresh);
        AppFlow.idle(Duration.ofMillis(100));
        assertSame(api, WxApiHolder.api);
    }
}
