package com.weltelio.server.ctssilver.function.util

import core.AppLibrary
import prefs.PrefsManager
import prefs.PreferenceStore

class AppMPSPUtils {
    companion object {
        /**
         * One shared instance, created under a lock on first access.
         */
        val instance: AppMPSPUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppMPSPUtils() }
    }

    private var sp: PreferenceStore = PrefsManager.get(AppLibrary.app).get("app_sp")

}
