/*
 * Collects a snapshot of the device in onCreate (model, OS release, screen diagonal, storage,
 * memory, CPU and network) and posts each piece into LiveData fields of MobileDetectionViewModel,
 * while battery data reaches the view model through a ScanResultObserver on BatteryMonitor's
 * LiveData. After a random delay of three to five seconds, a runnable is posted on a main-thread
 * handler. onDestroy clears that handler and cancels the animation view, so it relies on onCreate
 * having set animationView. Back presses open a confirmation dialog instead of finishing the
 * screen. The companion start method launches the screen with a source tag that is tracked at
 * launch and again on page show, and onCreate may preload a standalone ad.
 */
package com.weltelio.server.ctssilver.function.mobile

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.AntiVirusTaskRunnable
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.document.VideoOpenClickListener
import com.weltelio.server.ctssilver.function.util.BatteryMonitor
import com.weltelio.server.ctssilver.function.util.MemInfoReader
import app.core.GlobalState
import tracking.EventTrackerHolder
import app.ui.ActionClickListener
import ads.callback.AdConfig
import detection.ScanResultObserver
import detection.SizeFormatter
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.util.Random

class JSMobileCheckActivity : FragmentActivity() {

    @JvmField
    var viewModel: MobileDetectionViewModel? = null
    var animationView: LottieAnimationView? = null
    var closeButton: ImageView? = null

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread; onDestroy removes
     * everything pending on it.
     */
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var detectionDone = false

    /** Set once the user confirmed leaving the check. */
    var isNeedAnim = false

