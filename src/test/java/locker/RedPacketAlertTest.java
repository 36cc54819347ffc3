package locker;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A WeChat red-packet notification gives the app's own alert on its channel. */
@RunWith(FreshProcessRunner.class)
public class RedPacketAlertTest {
    private final Application app = AppFlow.app();

    private StatusBarNotification posted(String pkg, String title, CharSequence text) {
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title).setContentText(text).setContentIntent(open).build();
        return new StatusBarNotification(pkg, pkg, 7, null, 10123, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void aWeChatRedPacketIsAnnouncedOnTheRedPacketChannel() throws Exception {
        // As Android does once the user grants notification access: finds the app's listener by its action and binds it.
        Intent bind = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        ServiceInfo info = app.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA).serviceInfo;
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", info.permission);
        NotificationListenerService service = Robolectric.buildService(
                Class.forName(info.name).asSubclass(NotificationListenerService.class), bind).create().bind().get();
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
    }
}
