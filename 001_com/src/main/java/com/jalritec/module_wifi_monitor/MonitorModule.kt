/*
 * Stores the given Application in SystemServiceHolder when the module is initialised.
 */
package com.jalritec.module_wifi_monitor

import android.app.Application
import app.service.SystemServiceHolder

class MonitorModule {

    fun onInitModule(app: Application) {
        SystemServiceHolder.application = app
    }

}
