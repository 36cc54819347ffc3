/*
 * Listens to posted notifications and looks for WeChat or QQ red packet tags in their text. When
 * it finds one, it posts its own high-priority alert, reusing the original notification's content
 * intent. The companion instance field is set on connect and cleared on disconnect. Notifications
 * are handled only while instance is set and marked connected.
 */
package com.weltelio.server.ctssilver.function.notification.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.core.AppContextHolder
import com.weltelio.server.ctssilver.function.notification.redPacket.RedPacketInfo
import com.weltelio.server.ctssilver.library.R

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
class NotificationObserverService : NotificationListenerService() {
    /**
     * Set on connect and cleared on disconnect; onNotificationPosted reads it through instance,
     * not through this.
     */
    @JvmField
    var connected = false

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Only the first connected service object is kept; a later one does not replace it until a
        // disconnect clears instance.
        if (instance == null) {
            instance = this
        }
        connected = true
        // The set keeps one copy of each name, so reconnecting adds nothing new.
        if (!ownPackageNames.contains(this.packageName)) {
            ownPackageNames.add(this.packageName)
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        instance = null
        connected = false
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Checks the companion instance, so a notification arriving while instance is null is
        // ignored.
        if (instance?.connected == true) {
            val extras = sbn.notification?.extras
            var id = 0
            var contentIntent: PendingIntent? = null
            if (extras != null) {
                /** 获取标题字段  */
                val postTitle = extras.getString(NotificationCompat.EXTRA_TITLE, "")
                val content = extras.getCharSequence(NotificationCompat.EXTRA_TEXT, "").toString()

                if (!TextUtils.isEmpty(content)
                    && (content.contains("[微信红包]") || content.contains("[QQ红包]"))
                ) {
                    contentIntent = sbn.notification.contentIntent
                    val redPacketInfo = RedPacketInfo()
                    redPacketInfo.title = postTitle
                    // The WeChat tag is checked first, so text carrying both tags is treated as
                    // WeChat (source 0).
                    if (content.contains("[微信红包]")) {
                        redPacketInfo.source = 0
                        id = 0
                    } else {
                        redPacketInfo.source = 1
                        id = 1
                    }
                    redPacketInfo.time = sbn.postTime
                    val list: ArrayList<RedPacketInfo> = ArrayList()
                    list.add(redPacketInfo)

                }
            }

            // Non-null only when a red packet tag matched and the original notification carried a
            // content intent.
            if (contentIntent != null) {
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                var redPacketChannel: NotificationChannel? = null
                // On Android O and later the channel is created only once, when it does not yet
                // exist; later alerts reuse it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && manager.getNotificationChannel("red_packet_notify_channel") == null
                ) {
                    redPacketChannel = NotificationChannel(
                        "red_packet_notify_channel",
                        "红包提醒通知",
                        NotificationManager.IMPORTANCE_HIGH //这是渠道的重要性属性
                    )
                    redPacketChannel!!.setShowBadge(true)
                    manager.createNotificationChannel(redPacketChannel)
                }

                // id 0 means WeChat and any other value means QQ, and it only picks the label in
                // the text.
                val s = if (id == 0) "微信" else "QQ"

                val builder = NotificationCompat.Builder(
                    this,
                    "red_packet_notify_channel"
                )
                builder.setSmallIcon(R.drawable.img_moneybag)
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        AppContextHolder.context.getResources(),
                        R.drawable.img_moneybag
                    )
                )
                builder.setTicker("你有一条消息！")
                    .setContentTitle("红包来了！")
                    .setContentText("${s}上收到一个红包")
                builder.setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                // Tapping the alert fires the original notification's intent, which opens the
                // source app's screen.
                builder.setContentIntent(contentIntent)
                // The fixed id 10001 makes each new alert replace the previous one instead of
                // stacking.
                manager.notify(10001, builder.build())
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }

    companion object {
        @JvmField
        var instance: NotificationObserverService? = null

        /**
         * 监听服务连接后记录自身包名
         */
        @JvmField
        val ownPackageNames = HashSet<String>()

        @JvmField
        val watchedPackages: List<String> = listOf(
            "com.tencent.mm",
            "com.tencent.mobileqq",
            "com.tencent.eim",
            "com.tencent.androidqqmail",
            "com.taobao.taobao",
            "com.jingdong.app.mall",
            "com.eg.android.AlipayGphone",
            "com.chinamworld.main",
            "cmb.pb",
            "com.chinamworld.bocmbci",
            "com.android.bankabc",
            "com.ss.android.lark",
            "com.android.contact"
        )
    }
}
