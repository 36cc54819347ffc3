/*
 * Keeps long values in a preference store named "common", opened once when the companion first
 * loads and shared by both the save and the load function.
 */
package com.weltelio.server.ctssilver.common.utils

import app.core.AppContextHolder
import prefs.PreferenceStore
import prefs.PrefsManager

class CommonPrefs {
    companion object PrefsAccessor {
        private val prefs: PreferenceStore = PrefsManager.get(AppContextHolder.context).getEditor("common")

        fun saveLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

        fun loadLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    }
}
