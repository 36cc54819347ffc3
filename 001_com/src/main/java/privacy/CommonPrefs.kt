package privacy

import prefs.PrefsManager
import app.core.AppContextHolder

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
     * Opened when CommonPrefs is first used, so AppContextHolder.context must already be set.
     */
    @JvmField
    val common = PrefsManager
        .get(AppContextHolder.context)
        .getEditor("common")

    @JvmField
    val writer = PrefsWriter()
}
