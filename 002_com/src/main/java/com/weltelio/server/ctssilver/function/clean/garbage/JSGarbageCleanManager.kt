/*
 * Scans the device for junk in parallel coroutines, keeps the results in one shared manager, and
 * saves them to SharedPreferences so a new manager starts from the last scan. scanAllGarbage is
 * the entry point. It takes scanLock and skips the work if a scan finished within three minutes.
 * Otherwise it clears the stored results, runs four sibling coroutines on an eight-thread pool
 * (per-app junk, APK files, system junk plus a memory entry, and per-app caches), and blocks the
 * caller until they end. Unless scanJob was cancelled, it then recomputes garbageSize, writes the
 * lists with saveScanResults and stamps last_scan_time. The manager acts as its own
 * ProgressCallback, so sizes found during the scan accumulate in garbageSize, and release drops
 * the instance so the next getInstance builds a fresh one that reloads the saved results.
 */
package com.weltelio.server.ctssilver.function.clean.garbage

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import app.core.AppContextHolder
import scanner.scanApkGarbage
import scanner.scanGarbageForApps
import com.alibaba.fastjson.JSON
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers
import com.weltelio.server.ctssilver.common.utils.MemInfo
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 垃圾清理管理
 *
 *
 */
class JSGarbageCleanManager constructor() : ProgressCallback {
    /**
     * Held for the whole of scanAllGarbage; a caller that fails tryLock waits for the running
     * holder, then returns without scanning, and its finally block releases the lock again.
     */
    val scanLock: Lock by lazy {
        ReentrantLock()
    }

    //广告垃圾
    val allAdGarbage: MutableList<GarbageInfoLevelOne> by lazy {
        arrayListOf()
    }

    //缓存垃圾
    val allCacheGarbage: MutableList<GarbageInfoLevelOne> by lazy {
        arrayListOf()
    }

    //卸载残留
    val allUninstallGarbage: MutableList<GarbageInfoLevelOne> by lazy {
        arrayListOf()
    }

    //安装包
    val allApkFiles: MutableList<GarbageInfoLevelOne> by lazy {
        arrayListOf()
    }
    //系统垃圾
    val systemGarbage: MutableList<GarbageInfoLevelOne> by lazy {
        arrayListOf()
    }
    //正在运行的应用
    val allAppRunning: MutableList<GarbageInfoLevelOne> by lazy {
        // Not emptied by clearScanResults and not filled by the scan here; it is only restored in
        // init and written by saveScanResults when non-empty.
        arrayListOf()
    }

    /**
     * Receives onComplete for each progress report and reportItem for each found location; set by
     * setCallback and nulled by release.
     */
    var resultCallback: CleanCallback? = null
    /**
     * Taken from AppContextHolder in init and nulled by release; while null, prefs() returns null,
     * so nothing is loaded, saved or time-stamped, and the per-app group of the scan is skipped.
     */
    var appContext: Context? = null
    /**
     * Bytes of junk: loaded from last_scan_garbage_size in init, reset to 0 by clearScanResults,
     * raised by onProgress while a scan runs, and then replaced by updateTotalSize once the scan
     * completes.
     */
    var garbageSize: Long = 0

    /**
     * One level-one entry whose subGarbages hold a level-two item per app with cache and whose
     * totalSize is their sum; null until a scan or a saved result provides it.
     */
    var appCacheGarbage: GarbageInfoLevelOne? = null

    /** Set by the one-tap optimiser; told each location the scan reports. */
    @JvmField
    var scanner: ScanListener? = null

    //扫描应用垃圾的协程
    var appScanJob: Job? = null
    //来源于：调用垃圾扫描接口时，scanAllGarbage协程
    var scanJob: Job? = null
    //扫描所用的线程池调度器
    val scanDispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()

    /**
     * 判断最近是否扫描过
     */
    fun isScannedRecently(): Boolean {
        // Without preferences there is no saved time, so a scan is treated as due.
        val prefs = this.prefs() ?: return false
        val historyTime = prefs.getLong(
            "last_scan_time",
            0
        )
        // A missing key reads as 0, so the difference is huge and the result false; after a save
        // at time t the result stays true until t + 180000 ms.
        return System.currentTimeMillis() - historyTime < TimeUnit.MINUTES.toMillis(3)
    }

