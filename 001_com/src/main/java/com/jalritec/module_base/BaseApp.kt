/*
 * Prepares each app process: the companion holds the host context, process name and compliance
 * provider that static helpers read. initProcess must run first in every process. It records the
 * process name, gives WebView a per-process data directory and resolves the build channel. It then
 * builds default policy entries (feature flags, ad page switches, serialized ad configurations),
 * writes them only into an empty or default-holding store, and registers an update observer.
 * BaseMPSPUpdateAction applies stored policy in the app or main process, while the other methods
 * set up crash reporting, attribution and event tracking around two shared flags.
 */
package com.jalritec.module_base

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import app.core.App
import app.core.ComplianceProvider
import app.core.GlobalState
import lazarus.AppContext
import com.google.protobuf.nano.MessageNano
import com.zenralix.attribute.AttributionCallback
import com.zenralix.attribute.AttributionHelper
import com.zenralix.attribute.AttributionStore
import com.zenralix.matrix.ComplianceConfiguration
import com.zenralix.matrix.ComplianceManager
import com.zenralix.matrix.MatrixPrefs
import com.zenralix.matrix.SystemInfo
import com.zenralix.mpsp.nano.PreferenceProto
import ads.core.UniAdsManager
import com.zenralix.uniads.proto.nano.UniAdsProto
import com.jalritec.module_base.utils.ReportKeyEventUtils
import com.jalritec.module_base.utils.receiver.AliveReportReceiver
import com.jalritec.module_base.utils.receiver.AliveReportThread
import com.tencent.bugly.crashreport.CrashReport
import policy.PolicyEntry
import policycenter.PolicyCenter
import prefs.PrefsManager
import app.selmerel.PreferenceStorage
import app.selmerel.ProtoPreferences.Editor
import tracking.EventTrackerHolder
import java.util.concurrent.TimeUnit

/**
 * Base for the application object, wrapping the host AppContext rather than extending Application.
 * The concrete subclass must also be an App, because initProcess casts this instance to one.
 */
abstract class BaseApp(context: AppContext) : ContextWrapper(context) {
    companion object {
        /**
         * Set by the constructor. getAppContext and updateLazarusState read it, so using them
         * before any BaseApp exists throws UninitializedPropertyAccessException.
         */
        lateinit var appHost: AppContext

        @JvmStatic
        fun getAppContext(): Context = appHost.getApplicationContext()

        /**
         * Created in initProcess from this instance; because it is lateinit, reading it before
         * that call throws.
         */
        lateinit var environment: ComplianceProvider

        /**
         * Process suffix handed to initProcess. Until that call it stays empty, so isMainProcess
         * reports true in every process at that point.
         */
        var processName: String = ""

        @JvmStatic
        val isMainProcess: Boolean get() = TextUtils.equals(processName, "")

        @JvmStatic
        val isAppProcess: Boolean get() = TextUtils.equals(processName, ":app")
    }

    init {
        // Publishes the context statically at construction, so companion helpers work before
        // initProcess is called.
        appHost = context
    }

    @JvmField
    var mpspUpdateAction: BaseMPSPUpdateAction? = null

    abstract fun initApp()

    /**
     * Must run once per process before policy-dependent code. The name is stored first because the
     * WebView suffix and the process checks read it.
     */
    fun initProcess(name: String) {
        processName = name
        // Throws ClassCastException unless the concrete subclass also implements App.
        val app = this as App

        environment = ComplianceProvider(app)

        try {
            // From Android P a WebView data directory cannot be shared by several processes. Each
            // named process therefore gets package name plus suffix, while an empty name keeps the
            // default. This must happen before any WebView is created in the process, and failures
            // are swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val appName = applicationContext.packageName
                if (!TextUtils.isEmpty(processName)) {
                    WebView.setDataDirectorySuffix(appName + processName)
                }
            }
        } catch (e: Exception) {
            // ignore
        }

