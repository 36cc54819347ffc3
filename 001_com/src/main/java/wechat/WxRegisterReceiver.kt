/*
 * On any broadcast, creates and registers the WeChat SDK API for appId with the application
 * context, at most once per process, and keeps it in WxApiHolder.
 */
package wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalritec.module_base.BaseApp
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxRegisterReceiver(val appId: String) : BroadcastReceiver() {
    // 注册微信SDK
    override fun onReceive(context: Context, intent: Intent) {
        val appContext = BaseApp.getAppContext()
        if (!WxApiHolder.registered) {
            try {
                val api = WXAPIFactory.createWXAPI(appContext, appId, true)
                api.registerApp(appId)
                WxApiHolder.api = api
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Set in finally, so a failed attempt is never retried and WxApiHolder.api keeps
                // whatever it held before.
                WxApiHolder.registered = true
            }
        }
    }
}
