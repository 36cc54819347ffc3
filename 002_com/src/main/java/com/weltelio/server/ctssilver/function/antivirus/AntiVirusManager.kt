/*
 * Simulates a scan and a clean pass as suspend loops that pause a random time per item and push
 * progress to listeners. scanEachItem marks each item complete through scanItemResult, adds it to
 * the shared result list and reports the list plus a percentage. cleanRisk walks the selected
 * names the same way, reporting the percent and then the name. The companion object keeps one
 * lazily built instance.
 */
package com.weltelio.server.ctssilver.function.antivirus

import kotlinx.coroutines.delay
import java.util.Collections
import java.util.Random
import java.util.concurrent.TimeUnit

class AntiVirusManager {
    private val mRandom by lazy { Random() }
    val mScanAntiVirusItemList by lazy { mutableListOf<VirusItemInfo>() }

    var isRunning: Boolean = false
    @JvmField
    var scanListener: ScanListener? = null
    @JvmField
    var cleanListener: ThreatListener? = null

    private var timer = TimeUnit.MINUTES.toMillis(30)

    private val mSelectedNameList = Collections.synchronizedList<String>(ArrayList())

    suspend fun scanItemResult(itemObj: VirusItemInfo) {
        // Waits 150 to 199 ms, because nextInt(50) gives 0 to 49.
        delay(mRandom.nextInt(50) + 150L)
        itemObj.isComplete = true
    }

    suspend fun scanEachItem(itemBeanList: List<VirusItemInfo>) {
        val len = itemBeanList.size
        var step = 0
        ArrayList<VirusItemInfo>()
        for (info in itemBeanList) {
            step++
            scanItemResult(info)
            // Results add up across calls, and nothing in this class clears the list.
            mScanAntiVirusItemList.add(info)
            if (scanListener != null) {
                scanListener?.reportResults(mScanAntiVirusItemList)
                // Integer percent: with 3 items the steps report 33, 66 and 100. An empty list
                // skips the loop, so there is no division by zero.
                scanListener?.reportProgress(step * 100 / len)
            }
        }
    }

    suspend fun cleanRisk() {
        val len = mSelectedNameList.size
        var step = 0
        for (selectedName in mSelectedNameList) {
            step++
            delay(mRandom.nextInt(50) + 300L)

            cleanListener?.reportStatus(step * 100 / len)
            cleanListener?.reportThreat(selectedName)
        }
    }

    fun getSelectedNames(): List<String> {
        return mSelectedNameList
    }

    companion object {
        val mAntiVirusManager by lazy { AntiVirusManager() }
        @Synchronized
        fun getInstance(): AntiVirusManager {
            return mAntiVirusManager
        }
    }

}
