/*
 * Refreshes the stored directory list. Every listed directory is rescanned: changed ones are
 * rewritten and queued for more work, and empty ones are deleted. Folders the media fetcher knows
 * but the list lacks are then added. Queued background jobs are tracked through the provider's
 * dirScanCount, which this code raises before each job and then polls until it is back at zero.
 * After that it saves the latest media ids, reloads the provider's data and launches the video,
 * audio and image scans.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.weltelio.server.ctssilver.function.filemanager.extensions.buildEntry
import com.weltelio.server.ctssilver.function.filemanager.extensions.config
import com.weltelio.server.ctssilver.function.filemanager.extensions.describe
import com.weltelio.server.ctssilver.function.filemanager.extensions.directoryDao
import com.weltelio.server.ctssilver.function.filemanager.extensions.folderId
import com.weltelio.server.ctssilver.function.filemanager.extensions.loadMediaAsync
import com.weltelio.server.ctssilver.function.filemanager.extensions.saveEntry
import com.weltelio.server.ctssilver.function.filemanager.utils.AppExecutors
import entities.DirectoryEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.DebugLog
import paths.getFilenameFromPath
import app.core.AppContextHolder

class GetDirectoriesAction(private val provider: FileDataProvider): (ArrayList<DirectoryEntity>) -> Unit {

    override fun invoke(dirs: ArrayList<DirectoryEntity>) {
        //根节点目录
        val root = provider.getContext()!!.config.rootPath()
        var tmp_dirs = dirs
        // When a root path is configured, a placeholder entry for it is put first in a new list,
        // so the loop visits the root before the caller's directories.
        if (root.isNotEmpty()) {
            tmp_dirs = ArrayList()
            val entry = DirectoryEntity(
                root,
                "",
                root.getFilenameFromPath(),
                0,
                0,
                0,
                0,
                provider.getContext()!!.folderId(root),
                0,
                "",
                14336
            )
            tmp_dirs.add(entry)
            tmp_dirs.addAll(dirs)
        }
        // Working copy. Entries are removed from and appended to this list only; dirs itself is
        // never changed, though the fields of its entries are updated in place below.
        val tmp_dirs1 = ArrayList<DirectoryEntity>()
        tmp_dirs1.addAll(tmp_dirs)
        // These collections are handed to every fetchMedia call in both loops below.
        val mapNameVideo = HashMap<String, Long>()
        val pathmHidden = provider.getContext()!!.config.hiddenPaths()
        val fileList = ArrayList<String>()
        val mapPathImage = HashMap<String, Long>()
        val rootPath = provider.getContext()!!.config.rootPath()
        val pathToRemove = ArrayList<String>()
        val nomedia_directories = ArrayList<String>()
        val folderEntries = provider.getContext()!!.config.folderEntries()

        try {
            for (curDir in tmp_dirs1) {
                val dirFlag = provider.getContext()!!.config.pathFlags(curDir.path)
                val pathFlag = provider.getContext()!!.config.extraFlags(curDir.path)
                // Directory scanning is skipped if any of these bits is set: 8 in the global flags
                // or the path flags, or 4 or 0x80 in the extra flags. For example, extra flags
                // 0x84 give 0x84 and 4 = 4, so skipDirectories is true.
                val skipDirectories = (provider.getContext()!!.config.flags() and 8) != 0 ||
                        ((dirFlag and 8) != 0) || ((pathFlag and 4) != 0) || ((pathFlag and 0x80) != 0)
                // File scanning is skipped for bit 2 in any of the three flag sets, or 0x40 in the
                // extra flags.
                val skipFiles = (provider.getContext()!!.config.flags() and 2) != 0 ||
                        (dirFlag and 2) != 0 || (pathFlag and 2) != 0 || (pathFlag and 0x40) != 0
                val curMedia = provider.getMediaFetcher()!!.fetchMedia(curDir.path,skipDirectories,skipFiles,true,fileList,mapPathImage,mapNameVideo)
                val newDir: DirectoryEntity
                // An empty folder keeps its old entry and is queued for deletion, except the root
                // path, which is always kept.
                if (curMedia.isEmpty()) {//移除掉该文件夹
                    newDir = curDir
                    if (curDir.path != rootPath) {
                        pathToRemove.add(curDir.path)
                    }
                } else {
                    newDir = provider.getContext()!!.buildEntry(
                        curDir.path,
                        curMedia,
                        folderEntries,
                        "",
                        pathmHidden,
                        true,
                        nomedia_directories,
                    )
                }

                // Only when the rebuilt entry differs from a snapshot of the current one are its
                // fields copied over, its details rebuilt and the entry saved. Unchanged folders
                // skip all follow-up work.
                if ((DirectoryEntity.snapshot(curDir)) != newDir) {//复制数据
                    curDir.title = newDir.title
                    curDir.stats = newDir.stats
                    curDir.fileCount = newDir.fileCount
                    curDir.sizeBytes = newDir.sizeBytes
                    curDir.dateModified = newDir.dateModified
                    curDir.thumbnailPath = newDir.thumbnailPath
                    curDir.type = newDir.type
                    val details = provider.getContext()!!.describe(curMedia, curDir.path, curDir.stats, curDir.thumbnailPath)
                    curDir.details = details
                    provider.getContext()!!.saveEntry(curDir)
                    if (!curDir.isHidden) {
                        // Each increment must be matched by a decrement in the queued work,
                        // because the wait loop below only exits at zero.
                        DebugLog.log("atomicInteger Increment:%s", provider.getDirScanCount().incrementAndGet())
                        if (AppExecutors.instance == null) {
                            synchronized(AppExecutors::class.java) {
                                if (AppExecutors.instance == null) {
                                    AppExecutors.instance = AppExecutors()
                                }
                            }
                        }
                        val executor = AppExecutors.instance?.diskIo
                        executor?.execute { provider.addDirectories(curMedia) }
                    }
                    if (!curDir.isHidden) {
                        // The callback deletes media returned by this async load that are absent
                        // from curMedia.
                        provider.getContext()!!.loadMediaAsync(curDir.path, GotDirectoriesCallback(provider,curMedia))
                    }

                }
            }
            // Deletion runs after the loop, so tmp_dirs1 is not changed while it is being
            // iterated. Each queued folder is removed from the directory table and then dropped
            // from the working list.
            if (pathToRemove.isNotEmpty()) {
                val foldersAsIs = ArrayList<DirectoryEntity>()
                foldersAsIs.addAll(tmp_dirs1)
                val removeFolders = foldersAsIs.filter { pathToRemove.contains(it.path) }
                for ((path) in removeFolders) {
                    provider.getContext()!!.directoryDao().deleteByPath(path)
                }
                tmp_dirs1.removeAll(removeFolders)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        //原先存在的文件夹信息
        val pathStorage = provider.getMediaFetcher()!!.knownPaths()
        for (value in tmp_dirs1) {
            pathStorage.remove(value.path)
        }
        for (currentPath in pathStorage) {//新增文件夹
            // New folders are fetched with neither directories nor files skipped, ignoring the
            // per-path flags used above.
            val currentMedia =
                provider.getMediaFetcher()!!.fetchMedia(currentPath, false, false, true
                ,fileList
                ,mapPathImage
                ,mapNameVideo)
            DebugLog.log("newMedia:" + currentMedia)
            if (currentMedia.isNotEmpty()) {
                // Folder entries are passed empty here, unlike in the rescan above.
                val dirEntry = provider.getContext()!!.buildEntry(
                    currentPath,
                    currentMedia,
                    ArrayList(),
                    "",
                    pathmHidden,
                    true,
                    nomedia_directories,
                )
                tmp_dirs1.add(dirEntry)
                DebugLog.log("atomicInteger Increment:%s", provider.getDirScanCount().incrementAndGet())
                if (AppExecutors.instance == null) {
                    synchronized(AppExecutors::class.java) {
                        if (AppExecutors.instance == null) {
                            AppExecutors.instance = AppExecutors()
                        }
                    }
                }
                val executor = AppExecutors.instance?.diskIo
                // The counter was raised just before this insert task is queued.
                executor!!.execute(
                    MediaInsertTask(provider,
                    dirEntry,
                    currentPath,
                    currentMedia)
                )
            }
        }
        // Polls every 100 ms until all queued directory jobs have brought the counter back to
        // zero, blocking the calling thread meanwhile.
        while (true) {
            if (provider.getDirScanCount().get() != 0) {
                Thread.sleep(100)
            } else break
        }
        DebugLog.log("finish gotDirectories:" + (System.currentTimeMillis() - provider.getScanStartTime()) / 1000 + 's')
        // Both ids go through one editor, so they are applied together.
        val editor = AppContextHolder.preferenceStore.edit()
        editor.putLong("last_media_id", provider.getLatestMediaId())
        editor.putLong("last_media_date_id", provider.getLatestMediaDateId())
        editor.apply()
        provider.reloadAllData()

        DebugLog.log("scanVideoFiles()")
        // The three scans are launched independently on the provider's dispatcher, with no order
        // among them, and invoke returns without waiting for them.
        GlobalScope.launch(provider.getDispatcher()) {
            provider.scanVideoFiles()
        }
        DebugLog.log("scanAudioFiles()")
        GlobalScope.launch(provider.getDispatcher()) {
            provider.scanAudioFiles()
        }
        DebugLog.log("scanImageFiles()")
        GlobalScope.launch(provider.getDispatcher()) {
           provider.scanImageFiles()
        }
    }

}
