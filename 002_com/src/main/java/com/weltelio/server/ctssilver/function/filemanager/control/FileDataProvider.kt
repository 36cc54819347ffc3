/*
 * Keeps a local media database in step with the device's storage and publishes category lists
 * (photos, videos, audio, documents, recent, downloads, large files, duplicates) through LiveData.
 * On construction, and again on each checkLastMediaChanged call, it compares the media store's
 * newest ids with the ones it remembered, imports what changed and starts the folder index once.
 * At most once every two hours it also walks the external Android folder recursively. That walk
 * runs on a five-thread pool and tracks its jobs with a shared counter. All database work runs off
 * the main thread, and results reach observers through postValue.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.weltelio.server.ctssilver.function.filemanager.extensions.mediumDao
import com.weltelio.server.ctssilver.function.filemanager.helpers.MediaFetcher
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import com.simplemobiletools.commons.extensions.hasPermission
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import app.core.AppContextHolder
import digest.FileDigest
import filemodels.DuplicateFileGroup
import filemodels.DuplicateFileItem
import filemodels.ScannedFile
import logging.DebugLog
import app.mediatypes.MediaUtils
import app.selmerel.ProtoPreferences
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class FileDataProvider {
    internal var context: Context? = null
    /**
     * Newest media-store ids seen by the last setupLatestMediaId run. They start at 0, so the
     * first run after process start treats any nonzero id as a change.
     */
    private var latestImageId = 0L
    private var latestVideoId = 0L
    private var latestAudioId = 0L

    /** The folder scan's marks: newest file id, id of the newest taking time, start time. */
    internal var latestMediaId = 0L
    internal var latestMediaDateId = 0L
    internal var scanStartTime = 0L

    /**
     * Every list below is filled from background threads with postValue, so observers on the main
     * thread get only the latest value.
     */
    val videos = MutableLiveData<List<Medium>>()

    val photos = MutableLiveData<List<Medium>>()

    val audios = MutableLiveData<List<Medium>>()

    val recent = MutableLiveData<List<Medium>>()

    val documents = MutableLiveData<List<Medium>>()

    val bigFiles = MutableLiveData<List<Medium>>()

    val downloads = MutableLiveData<List<Medium>>()

    val duplicates = MutableLiveData<List<DuplicateFileGroup>>()

    val directories = MutableLiveData<List<ScannedFile>>()

    /**
     * Five worker threads wrapped as a coroutine dispatcher; every recursive directory job runs
     * here, so at most five folders are listed at once.
     */
    private val scope = Executors.newFixedThreadPool(5).asCoroutineDispatcher()
    /**
     * Shared with the folder index through getDirScanCount and lowered in addDirectories.
     */
    internal val dirScanCount = AtomicInteger(0)
    /**
     * Pending jobs of the Android-folder walk; scanAndroidPath polls it until it drops back to
     * zero.
     */
    private val androidScanCount = AtomicInteger(0)
    /**
     * Flipped once by compareAndSet so that only the first qualifying startFolderIndex call
     * launches the index.
     */
    private val folderIndexStarted = AtomicBoolean(false)
    private var mediaFetcher: MediaFetcher

    init {
        context = AppContextHolder.context
        DebugLog.log("init data")
        // Needs AppContextHolder.context already set; a null context throws here.
        mediaFetcher = MediaFetcher(context!!.applicationContext)
        // 1: 读存储权限, 2: 写存储权限
        if (context!!.hasPermission(1) && context!!.hasPermission(2)) {
            setupLatestMediaId()
            startFolderIndex()
            //校验上次强制扫描的时间，避免频繁扫描Android目录
            val preferences = AppContextHolder.preferenceStore
            // -1 when no scan was ever recorded, so the first check always passes.
            val lastScanTime = preferences.getLong("last_scan_android_dir", -1)
            val nowTime = System.currentTimeMillis()
            // The threshold is 7,200,000 ms, which is two hours. The time is stored before the
            // scan is launched, so a second caller within that window skips even while the first
            // walk is still running.
            if (nowTime - lastScanTime > 2 * 60 * 60 * 1000) {
                (preferences.edit() as ProtoPreferences.Editor).run {
                    putLongItem("last_scan_android_dir", nowTime)
                    commitChanges()
                }
                ensureBackgroundThread {
                    try {
                        // Runs on a separate background thread because scanAndroidPath blocks
                        // while polling the counter.
                        scanAndroidPath(androidScanCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                DebugLog.log("not scan android dir")
            }
        }
    }

    fun loadAudioFile(){
        DebugLog.log("loadAudioFile")
        ensureBackgroundThread {
            val audioFiles = context!!.mediumDao().getMediaByType(8)
            audios.postValue(audioFiles)
        }
    }

    /**
     * Synchronized so that the pool threads of the directory walk write to the database one batch
     * at a time.
     */
    @Synchronized
    fun saveMediaList(mediaList: List<Medium>) {
        try {
            context!!.mediumDao().insertAll(mediaList)
        } catch (e: Throwable){
            //存储报错，重试
            e.printStackTrace()
            // A failed insert is retried once after 100 ms; a second failure is only printed and
            // the batch is dropped.
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            try {
                context!!.mediumDao().insertAll(mediaList)
            } catch (e: Throwable){
                e.printStackTrace()
            }
        }

    }

    /**
     * Repeats the init checks, but starts them from a background thread, so it can be called from
     * the main thread.
     */
    fun checkLastMediaChanged() {
        DebugLog.log("checkLastMediaChanged")
        ensureBackgroundThread {
            setupLatestMediaId()
            startFolderIndex()
            //校验上次强制扫描的时间，避免频繁扫描Android目录
            val preferences = AppContextHolder.preferenceStore
            val lastScanTime = preferences.getLong("last_scan_android_dir", -1)
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastScanTime > 2 * 60 * 60 * 1000) {
                (preferences.edit() as ProtoPreferences.Editor).run {
                    putLongItem("last_scan_android_dir", nowTime)
                    commitChanges()
                }
                ensureBackgroundThread {
                    try {
                        scanAndroidPath(androidScanCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                DebugLog.log("not scan android dir")
            }
        }
    }

    fun loadVideoFile(){
        ensureBackgroundThread {
            val videoFiles = context!!.mediumDao().getMediaByType(2)
            videos.postValue(videoFiles)
        }
    }

    fun loadPhotoFile(){
        DebugLog.log("loadPhotoFile")
        ensureBackgroundThread {
            val photoFiles = context!!.mediumDao().getMediaByType(1)
            photos.postValue(photoFiles)
        }
    }

    fun loadBigDataFile(){
        DebugLog.log("loadBigDataFile")
        ensureBackgroundThread {
            // findLargeFiles decides what counts as large; this method only posts its result.
            val bigFiles = context!!.mediumDao().findLargeFiles()
            this@FileDataProvider.bigFiles.postValue(bigFiles)
        }
    }

    fun loadDocumentFile(){
        DebugLog.log("loadDocumentFile")
        ensureBackgroundThread {
            val docFiles = context!!.mediumDao().getMediaByType(16)
            documents.postValue(docFiles)
        }
    }

    fun loadDuplicateMd5Medias(){
        DebugLog.log("loadDuplicateMd5Medias")
        ensureBackgroundThread {
            try {
                val startTime = System.currentTimeMillis()
                //用MD5来对重复的文件进行分组
                val categoryMedia = context!!.mediumDao().findDuplicateSizes()
                val md5Map = mutableMapOf<String, ArrayList<Medium>>()
                categoryMedia.forEach { item ->
                    val md5 = FileDigest.getFileMd5(File(item.path))
                    if (md5Map.containsKey(md5)) {
                        md5Map[md5]!!.add(item)
                    } else {
                        val mediaList = arrayListOf<Medium>()
                        mediaList.add(item)
                        md5Map[md5] = mediaList
                    }
                }
                val categoryTime = System.currentTimeMillis()
                DebugLog.log("loadDuplicateMd5Medias category:${categoryTime - startTime}")
                //存在MD5一样的文件，才算重复的文件
                val needFilterMap = md5Map.filter {
                    (it.value.size > 1)
                }
                // toDuplicateGroups may shrink or drop groups further when files have since been
                // deleted.
                duplicates.postValue(toDuplicateGroups(needFilterMap))
                val endTime = System.currentTimeMillis()
                DebugLog.log("loadDuplicateMd5Medias finish:${endTime - startTime}")
            }
            catch(exc:Exception){
                exc.printStackTrace()
            }
        }
    }

    /**
     * Same one-retry-after-100-ms scheme as saveMediaList, for a single row.
     */
    @Synchronized
    fun insertMedium(medium: Medium) {
        try {
            context!!.mediumDao().insert(medium)
        } catch (e: Throwable){
            //存储报错，重试
            e.printStackTrace()
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            try {
                context!!.mediumDao().insert(medium)
            } catch (e: Throwable){
                e.printStackTrace()
            }
        }
    }

    internal fun scanDirectory(androidDir: File, scanCount: AtomicInteger?) {
        // listFiles returns null for a non-directory or an unreadable folder; such a folder is
        // skipped silently.
        val files = androidDir.listFiles()
        if (files != null) {
            for (file in files) {
                // A fresh list for each entry, so every file is saved in its own batch and a
                // directory entry saves an empty list.
                val scanList = ArrayList<Medium>()
                if (file.isFile) {
                    // 文件，将文件单独修改存入数据库
                    val name: String = file.name
                    val parentPath = file.parent
                    val path = file.absolutePath
                    val modified = file.lastModified()
                    val size = file.length()
                    // 1: 图片, 2: 视频, 8: 音频, 16: 文档, 32: 其他
                    val type = when {
                        MediaUtils.isImageFile(path) -> 1
                        MediaUtils.isVideoFile(path) -> {
                            2
                        }
                        MediaUtils.isAudioFile(path) -> {
                            8
                        }
                        MediaUtils.isDocumentFile(path) -> {
                            16
                        }
                        else -> 32
                    }
                    // The ".nomedia" marker file is never stored, only logged.
                    if (file.name != ".nomedia") {
                        scanList.add(Medium(null, name, file.absolutePath, parentPath, modified, modified, size, type, 0, false, 0, ""))
                    } else {
                        DebugLog.log("file name:${file.name}")
                    }
                } else if (file.isDirectory) {
                    //文件夹，开启下一层循环
                    if (scanCount != null) {
                        // The counter is raised before the child job is launched, so the parent's
                        // own later decrement can never bring it to zero while children are
                        // pending.
                        DebugLog.log("scanDirectory scanDirInteger Increment:%s", scanCount.incrementAndGet())
                    }
                    GlobalScope.launch(scope) {
                        scanDirectory(file, scanCount)
                        // Decremented only after the whole subtree below this folder has been
                        // launched, so the count covers all nested folders.
                        scanCount?.decrementAndGet()
                    }
                }
                saveMediaList(scanList)
            }
        }
    }

    private fun scanAndroidPath(scanCount: AtomicInteger?) {
        val start = System.currentTimeMillis()
        if (scanCount != null) {
            // Raised to at least 1 before the root job starts, so the wait loop below cannot see
            // zero too early.
            DebugLog.log("scanAndroidPath atomicInteger Increment:%s", scanCount.incrementAndGet())
        }
        GlobalScope.launch(scope) {
            // Walks the "Android" folder at the root of external storage.
            scanDirectory(File(Environment.getExternalStorageDirectory().absolutePath, "Android"), scanCount)
            scanCount?.decrementAndGet()
        }
        // With a null counter nothing is awaited and no reload happens. Otherwise the calling
        // thread sleeps in 1 s steps until every nested job has finished, then refreshes all
        // lists.
        scanCount?.let {
            while (it.get() != 0) {
                Thread.sleep(1000)
            }
            DebugLog.log("finish scanAndroidPath:${(System.currentTimeMillis() - start) / 1000}s")
            reloadAllData()
        }
    }

    //重新加载所有的数据
    fun reloadAllData() {
        DebugLog.log("reloadAllData")
        ensureBackgroundThread {
            val audioFiles = context!!.mediumDao().getMediaByType(8)
            audios.postValue(audioFiles)

            val videoFiles = context!!.mediumDao().getMediaByType(2)
            videos.postValue(videoFiles)

            val photoFiles = context!!.mediumDao().getMediaByType(1)
            photos.postValue(photoFiles)

            val recentFiles = context!!.mediumDao().getRecentMedia()
            recent.postValue(recentFiles)

            val docFiles = context!!.mediumDao().getMediaByType(16)
            documents.postValue(docFiles)

            val downloadFiles = context!!.mediumDao().findDownloads()
            downloads.postValue(downloadFiles)

            val bigFiles = context!!.mediumDao().findLargeFiles()
            this@FileDataProvider.bigFiles.postValue(bigFiles)

            val categoryMedia = context!!.mediumDao().findDuplicateSizes()
            val md5Map = mutableMapOf<String, ArrayList<Medium>>()
            categoryMedia.forEach { item ->
                val md5 = FileDigest.getFileMd5(File(item.path))
                if (md5Map.containsKey(md5)) {
                    md5Map[md5]!!.add(item)
                } else {
                    val mediaList = arrayListOf<Medium>()
                    mediaList.add(item)
                    md5Map[md5] = mediaList
                }
            }
            //md5值一样的文件，才算重复的文件
            val needFilterMap = md5Map.filter {
                (it.value.size > 1)
            }
            duplicates.postValue(toDuplicateGroups(needFilterMap))
        }
    }

    private fun setupLatestMediaId() {
        ensureBackgroundThread {
            //需要先判断存储权限，才可以拿到全部的数据。
            if (!context!!.hasPermission(1)) {
                return@ensureBackgroundThread
            }
            if (!context!!.hasPermission(2)) {
                return@ensureBackgroundThread
            }
            // Every new id is stored before the comparisons, so a change is acted on only once
            // even if the import below fails.
            val newLatestImageId = mediaFetcher.getLatestMediaId(true)
            val lastLatestImageId = latestImageId
            latestImageId = newLatestImageId
            val newLatestVideoId = mediaFetcher.getLatestMediaId(false)
            val lastLatestVideoId = latestVideoId
            latestVideoId = newLatestVideoId
            val newLatestAudioId = mediaFetcher.getLatestAudioId()
            val lastLatestAudioId = latestAudioId
            latestAudioId = newLatestAudioId
            DebugLog.log("setupLatestMediaId lastImageId:$lastLatestImageId latestImageId:$latestImageId")
            DebugLog.log("setupLatestMediaId lastVideoId:$lastLatestVideoId latestVideoId:$latestVideoId")
            DebugLog.log("setupLatestMediaId lastAudioId:$lastLatestAudioId latestAudioId:$latestAudioId")
            // Only the first changed kind is handled in a run: an audio change reloads every list,
            // otherwise an image change imports new images, otherwise a video change imports new
            // videos. If images and videos both changed, the new videos are not imported by this
            // run.
            if (latestAudioId != lastLatestAudioId) {
                reloadAllData()
                return@ensureBackgroundThread
            }
            if (latestImageId != lastLatestImageId) {
                DebugLog.log("loadPhotoFile")
                // getLatestMedia(true) is the image path and getLatestMedia(false) the video path,
                // matching the getLatestMediaId flags above.
                val list = mediaFetcher.getLatestMedia(true)
                DebugLog.log("loadPhotoFile finish")
                saveMediaList(list)
                loadPhotoFile()
                return@ensureBackgroundThread
            }
            if (latestVideoId != lastLatestVideoId) {
                DebugLog.log("loadVideoFile")
                val list = mediaFetcher.getLatestMedia(false)
                DebugLog.log("loadVideoFile finish")
                saveMediaList(list)
                loadVideoFile()
                return@ensureBackgroundThread
            }
        }
    }

    /**
     * The folder index (rescans the indexed folders when the media store changed) starts once per
     * process, from the first call that finds storage granted.
     */
    private fun startFolderIndex() {
        if (context!!.hasPermission(1) && context!!.hasPermission(2) && folderIndexStarted.compareAndSet(false, true)) {
            // LatestMediaIdLoader gets this provider and reaches its counters, ids and dispatcher
            // through the getters below.
            ensureBackgroundThread(LatestMediaIdLoader(this))
        }
    }

    fun getContext(): Context? = context

    fun getMediaFetcher(): MediaFetcher? = mediaFetcher

    /** Folder-scan jobs queued and not yet done; the folder scan waits for zero. */
    fun getDirScanCount(): AtomicInteger = dirScanCount

    /** The newest file id of the media store, as the folder scan stores it ("last_media_id"). */
    fun getLatestMediaId(): Long = latestMediaId

    /** The file id with the newest taking time, as the folder scan stores it ("last_media_date_id"). */
    fun getLatestMediaDateId(): Long = latestMediaDateId

    /** When the running folder scan started. */
    fun getScanStartTime(): Long = scanStartTime

    /**
     * Gives other code the same five-thread pool, so its work shares the limit of the directory
     * walk.
     */
    fun getDispatcher(): CoroutineDispatcher = scope

    /** insertMedium under the name the media-store scan uses. */
    fun addMedium(medium: Medium) = insertMedium(medium)

    /** Saves the files found in a rescanned folder, then counts that folder's job as done. */
    fun addDirectories(media: List<Medium>) {
        saveMediaList(media)
        DebugLog.log("atomicInteger decrement:%s", dirScanCount.decrementAndGet())
    }

    private fun toDuplicateGroups(
        md5Map: Map<String, ArrayList<Medium>>
    ): List<DuplicateFileGroup> {
        val groups = mutableListOf<DuplicateFileGroup>()
        md5Map.forEach { (key, mediaList) ->
            val missingMedia =
                mediaList.filterNot { File(it.path).exists() }
            // Changes the lists inside the passed map in place, removing entries whose files were
            // deleted after hashing.
            mediaList.removeAll(missingMedia)
            // A group with one file or none left is no longer a duplicate and is skipped.
            if (mediaList.size <= 1) return@forEach
            if (mediaList.size > 1) {
                // After sorting with AdReflection, the first entry becomes the group's
                // representative and supplies its type, name and path.
                mediaList.sortWith(AdReflection())
            }
            var totalSize = 0L
            // Counts every copy, the representative included: three 4 MB copies give a totalSize
            // of 12 MB.
            mediaList.forEach { totalSize += it.size }
            val keep = mediaList[0]
            val items = mediaList.map { medium ->
                DuplicateFileItem(medium).also { it.md5 = key }
            }
            try {
                val file = File(keep.path)
                // The representative is hashed again; if that throws, only this group is left out
                // and the rest are still returned.
                val hash = FileDigest.getFileMd5(file)
                groups.add(
                    DuplicateFileGroup(
                        keep.type,
                        keep.name,
                        totalSize,
                        keep.path,
                        items,
                        hash
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return groups
    }

    companion object {
        /**
         * The instance is built once, on first access. The constructor reads AppContextHolder.context and uses
         * !!, so the context must be set before then.
         */
        @get:JvmName("instanceValue")
        val instance : FileDataProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Runs the init block, which may start background scans as soon as the instance is
            // first touched.
            FileDataProvider()
        }

        /** instance under the name several callers use. */
        @JvmStatic
        fun getInstance(): FileDataProvider = instance
    }
}
