/*
 * Shows the result page after one of the app's functions finishes. A serializable JSResultProvider
 * in the intent supplies the title, content view and page names. Those page names decide which ad
 * slots load, which events are tracked and whether a full-screen ad opens on back. onCreate then
 * either shows a deep-clean reward card or a horizontal list of recommended functions, picked at
 * random and posted through ResultViewModel. Tapping a recommendation goes through openFunction,
 * which checks location or storage permission before launching the matching screen and finishing
 * this one.
 */
package com.weltelio.server.ctssilver.function.result

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltelio.server.ctssilver.function.util.SystemUtils
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import callback.AdCallback
import com.zenralix.uniads.UniAdsExtensions
import com.zenralix.uniads.loader.WaterfallAdsLoader
import ads.core.UniAdsManager
import com.jalritec.module_base.utils.ReportKeyEventUtils
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity
import com.weltelio.server.ctssilver.function.ads.FullScreenAdActivity
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity
import com.weltelio.server.ctssilver.function.antivirus.SwitchingObserver
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity
import com.weltelio.server.ctssilver.function.clean.wechat.ActionClickListener
import com.weltelio.server.ctssilver.function.clean.wechat.JSWxCleanActivity
import com.weltelio.server.ctssilver.function.dialog.UpgradeDialog
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity
import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity
import com.weltelio.server.ctssilver.function.phonemanager.PhoneManagerViewModel
import com.weltelio.server.ctssilver.function.util.AppMPSPUtils
import com.weltelio.server.ctssilver.function.video.JsVideoShortActivity
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity

import ads.callback.AdConfig
import app.clicks.ResultClickListener
import app.core.GlobalState
import logging.DebugLog
import app.miui.util.MiuiUtils
import app.selmerel.ProtoPreferences
import privacy.CommonPrefs
import app.callback3.VideoCleaner
import app.result.ActivityAdCloser
import app.result.ActivityHolder
import app.result.AdContainerLoader
import app.result.ScrollAdLoader as AdLoadCallback
import app.result.AdShowCallback
import app.result.AdViewBinder
import app.result.LocationPermissionClickListener
import app.result.ResultViewModel
import app.result.StoragePermissionClickListener
import prefs.PrefsManager
import tracking.EventTrackerHolder
import app.ui.DialogActionClickListener

import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit

import ru.noties.scrollable.CanScrollVerticallyDelegate
import ru.noties.scrollable.ScrollableLayout

class JSSingleResultActivity : AppCompatActivity() {
    lateinit var scrollableLayout: ScrollableLayout
    lateinit var titleView: TextView
    lateinit var contentContainer: FrameLayout
    lateinit var adContainer: LinearLayout
    lateinit var adapter: ResultAdapter
    lateinit var viewModel: ResultViewModel
    /**
     * 3 * 60 minutes is 180 minutes, or 10,800,000 ms: the time that must pass since the last
     * deep-clean reward before onCreate offers the card again.
     */
    val mDeepCleanTime: Long = TimeUnit.MINUTES.toMillis(3 * 60L)

    lateinit var recyclerView: RecyclerView

