/*
 * Hands out one lazily built, synchronized shared instance whose sp field opens the "app_sp" store
 * at construction, so AppContextHolder.context must be set before first use.
 */
package com.weltelio.server.ctssilver.function.util

import app.core.AppContextHolder
import prefs.PrefsManager
import prefs.PreferenceStore

class AppMPSPUtils {
    companion object {
        val instance: AppMPSPUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppMPSPUtils() }
    }

    @JvmField
    var sp: PreferenceStore = PrefsManager.get(AppContextHolder.context).getEditor("app_sp")

}
