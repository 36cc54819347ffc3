/*
 * Extension that fills HomeGarbageViewModel's LiveData on the main dispatcher. timeMillis gets the
 * cleaner's recorded garbage size, or an estimate based on total memory. status and count get
 * random numbers.
 */
package com.weltelio.server.ctssilver.function.main

import com.weltelio.server.ctssilver.common.utils.MemInfo
import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun HomeGarbageViewModel.loadData() {
    val clearManager = JSGarbageCleanManager.getInstance()
    coroutineScope {
        withContext(Dispatchers.Main) {
            val lastGarbageSize = clearManager.garbageSize
            // A size of 0 means nothing is recorded, so the estimate branch runs.
            if (lastGarbageSize != 0L) {
                timeMillis.postValue(lastGarbageSize)

            } else {
                // 没有记录时按总内存的 40%~79% 估算
                val percent2 = Random.nextInt(40) + 40
                // The MemTotal value times 1024 times the percent, over 100: for example,
                // 4,000,000 at 50 percent gives 2,048,000,000.
                timeMillis.postValue(MemInfo.readMemInfo("MemTotal") * percent2 * 1024 / 100)

            }
            // nextInt(n) yields 0 to n-1, so batteryTemp is 8 to 14 and virusCount is 40 to 59.
            val batteryTemp: Int = Random.nextInt(7) + 8
            val virusCount: Int = Random.nextInt(20) + 40
            status.postValue(batteryTemp)
            count.postValue(virusCount)

        }


    }
}