    /** Results of a scan of the last three minutes are at hand, so no new scan is needed. */
    fun hasGarbage(): Boolean = garbageSize > 0 && isScannedRecently()

    /**
     * Delegates to scanAllGarbage, so it blocks the calling thread until the scan ends, or returns
     * at once if a scan finished within three minutes.
     */
    fun startScan() = scanAllGarbage()

    /**
     * Compares by identity, so a listener can detach only itself and cannot clear one that another
     * caller set.
     */
    fun removeListener(listener: ScanListener?) {
        if (scanner === listener) scanner = null
    }

    /**
     * Replaces any previous callback; only one callback at a time receives progress and item
     * reports.
     */
    fun setCallback(listener: CleanCallback) {
        this.resultCallback = listener
    }

    /**
     * Restores the last saved scan so that hasGarbage and the lists are usable before any new scan
     * runs; each key is read independently of the others.
     */
    init {
        appContext = AppContextHolder.context
        //默认读取缓存
        val prefs = this.prefs()
        if (prefs != null) {
            garbageSize = prefs.getLong(
                "last_scan_garbage_size",
                0
            )
            var str = prefs.getString(
                "last_scan_all_ad_garbage",
                null
            )
            // A missing key leaves the list as created. A present key empties the list first, so a
            // parse failure leaves it empty rather than holding stale data.
            if (str != null) {
                allAdGarbage.clear()
                try {
                    var data = JSON.parseArray(
                        str,
                        GarbageInfoLevelOne::class.java
                    )
                    allAdGarbage.addAll(data)
                } catch (ignored: Exception) {
                }
            }
            // The same pattern repeats for the cache, uninstall, APK, system and running-app
            // lists, each under its own key.
            str = prefs.getString(
                "last_scan_all_cache_garbage",
                null
            )
            if (str != null) {
                allCacheGarbage.clear()
                try {
                    var data = JSON.parseArray(
                        str,
                        GarbageInfoLevelOne::class.java
                    )
                    allCacheGarbage.addAll(data)
                } catch (ignored: Exception) {
                }
            }
            str = prefs.getString(
                "last_scan_all_uninstall_garbage",
                null
            )
            if (str != null) {
                allUninstallGarbage.clear()
                try {
                    var data = JSON.parseArray(
                        str,
                        GarbageInfoLevelOne::class.java
                    )
                    allUninstallGarbage.addAll(data)
                } catch (ignored: Exception) {
                }
            }
            str = prefs.getString(
                "last_scan_all_apk_files",
                null
            )
            if (str != null) {
                allApkFiles.clear()
                try {
                    var data = JSON.parseArray(
                        str,
                        GarbageInfoLevelOne::class.java
                    )
                    allApkFiles.addAll(data)
                } catch (ignored: Exception) {
                }
            }
            str = prefs.getString(
                "last_scan_all_system_garbage",
                null
            )
            if (str != null) {
                systemGarbage.clear()
                try {
                    var data = JSON.parseArray(
                        str,
                        GarbageInfoLevelOne::class.java
                    )
                    systemGarbage.addAll(data)
                } catch (ignored: Exception) {
                }
            }
            str = prefs.getString(
                "last_scan_all_app_running",
                null
            )
            if (str != null) {
                allAppRunning.clear()
                try {
                    var data = JSON.parseArray(
                        str,
                        GarbageInfoLevelOne::class.java
                    )
                    allAppRunning.addAll(data)
                } catch (ignored: Exception) {
                }
            }

            // The app cache is stored as a single object, not an array; if parsing fails,
            // appCacheGarbage stays null.
            str = prefs.getString(
                "last_scan_app_cache",
                null
            )
            if (str != null) {
                try {
                    appCacheGarbage = JSON
                        .parseObject(str, GarbageInfoLevelOne::class.java)
                } catch (ignored: Exception) {
                }
            }
        }

    }

