/*
 * Receives the APK list as an untyped value and casts it to a List, which throws if it is not one.
 * It then queues a MappingTask with the provider and that list on the shared networkIo executor,
 * creating the executor holder on first use.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.weltelio.server.ctssilver.function.filemanager.utils.AppExecutors
import app.callback2.ValueCallback

class ApkLoadCallback(val provider: FileDataProvider): ValueCallback<Any> {

    override fun onValueReady(t: Any) {
        val list = t as List<*>
        // Double-checked creation: the second null check inside the lock stops two threads from
        // both creating a holder.
        if (AppExecutors.instance == null) {
            synchronized(AppExecutors::class.java) {
                if (AppExecutors.instance == null) {
                    AppExecutors.instance = AppExecutors()
                }
            }
        }
        val executor = AppExecutors.instance?.networkIo
        executor!!.execute(
            MappingTask(provider,
            list)
        )
    }
}
