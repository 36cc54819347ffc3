/*
 * Chooses the privacy compliance settings from a stored verify flag and the build channel's last
 * character. It also provides the dialog factory after setting the dialog's app name and icon.
 * getConfiguration reads App.appContext, so an App must be constructed before it is called.
 */
package app.core

import app.clean.dialog.AdFragmentFactory
import app.clean.dialog.DialogConfig
import ads.fragment.FragmentFactory as AppInfo
import prefs.PrefsManager
import com.zenralix.matrix.ComplianceConfiguration
import com.jalritec.module_base.BootCallback
import com.jalritec.module_base.BuildChannelUtils

class ComplianceProvider(val baseApp: App) : BootCallback {
    override fun getConfiguration(): ComplianceConfiguration {
        //合规配置
        val app = App.appContext;
        //获取SharedPreferences
        val prefs = PrefsManager.get(app).preferences
        // A missing key counts as true, so the verifying branch is the default.
        if (prefs.getBoolean("key_is_verify", true)) {
            // Channels are matched by their last character; anything not ending in 5, 3 or 2 gets
            // the default, with only the Android ID blocked.
            return if (BuildChannelUtils.channel.endsWith("5")) {
                ComplianceConfiguration().apply {
                    androidIdPolicy = ComplianceConfiguration.ACTION.BLOCK
                    phonePolicy = ComplianceConfiguration.ACTION.BLOCK
                }
                // A branch's value is its last expression, so channels ending in 5 get STRICT.
                ComplianceConfiguration.STRICT
            } else if (BuildChannelUtils.channel.endsWith("3")) {
                ComplianceConfiguration().apply {
                    androidIdPolicy = ComplianceConfiguration.ACTION.BLOCK
                    macPolicy = ComplianceConfiguration.ACTION.BLOCK
                }
            } else if (BuildChannelUtils.channel.endsWith("2")) {
                ComplianceConfiguration.RELAXED
            } else {
                ComplianceConfiguration().apply {
                    androidIdPolicy = ComplianceConfiguration.ACTION.BLOCK
                }
            }
        } else {
            // With the flag off there is no branch for 5, so a channel such as "a5" falls to the
            // default, which blocks only the Android ID.
            return if (BuildChannelUtils.channel.endsWith("3")) {
                ComplianceConfiguration().apply {
                    androidIdPolicy = ComplianceConfiguration.ACTION.BLOCK
                    macPolicy = ComplianceConfiguration.ACTION.BLOCK
                }
            } else if (BuildChannelUtils.channel.endsWith("2")) {
                ComplianceConfiguration.RELAXED
            } else {
                ComplianceConfiguration().apply {
                    androidIdPolicy = ComplianceConfiguration.ACTION.BLOCK
                }
            }
        }
    }

    override fun createAppInfo(): AppInfo {
        // The name and icon are stored on DialogConfig as a side effect before the factory is
        // returned.
        DialogConfig.setAppName(baseApp.getString(2114846737))
        DialogConfig.setIcon(2114453757)
        return AdFragmentFactory()
    }
}