        // init channel info
        try {
            // getIdentifier returns 0 when the resource is missing, and getString(0) then throws;
            // the catch leaves the channel unset so the fallback below applies.
            BuildChannelUtils.channel = getString(resources.getIdentifier("CLEAN_APP_CHANNEL", "string", packageName))
        } catch (e: Throwable) {
            // ignore
        }
        // Example: a build without the resource, or with an empty value, ends up on channel "A0".
        // That channel has no "3", so the splash ad stays enabled.
        if (TextUtils.isEmpty(BuildChannelUtils.channel)) {
            BuildChannelUtils.channel = "A0"
        }

        // update settings items
        val prefs = PrefsManager.get(this)
        // Compares the clock against a fixed epoch-millisecond threshold. The result picks between
        // the two ads configurations and the two storage revisions, so the same build writes
        // different defaults depending on when it runs.
        val FunctionEnabled = System.currentTimeMillis() >= 1653913914139L
        // Collects every default entry. It is serialized once near the end and written only if the
        // store is empty or still holds an older built-in revision.
        val storage = PreferenceProto.PreferenceStorage()
        val items = ArrayList<PreferenceProto.PreferenceItem>()

        // The page_default entries take their values from GlobalState, while each matrix copy of
        // the same key is fixed to true. The two pages form separate entries, so the repeated key
        // is not a conflict.
        val noAndroidId = GlobalState.isVisible
        val noPrivacy = GlobalState.isLocked
        items.add(PolicyEntry().apply {
            key = "disable_android_id"
            // Throughout this method, type 11 always carries a boolean, 32 a string array and 16 a
            // serialized byte array, as the paired values show.
            type = 11
            value = noAndroidId
            isEnabled = true
            page = "page_default"
        }.toProto())
        items.add(PolicyEntry().apply {
            key = "disable_android_id"
            type = 11
            value = true
            isEnabled = true
            page = "matrix"
        }.toProto())
        items.add(PolicyEntry().apply {
            key = "strict_verify_mode"
            type = 11
            value = noPrivacy
            isEnabled = true
            page = "page_default"
        }.toProto())
        items.add(PolicyEntry().apply {
            key = "strict_verify_mode"
            type = 11
            value = true
            isEnabled = true
            page = "matrix"
        }.toProto())

        // verification
        items.add(
            PolicyEntry().apply {
                key = "key_is_verify"
                type = 11
                value = true
                // From this entry on, every default is created with isEnabled false, unlike the
                // four identity and verify entries above.
                isEnabled = false
                page = "page_default"
            }.toProto()
        )

        // pause lazarus
        items.add(
            PolicyEntry().apply {
                key = "key_pause_lazarus"
                type = 11
                // Default for the flag that updateLazarusState reads later. There, a missing key
                // falls back to true, which sends the pause command.
                value = GlobalState.isRunning
                isEnabled = false
                page = "page_default"
            }.toProto()
        )

        // event black list
        val eventBlackList = PreferenceProto.StringArray()
        // Starts empty. The update action reads this key back as a string set and hands it to the
        // event tracker, so the default blocks no events.
        eventBlackList.values = arrayOf()
        items.add(
            PolicyEntry().apply {
                key = "key_event_black_list"
                type = 32
                value = eventBlackList
                isEnabled = false
                page = "page_default"
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                key = "key_tab_content_name"
                type = 11
                value = false
                isEnabled = false
                page = "page_default"
            }.toProto()
        )

        val channel = BuildChannelUtils.channel

        items.add(
            PolicyEntry().apply {
                page = "splash_express"
                key = "key_enable"
                type = 11
                // Enabled unless the channel string contains the digit 3: "A0" gives true, "B3"
                // gives false. The same test decides below whether a splash page goes into the ads
                // configuration.
                value = !channel.contains("3")
                isEnabled = false
            }.toProto()
        )

