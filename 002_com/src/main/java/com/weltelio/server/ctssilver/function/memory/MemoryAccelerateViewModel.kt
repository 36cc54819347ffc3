/*
 * Runs a two-step memory speed-up screen through LiveData. loadMemoryAppInfo gets the app list
 * from AppMemoryCollector, attaches icons, drops this app's own entry and publishes the list and
 * its size on the main thread. startSpeedUp reads that published list, so it needs the load to
 * have finished first. It then kills each package's background processes in turn and counts
 * mMemoryAppCount down after a random pause per app. Both paths set mCleanAppCompleteState to true
 * once nothing is left to do.
 */
package com.weltelio.server.ctssilver.function.memory

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemoryAccelerateViewModel : ViewModel() {

    val mMemoryAppInfo by lazy { MutableLiveData<List<AppInfo>>() }

    val mMemoryAppCount by lazy { MutableLiveData<Int>() }

    //加速完成
    val mCleanAppCompleteState by lazy { MutableLiveData<Boolean>() }

    var speedUpJob: Job? = null

    /**
     * While false, startSpeedUp waits after each app, polling every 100 ms until it turns true
     * again.
     */
    var idle = true

    private val random = Random()

    /**
     * Set to the loaded list size; the speed-up countdown does not change it.
     */
    @JvmField
    var runningAppCount = 0

    fun loadMemoryAppInfo() {
        viewModelScope.launch {
            // Any exception from the collector becomes null, which ends the coroutine without any
            // LiveData update.
            val data = try {
                AppMemoryCollector.getAppMemoryList(AppContextHolder.instance.context)
            } catch (e: Exception) {
                null
            } ?: return@launch
            val pm = AppContextHolder.instance.context.packageManager
            var findAppInfo: AppInfo? = null
            data.forEach {
                // An unknown package leaves appIcon null instead of failing the whole load.
                it.appIcon = it.packageName?.let {
                    try {
                        val appInfo = pm.getApplicationInfo(it, 0)
                        appInfo.loadIcon(pm)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                }
                if (TextUtils.equals(it.packageName, AppContextHolder.instance.context.packageName)) {
                    findAppInfo = it
                }
            }
            // Removing after the loop avoids changing the list while forEach walks it, and it
            // keeps startSpeedUp from targeting this app.
            findAppInfo?.let {
                data.remove(it)
            }
            // LiveData.value must be set on the main thread; an empty list also reports completion
            // at once.
            withContext(Dispatchers.Main) {
                mMemoryAppInfo.value = data
                mMemoryAppCount.value = data.size
                runningAppCount = data.size
                if (data.isEmpty()) {
                    mCleanAppCompleteState.postValue(true)
                }
            }
        }
    }

    //开始加速
    fun startSpeedUp(): Job {
        return viewModelScope.launch {
            val list = mMemoryAppInfo.value
            // Nothing has been published yet, so completion is reported immediately.
            if (list == null) {
                mCleanAppCompleteState.postValue(true)
                return@launch
            }
            var runningCount = list.size
            list.forEach {
                it.packageName?.let {
                    if (it.isNotEmpty()) {
                        val collector = AppMemoryCollector
                        val context = AppContextHolder.instance.context
                        // kill the app's background processes and remember when it was released
                        synchronized(collector) {
                            val activityManager =
                                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            activityManager.killBackgroundProcesses(it)
                            AppMemoryCollector.lastScanTimes[it] = System.currentTimeMillis()
                        }
                    }
                }
                // The pause also runs for entries with a null or empty package, so the count drops
                // one step per list entry.
                delay(interval)
                runningCount -= 1
                // For a list of 3 entries this posts 2, then 1, then 0.
                mMemoryAppCount.postValue(runningCount)
                while (!idle) {
                    delay(100)
                }
            }
            mCleanAppCompleteState.postValue(true)
        }
    }

    /**
     * Random pause of 360 to 1159 ms, because nextInt(800) yields 0 to 799.
     */
    private val interval: Long get() = 360L + random.nextInt(800)
}
