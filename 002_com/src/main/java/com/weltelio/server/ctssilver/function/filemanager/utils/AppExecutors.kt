/*
 * Creates two separate fixed pools of three threads each when it is constructed, and exposes one
 * as the disk executor and the other as the network executor.
 */
package com.weltelio.server.ctssilver.function.filemanager.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors {
    val diskIo: Executor
    val networkIo: Executor

    companion object {
        var instance: AppExecutors? = null
    }

    init {
        val diskIO: Executor = Executors.newFixedThreadPool(3)
        val networkIO: Executor = Executors.newFixedThreadPool(3)
        val mainThread: Handler = Handler(Looper.getMainLooper())
        diskIo = diskIO
        networkIo = networkIO
    }
}