    /** The one-tap optimiser's handle: the shared manager, which also runs the scan. */
    class Controller {
        /**
         * Both accessors return the same lazily created shared manager.
         */
        fun get(): JSGarbageCleanManager = getInstance()

        fun getScanner(): JSGarbageCleanManager = getInstance()

        /**
         * Releases the scanner listener while sharedInstance still exists, then tears down the
         * manager; after this, the next get() constructs a new instance.
         */
        fun release() {
            sharedInstance?.scanner?.release()
            JSGarbageCleanManager.release()
        }
    }

    companion object {
        /**
         * Holds the single manager between getInstance and release; null means the next
         * getInstance constructs one, which reloads the saved results in init.
         */
        var sharedInstance: JSGarbageCleanManager? = null

        /**
         * Exposed as a static field so Java callers can reach the Controller directly.
         */
        @JvmField
        val instance = Controller()

        /**
         * Synchronized so that concurrent first calls create only one manager.
         */
        @Synchronized
        fun getInstance(): JSGarbageCleanManager {
            if (sharedInstance == null) {
                sharedInstance =
                    JSGarbageCleanManager()
            }
            return sharedInstance!!
        }

        /**
         * Tears down the current manager. Its in-memory results are cleared (the copy saved in
         * preferences stays), its jobs are cancelled and its thread pool is closed. Dropping the
         * reference means later getInstance calls get a new manager with a new pool.
         */
        fun release() {
            sharedInstance?.apply {
                // Runs before the try, so the lists are emptied even if a later teardown step
                // throws.
                clearScanResults()
                try {
                    resultCallback = null
                    scanJob?.let { Helpers.checkActive(it) }
                    appScanJob?.let { Helpers.checkActive(it) }
                    // Cancels the per-app job before its parent; a scanAllGarbage blocked on
                    // scanJob then sees it cancelled and skips saving.
                    appScanJob?.cancel()
                    scanJob?.cancel()
                    Helpers.cancelJob(scanDispatcher, null)
                    Helpers.cancelChildren(scanDispatcher)
                    // Closing the dispatcher shuts down the eight threads created for this
                    // instance.
                    scanDispatcher.close()
                    scanLock.unlock()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Placed after the try, so it runs even when a teardown step throws; prefs() then
                // returns null for this instance.
                appContext = null
            }
            sharedInstance = null
            System.gc()
        }
    }

    fun prefs(): SharedPreferences? {
        // Returns null when appContext is missing, and each caller here treats that as having no
        // saved state.
        if (appContext == null) {
            return null
        }
        return appContext!!.getSharedPreferences(
            "garbage_clean_config",
            Context.MODE_PRIVATE
        )
    }

    /**
     * 获取垃圾文件列表总大小
     */
    fun sumSize(list: MutableList<GarbageInfoLevelOne>): Long {
        // Adds each entry's totalSize; an empty list gives 0.
        var totalSize = 0L
        for (garbageInfoLevelOne in list) {
            totalSize += garbageInfoLevelOne.totalSize
        }
        return totalSize
    }

    /**
     * 更新总垃圾大小
     */
    fun updateTotalSize() {
        // Counts the five result lists plus the app cache, but not allAppRunning. For example, ad
        // 1000, APK 500 and system 2000, with the other lists empty and an app cache of 300, give
        // 3800.
        garbageSize = sumSize(allAdGarbage) +
                sumSize(allApkFiles) +
                sumSize(systemGarbage) +
                sumSize(allCacheGarbage) +
                sumSize(allUninstallGarbage) +
                (appCacheGarbage?.totalSize ?: 0L)
    }

    /**
     * 清空扫描结果
     */
    fun clearScanResults() {
        // Leaves allAppRunning and the saved preferences untouched; a later saveScanResults
        // overwrites or removes the saved keys.
        garbageSize = 0L
        allAdGarbage.clear()
        allCacheGarbage.clear()
        allUninstallGarbage.clear()
        allApkFiles.clear()
        systemGarbage.clear()
        appCacheGarbage = null
    }

    /**
     * 正式开启扫描
     */
    @Synchronized
    fun scanAllGarbage() {
        // Any exception from the scan is swallowed, and the finally block releases scanLock on
        // every path, including the early returns.
        try {
            // If another thread holds scanLock, this call waits for it and then returns without
            // scanning, unlocking in finally.
            if (!scanLock.tryLock()) {
                scanLock.lock()
                return
            }
            // Keeps the previous results when the last scan ended less than three minutes ago;
            // clearing happens only after this check.
            if (isScannedRecently()) {
                return
            }

            // Emptied before the coroutines start, because the APK and system groups append
            // straight into the stored lists.
            clearScanResults()

            // Parent of the four scan groups below; joining it waits for all of them, including
            // the first group's own wait on appScanJob.
            scanJob = GlobalScope.launch(scanDispatcher) {
                //启动扫描垃圾
                launch(scanDispatcher) {
                    //1.获取扫描路径
                    val dbHelper = GarbagePathDB.getInstance()
                    //2.获取应用名称
                    val appInfos = arrayListOf<GarbageAppInfo>()
                    // Reads every row of app_info_clean; a query or read error is printed, and the
                    // rows read so far are kept.
                    dbHelper.readableDatabase.apply {
                        try {
                            val cursor: Cursor? = query(
                                "app_info_clean",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                            if (cursor != null) {
                                cursor.use {
                                    if (it.moveToFirst()) {
                                        do {
                                            val appInfo = GarbageAppInfo()
                                            // Column indexes are looked up again for every row.
                                            val idIndex: Int = it.getColumnIndex("id")
                                            val pkgNameIndex: Int = it.getColumnIndex("packageName")
                                            val appNameIndex: Int = it.getColumnIndex("appName")
                                            //id
                                            appInfo.id = it.getLong(idIndex)
                                            //pkgName
                                            appInfo.packageName = it.getString(pkgNameIndex)
                                            //appName
                                            appInfo.appName = it.getString(appNameIndex)
                                            appInfos.add(appInfo)
                                        } while (it.moveToNext())
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //3.扫描垃圾
                    var size = appInfos.size
                    // Shared by all four slice scans and copied into the stored lists only after
                    // every slice finishes.
                    val tempAdGarbage = arrayListOf<GarbageInfoLevelOne>()
                    val tempCacheGarbage = arrayListOf<GarbageInfoLevelOne>()
                    val tempUninstallGarbage = arrayListOf<GarbageInfoLevelOne>()

                    // Splits the apps into four slices, with the last taking the remainder. With
                    // 10 apps, size/4 is 2, giving [0,2), [2,4), [4,6) and [6,10). With 3 apps,
                    // the first three slices are empty and the last holds all three.
                    val subList1 = appInfos.subList(0, size / 4)
                    val subList2 = appInfos.subList(size / 4, size / 4 * 2)
                    val subList3 = appInfos.subList(size / 4 * 2, size / 4 * 3)
                    val subList4 = appInfos.subList(size / 4 * 3, size)
                    // Uses the instance's context rather than AppContextHolder, so a released
                    // manager skips this group.
                    val context = this@JSGarbageCleanManager.appContext
                    // Without a context no app scan runs and the three stored lists keep their
                    // cleared state.
                    context?.let {
                        // Started in GlobalScope on the same pool, so it is not a child of
                        // scanJob; the join below is what ties its end to this group.
                        appScanJob = GlobalScope.launch(scanDispatcher) {
                            // Each slice runs in its own child coroutine on scanDispatcher, with
                            // the manager passed as the progress callback.
                            launch {
                                scanGarbageForApps(
                                    it,
                                    subList1,
                                    tempAdGarbage,
                                    tempCacheGarbage,
                                    tempUninstallGarbage, this@JSGarbageCleanManager
                                )
                            }
                            launch {
                                scanGarbageForApps(
                                    it,
                                    subList2,
                                    tempAdGarbage,
                                    tempCacheGarbage,
                                    tempUninstallGarbage, this@JSGarbageCleanManager
                                )
                            }
                            launch {
                                scanGarbageForApps(
                                    it,
                                    subList3,
                                    tempAdGarbage,
                                    tempCacheGarbage,
                                    tempUninstallGarbage, this@JSGarbageCleanManager
                                )
                            }
                            launch {
                                scanGarbageForApps(
                                    it,
                                    subList4,
                                    tempAdGarbage,
                                    tempCacheGarbage,
                                    tempUninstallGarbage, this@JSGarbageCleanManager
                                )
                            }
                        }
                        // The stored lists are replaced only after all four slices finish, so
                        // readers see either the old results or the full new ones.
                        runBlocking { appScanJob?.join() } // 阻塞等待所有任务完成
                        // A cancelled app scan leaves the stored lists in the state
                        // clearScanResults put them in.
                        if (appScanJob?.isCancelled == true) return@let
                        allAdGarbage.clear()
                        allAdGarbage.addAll(tempAdGarbage)
                        allCacheGarbage.clear()
                        allCacheGarbage.addAll(tempCacheGarbage)
                        allUninstallGarbage.clear()
                        allUninstallGarbage.addAll(tempUninstallGarbage)
                    }
                }
                //启动扫描安装包
                launch(scanDispatcher) {
                    val context = AppContextHolder.context
                    val myProgressCallback: ProgressCallback? = this@JSGarbageCleanManager
                    // Emptied again here because this group writes straight into the stored list.
                    allApkFiles.clear()
                    val apks = allApkFiles

                    // Matches are gathered here and appended to allApkFiles in one step at the
                    // end.
                    val tempApks = arrayListOf<GarbageInfoLevelOne>()
                    val cr = context.contentResolver
                    // When cancelled, nothing is queried and tempApks stays empty.
                    if (myProgressCallback == null || !myProgressCallback.isCanceled()) {
                        var cursor: Cursor? = null
                        try {
                            // Finds MediaStore rows whose path contains .apk anywhere, such as
                            // /sdcard/Download/a.apk, reading each row's path and size.
                            cursor = cr.query(
                                MediaStore.Files.getContentUri("external"),
                                arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE) /* 要获取的字段 */,
                                MediaStore.Files.FileColumns.DATA + " like ?" /* 筛选条件 */,
                                arrayOf("%.apk%") /* 筛选条件的值 */,
                                null /* 排序方式 */
                            )
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    // This check is not part of the loop condition, so cancelling
                                    // skips the remaining rows one by one instead of leaving the
                                    // loop.
                                    if (myProgressCallback == null || !myProgressCallback.isCanceled()) {
                                        val path = cursor.getString(0)
                                        val size = cursor.getLong(1)
                                        val garbageInfo: GarbageInfoLevelOne? =
                                            scanApkGarbage(
                                                context =
                                                context,
                                                path = path,
                                                size = size,
                                                progressCallback = myProgressCallback
                                            )
                                        // Rows for which scanApkGarbage returns null are dropped.
                                        if (garbageInfo != null) {
                                            tempApks.add(garbageInfo)
                                        }
                                    }
                                } while (cursor.moveToNext())
                            }
                        } catch (ignored: Exception) {

                        } finally {
                            // Closed in finally so the cursor is released even when handling a row
                            // throws.
                            cursor?.close()
                        }
                        //查询无结果时改用已扫描的文件
                        val scannedFiles =
                            FileDataProvider.instance.directories.value

                        // Only when MediaStore yields no APK at all does it fall back to the file
                        // manager's already scanned entries, passing each path and size to
                        // scanApkGarbage.
                        if (tempApks.isEmpty() && scannedFiles != null && !scannedFiles.isEmpty()) {
                            for (scannedFile in scannedFiles) {
                                val garbageInfo: GarbageInfoLevelOne? =
                                    scanApkGarbage(
                                        context =
                                        context,
                                        path = scannedFile.path,
                                        size = scannedFile.size,
                                        progressCallback = myProgressCallback
                                    )
                                if (garbageInfo != null) {
                                    tempApks.add(garbageInfo)
                                }
                            }
                        }
                    }
                    apks.addAll(tempApks)
                }
                //启动扫描系统垃圾
                launch(scanDispatcher) {
                    val context = AppContextHolder.context
                    val myProgressCallback: ProgressCallback? = this@JSGarbageCleanManager
                    // Collected first and appended to systemGarbage only after the cursor is
                    // closed.
                    val tempSysGarbage = mutableListOf<GarbageInfoLevelOne>()
                    if (myProgressCallback == null || !myProgressCallback.isCanceled()) {
                        // Bytes of matching files found on disk; they form one aggregate entry,
                        // not one entry per file.
                        var totalSize = 0L
                        var cursor: Cursor? = null
                        try {
                            // Selects MediaStore rows whose path contains cache or .thumbnails,
                            // plus rows matching the third clause, with no arguments to bind.
                            cursor = context.contentResolver.query(
                                /**查询条件*/
                                MediaStore.Files.getContentUri("external"),
                                /**要获取的字段*/
                                arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE),
                                /**筛选条件*/
                                MediaStore.Files.FileColumns.DATA + " like '%cache%' or " +
                                        MediaStore.Files.FileColumns.DATA + " like '%.thumbnails%' or " +
                                        MediaStore.Files.FileColumns.DATA + " == 0 ",
                                /**筛选条件的值*/
                                null,
                                /**排序方式*/
                                null
                            )
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        if (myProgressCallback == null || !myProgressCallback.isCanceled()) {
                                            var path = cursor.getString(0);
                                            val mFile = File(path)
                                            // A row counts only if its path exists and
                                            // File.canExecute is true for it; the size added is
                                            // the MediaStore size, not a fresh file length.
                                            if (mFile.exists() && mFile.canExecute()) {
                                                val fileSize = cursor.getLong(1)
                                                totalSize += fileSize
                                                // Zero-byte rows add nothing and send no progress
                                                // report.
                                                if (0L != fileSize) {
                                                    if (myProgressCallback != null) {
                                                        myProgressCallback.onProgress(fileSize)
                                                    }
                                                }
                                            }
                                        }
                                    } while (cursor.moveToNext())
                                }
                                // No entry is made when nothing matched, so systemGarbage may end
                                // up holding only the memory entry.
                                if (totalSize != 0L) {
                                    val garbageInfoLevelOne =
                                        GarbageInfoLevelOne()
                                    garbageInfoLevelOne.garbageType =
                                        GarbageType.TYPE_OTHER
                                    garbageInfoLevelOne.totalSize = totalSize
                                    garbageInfoLevelOne.appGarbageName =
                                        AppGarbageNameType.SYSTEM_GARBAGE
                                    garbageInfoLevelOne.descp =
                                        DescPType.RECOMMENDED_CLEAN_UP
                                    tempSysGarbage.add(garbageInfoLevelOne)
                                }
                            }
                        } catch (ignored: Exception) {

                        } finally {
                            cursor?.close()
                        }
                    }
                    systemGarbage.addAll(tempSysGarbage)
                    // The memory entry is added on every run of this group, even when the query
                    // failed or was skipped by cancellation.
                    val garbageInfo =
                        GarbageInfoLevelOne()
                    garbageInfo.garbageType =
                        GarbageType.TYPE_MEMORY
                    // Used memory is MemTotal minus MemFree, Buffers and Cached. For example,
                    // 4,000,000 - (1,000,000 + 100,000 + 900,000) = 2,000,000, which times 1024
                    // gives a totalSize of 2,048,000,000.
                    val totalMemory =
                        MemInfo.readMemInfo("MemTotal") -
                                (MemInfo.readMemInfo("MemFree") +
                                        MemInfo.readMemInfo("Buffers") +
                                        MemInfo.readMemInfo("Cached"))
                    garbageInfo.totalSize =
                        totalMemory * 1024
                    garbageInfo.appGarbageName =
                        AppGarbageNameType.MEMORY_CACHE
                    garbageInfo.descp =
                        DescPType.RECOMMENDED_CLEAN_UP
                    systemGarbage.add(garbageInfo)
                }
                //启动扫描系统缓存
                launch(scanDispatcher) {
                    var context = AppContextHolder.context
                    var myProgressCallback: ProgressCallback? = this@JSGarbageCleanManager
                    // Holds one level-two item per non-system app with more than one byte of
                    // cache.
                    val systemCacheList = mutableListOf<GarbageInfoLevelTwo>()

                    // Start time for the 10-second budget checked in the loop.
                    val t = System.currentTimeMillis()
                    if (myProgressCallback == null || !myProgressCallback.isCanceled()) {
                        val resources = context.resources
                        // The resource is looked up by name at run time in this app's own package.
                        val stringId = resources.getIdentifier(
                            "system_cache",
                            "string",
                            context.packageName
                        )
                        try {
                            // Per-app cache sizes come from StorageStatsManager, queried with each
                            // app's storage volume and uid.
                            val storageStatsService =
                                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                            val pm = context.packageManager
                            val installedApplications: List<ApplicationInfo> = pm
                                .getInstalledApplications(PackageManager.GET_META_DATA)
                            for (appInfo in installedApplications) {
                                // Cancellation is checked before each app and again after the
                                // label lookup.
                                if (myProgressCallback != null && myProgressCallback.isCanceled()) {
                                    break
                                }
                                // Stops after 10 seconds and keeps the apps measured so far.
                                if (System.currentTimeMillis() - t > 10000) {
                                    break
                                }
                                // Apps flagged as system apps are skipped.
                                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) > 0) {
                                    continue
                                }
                                // An IOException leaves the value at 0, which the next check
                                // skips.
                                var cacheBytes: Long = 0L
                                try {
                                    cacheBytes = storageStatsService.queryStatsForUid(
                                        appInfo.storageUuid, appInfo.uid
                                    ).cacheBytes
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                // Skips values of 0 and 1 byte; an app with exactly 2 bytes is
                                // kept.
                                if (cacheBytes <= 1) {
                                    continue
                                }
                                val name =
                                    pm.getApplicationLabel(appInfo).toString()
                                if (myProgressCallback != null && myProgressCallback.isCanceled()) {
                                    break
                                }
                                val l2: GarbageInfoLevelTwo =
                                    GarbageInfoLevelTwo()
                                l2.packageName = appInfo.packageName
                                l2.garbageType =
                                    GarbageType.TYPE_APP_CACHE_IN_SYSTEM
                                l2.appGarbageName =
                                    resources.getString(stringId)
                                l2.garbageName = name
                                // Items start checked, so each one is selected by default.
                                l2.isChecked = true
                                l2.garbageSize = cacheBytes
                                systemCacheList.add(l2)
                                if (cacheBytes != 0L) {
                                    if (myProgressCallback != null) {
                                        myProgressCallback.onProgress(cacheBytes)
                                    }
                                }
                            }
                            // Largest cache first, so items of 5 MB and 2 MB end up in that order;
                            // an exception before this line leaves the list unsorted.
                            systemCacheList.sortByDescending { it.garbageSize }
                        } catch (ignored: Exception) {
                        }
                    }

                    // Rebuilt on every run of this group, so a cancelled or failed measurement
                    // still yields an entry, holding only the items gathered so far.
                    appCacheGarbage =
                        GarbageInfoLevelOne()
                    appCacheGarbage!!.appGarbageName =
                        AppGarbageNameType.SYSTEM_CACHE
                    appCacheGarbage?.garbageType =
                        GarbageType.TYPE_CACHE
                    // totalSize is the sum of the items; for example, 5 MB + 2 MB = 7 MB.
                    for (l2 in systemCacheList) {
                        appCacheGarbage!!.subGarbages.add(l2)
                        appCacheGarbage!!.totalSize =
                            appCacheGarbage!!.totalSize + l2.garbageSize
                    }
                }
            }

            // Blocks the calling thread, not a coroutine, until all four groups end.
            runBlocking { scanJob?.join() } // 阻塞等待所有任务完成
            // A failed or cancelled scan saves nothing.
            if (scanJob?.isCancelled == true) return

            // 更新total大小
            updateTotalSize()

            // 保存最新缓存
            saveScanResults()

            // Stamped last, after the results are written, so isScannedRecently turns true only
            // after a scan that completed and saved.
            val prefs = this.prefs()
            prefs?.edit()
                ?.putLong(
                    "last_scan_time",
                    System.currentTimeMillis()
                )
                ?.apply()
        } catch (ignored: Exception) {

        } finally {
            scanLock.unlock()
        }

    }

    /**
     * 保存扫描缓存
     */
    fun saveScanResults() {
        // Writes nothing without preferences; otherwise all keys go into one editor that is
        // applied at the end.
        val prefs = this.prefs() ?: return
        val editor = prefs.edit()
        // Stores the size that updateTotalSize computed just before.
        editor.putLong(
            "last_scan_garbage_size",
            garbageSize
        )
        // An empty list removes its key, so init loads nothing for it.
        if (allAdGarbage.isNotEmpty()) {
            val adArray =
                JSON.toJSONString(allAdGarbage)
            editor.putString(
                "last_scan_all_ad_garbage",
                adArray
            )
        } else {
            editor.remove("last_scan_all_ad_garbage")
        }
        if (allCacheGarbage.isNotEmpty()) {
            val cacheArray =
                JSON.toJSONString(allCacheGarbage)
            editor.putString(
                "last_scan_all_cache_garbage",
                cacheArray
            )
        } else {
            editor.remove("last_scan_all_cache_garbage")
        }
        if (allUninstallGarbage.isNotEmpty()) {
            val uninstallArray =
                JSON.toJSONString(allUninstallGarbage)
            editor.putString(
                "last_scan_all_uninstall_garbage",
                uninstallArray
            )
        } else {
            editor.remove("last_scan_all_uninstall_garbage")
        }
        if (allApkFiles.isNotEmpty()) {
            val apkArray =
                JSON.toJSONString(allApkFiles)
            editor.putString(
                "last_scan_all_apk_files",
                apkArray
            )
        } else {
            editor.remove("last_scan_all_apk_files")
        }
        if (systemGarbage.isNotEmpty()) {
            val systemArray =
                JSON.toJSONString(systemGarbage)
            editor.putString(
                "last_scan_all_system_garbage",
                systemArray
            )
        } else {
            editor.remove("last_scan_all_system_garbage")
        }
        // Unlike the lists, a null app cache stores an empty string instead of removing the key.
        if (appCacheGarbage != null) {
            val appCache = JSON
                .toJSONString(appCacheGarbage!!)
            editor.putString(
                "last_scan_app_cache",
                appCache
            )
        } else {
            editor.putString(
                "last_scan_app_cache",
                ""
            )
        }
        // Written only when non-empty and never removed, so an older saved value remains when the
        // list is empty.
        if (allAppRunning.isNotEmpty()) {
            val appRunningArray =
                JSON.toJSONString(allAppRunning)
            editor.putString(
                "last_scan_all_app_running",
                appRunningArray
            )
        }
        // apply writes to disk asynchronously, while the in-memory preferences reflect the new
        // values at once.
        editor.apply()
    }

    /**
     * Always false, so the isCanceled checks in the scan never stop it; only cancelling the jobs
     * does.
     */
    override fun isCanceled(): Boolean {
        return false
    }

    override fun onProgress(size: Long) {

        // Adds each reported byte count to garbageSize as a running total and signals
        // resultCallback; called from the concurrent scan groups, and updateTotalSize replaces
        // this total once the scan completes.
        garbageSize += size
        this.resultCallback?.onComplete()
    }

    /**
     * Forwards a found location to both the result callback and the scanner listener, either of
     * which may be null.
     */
    fun reportItem(item: String) {
        this.resultCallback?.reportItem(item)
        scanner?.onLocationFound(item)
    }
}
