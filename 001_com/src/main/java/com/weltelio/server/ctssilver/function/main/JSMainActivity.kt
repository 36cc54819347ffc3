/*
 * Hosts the app's main screen: a pager of tab fragments driven by a bottom menu, a first-run
 * permission dialog, an exit flow on back press and a timed ad loop. onCreate builds the tab map
 * and the menu from the stored verify flag. That flag also decides whether the info tab, the
 * location permission and the ad loop exist. onStart either shows the permission dialog or runs
 * the permission callback directly, then starts the ad timer; onStop cancels it. The timer loads a
 * standalone ad and shows it through loadCallback only while the activity is resumed. Back presses
 * choose between a trash-clean dialog, a virus dialog and a double-press exit, using timestamps in
 * shared preferences.
 */
package com.weltelio.server.ctssilver.function.main

import ads.AdCallback2
import ads.AdHolder
import ads.AdLoadCallback
import ads.callback.AdConfig
import ads.AdManager
import tracking.EventTrackerHolder
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import app.clean.fragment.CleanHomeFragment
import com.weltelio.server.ctssilver.common.utils.ClickThrottle
import com.zenralix.attribute.AttributionHelper
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.AdsHolder
import com.zenralix.uniads.UniAds
import ads.core.UniAdsManager
import com.zenralix.uniads.loader.LoadedAdsHolder
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.jalritec.module_base.BaseApp
import com.jalritec.module_base.utils.ReportKeyEventUtils
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.common.utils.Toaster
import com.weltelio.server.ctssilver.function.dialog.GuideDialogView
import com.weltelio.server.ctssilver.function.dialog.VirusThreatDialog
import com.weltelio.server.ctssilver.function.exit.JSAppExitAdActivity
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import app.callback2.ValueCallback
import com.weltelio.server.ctssilver.function.util.AppMPSPUtils
import com.weltelio.server.ctssilver.function.util.PermissionSettings as PermissionSettings2
import com.weltelio.server.ctssilver.function.util.PermissionUtils
import app.core.GlobalState
import app.exitdialog.AntivirusExitCancelListener
import app.exitdialog.AntivirusExitConfirmListener
import app.exitdialog.ExitDialogState
import app.exitdialog.TrashExitCancelListener
import app.exitdialog.TrashExitConfirmListener
import app.filescan.adapter.ActionClickListener
import app.miui.util.MiuiUtils
import app.news.ads.NewsAdFragment
import prefs.PrefsManager
import app.function.tools.FileCategoryFragment
import java.util.concurrent.TimeUnit

class JSMainActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
        // 静态工具方法：启动JSMainActivity（清除任务栈到顶部）
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, JSMainActivity::class.java)
            // With CLEAR_TOP, if this activity already sits in the task, the activities above it
            // are cleared rather than another copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    lateinit var viewHolder: MainViewHolder // 主界面控制器（管理页面容器和底部导航）
    @JvmField
    val tabs: HashMap<Int, TabItem> = HashMap() // Tab项映射（菜单ID到Tab配置的映射）
    lateinit var tabSwitchAdLifecycle: JSMainTabSwitchAdLifecycle // Tab切换广告生命周期管理器
    @JvmField // a field: Activity has its own isResumed()
    var isResumed = false // Activity是否处于前台状态标志
    /**
     * Read from key_is_verify in onCreate; true hides the info tab, drops the location permission
     * and stops updateAdSchedule from queuing ad loads.
     */
    var isVerified = true // 用户认证状态标志（影响功能显示和广告策略）

    /**
     * Shown and cleared in onResume when set and not stale; adRunnable loads again when this is
     * null or stale.
     */
    var pendingAd: AdHolder? = null // 待展示的广告实例（缓存已加载的广告）
    var lastBackPressTime = 0L // 上次返回按钮点击时间（用于双击退出检测）

    /**
     * Picks state 0 (trash dialog), 1 (virus dialog) or -1 (double-press exit). The trash dialog
     * needs no clean, virus or exit dialog already shown and at least an hour since
     * exit_clean_dialog_show_time. Failing that, the virus dialog needs no clean or virus dialog
     * shown, no pending exit and at least eight hours since exit_virus_dialog_show_time.
     */
    override fun onBackPressed() {
        // 检查退出对话框显示状态
        val dialogState = ExitDialogState.getInstance()
        val showCleanDialog = (dialogState.hasShownCleanDialog || dialogState.hasShownVirusDialog) // 清理或病毒对话框已显示
        var showTrashCleanDialog = false // 垃圾清理对话框显示标志
        if (!showCleanDialog && !dialogState.hasShownExitDialog) {
            // 检查上次显示清理对话框的时间（1小时内不重复显示）
            val sharedPreferences = AppMPSPUtils.instance.sp
            val lastShowTime = sharedPreferences.getLong("exit_clean_dialog_show_time", 0L) // 最后一次显示清理对话框的时间
            val oneHourMs = TimeUnit.HOURS.toMillis(1L) // 1小时（毫秒）
            // A missing timestamp reads as 0, so the check passes. For example, stored at 10:00, a
            // press at 10:59 fails and one at 11:00 passes.
            showTrashCleanDialog = System.currentTimeMillis() - lastShowTime >= oneHourMs
        }

        // 0：垃圾清理弹框，1：病毒弹框，-1：不弹框
        var trashDialogState = 0
        // Reached only when the trash dialog is not due; the virus check then sets 1 or -1, so 0
        // survives only when the trash dialog is due.
        if (!showTrashCleanDialog) {
            var showVirusDialog = false // 病毒对话框显示标志
            if (!(dialogState.hasShownCleanDialog || dialogState.hasShownVirusDialog) && !dialogState.pendingExit) {
                // 检查上次显示病毒对话框的时间（8小时内不重复显示）
                val virusSharedPreferences = AppMPSPUtils.instance.sp
                val lastVirusShowTime = virusSharedPreferences.getLong("exit_virus_dialog_show_time", 0L) // 最后一次显示病毒对话框的时间
                val eightHoursMs = TimeUnit.HOURS.toMillis(8L)
                showVirusDialog = System.currentTimeMillis() - lastVirusShowTime >= eightHoursMs
            }
            trashDialogState = if (showVirusDialog) 1 else -1
        }
        if (trashDialogState > -1) {
            // A throttled repeat press is swallowed entirely: neither a dialog nor the exit path
            // runs.
            if (!ClickThrottle.instance!!.isRepeatClick(null)) {
                val dialogState3 = ExitDialogState.getInstance()
                // Both dialog paths hand this listener, the shared state object, the chosen code
                // and the dialog to their close and action listeners.
                val clickListener = MainMenuClickListener(this@JSMainActivity)
                if (trashDialogState != 0) {
                    if (trashDialogState == 1) { // 病毒提示弹框
                        val baseDialog3 = VirusThreatDialog(this@JSMainActivity)
                        val virusCancelListener = AntivirusExitCancelListener(dialogState3, clickListener, trashDialogState, baseDialog3)
                        baseDialog3.closeView?.setOnClickListener(virusCancelListener)
                        val virusConfirmListener = AntivirusExitConfirmListener(dialogState3, clickListener, trashDialogState, baseDialog3)
                        baseDialog3.actionButton?.setOnClickListener(virusConfirmListener)
                        baseDialog3.show()
                        EventTrackerHolder.get(GlobalState.app).track("event_app_exit_antivirus_dialog_show")
                    }
                } else { // 垃圾清理提示弹框
                    val trashDialog = GuideDialogView(this@JSMainActivity)
                    val trashCancelListener = TrashExitCancelListener(dialogState3, clickListener, trashDialogState, trashDialog)
                    trashDialog.confirmView.setOnClickListener(trashCancelListener)
                    val trashConfirmListener = TrashExitConfirmListener(dialogState3, clickListener, trashDialogState, trashDialog)
                    trashDialog.titleView.setOnClickListener(trashConfirmListener)
                    trashDialog.show()
                    EventTrackerHolder.get(GlobalState.app).track("event_app_exit_trash_clean_dialog_show")
                }
            }
        } else {
            // 手机返回逻辑：双击退出检测
            if (System.currentTimeMillis() - lastBackPressTime < 2000) { // 2秒内两次点击
                // A second press within 2000 ms of the first starts the exit activity in a new
                // task, then runs the default back behaviour for this one.
                val intent = Intent(this@JSMainActivity, JSAppExitAdActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                super.onBackPressed() // 执行退出
            } else { // 第一次点击（提示再次点击退出）
                // Stamps the first press; a press 2 s or more later lands here again instead of
                // exiting.
                lastBackPressTime = System.currentTimeMillis()
                Toaster.showMessage(this@JSMainActivity, "再次点击退出应用")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 上报“首页展示”事件
        EventTrackerHolder.get(GlobalState.app).track("event_home_show")
        // 上报关键事件
        ReportKeyEventUtils.reportKeyEvent(2.toString(), this)

        MiuiUtils.setTransparentStatusBar(this) // 设置透明状态栏

        // Registered as a lifecycle observer so it follows this activity's lifecycle events.
        tabSwitchAdLifecycle = JSMainTabSwitchAdLifecycle(this) // 初始化Tab切换广告生命周期管理器
        lifecycle.addObserver(tabSwitchAdLifecycle)
        isVerified = PrefsManager.get(GlobalState.app).preferences.getBoolean("key_is_verify", true) // 读取用户认证状态（默认已认证）

        // 加载主界面布局
        val contentView = layoutInflater.inflate(R.layout.por_main_activity, null, false)
        setContentView(contentView)

        viewHolder = MainViewHolder(contentView)

        // The map must be filled before MainPagerAdapter is built below, because the adapter
        // receives it. The info tab is added only for unverified users, matching the menu item
        // hidden further down.
        tabs.clear()
        tabs[R.id.main_navigation_clean] = TabItem("event_home_tab_click", 0, ::CleanHomeFragment)
        tabs[R.id.main_navigation_feature] = TabItem("event_features_tab_click", 1, ::FileCategoryFragment)
        if (!isVerified) {
            tabs[R.id.main_navigation_info] = TabItem("event_info_tab_click", 2, ::NewsAdFragment)
        }
        // 配置页面切换器（禁用滑动，预加载2个页面）
        val viewPager = viewHolder.viewPager
        viewPager.setUserInputEnabled(false) // 禁用滑动（通过底部导航切换）
        viewPager.setOffscreenPageLimit(2) // 预加载2个页面
        viewPager.adapter = MainPagerAdapter(tabs, this)

        // 配置底部导航栏
        val bottomNavigation = viewHolder.bottomMenu
        bottomNavigation.itemIconTintList = null // 移除图标默认着色
        bottomNavigation.background = null//设置透明
        bottomNavigation.inflateMenu(R.menu.por_main_bottom_menu) // 加载底部菜单
        bottomNavigation.itemTextColor = AppCompatResources.getColorStateList(this, R.color.por_selector_main_bottom_menu_text_color) // 设置菜单文字颜色
        if (isVerified) { // 认证用户：隐藏信息Tab
            bottomNavigation.menu.findItem(R.id.main_navigation_info).isVisible = false
        }
        // 监听导航项点击事件（切换Tab）
        bottomNavigation.setOnItemSelectedListener(MainNavigationListener(this))
    }


    /**
     * Runs on every start, so the permission flow and the ad timer restart each time the activity
     * becomes visible.
     */
    override fun onStart() {
        super.onStart()
        // 权限请求回调：根据结果申请权限或执行Huawei广告初始化
        val permissionCallback = object : ValueCallback<Boolean> {
            // A true result builds and requests permissions. False, which is passed when no dialog
            // is needed, goes straight to checkHuaweiAds.
            override fun onValueReady(result: Boolean) {
                if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                    if (result) {
                        val verified = isVerified
                        // 根据认证状态构建权限列表（已认证用户不申请定位权限）
                        var permissions = if (verified) arrayOf(
                            Manifest.permission.READ_PHONE_STATE, // 电话状态
                            Manifest.permission.WRITE_EXTERNAL_STORAGE // 存储写入
                        ) else arrayOf(
                            Manifest.permission.READ_PHONE_STATE, // 电话状态
                            Manifest.permission.ACCESS_FINE_LOCATION, // 定位
                            Manifest.permission.WRITE_EXTERNAL_STORAGE // 存储写入
                        )

                        // On a custom ROM the list shrinks to storage only, and the request is
                        // recorded in the permissions preferences. Elsewhere PermissionSettings2
                        // records storage and, for unverified users, location.
                        if (PermissionUtils.isCustomRom()) {
                            // 仅申请存储写入权限
                            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            val sharedPreferences = GlobalState.app.getSharedPreferences("permissions", Context.MODE_PRIVATE)
                            // The flag ends up true either way; the read only skips a redundant
                            // write.
                            if (!sharedPreferences.getBoolean("has_sd_requested", false)) {
                                sharedPreferences.edit().putBoolean("has_sd_requested", true).apply() // 标记已申请SD卡权限
                            }
                        } else {
                            // 标记已申请SD卡权限及定位权限
                            PermissionSettings2.markSdPermissionRequested()
                            if (!verified) {
                                PermissionSettings2.markLocationPermissionRequested()
                            }
                        }

                        // 过滤已授予的权限，仅申请缺失的权限
                        val permissionsToRequest = permissions.filterNot {
                            // Keeps only permissions not yet granted. For example, with phone
                            // state already granted, an unverified user is asked for location and
                            // storage only.
                            PermissionChecker.checkSelfPermission(BaseApp.getAppContext(), it) == PermissionChecker.PERMISSION_GRANTED
                        }
                        // Checked before any request, so attribution refreshes now when phone
                        // state was already granted; onRequestPermissionsResult refreshes it again
                        // after a request.
                        if (PermissionChecker.checkSelfPermission(BaseApp.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
                            AttributionHelper.forceUpdate() // 电话状态权限已授予，更新归因信息
                        }
                        if (permissionsToRequest.isEmpty()) {  // 所有权限已授予，执行Huawei广告初始化
                            checkHuaweiAds()
                        } else {  // 申请缺失的权限
                            // Request code 1; the result handler checks neither the code nor the
                            // grants.
                            ActivityCompat.requestPermissions(this@JSMainActivity, permissionsToRequest.toTypedArray(), 1)
                        }
                    } else {
                        checkHuaweiAds()
                    }
                } else { // 低于API 23（无运行时权限），直接执行Huawei广告初始化
                    checkHuaweiAds()
                }
            }
        }

        // The welcome flag is written by WelcomeDismissListener, so the dialog returns on each
        // start until it has been dismissed.
        val sharedPreferences = getSharedPreferences("splash", Context.MODE_PRIVATE)
        val shouldShowWelcome = !sharedPreferences.getBoolean("has_shown_welcome", false) &&
                applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M

        if (shouldShowWelcome) { // 首次启动，显示权限引导弹窗
            // Kept in welcomeDialog so a later start reuses the same dialog instead of inflating
            // another.
            val currentDialog = welcomeDialog
            if (currentDialog == null) {
                // Wraps the permission callback; the authorize button passes it, along with the
                // dialog and code 2, to ActionClickListener.
                val holder = MainTabHolder(this, permissionCallback)
                val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false)
                val descriptionView = dialogView.findViewById<TextView>(R.id.tv_permission_description)
                val appName = resources.getString(R.string.js_app_name) // 应用名称
                descriptionView.text = resources.getString(R.string.permission_description, appName)

                val builder = AlertDialog.Builder(this, R.style.js_permission_dialog)
                builder.setView(dialogView) // 设置对话框布局
                val dialog = builder.create()

                val authorizeButton = dialogView.findViewById<Button>(R.id.btn_authorize)
                authorizeButton.setOnClickListener(ActionClickListener(holder, dialog, 2))

                EventTrackerHolder.get(GlobalState.app).track("authority_dialog_show") //弹窗展示统计

                dialog.show()

                // Attributes are set after show() so the width and gravity apply to the shown
                // window; the !! expects the dialog to have a window once shown.
                val window = dialog.window!! //弹窗位置
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.CENTER //居中显示
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                // 权限引导弹窗关闭后标记已显示
                dialog.setOnDismissListener(WelcomeDismissListener)

                // The visible rows mirror the permission list. Custom ROMs hide both rows;
                // elsewhere the standard row appears only for unverified users, the only ones also
                // asked for location.
                if (PermissionUtils.isCustomRom()) {
                    dialogView.findViewById<LinearLayout>(R.id.fl_standard_perm).visibility = View.GONE
                    dialogView.findViewById<LinearLayout>(R.id.fl_network_perm).visibility = View.GONE
                } else {
                    if (isVerified) {
                        dialogView.findViewById<LinearLayout>(R.id.fl_standard_perm).visibility = View.GONE
                    } else {
                        dialogView.findViewById<LinearLayout>(R.id.fl_standard_perm).visibility = View.VISIBLE
                    }
                }
                welcomeDialog = dialog

            } else if (!currentDialog.isShowing) { // 弹窗未显示，重新显示
                welcomeDialog?.show()
            }
        } else { // 无需引导，直接执行回调逻辑
            // Without the dialog, no permissions are requested here; only the Huawei init runs.
            permissionCallback.onValueReady(false)
        }
        // Queued on every start, even while the permission dialog is on screen.
        updateAdSchedule(true)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the queued ad load so none fires while the activity is stopped.
        updateAdSchedule(false)
    }

    //权限申请结果
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Runs after any permission request whatever the outcome: attribution refresh, Huawei init
        // and a media change check.
        AttributionHelper.forceUpdate()
        checkHuaweiAds()
        FileDataProvider.instance.checkLastMediaChanged()
    }

    // 首页头部在透明状态栏下（浅色底）：显示时状态栏用深色图标
    fun setHeaderVisible(visible: Boolean) = SystemInfo.setStatusBarStyle(this, visible)

    /**
     * Acts only when the target string contains huawei. The stored result means a failed init
     * (false) is retried on the next call, while a successful one is not repeated.
     */
    fun checkHuaweiAds() { // init huawei ads
        if (!GlobalState.target.contains("huawei")) {
            return
        }
        if (!huaweiInitialized) {
            huaweiInitialized = AdManager.initHuawei(applicationContext)
        }
    }

    /**
     * Each call first cancels any queued adRunnable, so at most one run is pending. Stopping, or a
     * verified user, leaves nothing queued.
     */
    fun updateAdSchedule(startSchedule: Boolean) {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler!!.removeCallbacks(adRunnable)
        if (!startSchedule) return
        if (isVerified) return

        // 计算下一次广告加载的延迟时间（随机30-90秒）
        val delaySec: Double = Math.random()
        // Math.random() lies in [0,1), so the delay is 30 to 89 whole seconds. For example, 0.5
        // gives 0.5*60+30 = 60 s = 60000 ms.
        val delayMs = TimeUnit.SECONDS.toMillis(((delaySec * 60 + 30).toInt()).toLong())
        handler!!.removeCallbacks(adRunnable)
        handler!!.postDelayed(adRunnable, delayMs)
    }


    override fun onPause() {
        super.onPause()
        isResumed = false // 标记为非前台状态
    }

    override fun onResume() {
        super.onResume()
        isResumed = true // 标记为前台状态
        val ads = pendingAd
        // A cached ad is shown only if not stale and is cleared right after, so each one is shown
        // at most once.
        if (ads != null && !ads.isStale()) {
            (pendingAd as UniAds).setCallback(adCallback)
            pendingAd!!.show(this)
            pendingAd = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            // 清除所有待执行的消息和任务（防止内存泄漏）
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    var welcomeDialog: AlertDialog? = null // 权限引导弹窗（用于首次启动时提示权限）
    /**
     * Created lazily on the main looper by updateAdSchedule; onDestroy clears everything queued on
     * it.
     */
    var handler: Handler? = null // Handler（用于调度广告加载任务）
    var huaweiInitialized = false // 华为广告SDK初始化状态（避免重复初始化）

    /**
     * Self-rescheduling: each run ends with updateAdSchedule(true), so loads repeat until onStop
     * cancels them or the verified flag stops the posting.
     */
    val adRunnable: Runnable = object : Runnable {
        override fun run() {
            // A load starts when nothing is pending or the pending ad reports stale, and only if
            // the stay_home_standalone placement is enabled.
            var shouldLoadNewAd = (pendingAd != null && pendingAd!!.isStale()) // 是否需要加载新广告
            if (pendingAd == null) { //待弹出广告实例为空，加载新广告
                shouldLoadNewAd = true
            }
            if (shouldLoadNewAd && AdConfig.isAdEnabled("stay_home_standalone")) {
                // 获取广告加载器
                val adLoader = UniAdsManager.instance.createStandaloneLoader("stay_home_standalone")
                if (adLoader != null) {
                    // The standalone loader is used as a WaterfallAdsLoader; one not scoped to the
                    // application gets this activity attached before loading.
                    val waterfallLoader = adLoader as WaterfallAdsLoader
                    if (!waterfallLoader.isApplicationScope()) {
                        waterfallLoader.setActivity(this@JSMainActivity)
                    }
                    waterfallLoader.setCallback(loadCallback) // 设置广告加载回调
                    waterfallLoader.load() //load广告
                }
            }
            updateAdSchedule(true) // 继续调度下一次广告加载
        }
    }


    /**
     * An ad arriving while the activity is paused or gone is dropped. pendingAd is set and cleared
     * only inside the resumed check, so this callback leaves nothing for onResume. A failed load
     * does nothing, and the next timer run tries again.
     */
    var loadCallback: AdLoadCallback<AdHolder> =
        object : AdLoadCallback<AdHolder> {
            override fun onLoaded(adsHolder: AdsHolder<AdHolder>?) {
                if (adsHolder != null) {
                    val loadedHolder = adsHolder as LoadedAdsHolder<*>
                    if (loadedHolder.get() != null
                        && isResumed && SystemInfo.isActivityAlive(this@JSMainActivity)
                    ) {
                        pendingAd = loadedHolder.get() as AdHolder
                        (pendingAd as UniAds).setCallback(adCallback)
                        pendingAd!!.show(this@JSMainActivity)
                        pendingAd = null
                    }
                }
            }

            override fun onFailed() {
            }
        }

    /**
     * Attached to each ad just before show(); its handlers take no action.
     */
    var adCallback: AdCallback2 = object : AdCallback2 {
        override fun onShow(uniAds: UniAds?) {
        }

        fun onAdReleased(uniAds: UniAds?) {
        }

        override fun onDismiss(uniAds: UniAds?) {
        }
    }
}
