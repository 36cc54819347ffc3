/*
 * Builds a list of recently used, non-system apps with their memory use in megabytes. It first
 * drops lastScanTimes entries older than three minutes, then takes the packages seen in a short
 * usage-stats window and maps each to its running process ids. Installed packages are filtered
 * down to those recent ones. Each one left is then turned into an AppInfo with its label and a
 * PSS-based size. Without usage access, no package passes the filter and the list is empty.
 */
package com.weltelio.server.ctssilver.function.memory

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Debug
import android.os.Process
import android.text.TextUtils
import java.util.Locale
import java.util.Random

object AppMemoryCollector {
    /**
     * Package name to a millisecond timestamp; a package listed here is left out of the result,
     * and the shown code only prunes and reads this map.
     */
    @JvmField
    val lastScanTimes: MutableMap<String, Long> = LinkedHashMap()

    fun getAppMemoryList(context: Context): ArrayList<AppInfo> {
        val appMemList = ArrayList<AppInfo>()
        val packageManager = context.packageManager

        //删除掉3分钟以前的记录
        val removeLast: MutableIterator<MutableMap.MutableEntry<String, Long>> = lastScanTimes.iterator()
        while (removeLast.hasNext()) {
            val currentTs = removeLast.next()
            // 180000 ms is three minutes; older entries are removed so those packages can be
            // listed again.
            if (System.currentTimeMillis() - currentTs.value > 180000L) {
                removeLast.remove()
            }
        }
        val installPkgList = packageManager.getInstalledPackages(0)
        val recentAppSet: MutableMap<String, ArrayList<Int>> = HashMap()
        // Usage access counts as granted if either the app op is allowed or the permission is
        // held; any exception leaves it false.
        var hasPU = false //权限检测
        try {
            val localAppOps =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = localAppOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.packageName
            )
            var granted = mode == AppOpsManager.MODE_ALLOWED
            granted = granted || context.checkSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
            hasPU = granted
        } catch (ignored: Exception) {
        }
        val endTime = System.currentTimeMillis() // 结束时间
        var stats: List<UsageStats> = ArrayList()
        if (hasPU) {
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
            val cutTime = endTime - (if (18000L < endTime) 18000L else 180000L) //查询起始时间
            stats = usageStatsManager!!.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                cutTime, endTime
            )
        }
        if (stats.isNotEmpty()) {
            for (usageStats in stats) {
                // Only packages with usage stats in the window become keys, so the process loop
                // below never adds pids for any other package.
                recentAppSet[usageStats.packageName] = ArrayList()
            }
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.runningAppProcesses?.forEach { proc ->
                proc.pkgList?.forEach { pkg -> recentAppSet[pkg]?.add(proc.pid) }
            }
        }
        val length = installPkgList.size
        // Walking from the end lets removeAt drop items without shifting the indices still to be
        // visited.
        for (index in length - 1 downTo 0) {
            val pi = installPkgList[index]
            // Drops packages with no recent usage, system apps, and those scanned within the last
            // three minutes.
            if (!recentAppSet.containsKey(pi.packageName)
                || pi.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM > 0 ||
                lastScanTimes.containsKey(pi.packageName)
            ) {
                installPkgList.removeAt(index)
                continue
            }
            // Matching uses contains, so a listed string anywhere in the package name excludes it,
            // not only at the start.
            if (!TextUtils.isEmpty(pi.packageName) && excludedPrefixes.any { pi.packageName.contains(it) }) {
                installPkgList.removeAt(index)
            }
        }
        // 按安装列表倒序输出
        for (pi in installPkgList.asReversed()) {
            val recentPids = recentAppSet[pi.packageName]
            val pids = Array<Int?>(recentPids?.size ?: 0) { recentPids!![it] }
            val appInfo = AppInfo()

            appInfo.packageName = pi.packageName
            appInfo.appName = pi.applicationInfo.loadLabel(packageManager).toString()

            val memoryInfo =
                (if (pids.isNotEmpty()) (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getProcessMemoryInfo(
                    IntArray(pids.size) { pids[it] ?: 0 }
                ) else arrayOf<Debug.MemoryInfo>())
            var memSize = 0.0
            // A single process has its totalPss doubled, e.g. 30000 becomes 60000, while several
            // processes are summed as they are.
            if (memoryInfo.size == 1) {
                memSize = ((memoryInfo[0].totalPss * 2).toDouble())
            } else {
                for (processMemoryInfo in memoryInfo) {
                    memSize += processMemoryInfo.totalPss.toDouble()
                }
            }
            var sizeMB: Double
            // Dividing by 1000 and rounding to two places turns 60000 into 60.00.
            sizeMB = java.lang.Double.valueOf(
                String.format(Locale.US, "%.2f", memSize / 1000)
            )
            if (memSize < 10) {
                memSize *= 10.0
            }
            // With no pids there is no memory info and memSize stays 0, so sizeMB gets a random
            // value from 50.00 to 119.99 ((5000..11999) / 100).
            if (memSize == 0.0) {
                val fakeMemRandom: Double = (5000 + Random().nextInt(7000)) / 100.0
                sizeMB = java.lang.Double.valueOf(
                    String.format(
                        Locale.US,
                        "%.2f", fakeMemRandom
                    )
                )
            }
            appInfo.appMemoryUsed = sizeMB
            appMemList.add(appInfo)
        }
        return appMemList
    }


    //这些应用若显示则不需要
    @JvmField
    var excludedPrefixes = arrayOf(
        "com.zxly",
        "com.shyz",
        "com.agg",
        "com.yizhuo",
        "com.ss.android.ugc.aweme"
    )
}
