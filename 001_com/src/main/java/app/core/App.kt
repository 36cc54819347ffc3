/*
 * Sets up process-wide state when the app starts. The init block stores the context in the
 * companion's lateinit appContext, which initApp and ComplianceProvider both read. Reading it
 * before any App is built throws UninitializedPropertyAccessException. initApp registers the
 * WeChat API when a stored app id exists, reads the version name and code, fills GlobalState, and
 * then sets up the service holder, cache timeout, lifecycle callbacks, database and the library
 * preference store.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.anim.CacheTimer
import lazarus.AppContext
import prefs.PrefsManager
import app.service.SystemServiceHolder
import com.jalritec.module_base.BaseApp
import com.weltelio.server.ctssilver.common.utils.ProcessObservable
import com.weltelio.server.ctssilver.function.locker.model.DatabaseModule
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.TimeUnit
import wechat.WxApiHolder
import wechat.WxRegisterReceiver

class App(context: AppContext) : BaseApp(context) {
    init {
        appContext = context
    }

    override fun initApp() {
        val ctx: Context = appContext
        val appId: String? = PrefsManager.get(ctx).preferences.getString("key_wx_app_id", null)
        // A null or empty stored id skips all WeChat setup, including the receiver.
        if (!appId.isNullOrEmpty()) {
            if (!WxApiHolder.registered) {
                try {
                    val code = WXAPIFactory.createWXAPI(ctx, appId, true)
                    code.registerApp(appId)
                    WxApiHolder.api = code
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The flag is set in finally, so a failed registration is never retried and
                    // WxApiHolder.api stays unset.
                    WxApiHolder.registered = true
                }
            }
            val WxAppId = appId
            // Registered whenever an id exists, whether or not registration succeeded.
            // From Android 13 on a receiver says whether other apps may reach it; the refresh comes from WeChat.
            if (Build.VERSION.SDK_INT >= 33) ctx.registerReceiver(WxRegisterReceiver(WxAppId), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED) else
            ctx.registerReceiver(WxRegisterReceiver(WxAppId), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }

        // The placeholder is kept only if the lookup throws. A null versionName from the package
        // info replaces it.
        var versionName: String? = "unknown_version_name"
        val ctx1 = getAppContext()
        try {
            versionName = ctx1.packageManager.getPackageInfo(ctx1.packageName, 0).versionName
        } catch (e: Exception) {
        }
        // Stays -1 when the package lookup fails.
        var count: Int = -1
        val ctx2 = getAppContext()
        try {
            count = ctx2.packageManager.getPackageInfo(ctx2.packageName, 0).versionCode
        } catch (e: Exception) {
        }
        val name = versionName
        // GlobalState.app is filled only here, so code that reads it, such as the tracking in
        // ClickDispatcher, depends on initApp having run.
        GlobalState.app = this
        GlobalState.isLocked = true
        GlobalState.isVisible = true
        GlobalState.isRunning = true
        GlobalState.name = name
        GlobalState.target = "jisu"
        GlobalState.count = count
        GlobalState.packageName = "com.weltelio.server.ctssilver"

        val app = appHost
        SystemServiceHolder.application = app

        // 30 minutes converts to 1,800,000 ms.
        CacheTimer.Companion.setTimeoutMillis(TimeUnit.MINUTES.toMillis(30.toLong()))
        val listener = ProcessObservable.getInstance().lifecycleCallbacks
        (appContext as Application).registerActivityLifecycleCallbacks(listener)
        AppContextHolder.context = appContext.getApplicationContext()
        DatabaseModule.Companion.instance.init(appContext)
        AppContextHolder.preferenceStore = PrefsManager.get(appContext).getEditor("library_app")
    }

    companion object {
        lateinit var appContext: AppContext

    }
}
