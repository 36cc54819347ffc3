package scanner

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import com.weltelio.server.ctssilver.function.clean.garbage.AppGarbageNameType
import com.weltelio.server.ctssilver.function.clean.garbage.DescPType
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageAppInfo
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageInfoLevelOne
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageInfoLevelTwo
import com.weltelio.server.ctssilver.function.clean.garbage.GarbagePathDB
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageType
import com.weltelio.server.ctssilver.function.clean.garbage.JSGarbageCleanManager
import com.weltelio.server.ctssilver.function.clean.garbage.ProgressCallback
import java.io.File

/**
 * The junk of the listed apps: each app's catalogued folders (GarbagePathDB, paths under external
 * storage) that exist. Ad folders go to adGarbage and cache folders to cacheGarbage, one entry per
 * app; every folder of an app that is no longer installed is its uninstall residue. Several
 * scans fill the same lists at once, so each list is written under its own lock.
 */
fun scanGarbageForApps(
    context: Context,
    apps: List<GarbageAppInfo>,
    adGarbage: MutableList<GarbageInfoLevelOne>,
    cacheGarbage: MutableList<GarbageInfoLevelOne>,
    uninstallGarbage: MutableList<GarbageInfoLevelOne>,
    progressCallback: ProgressCallback?
) {
    if (apps.isEmpty()) return
    val pathsByPackage = GarbagePathDB.getInstance().queryAllPaths().groupBy { it.packageName }
    val root = Environment.getExternalStorageDirectory().path
    for (app in apps) {
        val pkg = app.packageName ?: continue
        val installed = try {
            context.packageManager.getApplicationInfo(pkg, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val groups = LinkedHashMap<GarbageType, GarbageInfoLevelOne>()
        for (pathInfo in pathsByPackage[pkg].orEmpty()) {
            if (progressCallback?.isCanceled() == true) return
            val path = pathInfo.filePath ?: continue
            val file = if (path.startsWith(root)) File(path) else File(root, path)
            if (!file.exists()) continue
            (progressCallback as? JSGarbageCleanManager)?.reportItem(file.path)
            val size = sizeOf(file)
            if (size <= 0L) continue
            val type = if (installed == null) GarbageType.TYPE_REMAIN_DATA else
                when (pathInfo.garbageType) {
                    GarbageType.TYPE_AD.name -> GarbageType.TYPE_AD
                    GarbageType.TYPE_CACHE.name -> GarbageType.TYPE_CACHE
                    else -> continue
                }
            val group = groups.getOrPut(type) {
                GarbageInfoLevelOne(
                    appPackageName = pkg,
                    garbageCatalog = file.path,
                    garbageType = type,
                    descp = DescPType.RECOMMENDED_CLEAN_UP
                ).apply {
                    // The list shows "<app>的广告" for ads, the installed app's label (read from its
                    // package file) for caches, and the catalogued name for residue.
                    when (type) {
                        GarbageType.TYPE_AD -> {
                            appGarbageName = AppGarbageNameType.ADVERTISING_FOR
                            extName = app.appName
                        }
                        GarbageType.TYPE_CACHE -> {
                            appGarbageName = AppGarbageNameType.APP_NAME
                            extName = installed?.sourceDir
                        }
                        else -> {
                            appGarbageName = AppGarbageNameType.APK_NAME
                            extName = app.appName
                        }
                    }
                }
            }
            group.subGarbages.add(
                GarbageInfoLevelTwo(
                    appGarbageName = app.appName,
                    filecatalog = file.path,
                    garbageName = pathInfo.garbageName,
                    garbageSize = size,
                    garbageType = type,
                    packageName = pkg
                )
            )
            group.totalSize += size
            progressCallback?.onProgress(size)
        }
        for ((type, group) in groups) {
            val target = when (type) {
                GarbageType.TYPE_AD -> adGarbage
                GarbageType.TYPE_CACHE -> cacheGarbage
                else -> uninstallGarbage
            }
            synchronized(target) { target.add(group) }
        }
    }
}

/**
 * An installation package found on storage, or null when the path is no package file or the scan
 * is cancelled. A package that cannot be read is reported as damaged; otherwise the entry tells
 * whether its app is installed, and the list reads the app's label from the file.
 */
fun scanApkGarbage(
    context: Context,
    path: String?,
    size: Long,
    progressCallback: ProgressCallback?
): GarbageInfoLevelOne? {
    if (path == null || progressCallback?.isCanceled() == true) return null
    val file = File(path)
    if (!file.isFile || !file.name.endsWith(".apk", ignoreCase = true)) return null
    (progressCallback as? JSGarbageCleanManager)?.reportItem(path)
    val pm = context.packageManager
    val archive = pm.getPackageArchiveInfo(path, 0)
    val info = GarbageInfoLevelOne(
        garbageCatalog = path,
        garbageType = GarbageType.TYPE_APK,
        totalSize = if (size > 0L) size else file.length()
    )
    if (archive == null) {
        info.appGarbageName = AppGarbageNameType.APK_NAME
        info.extName = file.name
        info.descp = DescPType.DAMAGED_INSTALLATION_PACKAGE
    } else {
        info.appGarbageName = AppGarbageNameType.APP_NAME
        info.extName = path
        info.appPackageName = archive.packageName
        info.descp = try {
            pm.getPackageInfo(archive.packageName, 0)
            DescPType.INSTALLED
        } catch (e: PackageManager.NameNotFoundException) {
            DescPType.NOT_INSTALLED
        }
    }
    progressCallback?.onProgress(info.totalSize)
    return info
}

private fun sizeOf(file: File): Long =
    if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
