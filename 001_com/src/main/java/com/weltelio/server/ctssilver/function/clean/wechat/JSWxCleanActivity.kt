/*
 * Hosts the WeChat clean flow, where onCreate either adds WeChatCleanFragment and loads a finish
 * ad or, when the stored clean time is under an hour old, opens the single result screen and
 * finishes at once. The companion's launch starts this activity with a source extra only if the
 * com.tencent.mm package is installed, and it shows a toast otherwise. Back presses never leave
 * directly; they open an AuthorityDialogView whose action and close listeners take over. onDestroy
 * dismisses whichever dialog was created last.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import ads.callback.AdConfig
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.loader.WaterfallAdsLoader
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.common.utils.Toaster
import com.weltelio.server.ctssilver.function.clean.JSCleanSingleResultProvider
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView
import com.weltelio.server.ctssilver.function.result.JSResultFunType
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity
import app.core.GlobalState
import privacy.CommonPrefs
import tracking.EventTrackerHolder
import app.ui.DialogActionClickListener
import java.util.concurrent.TimeUnit

open class JSWxCleanActivity : FragmentActivity() {

    var dialog: AuthorityDialogView? = null

    /**
     * The field starts as "feature", but onCreate overwrites it with the intent extra, which may
     * be null.
     */
    var source: String? = "feature"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.js_activity_wx_clean)
        source = intent.getStringExtra("source")
        if (isGarbageCleanDue()) {
            val transaction = supportFragmentManager.beginTransaction()
            val arguments = Bundle()
            arguments.putString("source", source)
            val fragment = WeChatCleanFragment()
            fragment.arguments = arguments
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of losing it if the activity is restored.
            transaction.add(R.id.ctn_container, fragment).commitAllowingStateLoss()
            if (AdConfig.isAdEnabled("clean_wechat_finish_standalone")) {
                val adsLoader = ads.core.UniAdsManager.instance.createStandaloneLoader("clean_wechat_finish_standalone")
                adsLoader?.let { loader ->
                    val width = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32)
                    (loader as WaterfallAdsLoader).let {
                        it.setSize(
                            width, -1
                        )
                        if (!it.isApplicationScope()) {
                            it.setActivity(this)
                        }
                        it.load()
                    }
                }
            }
        } else {
            // When the clean is not due, no fragment is added and a finished result page is shown
            // instead.
            val provider = JSCleanSingleResultProvider()
            provider.setTitle("微信专清")
                .setType(JSResultFunType.WX_CLEAN)
                .setCloseEvent("event_wechat_clean_finish_page_close")
                .setLogEvent("event_wechat_clean_finish_page_show")
                .setSource(source)
                .setText("微信已清理干净")
            JSSingleResultActivity.launch(this@JSWxCleanActivity, provider)
            // Finishing right after the launch keeps this activity out of the back stack.
            finish()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    /**
     * super.onBackPressed is not called, so leaving has to go through the cancel dialog.
     */
    final override fun onBackPressed() {
        showCancelDialog()
    }

    fun showCancelDialog() {
        // Each call builds a new dialog and replaces the field, so only the latest one is
        // dismissed in onDestroy.
        val authorityDialogView = AuthorityDialogView(this)
        dialog = authorityDialogView
        authorityDialogView.setActionListener(ActionClickListener(this, 0))
        authorityDialogView.setCloseListener(DialogActionClickListener(this, 1))
        // The show event is logged only when the activity is alive and the dialog is really shown.
        if (SystemInfo.isActivityAlive(this)) {
            authorityDialogView.show()
            EventTrackerHolder.get(GlobalState.app).track("event_clean_cancel_dialog_show")
        }
    }

    companion object {

        /**
         * One hour, 3,600,000 ms.
         */
        @JvmField
        val CLEAN_INTERVAL_MS = TimeUnit.HOURS.toMillis(1L)

        @JvmStatic
        fun launch(context: Context, source: String?) {
            // A null manager leaves installed false, so the app counts as not installed.
            val packageManager: PackageManager? = context.packageManager
            var installed = false
            if (packageManager != null) {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leaves installed false.
                    packageManager.getPackageInfo("com.tencent.mm", 0)
                    installed = true
                } catch (unused: PackageManager.NameNotFoundException) {
                }
            }
            if (installed) {
                EventTrackerHolder.get(GlobalState.app).track("event_wechat_clean_click", "location", source)
                val intent = Intent(context, JSWxCleanActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
                return
            }
            // The same event and location are tracked whether or not the app is installed.
            EventTrackerHolder.get(GlobalState.app).track("event_wechat_clean_click", "location", source)
            Toaster.showMessage(context, "尚未安装微信")
        }

        @JvmStatic
        fun isGarbageCleanDue(): Boolean {
            val lastCleanTime = (CommonPrefs.common as SharedPreferences).getLong("pre_garbage_clean_time", 0L)
            // With no stored time the default 0 makes the clean due. A clean 1,800,000 ms ago is
            // not above 3,600,000, so the result is false, and exactly one hour also gives false
            // because the check is strict.
            return System.currentTimeMillis() - lastCleanTime > CLEAN_INTERVAL_MS
        }
    }
}
