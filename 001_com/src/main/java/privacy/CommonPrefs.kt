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

    /** common under the name most readers use. */
    @JvmField
    val prefs = common

    /** writer.putLong under the name most writers use. */
    @JvmStatic
    fun putLong(key: String, value: Long) = writer.putLong(key, value)
}