        // Every page switch from here down is a key_enable entry set to false, so each of these
        // placements starts off until stored policy changes it.
        items.add(
            PolicyEntry().apply {
                page = "app_locker_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "baike_card_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "home_card_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "home_card2_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "home_card3_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "me_card_naive_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "utilities_bottom_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "uninstall_clean_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "auto_opt_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "get_space_bottom_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "file_manager_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "fast_charge_lock_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "news_push_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "app_exit_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "stay_home_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "app_locker_unlock_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        //clean_dust_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_dust_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        //clean_dust_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_dust_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // douyin finish
        items.add(
            PolicyEntry().apply {
                page = "clean_douyin_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // douyin return
        items.add(
            PolicyEntry().apply {
                page = "clean_douyin_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // kuaishou finish
        items.add(
            PolicyEntry().apply {
                page = "clean_kuaishou_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // kuaishou return
        items.add(
            PolicyEntry().apply {
                page = "clean_kuaishou_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // oneKey finish
        items.add(
            PolicyEntry().apply {
                page = "onekey_boost_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // onekey return
        items.add(
            PolicyEntry().apply {
                page = "onekey_boost_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        items.add(
            PolicyEntry().apply {
                page = "clean_garbage_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_garbage_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_garbage_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_video_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_video_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_video_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_video_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_wechat_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_wechat_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_wechat_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_wechat_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_qq_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_qq_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_qq_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_qq_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // antivirus_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "antivirus_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )


        // antivirus_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "antivirus_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // wifi_boost_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "wifi_boost_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        //wifi_boost_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "wifi_boost_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // cool_temperature_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "cool_temperature_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // cool_temperature_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "cool_temperature_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // battery_opt_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "battery_opt_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // battery_opt_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "battery_opt_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_notification_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_notification_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_notification_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "clean_notification_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // save_power_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "save_power_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // save_power_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "save_power_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // volume_opt_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "volume_opt_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // volume_opt_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "volume_opt_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // phone_check_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "phone_check_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // phone_check_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "phone_check_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // super_boost_finish_standalone
        items.add(
            PolicyEntry().apply {
                page = "super_boost_finish_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // super_boost_return_standalone
        items.add(
            PolicyEntry().apply {
                page = "super_boost_return_standalone"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // phone_func_score_video
        items.add(
            PolicyEntry().apply {
                page = "phone_func_score_video"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // tabs news content
        items.add(
            PolicyEntry().apply {
                page = "tabs_news_content"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // finish news content
        items.add(
            PolicyEntry().apply {
                page = "finish_news_content"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // game boost
        items.add(
            PolicyEntry().apply {
                page = "game_boost_enable_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // douying feed
        items.add(
            PolicyEntry().apply {
                page = "clean_douying_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // kuaishou feed
        items.add(
            PolicyEntry().apply {
                page = "clean_kuaishou_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // oneKey Boost feed
        items.add(
            PolicyEntry().apply {
                page = "onekey_boost_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // Video Clean feed
        items.add(
            PolicyEntry().apply {
                page = "clean_video_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // wechat clean feed
        items.add(
            PolicyEntry().apply {
                page = "clean_wechat_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // QQ Clean feed
        items.add(
            PolicyEntry().apply {
                page = "clean_qq_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // Antivirus Check FEED
        items.add(
            PolicyEntry().apply {
                page = "antivirus_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // wifi feed
        items.add(
            PolicyEntry().apply {
                page = "wifi_boost_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // cool tempe feed
        items.add(
            PolicyEntry().apply {
                page = "cool_temperature_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // battery opt Native Express
        items.add(
            PolicyEntry().apply {
                page = "battery_opt_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // Clean Notification feed
        items.add(
            PolicyEntry().apply {
                page = "clean_notification_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // Save Power feed
        items.add(
            PolicyEntry().apply {
                page = "save_power_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // volume opt Native Express
        items.add(
            PolicyEntry().apply {
                page = "volume_opt_interrupt_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // phone check interrupt Native Express
        items.add(
            PolicyEntry().apply {
                page = "phone_check_interrupt_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // super boost Native Express
        items.add(
            PolicyEntry().apply {
                page = "super_boost_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // clean_garbage_feed_native_express
        items.add(
            PolicyEntry().apply {
                page = "clean_garbage_feed_native_express"
                key = "key_enable"
                type = 11
                value = false
                isEnabled = false
            }.toProto()
        )

        // ads config
        items.add(
            PolicyEntry().apply {
                // Built in one of two shapes depending on FunctionEnabled, then serialized with
                // MessageNano into the entry's byte value.
                key = "key_ads_configuration"
                type = 16
                val config = UniAdsProto.AdsConfiguration()
                if (FunctionEnabled) {
                    // Enabled shape: version 2 with a single provider and, for channels without a
                    // 3, one splash page. The fallback shape below is version 1 with no providers
                    // or pages.
                    config.interval = 1
                    config.version = 2L
                    config.name = GlobalState.packageName
                    val providers = ArrayList<UniAdsProto.AdsProviderParams>()
                    val provider = UniAdsProto.AdsProviderParams()
                    provider.mode = 0
                    provider.name = "YOUR_TT_APP_ID"
                    val provider1 = UniAdsProto.TTProviderParams()
                    provider1.types = intArrayOf(1, 2, 3, 5, 6, 4)
                    provider1.level = 1
                    // The case number and providerParams are assigned together here; a different
                    // provider object would need a matching case value.
                    provider.providerCase_ = 4
                    provider.providerParams = provider1
                    // Six cache entries, all with a limit of 7200, for type values 2, 6, 5, 0, 3
                    // and 1.
                    val cacheParams = ArrayList<UniAdsProto.AdsCacheParams>()
                    val param0 = UniAdsProto.AdsCacheParams()
                    param0.type = 2
                    param0.limit = 7200
                    cacheParams.add(param0)
                    val param2 = UniAdsProto.AdsCacheParams()
                    param2.type = 6
                    param2.limit = 7200
                    cacheParams.add(param2)
                    val param1 = UniAdsProto.AdsCacheParams()
                    param1.type = 5
                    param1.limit = 7200
                    cacheParams.add(param1)
                    val param3 = UniAdsProto.AdsCacheParams()
                    param3.type = 0
                    param3.limit = 7200
                    cacheParams.add(param3)
                    val param4 = UniAdsProto.AdsCacheParams()
                    param4.type = 3
                    param4.limit = 7200
                    cacheParams.add(param4)
                    val param5 = UniAdsProto.AdsCacheParams()
                    param5.type = 1
                    param5.limit = 7200
                    cacheParams.add(param5)
                    provider.cacheParams = cacheParams.toTypedArray()
                    providers.add(provider)
                    config.providerParams = providers.toTypedArray()
                    val ads_pages = ArrayList<UniAdsProto.AdsPage>()
                    // splash
                    if (!channel.contains("3")) {
                        val page = UniAdsProto.AdsPage()
                        page.layout = 0
                        page.pageId = "splash_express"
                        page.flags = 5000
                        val placements = ArrayList<UniAdsProto.AdsPlacement>()
                        val ttad_placement = UniAdsProto.AdsPlacement()
                        val ttad_base_placement = UniAdsProto.BaseAdsPlacement()
                        // The base placement is attached before its fields are filled. This works
                        // because base holds a reference, so the later assignments still reach the
                        // attached object.
                        ttad_placement.base = ttad_base_placement
                        ttad_base_placement.provider = 0
                        ttad_base_placement.placementId = "YOUR_TT_SPLASH_PLACEMENT_ID"
                        ttad_base_placement.timeout = 10000
                        ttad_base_placement.priority = 0
                        ttad_base_placement.maxCount = 10
                        val splashParams = UniAdsProto.SplashParams()
                        val ttParams = UniAdsProto.TTExpressParams()
                        ttParams.expressView = true
                        splashParams.ttExpress = ttParams
                        val gdtParams = UniAdsProto.GDTSplashParams()
                        splashParams.gdtParams = gdtParams
                        splashParams.ttExpress = UniAdsProto.TTExpressParams()

                        ttad_placement.kind = 2
                        ttad_placement.params = splashParams
                        placements.add(ttad_placement)
                        page.placements = placements.toTypedArray()
                        // The single page passes through a temporary list before joining
                        // ads_pages; the result is the same as adding it directly.
                        val ad_pages = ArrayList<UniAdsProto.AdsPage>()
                        ad_pages.add(page)
                        ads_pages.addAll(ad_pages)
                    }
                    config.pages = ads_pages.toTypedArray()
                    // testMode is true in both shapes.
                    config.testMode = true
                } else {
                    config.interval = 1
                    config.version = 1L
                    config.name = GlobalState.packageName
                    config.providerParams = ArrayList<UniAdsProto.AdsProviderParams>().toTypedArray()
                    config.pages = ArrayList<UniAdsProto.AdsPage>().toTypedArray()
                    config.testMode = true
                }
                // loadAdsConfiguration reads the bytes stored under this key and page and posts
                // them unchanged.
                value = MessageNano.toByteArray(config)
                isEnabled = false
                page = "page_ads_configuration"
            }.toProto()
        )

        // strict ads config
        items.add(
            PolicyEntry().apply {
                // Always the empty version 1 shape, whatever the clock says. loadAdsConfiguration
                // picks this key instead of key_ads_configuration while crashReportInitialized is
                // true.
                key = "key_strict_ads_configuration"
                type = 16
                val config = UniAdsProto.AdsConfiguration()
                config.interval = 1
                config.version = 1L
                config.name = GlobalState.packageName
                config.providerParams = ArrayList<UniAdsProto.AdsProviderParams>().toTypedArray()
                config.pages = ArrayList<UniAdsProto.AdsPage>().toTypedArray()
                config.testMode = true
                value = MessageNano.toByteArray(config)
                isEnabled = false
                page = "page_ads_configuration"
            }.toProto()
        )

        // Revision -1 marks defaults built past the threshold and -2 those built before it. The
        // refresh check below relies on both being negative and different.
        storage.revision = if (FunctionEnabled) -1L else -2L
        storage.items = items.toTypedArray()

        // write the defaults only while the stored file is still empty, under the cross-process lock
        val store = prefs as PreferenceStorage
        // Two locks are taken: a file lock against other processes, and store.cache against threads
        // in this one. ensureLoaded() runs first so a write from another process is seen. Version 0
        // means nothing has been stored yet, so defaults never overwrite existing data. The file
        // lock is released in finally even if the write throws.
        val lockHandle = store.fileLock.acquireLock()
        try {
            synchronized(store.cache) {
                store.ensureLoaded()
                if (store.version == 0L) {
                    store.writeToFile(MessageNano.toByteArray(storage))
                    // mark prefs dirty
                    store.dirty = true
                }
            }
        } finally {
            lockHandle.release()
        }

        // Only stores whose version is still negative, meaning they hold built-in defaults, are
        // refreshed. Example: a store written before the threshold holds -2. Once FunctionEnabled
        // is true the revision is -1, the two differ, and save replaces the empty ads
        // configuration with the enabled one. A non-negative or equal version is left alone.
        if (prefs.getVersion() < 0L && storage.revision != prefs.getVersion()) {
            // stored revision differs from the built-in defaults, so rewrite them
            prefs.save(storage)
        }

        // Registered under the observers monitor because that list is shared with other threads.
        val listener = MPSPUpdateListener(this)
        synchronized(store.observers) {
            store.observers.add(listener)
        }
    }

    /**
     * Applies freshly stored policy. The compliance step runs in any process. Tracking, the event
     * black list, the ads configuration, the lazarus state and alive-report scheduling run only in
     * the app or main process, in that order.
     */
    inner class BaseMPSPUpdateAction : Runnable {
        override fun run() {
            val app = this@BaseApp
            val processName = BaseApp.processName

            // Any failure reading or saving the compliance blob is swallowed so the later steps
            // still run. A missing or empty blob skips the save.
            try {
                val prefs = PrefsManager.get(app).preferences
                val blob = prefs.getBytes("key_compliance_blob", null)
                if (blob != null && blob.isNotEmpty()) {
                    ComplianceManager.saveConfiguration(
                        app, ComplianceConfiguration(blob)
                    )
                }
            } catch (e: Throwable) {
                // ignore
            }

            // report policy changed event
            if (isAppProcess || isMainProcess) {
                // log policy change
                val version = PolicyCenter.get().policyVersion()
                // The 64-bit policy version is split: policy_version gets the low 32 bits and
                // policy_group the high 32. Example: 0x0000000500000007 reports version 7, group
                // 5.
                EventTrackerHolder.get(this@BaseApp).track(
                    "event_policy_changed",
                    object : HashMap<String, Any>() {
                        init {
                            put("policy_version", version.toInt())
                            put("policy_group", (version shr 32).toInt())
                        }
                    }
                )

                // The same store, read through the SharedPreferences interface so that
                // getStringSet is available.
                val prefs = PrefsManager.get(app).preferences as SharedPreferences

                // event black list
                val blackList = prefs.getStringSet("key_event_black_list", HashSet())
                // A missing key yields an empty set, which blocks nothing.
                EventTrackerHolder.get(app).setBlackList(blackList)

                // reload the uniads ad config
                loadAdsConfiguration()

                // update the lazarus
                updateLazarusState()

                // schedule the alive report alarm
                scheduleAliveReport()
            }
        }
    }

    /**
     * Reads a serialized configuration from the page_ads_configuration page and posts the raw
     * bytes to UniAdsManager. When the chosen key holds nothing, no post is made.
     */
    fun loadAdsConfiguration() {
        // just load ad config here
        val prefs = PrefsManager.get(this).getEditor("page_ads_configuration")
        // Example: while crashReportInitialized is true, the empty strict configuration is posted.
        // After the preference listener clears the flag, the regular one is posted.
        val defKey = if (crashReportInitialized) {
            "key_strict_ads_configuration"
        } else {
            "key_ads_configuration"
        }

        val bytes = prefs.getBytes(defKey, null)
        if (bytes != null) {
            UniAdsManager.instance.postConfiguration(bytes)
        }
    }

    var crashReportInitialized = false
    /**
     * Guarded by crashReportInitialized, which this method reads but never sets. The preference
     * listener clears the flag before calling here again.
     */
    fun initCrashReport() {
        if (!crashReportInitialized) {
            val strategy = CrashReport.UserStrategy(this)
            // Only the main process uploads crash data, and ANR monitoring is off in the ":app"
            // process.
            strategy.setUploadProcess(isMainProcess)
            strategy.setEnableANRCrashMonitor(!TextUtils.equals(processName, ":app"))
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)

            // Attaches the channel resolved in initProcess, so crash reports carry the same string
            // that drives the ad switches.
            CrashReport.setAppChannel(this, BuildChannelUtils.channel)
            // The Android ID becomes the crash user id unless userIdSet is already true.
            if (!userIdSet) {
                CrashReport.setUserId(SystemInfo.getAndroidId(this))
            }


        }
    }

    /**
     * Read and cleared by the preference listener below. initCrashReport reads it but does not set
     * it.
     */
    var userIdSet = false
    /**
     * Runs on every preference change, whatever the key. If crash reporting counts as initialized
     * and strict verify mode is now off, the flag is cleared first. That order makes
     * loadAdsConfiguration switch to key_ads_configuration and lets initCrashReport pass its
     * guard. Likewise, once Android ID use is no longer disabled, the crash user id is reset to
     * the Android ID.
     */
    val preferenceListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(pref: SharedPreferences?, key: String?) {
            if (crashReportInitialized && !MatrixPrefs.isStrictVerifyMode(this@BaseApp)) {
                crashReportInitialized = false
                loadAdsConfiguration()
                initCrashReport()
            }

            if (userIdSet && !MatrixPrefs.isAndroidIdDisabled(this@BaseApp)) {
                userIdSet = false
                CrashReport.setUserId(SystemInfo.getAndroidId(this@BaseApp))
            }
        }
    }

    /**
     * Schedules a one-shot alive report measured from the first recorded start, unless
     * AliveReportReceiver reports it already fired. The delay comes from
     * key_alarm_alive_report_delay_time_minutes and defaults to 10 minutes, 600000 ms.
     */
    fun scheduleAliveReport() {
        val defaultSharedPreferences = PrefsManager.get(this@BaseApp).preferences as SharedPreferences
        val minutes = defaultSharedPreferences.getLong("key_alarm_alive_report_delay_time_minutes", 10L)
        // A zero delay puts the target at the first start time, which has already passed, so the
        // report thread starts at once.
        val timeDelayInMillis = TimeUnit.MINUTES.toMillis(minutes)
        val container = AliveReportReceiver
        val context: Context = this@BaseApp
        if (!container.hasTriggered(context)) {
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            var current = 0L

            val sharedPreferences = PrefsManager.get(context).getEditor("AliveReportPrefs") as SharedPreferences
            // first_start_time is looked up in the store's AliveReportPrefs page first. If absent,
            // the value from the platform SharedPreferences file of the same name is copied over,
            // even when that value is 0.
            if (sharedPreferences.contains("first_start_time")) {
                current = sharedPreferences.getLong("first_start_time", 0)
            } else {
                current = context.getSharedPreferences("AliveReportPrefs", Context.MODE_PRIVATE)
                    .getLong("first_start_time", 0)
                val preferencesEditor = sharedPreferences.edit() as Editor
                preferencesEditor.putLongItem("first_start_time", current)
                preferencesEditor.commitChanges()
            }
            // No start time anywhere means this is the first run, so now is recorded and the
            // report falls due one delay after this call.
            if (current == 0L) {
                current = System.currentTimeMillis()
                val preferencesEditor = PrefsManager.get(context).getEditor("AliveReportPrefs").edit() as Editor
                preferencesEditor.putLongItem("first_start_time", current)
                preferencesEditor.commitChanges()
            }

            val nowMillis = System.currentTimeMillis()
            val targetTime = current + timeDelayInMillis
            // Example: a first start at 1,000,000 ms with the default 600,000 ms delay gives a
            // target of 1,600,000. At 1,700,000 the report thread starts at once; at 1,200,000 an
            // alarm is set instead.
            if (targetTime <= nowMillis) {
                AliveReportThread(context).start()
            } else {
                val intent = Intent(
                    context, AliveReportReceiver::class.java
                )
                intent.action = context.packageName + ".ALIVE_REPORT_ALARM_ACTION"
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request
                // code and intent, so repeated calls keep one alarm. A mutability flag such as
                // FLAG_IMMUTABLE must be given when targeting Android 12 or later.
                val pendingIntent =
                    PendingIntent.getBroadcast(context, 13690, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock target even in
                // Doze and wakes the device.
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetTime, pendingIntent)

                Log.d(
                    "AppLog", "AliveReport init triggerAtMillis:" + targetTime
                )
            }
        } else {
            Log.d("AppLog", "AliveReport HAS_TRIGGERED")
        }
    }

    fun initAttribution() {
        // Test channels send attribution to a separate test endpoint; every other channel uses the
        // production one.
        val adUrl = if (BuildChannelUtils.isTestChannel()) "https://test-api.example/cm/attribute"
        else "https://api.example/cm/attribute"
        val attributionCallback = object : AttributionCallback {
            // A null attribute is ignored. Otherwise the fixed fields and every key of extraInfo
            // are merged into one map and reported through PolicyCenter. An extra key that matches
            // a fixed field's name overwrites that field.
            override fun onAttribute(attribute: AttributionStore.Attribute?) {
                attribute?.let {
                    val attributes = HashMap<String, Any?>()
                    attributes["media_source"] = attribute.mediaSource
                    attributes["click_time"] = attribute.clickTime
                    attributes["install_time"] = attribute.installTime
                    attributes["ad_site_id"] = attribute.adSiteId
                    attributes["ad_plan_id"] = attribute.adPlanId
                    attributes["ad_campaign_id"] = attribute.adCampaignId
                    attributes["ad_creative_id"] = attribute.adCreativeId

                    val extraParams = attribute.extraInfo
                    extraParams?.let {
                        try {
                            // An exception while copying extras stops the copy at that key. Keys
                            // copied before it are kept, and the report still goes out.
                            it.keys().iterator().forEach { key ->
                                attributes.put(key, it.getString(key))
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }

                    PolicyCenter.get().report(attributes)

                    // report the first start key event once
                    val context = this@BaseApp
                    // The flag is set to -1 before reporting, so later attribution callbacks skip
                    // the first-start key event.
                    if (ReportKeyEventUtils.sentFlag != -1) {
                        ReportKeyEventUtils.sentFlag = -1
                        ReportKeyEventUtils.reportKeyEvent(
                            1.toString(), context
                        )
                    }
                }
            }
        }
        // only one attribution provider may be registered per process
        synchronized(AttributionStore::class.java) {
            val provider = AttributionStore.cached
            // If the name is already claimed, any value other than "self" is an error. "self"
            // means this method ran before, and it returns without building a second helper.
            if (provider != null) {
                if (!TextUtils.equals(provider, "self")) {
                    throw IllegalArgumentException(
                        "Another attribution provider is initialized: " + AttributionStore.cached
                    )
                }
                return
            }
            AttributionStore.cached = "self"
        }
        synchronized(AttributionHelper::class.java) {
            // Checked and created under the class lock, so concurrent callers cannot create two
            // helpers.
            if (AttributionHelper.instance == null) {
                AttributionHelper.instance = AttributionHelper(applicationContext, attributionCallback, adUrl)
            }
        }
    }

    /**
     * Sends the host one of two commands based on key_pause_lazarus. A missing key counts as true,
     * so the pause command is the fallback.
     */
    fun updateLazarusState() {
        val defaultPrefs = PrefsManager.get(this@BaseApp).preferences as SharedPreferences
        val pause = defaultPrefs.getBoolean("key_pause_lazarus", true)
        if (pause) {
            // pause the lazarus
            appHost.sendCommand(3)
        } else {
            // resume lazarus
            appHost.sendCommand(4)
        }
    }

    /**
     * Tracks only when wakeUp is true; a false value sends nothing.
     */
    fun reportProcessStarted(wakeUp: Boolean) {
        if (wakeUp) {
            EventTrackerHolder.get(this).track(
                "event_jprocess_started",
                object : HashMap<String, Any>() {
                    init {
                        put("wake_up", wakeUp)
                    }
                }
            )
        }
    }

    /**
     * Always tracks, recording wakeUp and the caller's package name.
     */
    fun reportActivityLaunched(wakeUp: Boolean, fromPackage: String) {
        EventTrackerHolder.get(this).track(
            "event_jactivity_launched",
            object : HashMap<String, Any>() {
                init {
                    put("wake_up", wakeUp)
                    put("from_package", fromPackage)
                }
            }
        )
    }

    @JvmField
    var started = false
}