    /**
     * Each section below reads one group of system values and posts it to the view model with
     * postValue. The values therefore reach observers asynchronously on the main thread rather
     * than within this call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.mobile_check_activity_layout)
        closeButton = findViewById(R.id.bt_close)
        animationView = findViewById(R.id.lv_detection)
        viewModel = ViewModelProvider(this).get(MobileDetectionViewModel::class.java)
        val intent = intent
        if(intent != null && intent.hasExtra("source")) {
            // Filled from the extra that the companion start method writes under the same "source"
            // key. A direct launch without it leaves source null, and null is then what the
            // page-show event records.
            source = intent.getStringExtra("source")
        }

        EventTrackerHolder.get(this).track("event_phone_detection_page_show", "source", source)

        closeButton!!.setOnClickListener(ClickDispatcher(this, 7))

        // 设备
        val displayMetrics = resources.displayMetrics
        val deviceModel = Build.MODEL
        val release = Build.VERSION.RELEASE
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        val metrics = resources.displayMetrics
        // 屏幕对角线尺寸（英寸）
        val x = Math.pow((point.x / metrics.xdpi).toDouble(), 2.0).toFloat()
        val y = Math.pow((point.y / metrics.ydpi).toDouble(), 2.0).toFloat()
        val screenSize = DecimalFormat(".00").format(Math.sqrt((x + y).toDouble()).toFloat()) + "英寸"
        viewModel!!.device.postValue(
                com.weltelio.server.ctssilver.function.mobiledetection.Device(
                        deviceModel,
                        release,
                        screenSize,
                        displayMetrics.widthPixels,
                        displayMetrics.heightPixels
                )
        )

        //      电量监控
        val batteryMonitor = BatteryMonitor.getInstance()
        // The observer receives both this activity and the view model, and it stays tied to this
        // activity's lifecycle.
        batteryMonitor.infoLiveData.observe(this, ScanResultObserver(this, viewModel!!))

        // 存储
        var totalBlocks: Long
        var blockSize: Long
        try {
            // With external storage mounted, the external storage directory is measured using int
            // block counts. Otherwise the data directory is measured using the long variants. Any
            // exception falls back to the data directory.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val sdcardDir = Environment.getExternalStorageDirectory()
                val sf = StatFs(sdcardDir.path)
                totalBlocks = sf.blockCount.toLong()
                blockSize = sf.blockSize.toLong()
            } else {
                val internalDir = Environment.getDataDirectory()
                val sf = StatFs(internalDir.path)
                totalBlocks = sf.blockCountLong
                blockSize = sf.blockSizeLong
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val internalDir = Environment.getDataDirectory()
            val sf = StatFs(internalDir.path)
            totalBlocks = sf.blockCountLong
            blockSize = sf.blockSizeLong
        }
        val totalStorage = totalBlocks * blockSize
        val availableBlocks: Long
        val availSize: Long
        // Available space is measured separately and checks the mount state again, so it comes
        // from the same directory the total came from only if that state has not changed in
        // between.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val sdcardDir = Environment.getExternalStorageDirectory()
            val sf = StatFs(sdcardDir.path)
            blockSize = sf.blockSize.toLong()
            availableBlocks = sf.availableBlocks.toLong()
            availSize = availableBlocks * blockSize
        } else {
            val internalDir = Environment.getDataDirectory()
            val sf = StatFs(internalDir.path)
            blockSize = sf.blockSizeLong
            availableBlocks = sf.availableBlocksLong
            availSize = blockSize * availableBlocks
        }
        // Used storage is not measured directly; it is total minus available, and all three values
        // are formatted by SizeFormatter before posting.
        val usedStorage = totalStorage - availSize

        viewModel!!.totalStorage.postValue(SizeFormatter.format(totalStorage))
        viewModel!!.availableStorage.postValue(SizeFormatter.format(availSize))
        viewModel!!.usedStorage.postValue(SizeFormatter.format(usedStorage))

        // 内存
        try {
            // A null service throws here, which sends control into the catch below and its
            // fallback path instead of the cast.
            val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) ?: throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
            val memoryInfo = ActivityManager.MemoryInfo()
            (am as ActivityManager).getMemoryInfo(memoryInfo)
            viewModel!!.updateMemory(memoryInfo.totalMem, memoryInfo.availMem)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback multiplies each MemInfoReader value by 1024. Available memory reduces
            // to (MemFree + Buffers + Cached) × 1024. For example, MemTotal 4,000,000, Free
            // 500,000, Buffers 100,000 and Cached 1,400,000 give used 2,000,000 and available
            // 2,000,000 × 1024.
            val totalMemory = MemInfoReader.readMemInfo("MemTotal") * 1024
            val availableMemory = totalMemory - (MemInfoReader.readMemInfo("MemTotal")
                    - (MemInfoReader.readMemInfo("MemFree")
                    + MemInfoReader.readMemInfo("Buffers")
                    + MemInfoReader.readMemInfo("Cached"))) * 1024
            viewModel!!.updateMemory(totalMemory, availableMemory)
        }

        // Hardware
        val cpuName = Build.CPU_ABI
        val cpuCores = Runtime.getRuntime().availableProcessors()
        viewModel!!.hardware.postValue(com.weltelio.server.ctssilver.function.mobiledetection.Hardware(cpuName, cpuCores))

        // network
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) ?: throw NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager")
        // activeNetworkInfo is null when there is no active network, which yields "NONE" below.
        val activeNetworkInfo: NetworkInfo? = (cm as ConnectivityManager).activeNetworkInfo
        // The type is always one of "5G", "4G", "3G", "2G", "WIFI" or "NONE". Other subtypes on mobile
        // data fall through to "2G".
        val type: String = if (activeNetworkInfo != null) {
            when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    val networkType = activeNetworkInfo.subtype
                    val tm = (applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
                            ?: throw NullPointerException("null cannot be cast to non-null type android.telephony.TelephonyManager")) as TelephonyManager
                    // The && binds tighter than ||, so roaming only disqualifies EVDO_0 in the 3G
                    // test. LTE while roaming fails both the 4G and 3G tests and ends up as "2G".
                    if (networkType == TelephonyManager.NETWORK_TYPE_NR) {
                        "5G"
                    } else if (networkType == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming) {
                        "4G"
                    } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                            || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !tm.isNetworkRoaming) {
                        "3G"
                    } else {
                        "2G"
                    }
                }
                ConnectivityManager.TYPE_WIFI -> "WIFI"
                else -> "NONE"
            }
        } else {
            "NONE"
        }

        // With no connection, the network object is never posted, so observers keep whatever value
        // they had before.
        if (type != "NONE") {
            val bssis: String = if (type == "WIFI") {
                val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) ?: throw NullPointerException("null cannot be cast to non-null type android.net.wifi.WifiManager")
                val info = (wifiManager as WifiManager).connectionInfo
                // The BSSID is read only on Wi-Fi and is empty on mobile data or when
                // connectionInfo is null.
                if (info != null) info.bssid else ""
            } else ""
            val ip: String = if (type == "WIFI") {
                val wifiManager = (applicationContext.getSystemService(Context.WIFI_SERVICE)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.net.wifi.WifiManager")) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                val ipAddress = wifiInfo.ipAddress
                StringBuilder()
                        .append(ipAddress and 0xFF).append(".")
                        .append(ipAddress shr 8 and 0xFF).append(".")
                        .append(ipAddress shr 16 and 0xFF).append(".")
                        .append(ipAddress shr 24 and 0xFF)
                        .toString()
            } else if (type != "NONE") {
                // On mobile data, the address is taken from the first non-loopback IPv4 address
                // found across all interfaces in enumeration order. If none is found or
                // enumeration throws, it is empty.
                let {
                    try {
                        val en = NetworkInterface.getNetworkInterfaces()
                        while (en.hasMoreElements()) {
                            for (enumIpAddr in en.nextElement().inetAddresses) {
                                if (!enumIpAddr.isLoopbackAddress && enumIpAddr is Inet4Address) {
                                    return@let enumIpAddr.getHostAddress().toString()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    ""
                }
            } else {
                ""
            }

            val subnetMask: String = let {
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val networkInterface = en.nextElement()
                        if (networkInterface.isUp || "eth0" == networkInterface.displayName) {
                            val interfaceAddress = networkInterface.interfaceAddresses
                            for (address in interfaceAddress) {
                                val netMaskAddress = address.address
                                if (netMaskAddress is Inet4Address) {
                                    // 由网络前缀长度得到掩码
                                    val netmask = -0x1 shl 32 - address.networkPrefixLength
                                    // Split into 4 bytes
                                    val bytes = IntArray(4)
                                    for (i in bytes.indices) {
                                        bytes[bytes.size - 1 - i] = netmask shr 8 * i and 0xFF
                                    }
                                    var strMask = "" + bytes[0]
                                    for (i in 1 until bytes.size) {
                                        strMask += "." + bytes[i]
                                    }
                                    return@let strMask
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                "0.0.0.0"
            }
            viewModel!!.network.postValue(com.weltelio.server.ctssilver.function.mobiledetection.Network(type, ip, bssis, subnetMask))
        }

        // nextInt(2000) returns 0 to 1999, so the delay falls between 3000 and 4999 ms. Because
        // onDestroy clears the handler, the runnable does not run if the screen is destroyed
        // first.
        val delayTime = Random().nextInt(2000) + 3000
        handler.postDelayed(AntiVirusTaskRunnable(this, 1), delayTime.toLong())

        // 加载广告
        if(AdConfig.isAdEnabled("phone_detection_finish_standalone")) {
            val loader = ads.core.UniAdsManager.instance.createStandaloneLoader("phone_detection_finish_standalone")
            if(loader != null) {
                // The ad width is the screen width minus 32 dp, and the height passed is -1.
                val screenWidth = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32)
                val standaloneLoader = loader as WaterfallAdsLoader
                standaloneLoader.setSize(screenWidth, -1)
                // An activity is attached only when the loader is not application-scoped.
                if (!standaloneLoader.isApplicationScope()) {
                    standaloneLoader.setActivity(this)
                }
                standaloneLoader.load()
            }
        }
    }

    @JvmField
    var source: String? = null

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on this handler, including the
        // delayed runnable posted in onCreate.
        handler.removeCallbacksAndMessages(null)
        animationView!!.cancelAnimation()
    }

    /**
     * Two separate listeners handle the action and close buttons, and the dialog is shown only
     * while SystemInfo reports this activity as alive. It can therefore be built but never shown
     * if the screen is already finishing.
     */
    fun showConfirmDialog() {
        val confirmDialog = AuthorityDialogView(this)
        confirmDialog.setActionListener(VideoOpenClickListener(this, confirmDialog, 1))
        confirmDialog.setCloseListener(ActionClickListener(this, confirmDialog, 2))
        if (SystemInfo.isActivityAlive(this)) {
            confirmDialog.show()
        }
    }

    /**
     * super is not called, so the back key never closes the screen by itself; leaving goes through
     * the dialog's listeners.
     */
    override fun onBackPressed() {
        showConfirmDialog()
    }

    companion object {

        const val STATE_INITIAL = 0

        @JvmStatic
        fun start(context: Context?, source: String?) {
            // A null context returns before tracking, so no click event is recorded.
            if (context == null) {
                return
            }
            EventTrackerHolder.get(context).track("event_phone_detection_click", "location", source)
            val intent = Intent(context, JSMobileCheckActivity::class.java)
            // onCreate reads this value back under the same "source" key.
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
