/*
 * Builds the list of cache directories to scan and walks them, deciding file by file what is
 * reported as cleanable. getCachePaths turns a fixed table of relative paths, grouped by type
 * code, into absolute paths under external storage, expanding each __placeholder__ path once per
 * 32-character directory name found. collectCleanFiles takes such paths, descends into directories
 * through collectFilesRecursive and filters single files through checkCleanFile, reporting each
 * accepted file's type and size to the callback. The callback is polled for cancellation between
 * paths, directories and files. Some files and empty directories are deleted during the walk
 * instead of being reported.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import clean.ScanPathInfo
import com.weltelio.server.ctssilver.function.util.FileUtils
import java.io.File

class WeChatCleanScanner {

    /** 微信缓存路径映射 */
    fun getCachePaths(): Map<Int, ArrayList<ScanPathInfo>> {
        // Entries are relative to external storage and tagged with a type code. The same relative
        // path may appear under two codes, as the image entry does under 257 and 258, and it is
        // then scanned once per code.
        val pathInfos = ArrayList<ScanPathInfo>()
        
        // 垃圾文件 (257)
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/.tmp"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/crash"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/Cache"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/CDNTemp"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/CheckResUpdate"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/diskcache"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/FailMsgFileCache"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/handler"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/locallog"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/spltrace"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/sns_ad_landingpages"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/vusericon"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/wallet"))
        pathInfos.add(ScanPathInfo(257, "/android/data/com.tencent.mm/MicroMsg/wallet"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/WebviewCache"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/xlog"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/bizmsg"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/openapi"))
        pathInfos.add(ScanPathInfo(257, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/openapi"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/favorite"))
        pathInfos.add(ScanPathInfo(257, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/favorite"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/avatar"))
        pathInfos.add(ScanPathInfo(257, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/avatar"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/brandicon"))
        pathInfos.add(ScanPathInfo(257, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/brandicon"))
        pathInfos.add(ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/image"))

        // 小程序缓存 (258)
        pathInfos.add(ScanPathInfo(258, "/Tencent/MicroMsg/wxacache"))
        pathInfos.add(ScanPathInfo(258, "/Tencent/MicroMsg/wxafiles"))
        pathInfos.add(ScanPathInfo(258, "/Tencent/MicroMsg/__placeholder__/image"))
        pathInfos.add(ScanPathInfo(258, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/image"))

        // 朋友圈缓存 (259)
        pathInfos.add(ScanPathInfo(259, "/Tencent/MicroMsg/__placeholder__/sns"))
        pathInfos.add(ScanPathInfo(259, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/sns"))
        pathInfos.add(ScanPathInfo(259, "/android/data/com.tencent.mm/cache/__placeholder__/sns"))

        // 视频 (261)
        pathInfos.add(ScanPathInfo(261, "/Android/data/com.tencent.mm/files/VideoCache"))
        pathInfos.add(ScanPathInfo(261, "/Tencent/MicroMsg/__placeholder__/video"))
        pathInfos.add(ScanPathInfo(261, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/video"))

        // Codes 260 and 265 have no label here; checkCleanFile applies its own branch rules to
        // each of them.
        pathInfos.add(ScanPathInfo(260, "/Tencent/MicroMsg/__placeholder__/image2"))
        pathInfos.add(ScanPathInfo(260, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/image2"))

        pathInfos.add(ScanPathInfo(265, "/Tencent/MicroMsg/WeiXin"))

        // 语音 (264)
        pathInfos.add(ScanPathInfo(264, "/Tencent/MicroMsg/__placeholder__/voice2"))
        pathInfos.add(ScanPathInfo(264, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/voice2"))

        // 表情 (262)
        pathInfos.add(ScanPathInfo(262, "/Tencent/MicroMsg/__placeholder__/emoji"))
        pathInfos.add(ScanPathInfo(262, "/android/data/com.tencent.mm/MicroMsg/__placeholder__/emoji"))

        // Type 273 has no branch in checkCleanFile, so its files only need to pass the basic name
        // and size checks.
        pathInfos.add(ScanPathInfo(273, "/Tencent/MicroMsg/Download"))
        pathInfos.add(ScanPathInfo(273, "/android/data/com.tencent.mm/MicroMsg/Download"))
        pathInfos.add(ScanPathInfo(273, "/Tencent/MicroMsg/game"))
        pathInfos.add(ScanPathInfo(273, "/android/data/com.tencent.mm/MicroMsg/game"))
        pathInfos.add(ScanPathInfo(273, "/Tencent/MicroMsg/music"))
        pathInfos.add(ScanPathInfo(273, "/android/data/com.tencent.mm/MicroMsg/music"))

        // resultMap groups absolute paths by type code. userIds is a set, so a name found under
        // both roots expands only once.
        val resultMap = HashMap<Int, ArrayList<ScanPathInfo>>()
        val userIds = HashSet<String>()
        
        // 扫描用户 ID
        var dir = File(Environment.getExternalStorageDirectory().toString() + "/Tencent/MicroMsg")
        // Directory names exactly 32 characters long are collected. The second root is read only
        // when the first root exists.
        if (dir.exists()) {
            dir.listFiles()?.forEach { file ->
                if (file.name.length == 32) {
                    userIds.add(file.name)
                }
            }
            
            dir = File(Environment.getExternalStorageDirectory().toString() + "/android/data/com.tencent.mm/micromsg")
            if (dir.exists()) {
                dir.listFiles()?.forEach { file ->
                    if (file.name.length == 32) {
                        userIds.add(file.name)
                    }
                }
            }
        }

        // Example: with names A and B, "/Tencent/MicroMsg/__placeholder__/sns" yields two absolute
        // paths, one per name. When no names were found, these entries add nothing.
        pathInfos.forEach { pathInfo ->
            if (pathInfo.currentPath.contains("__placeholder__")) {
                userIds.forEach { userId ->
                    val actualPath = pathInfo.currentPath.replace("__placeholder__", userId)
                    addPath(resultMap, ScanPathInfo(pathInfo.fileType, Environment.getExternalStorageDirectory().path + actualPath))
                }
            } else {
                addPath(resultMap, ScanPathInfo(pathInfo.fileType, Environment.getExternalStorageDirectory().path + pathInfo.currentPath))
            }
        }
        
        return resultMap
    }

    fun addPath(map: MutableMap<Int, ArrayList<ScanPathInfo>>, pathInfo: ScanPathInfo) {
        // Creates the type's list on first use, so paths within a type keep the table's order.
        val list = map.getOrPut(pathInfo.fileType) { ArrayList() }
        list.add(pathInfo)
    }

    /**
     * Processes paths in order, collecting each path's files into a fresh list and then appending
     * it to resultFiles. Null or empty paths and missing files add nothing. Once the callback
     * reports cancellation, the remaining paths are skipped, but files already appended stay.
     */
    fun collectCleanFiles(context: Context, scanPathInfos: List<ScanPathInfo?>, resultFiles: ArrayList<WxFileInfo>, callback: WxScanCallback) {
        var progress = 0
        scanPathInfos.forEach { pathInfo ->
            if (!callback.isCancelled()) {
                val files = ArrayList<WxFileInfo>()
                if (pathInfo != null && !TextUtils.isEmpty(pathInfo.currentPath) && !callback.isCancelled()) {
                    val file = File(pathInfo.currentPath)
                    if (file.exists()) {
                        if (file.isDirectory) {
                            collectFilesRecursive(context, file, files, pathInfo.fileType, callback)
                        } else {
                            val checkCleanFile = checkCleanFile(context, file, pathInfo.fileType, callback)
                            if (checkCleanFile != null) {
                                files.add(checkCleanFile)
                                callback.onFileFound(checkCleanFile.fileType, checkCleanFile.fileSize)
                            }
                        }
                    }
                }
                resultFiles.addAll(files)
                progress++
                val percent = (progress * 100) / scanPathInfos.size
            }
        }
    }

    fun checkCleanFile(context: Context, file: File, fileType: Int, callback: WxScanCallback): WxFileInfo? {
        // Every file is reported to onScanFile first, including files that are later rejected.
        // Only files not named .nomedia and at least 5 bytes long go on to the type rules, and
        // types without a branch are accepted unchanged.
        callback.onScanFile(file.absolutePath)
        if (".nomedia" != file.name && file.length() >= 5 && file.exists()) {
            val wxFileInfo = WxFileInfo(fileType, file, file.length(), file.lastModified())
            when (fileType) {
                // For 260, _hevc files are deleted and .jpg or .png files are kept. A thumbnail is
                // dropped when a related full file exists.
                260 -> {
                    if (file.name.endsWith("_hevc")) {
                        FileUtils.deleter.deleteRecursively(context, file)
                        return null
                    }
                    if (file.name.endsWith(".jpg") || file.name.endsWith(".png")) {
                        return wxFileInfo
                    }
                    // Example: /d/th_abchd is trimmed to /d/th_abc, then becomes /d/abc; if
                    // /d/abc.jpg or /d/abc.png exists, nothing is returned. replace removes every
                    // th_ in the whole path, not only in the name.
                    if (file.name.startsWith("th_") && file.name.endsWith("hd")) {
                        val unHdPath = file.absolutePath.substring(0, file.absolutePath.length - 2)
                        val originPath = unHdPath.replace("th_", "")
                        if (File("$originPath.jpg").exists() || File("$originPath.png").exists()) {
                            return null
                        }
                        return wxFileInfo
                    }
                    // A file with a sibling named as itself plus "hd" is dropped, and the hd file
                    // is judged on its own when the walk reaches it.
                    if (File(file.absolutePath + "hd").exists()) {
                        return null
                    }
                    val originPath2 = file.absolutePath.replace("th_", "")
                    if (File("$originPath2.jpg").exists() || File("$originPath2.png").exists()) {
                        return null
                    }
                    return wxFileInfo
                }
                261 -> {
                    // Files under download/appbrand or ending in .jpg get no result here and fall
                    // through to the final null.
                    if (!file.absolutePath.contains("download/appbrand") && !file.name.endsWith(".jpg")) {
                        return wxFileInfo
                    }
                }
                262 -> {
                    // A file that neither ends with _cover nor has a _cover sibling is reported as
                    // type 263. Callers read fileType after this call, so its count lands under
                    // the new code.
                    if (!file.absolutePath.endsWith("_cover") && !File(file.absolutePath + "_cover").exists()) {
                        wxFileInfo.fileType = 263
                    }
                    return wxFileInfo
                }
                265 -> {
                    // Paths ending in .mp4 become type 272; all other files stay 265.
                    if (file.absolutePath.endsWith(".mp4")) {
                        wxFileInfo.fileType = 272
                    }
                    return wxFileInfo
                }
                259 -> {
                    // snstblur_src_ files are deleted. An snst_ file is dropped when its snsu_ or
                    // snsb_ counterpart exists, and an snsu_ file is dropped when its snsb_
                    // counterpart exists. Example: snst_x next to snsu_x gives null, while snsu_x
                    // itself is kept unless snsb_x exists.
                    if (file.name.startsWith("snstblur_src_")) {
                        FileUtils.deleter.deleteRecursively(context, file)
                        return null
                    }
                    if (file.name.startsWith("snst_")) {
                        if (File(file.absolutePath.replace("snst_", "snsu_")).exists() || File(file.absolutePath.replace("snst_", "snsb_")).exists()) {
                            return null
                        }
                        return wxFileInfo
                    }
                    if (file.name.startsWith("snsu_") && File(file.absolutePath.replace("snsu_", "snsb_")).exists()) {
                        return null
                    }
                    return wxFileInfo
                }
                else -> return wxFileInfo
            }
        }
        return null
    }

    fun collectFilesRecursive(context: Context, file: File, resultList: MutableList<WxFileInfo>, fileType: Int, callback: WxScanCallback) {
        // Walks the tree depth-first. listFiles returns null for a path it cannot list, which ends
        // this branch. An empty directory is deleted instead of scanned.
        if (callback.isCancelled()) return
        val files = file.listFiles()
        if (files == null) return
        if (files.isEmpty()) {
            FileUtils.deleter.deleteRecursively(context, file)
            return
        }
        // A directory holding only a .nomedia file is deleted together with that file.
        if (files.size == 1 && ".nomedia".equals(files[0].name, ignoreCase = true)) {
            FileUtils.deleter.deleteRecursively(context, files[0])
            FileUtils.deleter.deleteRecursively(context, file)
        }
        files.forEach {
            // This return inside forEach returns from the whole function, so cancellation ends
            // this call and not just the current entry. The caller's loop checks cancellation
            // again before continuing.
            if (callback.isCancelled()) return
            if (it.isDirectory) {
                collectFilesRecursive(context, it, resultList, fileType, callback)
            } else {
                val wxFileInfo = checkCleanFile(context, it, fileType, callback)
                if (wxFileInfo != null) {
                    resultList.add(wxFileInfo)
                    callback.onFileFound(wxFileInfo.fileType, wxFileInfo.fileSize)
                }
            }
        }
    }
}
