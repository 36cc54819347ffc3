package locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppContextHolder;
import com.weltelio.server.ctssilver.function.notification.service.NotificationObserverService;

/** J26: a WeChat red-packet notification gives the app's own alert on its channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPacketAlertTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StatusBarNotification posted(String pkg, String title, CharSequence text) {
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title).setContentText(text).setContentIntent(open).build();
        return new StatusBarNotification(pkg, pkg, 7, null, 10123, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void theServiceIsDeclaredAsANotificationListener() throws Exception {
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, NotificationObserverService.class), 0);
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", info.permission);
    }

    @Test
    public void aWeChatRedPacketIsAnnouncedOnTheRedPacketChannel() {
        AppContextHolder.context = app; // what App.initApp sets at start
        NotificationObserverService service = Robolectric.buildService(NotificationObserverService.class).create().get();
        service.onListenerConnected();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onNotificationPosted(posted("com.tencent.mm", "张三", "你好"));
        assertNull(shadowOf(manager).getNotification(10001));

        service.onNotificationPosted(posted("com.tencent.mm", "张三", "[微信红包]恭喜发财，大吉大利"));
        Notification alert = shadowOf(manager).getNotification(10001);
        assertNotNull(alert);
        assertEquals("red_packet_notify_channel", alert.getChannelId());
        assertNotNull(manager.getNotificationChannel("red_packet_notify_channel"));
        assertEquals("红包来了！", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("微信上收到一个红包", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.onListenerDisconnected();
    }
}
