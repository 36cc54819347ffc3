package privacy

import prefs.PrefsManager
import com.jalritec.module_base.BaseApp

object CommonPrefs {
    class PrefsWriter {
        fun putBool(key: String, value: Boolean) {
            common.edit().putBoolean(key, value).apply()
        }

        fun putLong(key: String, value: Long) {
            common.edit().putLong(key, value).apply()
        }
    }

    /**
     * Opened when CommonPrefs is first used, so BaseApp.getApp() must already be available.
     */
    @JvmField
    val common = PrefsManager
        .get(BaseApp.getApp())
        .getEditor("common")

    @JvmField
    val writer = PrefsWriter()
}