    lateinit var rewardLayout: ConstraintLayout
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which AndroidX requires for registerForActivityResult.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                val intent = result.getData()
                // Only an OK result carrying data is inspected; a cancelled result, or one with no
                // intent, is ignored and the page stays open.
                if (result.resultCode == RESULT_OK && intent != null) {
                    val page = intent.getStringExtra("page_name")
                    if (TextUtils.equals(
                            page,
                            "deep_clean_enter_reward"
                        )
                    ) {
                        // Stores the reward time so the deep-clean check in onCreate restarts its
                        // 180-minute window; cleanSize is the figure already shown in
                        // sizeTextView.
                        CommonPrefs.writer.putLong("key_deep_clean_time", System.currentTimeMillis())
                        launch(
                            context = this@JSSingleResultActivity,
                            provider = JSDeepCleanResultProvider(
                                cleanSize
                            )
                        )

                        // The deep-clean result page replaces this one rather than stacking on top
                        // of it.
                        finish()
                    }
                }
            })

    lateinit var sizeTextView: TextView

    /**
     * Stays NONE when the intent carries no header provider, which leaves the page names empty and
     * skips the page-specific ad slots and tracking.
     */
    var funType = JSResultFunType.NONE

    var closeLogEvent: String? = null
    /**
     * These default to empty strings, and onCreate also maps null from funType to "", so the
     * TextUtils.isEmpty checks are what gate each ad slot.
     */
    var nativePageName: String? = ""
    var finishPageName: String? = ""
    var returnPageName: String? = ""
    var cleanSize = ""
    /**
     * When non-empty, it is both the event sent on page show and the key for the clean-up counter
     * further down in onCreate.
     */
    var trackType: String? = null

    /**
     * Recycled and nulled in onDestroy and in clearAds, so it must not be used after either of
     * those runs.
     */
    @JvmField
    var uniAds: AdCallback? = null

    /**
     * When null, scrollDelegate reports that nothing can scroll, so ScrollableLayout handles
     * vertical drags itself.
     */
    @JvmField
    var scrollTargetView: View? = null

    /**
     * Passed to the "finish_news_content" loader as its "scrollable_view_listener" parameter.
     */
    val scrollableViewListener = AdViewBinder(this)
    val scrollDelegate = CanScrollVerticallyDelegate { direction ->
        scrollTargetView?.canScrollVertically(direction) ?: false
    }

    /**
     * Finishes this page whenever the local close broadcast arrives, whatever the intent carries.
     */
    val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive after the activity is no longer alive are dropped, so no function is
        // opened from a dead page.
        if (!SystemInfo.isActivityAlive(this)) {
            return
        }
        // The request code is read as a JSResultFunType ordinal, and codes outside the enum's
        // range are ignored; for example, request code 2 reopens openFunction with values()[2].
        if (JSResultFunType.values() != null && requestCode < JSResultFunType.values().size) {
            openFunction(JSResultFunType.values()[requestCode])
        }
    }

    override fun onBackPressed() {
        // The ad activity is started first, and super then finishes this page, so the ad appears
        // over whatever page comes next.
        if (!TextUtils.isEmpty(returnPageName) && AdConfig.isAdEnabled(returnPageName)) {
            val intent = Intent(this, FullScreenAdActivity::class.java)
            intent.putExtra("extra_ad_page_name", returnPageName)
            intent.putExtra("extra_launch_splash", true)
            startActivity(intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.js_activity_single_result)
        MiuiUtils.setTransparentStatusBar(this)
        scrollableLayout = findViewById(R.id.scrollable_layout)
        val header = findViewById<ConstraintLayout>(R.id.header)
        titleView = findViewById(R.id.title)
        contentContainer = findViewById(R.id.content_container)
        val topFrame = findViewById<FrameLayout>(R.id.top_frame)
        recyclerView = findViewById(R.id.uiRvRecommend)
        rewardLayout = findViewById(R.id.uiClRewardHint)
        val rewardText = findViewById<TextView>(R.id.uiTvTitle)
        val hinText = findViewById<TextView>(R.id.uiTvSubTitle)
        sizeTextView = findViewById(R.id.uiTvSize)
        val bottomFrame = findViewById<FrameLayout>(R.id.bottom_frame)
        adContainer = findViewById(R.id.ad_container)

        // Registered on the application-wide LocalBroadcastManager; the matching unregister in
        // onDestroy keeps the receiver from outliving the activity.
        LocalBroadcastManager.getInstance(GlobalState.app).registerReceiver(
            closeReceiver, IntentFilter(
                "android.action.local.broadcast.close_finish_page"
            )
        )

        // Sets the bounds to a square of the header icon dimension, which
        // setCompoundDrawablesRelative needs because it draws using the drawable's existing
        // bounds.
        val drawableSize = resources.getDimension(R.dimen.js_header_icon_size).toInt()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.title_success)!!
        drawable.setBounds(0, 0, drawableSize, drawableSize)
        titleView.setCompoundDrawablesRelative(drawable, null, null, null)

        // Put into the intent by launch; a missing extra leaves the title, content and page names
        // at their defaults.
        val headerProvider =
            intent.getSerializableExtra("key_header_provider") as JSResultProvider?
        if (headerProvider != null) {
            funType = headerProvider.getType()
            titleView.setText(funType.getTitle())

            if (funType == JSResultFunType.ONE_KEY_BOOST) {
                ReportKeyEventUtils.reportKeyEvent(
                    "5",
                    this
                )
            }


            // The page names are read once here; the ad blocks below and onBackPressed and
            // onDestroy all depend on them.
            nativePageName = funType.getNativePageName() ?: ""
            finishPageName = funType.getFinishPageName() ?: ""
            returnPageName = funType.getReturnPageName() ?: ""
            contentContainer.addView(headerProvider.getContentView(this))
            trackType = funType.getFindTrackTypeValue()
            // The event carries funType's track source under "source", and it is sent only for
            // types that define a track type.
            if (!TextUtils.isEmpty(trackType)) {
                val hashMap: MutableMap<String, String> = HashMap()
                hashMap["source"] = funType.getTrackSource()
                EventTrackerHolder.get(GlobalState.app)
                    .track(trackType as String, hashMap)
            }

            // Sent in onDestroy, so the close event fires however the page ends: back, close
            // broadcast or launching a function.
            closeLogEvent = funType.getCloseLogEvent()
        }

        // Scoped to this activity, so funTypes and status survive configuration changes.
        viewModel = ViewModelProvider(this).get<ResultViewModel>(ResultViewModel::class.java)

        SystemInfo.setStatusBarPadding(titleView)
        titleView.setOnClickListener(
            ActionClickListener(
                this,
                4
            )
        )

        // Recommendations scroll horizontally in the RecyclerView.
        adapter = ResultAdapter(this)
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Lets ScrollableLayout ask scrollTargetView whether it can scroll before taking a
        // vertical gesture.
        scrollableLayout.setCanScrollVerticallyDelegate(scrollDelegate)


        val finishAdSlot = finishPageName

        // The ad width is the screen width minus 48dp; for example, 1080px at density 3 gives 1080
        // - 144 = 936px.
        if (!TextUtils.isEmpty(finishAdSlot) && AdConfig.isAdEnabled(finishAdSlot)) {
            val loader = UniAdsManager.instance.createStandaloneLoader(finishAdSlot) as WaterfallAdsLoader?
            if (loader != null) {
                // Both ad requests pass -1 as the second size argument to setSize. The two width paths
                // use different margin arguments: 48 here, 32 for the native ad.
                val width = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(
                    GlobalState.app,
                    48
                )
                loader.setSize(width, -1)
                // An activity is attached only to loaders that are not application-scoped.
                if (!loader.isApplicationScope()) {
                    loader.setActivity(this)
                }
                loader.setCallback(AdShowCallback(this))
                loader.load()
            }
        }

        // This width comes from the default display, minus 32dp; at 1080px and density 3 that is
        // 1080 - 96 = 984px.
        if (!TextUtils.isEmpty(nativePageName) && AdConfig.isAdEnabled(nativePageName)) {
            val nativeLoader =
                UniAdsManager.instance.createExpressLoader(nativePageName) as WaterfallAdsLoader?
            if (nativeLoader != null) {
                val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                windowManager.defaultDisplay.getSize(size)
                val width: Int =
                    size.x - SystemInfo.dpToPx(GlobalState.app.applicationContext, 32)
                nativeLoader.setSize(width, -1)
                if (!nativeLoader.isApplicationScope()) {
                    nativeLoader.setActivity(this)
                }

                val map = UniAdsExtensions.sExtensions

                // An ActivityAdCloser bound to this page is passed as the loader's
                // "dislike_dialog" parameter.
                nativeLoader.putParam("dislike_dialog", ActivityAdCloser(this))

                nativeLoader.setCallback(AdContainerLoader(this))

                nativeLoader.load()
            }

        }

        // Unlike the two slots above, this slot name is fixed, so it is checked even when the
        // provider is missing.
        if (AdConfig.isAdEnabled("finish_news_content")) {
            val loader = UniAdsManager.instance.createExpressLoader("finish_news_content") as WaterfallAdsLoader?
            if (loader == null) {
                DebugLog.log("jordan  loader null  ")
            } else {
                // This loader always gets the activity, with no application-scope check.
                loader.setActivity(this)
                val map = UniAdsExtensions.sExtensions
                loader.putParam("scrollable_view_listener", scrollableViewListener)
                loader.setCallback(AdLoadCallback(this))
                loader.load()
            }
        }

        // the deep clean reward is offered only when verification is off and the last deep clean is old enough
        val checkDeepClean =
            if (!PrefsManager.get(this).getPreferences().getBoolean("key_is_verify", true)) {
                // A missing timestamp reads as 0, so the first check after install passes the
                // 180-minute test; the check also needs "key_is_verify" to be stored as false,
                // since its default of true turns the reward off.
                val lastDeepCleanTime = CommonPrefs.common.getLong("key_deep_clean_time", 0L)
                System.currentTimeMillis() - lastDeepCleanTime > mDeepCleanTime
            } else {
                false
            }
        if (checkDeepClean) {
            recyclerView!!.visibility = View.GONE
            rewardLayout!!.visibility = View.VISIBLE
            // nextInt(15) gives 0 to 14; % 11 maps 11 to 14 onto 0 to 3, and + 5 gives a
            // percentage from 5 to 15, with 5 to 8 twice as likely. For example, a draw of 12
            // gives 12 % 11 + 5 = 6.
            val randomHundred = Random().nextInt(15) % 11 + 5
            // The percentage is applied to the MemTotal value times 1024; that formatted string is
            // shown and passed to JSDeepCleanResultProvider when the reward completes.
            cleanSize = SystemUtils.formatSize(
                com.weltelio.server.ctssilver.common.utils.MemInfo.readMemInfo("MemTotal") * randomHundred * 1024L / 100,
                false
            )
            sizeTextView.text = cleanSize
            // A ResultClickListener with code 5 handles taps on the reward card.
            rewardLayout!!.setOnClickListener(
                ResultClickListener(
                    this,
                    5
                )
            )
        } else {
            recyclerView!!.visibility = View.VISIBLE
            rewardLayout!!.visibility = View.GONE
        }

        // Each showing of a page with this track type adds one to the stored
        // "module_clean_up_count"; for example, 4 becomes 5.
        if (trackType != null && "event_accelerae_finish_page_show" == trackType) {
            val value = AppMPSPUtils.instance.sp.getInt("module_clean_up_count", 0)
            DebugLog.log("$trackType $value")
            val editor = AppMPSPUtils.instance.sp.edit() as ProtoPreferences.Editor
            editor.putIntItem("module_clean_up_count", value + 1)
            editor.commitChanges()
        }


        // The adapter's listener is cleared again in onDestroy.
        adapter.listener = ActivityHolder(this)

        // The observer is registered before funTypes is posted below, so the first list reaches it
        // once the postValue runs on the main thread.
        viewModel.funTypes.observe(this, SwitchingObserver(this, 3))

        // pick random recommended functions other than the current one
        val resultViewModel = viewModel
        val currentType = funType
        // Candidates must differ from the current type and be marked as recommendable; each type
        // listed in the when below must also be due.
        val candidates = ArrayList<JSResultFunType>(JSResultFunType.values().size)
        for (i in 0 until JSResultFunType.values().size) {
            val candidate = JSResultFunType.values()[i]
            if (currentType != candidate && candidate.isRecommendFun()) {
                // skip is true when the function is not due; ONE_KEY_BOOST is skipped while it is
                // in cooldown, and types not listed are never skipped.
                val skip = when (candidate) {
                    JSResultFunType.DOU_YIN -> !VideoCleaner.instance.isCleanDue(17)
                    JSResultFunType.KUAI_SHOU -> !VideoCleaner.instance.isCleanDue(18)
                    JSResultFunType.WX_CLEAN -> !JSWxCleanActivity.isGarbageCleanDue()
                    JSResultFunType.ANTIVIRUS -> !JSAntiVirusActivity.isScanExpired()
                    JSResultFunType.PHONE_MANAGER -> !PhoneManagerViewModel.helper.isOptimizeDue
                    JSResultFunType.GARBAGE_CLEAN -> !JSGcActivity.needsGarbageClean()
                    JSResultFunType.ONE_KEY_BOOST -> Js1AccelerateActivity.isInCooldown()
                    else -> false
                }
                var recommend = !skip
                // For DOU_YIN, both VideoCleaner install checks must pass; KUAI_SHOU needs only
                // its own. All three listed types then also go through the package check below.
                val needsWeChat = when (candidate) {
                    JSResultFunType.DOU_YIN -> {
                        recommend = recommend && VideoCleaner.isDouyinInstalled() && VideoCleaner.isKuaishouInstalled()
                        true
                    }
                    JSResultFunType.KUAI_SHOU -> {
                        recommend = recommend && VideoCleaner.isKuaishouInstalled()
                        true
                    }
                    JSResultFunType.WX_CLEAN -> true
                    else -> false
                }
                // For these types, whether the package named in the string is installed replaces
                // recommend, so the types need that package to appear. A missing PackageManager
                // counts as not installed.
                if (needsWeChat && recommend) {
                    val packageManager = GlobalState.app.packageManager
                    var installed = false
                    if (packageManager != null) {
                        try {
                            packageManager.getPackageInfo("com.tencent.mm", 0)
                            installed = true
                        } catch (e: PackageManager.NameNotFoundException) {
                            installed = false
                        }
                    }
                    recommend = installed
                }
                if (recommend) {
                    candidates.add(candidate)
                }
            }
        }
        // Draws without replacement until status items are picked or candidates run out; status 3
        // with 5 candidates gives 3, with 2 candidates gives both, and a status of 0 or less gives
        // none.
        val picked = ArrayList<JSResultFunType>()
        while (picked.size < resultViewModel.status && candidates.size > 0) {
            picked.add(candidates.removeAt(Random().nextInt(candidates.size)))
        }
        resultViewModel.funTypes.postValue(picked)
    }

    override fun onDestroy() {
        // The close event is tracked only when the header provider supplied one.
        if (!TextUtils.isEmpty(closeLogEvent) && closeLogEvent != null) {
            EventTrackerHolder.get(GlobalState.app).track(closeLogEvent as String)
        }

        // Unregistered before super.onDestroy, after which no close broadcast can call finish on
        // this instance.
        LocalBroadcastManager.getInstance(GlobalState.app).unregisterReceiver(closeReceiver)

        adapter.listener = null
        super.onDestroy()
        // Ad teardown runs after super.onDestroy and repeats clearAds: the container views go
        // first, then the held ad is recycled.
        adContainer.removeAllViews()
        if (uniAds != null) {
            uniAds!!.recycle()
            uniAds = null
        }
    }

    /**
     * Opens the recommended function, or first shows an UpgradeDialog asking for the permission
     * the function needs. Also reached from onActivityResult with the type rebuilt from the
     * request code.
     */
    fun openFunction(type: JSResultFunType) {
        var z = true

        // The location dialog appears only for WIFI_OPTIMIZE and only while ACCESS_FINE_LOCATION
        // is not granted (0 is PERMISSION_GRANTED); all other types go on to the storage check.
        if (ContextCompat.checkSelfPermission(
                GlobalState.app,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0 && type == JSResultFunType.WIFI_OPTIMIZE
        ) {
            // The ordinal handed to the listener is the same number onActivityResult turns back
            // into a JSResultFunType.
            val isWiFiFunction = type.ordinal
            val upgradeDialog = UpgradeDialog(this)
            val resources = resources
            upgradeDialog.setContent(resources.getString(R.string.js_wifi_optimize_message))
            // z stays true only when the permission is denied, no rationale is to be shown, and
            // "has_loc_requested" is already stored as true. Android reports that combination
            // after a lasting denial; any other combination sets z to false.
            if (ContextCompat.checkSelfPermission(
                    GlobalState.app,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {
                val sharedPreferences = GlobalState.app.getSharedPreferences("permissions", 0)
                if (!sharedPreferences.getBoolean("has_loc_requested", false)) {
                    z = false
                }
            } else {
                z = false
            }
            // The same z drives both the dialog's action text and the action listener, so the
            // button's label and its behaviour stay in step.
            upgradeDialog.setActionText(z)
            upgradeDialog.setCloseListener(
                DispatchingClickListener(
                    upgradeDialog,
                    9
                )
            )
            upgradeDialog.setActionListener(
                LocationPermissionClickListener(
                    activity = this,
                    z,
                    isWiFiFunction,
                    upgradeDialog
                )
            )
            upgradeDialog.show()

        } else {
            // Runs directly when storage permission is granted or the type does not need storage.
            // The six listed types need storage, so for example PHONE_MANAGER always skips the
            // dialog.
            if (ContextCompat.checkSelfPermission(
                    GlobalState.app,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == 0 || !(type == JSResultFunType.WX_CLEAN || type == JSResultFunType.GARBAGE_CLEAN || type == JSResultFunType.ANTIVIRUS || type == JSResultFunType.TRAFFIC_STATE || type == JSResultFunType.DOU_YIN ||
                        type == JSResultFunType.KUAI_SHOU)
            ) {

                // Every launch passes "finish_page" as its source; the two tracked types also send
                // a click event with location "finish_page".
                if (type == JSResultFunType.ONE_KEY_BOOST) {
                    EventTrackerHolder.get(GlobalState.app)
                        .track("event_optimize_click", "location", "finish_page")
                    Js1AccelerateActivity.launch(this, "finish_page")
                } else if (type == JSResultFunType.WX_CLEAN) {
                    JSWxCleanActivity.launch(this, "finish_page")
                } else if (type == JSResultFunType.GARBAGE_CLEAN) {
                    JSGcActivity.start(this, "finish_page")
                } else if (type == JSResultFunType.ANTIVIRUS) {
                    JSAntiVirusActivity.launch(this, "finish_page")
                } else if (type == JSResultFunType.PHONE_MANAGER) {
                    JSPhoneManagerActivity.start(this, "finish_page")
                } else if (type == JSResultFunType.WIFI_OPTIMIZE) {
                    EventTrackerHolder.get(GlobalState.app)
                        .track("event_channel_optimization_click", "location", "finish_page")
                    JsWifiActivity.start(this, "finish_page")
                } else if (type == JSResultFunType.ASH_REMOVE) {
                    JSAshRemovalActivity.start(this, "finish_page")
                } else if (type == JSResultFunType.TRAFFIC_STATE) {
                    JSWifiFlowMonitorActivity.launch(this, "finish_page")
                } else if (type == JSResultFunType.BATTERY_OPTIMIZING) {
                    JSBatteryOptimizationActivity.launch(this, "finish_page")
                } else if (type == JSResultFunType.MOBILE_DETECTION) {
                    JSMobileCheckActivity.start(this, "finish_page")
                } else if (type == JSResultFunType.ONE_KEY_OPT) {
                    var intent = Intent(this, JsOneOptActivity::class.java)
                    intent.putExtra("source", "finish_page")
                    startActivity(intent)
                } else if(type == JSResultFunType.DOU_YIN){
                    JsVideoShortActivity.startDouyinIfInstalled(this, "finish_page")
                } else if(type == JSResultFunType.KUAI_SHOU){
                    JsVideoShortActivity.startKuaishouIfInstalled(this, "finish_page")
                }

                // The page finishes after any type that gets this far, including a type with no
                // branch above, which then launches nothing.
                finish()

            } else {
                // Same flow as the location dialog, but for storage, keyed on "has_sd_requested"
                // and using different close and action listeners.
                val isScan = type.ordinal
                val upgradeDialog = UpgradeDialog(this)
                val resources = resources
                upgradeDialog.setContent(resources.getString(R.string.js_storage_read_message))
                // As with location, z is true only when the permission is denied, no rationale is
                // to be shown, and "has_sd_requested" is true.
                if (ContextCompat.checkSelfPermission(
                        GlobalState.app,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    val sharedPreferences = GlobalState.app.getSharedPreferences("permissions", 0)
                    if (!sharedPreferences.getBoolean("has_sd_requested", false)) {
                        z = false
                    }
                } else {
                    z = false
                }

                upgradeDialog.setActionText(z)
                upgradeDialog.setCloseListener(
                    DialogActionClickListener(
                        upgradeDialog,
                        7
                    )
                )
                upgradeDialog.setActionListener(
                    StoragePermissionClickListener(
                        activity = this,
                        z,
                        isScan,
                        upgradeDialog
                    )
                )
                upgradeDialog.show()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun launch(context: Context, provider: JSResultProvider?) {
            val intent = Intent(context, JSSingleResultActivity::class.java)
            intent.putExtra("key_header_provider", provider)
            // NEW_TASK lets a non-activity context start the page; CLEAR_TOP drops activities
            // above an existing instance in its task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun clearAds(activity: JSSingleResultActivity) {
            activity.adContainer.removeAllViews()
            if (activity.uniAds != null) {
                activity.uniAds!!.recycle()
                activity.uniAds = null
            }
        }
    }
}
