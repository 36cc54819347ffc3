/*
 * Measures today's Wi-Fi and mobile traffic while an animation plays, then moves on to a single
 * result screen. onCreate sets up the views, reads the source extra, stores a NetworkStatsManager
 * in SystemServiceHolder and starts an ad load. onResume then either asks for usage-access
 * permission, or records today's mobile and Wi-Fi byte counts and schedules a message 10 seconds
 * later. That message is handled on the main looper: it dismisses any exit dialog, opens
 * JSSingleResultActivity with the recorded counts and source, and finishes the activity.
 */
package com.weltelio.server.ctssilver.function.flow

import android.app.AppOpsManager
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import ads.callback.AdConfig
import app.clicks.ShortcutClickListener
import com.airbnb.lottie.LottieAnimationView
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import ads.core.UniAdsManager
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.AntiVirusClickListener
import com.weltelio.server.ctssilver.function.dialog.AppPromoDialog
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity
import app.core.GlobalState
import app.service.SystemServiceHolder
import tracking.EventTrackerHolder
import app.ui.ActionClickListener2
import app.ui.DialogActionClickListener
import java.util.Calendar
import java.util.HashMap

class JSWifiFlowMonitorActivity : FragmentActivity() {

    /**
     * Only what == 1 is acted on. Returning false passes the message on to the Handler's own
     * handleMessage, which adds nothing here.
     */
    private val handlerCallback = Handler.Callback {
        if (it.what == 1) {
            exitDialog?.let {
                if (it.dialog?.isShowing == true)
                    it.dismiss()
            }
            // The result screen opens only while resultShown is false. In every case the activity
            // finishes.
            if (!resultShown) {
                JSSingleResultActivity.launch(this, JSFlowCompleteProvider(mobileBytesAtStart, wifiBytesAtStart, sourceLocation))
                finish()
            }
            finish()
            return@Callback false
        }
        return@Callback false
    }
    /**
     * Bound to the main looper so the callback can touch dialogs and start activities. onDestroy
     * drops any pending messages.
     */
    private val handler = Handler(Looper.getMainLooper(), handlerCallback)

    /**
     * Replaced each time back is pressed, so it refers to the most recent exit dialog.
     */
    var exitDialog: AuthorityDialogView? = null
    var usagePermissionDialog: AppPromoDialog? = null
    private lateinit var backButton: ImageView
    private lateinit var lottieView: LottieAnimationView

    /**
     * Starts as "home" but is replaced by the intent extra, which can be null. The tracking call
     * falls back to "home", while JSFlowCompleteProvider receives the raw value.
     */
    private var sourceLocation: String? = "home"
    var guideShown: Boolean = false

    /**
     * Today's byte counts taken on resume, or -1 when a query failed. They are handed to
     * JSFlowCompleteProvider by the timeout message.
     */
    private var mobileBytesAtStart = 0L
    private var wifiBytesAtStart = 0L
    var resultShown: Boolean = false


    /**
     * super is not called, so back never closes the screen directly. It opens an exit dialog whose
     * actions go through DialogActionClickListener with code 5.
     */
    override fun onBackPressed() {
        exitDialog = AuthorityDialogView(this).apply {
            setActionListener(DialogActionClickListener(this@JSWifiFlowMonitorActivity, 5))
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the status bar fully transparent and lets the layout extend beneath it.
        if (window != null) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = 0x00000000
        }

        setContentView(R.layout.js_activity_flow_monitor)
        backButton = findViewById(R.id.header_left)
        lottieView = findViewById(R.id.image)

        intent?.let {
            sourceLocation = it.getStringExtra("key_source")
        }

        // This has to be stored before onResume, whose byte queries read it from
        // SystemServiceHolder.
        SystemServiceHolder.networkStatsManager =
            getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

        backButton.setOnClickListener(AntiVirusClickListener(this, 3))
        val eventProperties = HashMap<String, String>()
        eventProperties["source"] = sourceLocation ?: "home"
        EventTrackerHolder.get(this).track("event_network_monitor_page_show", eventProperties)

        // The width is the screen width less 32 dp, and -1 is passed as the height. The loader is
        // bound to this activity only when it is not application-scoped.
        if (AdConfig.isAdEnabled("network_monitor_finish_standalone")) {
            UniAdsManager.instance.createStandaloneLoader("network_monitor_finish_standalone")?.apply {
                val width = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32)
                (this as WaterfallAdsLoader).apply {
                    setSize(width, -1)
                    if (!isApplicationScope()) {
                        setActivity(this@JSWifiFlowMonitorActivity)
                    }
                    load()
                }
            }
        }
    }

    /**
     * Removing all messages stops the pending timeout from launching the result screen after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        lottieView.cancelAnimation()
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * The usage-access check runs on every resume, so a later resume after access is granted goes
     * straight to measurement.
     */
    override fun onResume() {
        super.onResume()

        val application = SystemServiceHolder.application
        val manager = application.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val uid = Process.myUid()
        if (manager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, application.packageName) != AppOpsManager.MODE_ALLOWED) {
            // Avoids stacking a second permission dialog when resume runs while one is already
            // showing.
            if (usagePermissionDialog != null && usagePermissionDialog!!.isShowing()) {
                return
            }
            guideShown = false
            usagePermissionDialog = AppPromoDialog(this)
            usagePermissionDialog!!.setCloseListener(ShortcutClickListener(this, 3))
            val iconView = usagePermissionDialog!!.iconView
            if (iconView != null) {
                iconView.setOnClickListener(ActionClickListener2(this, 3))
            }
            usagePermissionDialog!!.dialog!!.setOnDismissListener(WifiMonitorDismissListener(this))
            EventTrackerHolder.get(this).track("event_network_monitor_open_page_show")
            usagePermissionDialog!!.showFullScreen()
        } else {
            lottieView.playAnimation()
            //如果10s没获取到数据的 直接跳出去
            handler.sendEmptyMessageDelayed(1, 10000)
            //进来的时候流量
            var wifiBytes: Long = -1
            var mobileBytes: Long = -1
            // Both reads use the window from local midnight to now, and each keeps its -1
            // independently on failure. Mobile uses the subscriber id read directly from
            // TelephonyManager; Wi-Fi passes an empty string.
            try {
                val networkStatsManager = SystemServiceHolder.networkStatsManager
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                val networkStatsBucket =
                    networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, telephonyManager.subscriberId, calendar.timeInMillis, System.currentTimeMillis())
                mobileBytes = networkStatsBucket.rxBytes + networkStatsBucket.txBytes
            } catch (e: Exception) {
            }
            mobileBytesAtStart = mobileBytes
            try {
                val networkStatsManager = SystemServiceHolder.networkStatsManager
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                val networkStatsBucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", calendar.timeInMillis, System.currentTimeMillis())
                wifiBytes = networkStatsBucket.rxBytes + networkStatsBucket.txBytes
            } catch (e: Exception) {
            }
            wifiBytesAtStart = wifiBytes
        }

    }

    companion object {
        const val SOURCE_DEFAULT = 0

        /**
         * Does nothing, not even tracking, when context is null. The source travels as the
         * "key_source" extra, which onCreate reads back.
         */
        @JvmStatic
        fun launch(context: Context?, source: String?) {
            if (context == null) return
            EventTrackerHolder.get(context).track("event_network_monitor_click", "location", source)
            val intent = Intent(context, JSWifiFlowMonitorActivity::class.java).apply {
                putExtra("key_source", source)
            }
            context.startActivity(intent)
        }
    }
}
