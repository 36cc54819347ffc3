package com.weltelio.server.ctssilver.function.filemanager.extensions

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import androidx.room.Room
import app.directory.DirectoryDao
import app.directory.MediaDatabase
import app.directory.MediumDao
import com.simplemobiletools.commons.extensions.internalStoragePath
import com.simplemobiletools.commons.extensions.sdCardPath
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.weltelio.server.ctssilver.function.filemanager.helpers.FileManagerConfig
import com.weltelio.server.ctssilver.function.filemanager.helpers.MediaFetcher
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import entities.DirectoryEntity
import entities.MediaEntry
import paths.getFilenameFromPath
import java.io.File

private var mediaDatabase: MediaDatabase? = null

private fun Context.mediaDatabase(): MediaDatabase {
    synchronized(MediaDatabase::class.java) {
        if (mediaDatabase == null) {
            mediaDatabase = Room.databaseBuilder(applicationContext, MediaDatabase::class.java, "media.db").build()
        }
        return mediaDatabase!!
    }
}

/** The file index of this process, opened on first use. */
fun Context.mediumDao(): MediumDao = mediaDatabase().mediumDao()

/** mediumDao under the name some callers use. */
fun Context.mediaDao(): MediumDao = mediumDao()

/** The folder index of this process. */
fun Context.directoryDao(): DirectoryDao = mediaDatabase().directoryDao()

fun Context.getConfig() = FileManagerConfig(this)

val Context.config: FileManagerConfig
    @JvmName("config") get() = getConfig()

/** Drops the file's rows from the system media store and from the file index. */
fun Context.removeFromMediaStore(path: String) {
    mediumDao().deleteByPath(path)
    try {
        contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + " = ?", arrayOf(path))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Lets the media scanner look at a folder again after files in it changed. */
fun Context.refreshFolder(path: String) {
    MediaScannerConnection.scanFile(applicationContext, arrayOf(path), null, null)
}

/** Brings the index and the media store in line with the file at [path]: gone files are forgotten. */
fun Context.sync(path: String) {
    if (File(path).exists()) {
        refreshFolder(path)
    } else {
        mediumDao().deleteByPath(path)
        removeFromMediaStore(path)
    }
}

/** Removes a folder that has nothing left in it, with its index row. */
fun Context.deleteFolderIfEmpty(path: String) {
    val folder = File(path)
    if (folder.isDirectory && folder.list().isNullOrEmpty() && folder.delete()) {
        directoryDao().deleteByPath(path)
    }
}

/** Where a folder lies: 1 internal storage, 2 memory card, 3 USB (OTG) storage, 0 elsewhere. */
fun Context.folderId(path: String): Int {
    val otgPath = config.OTGPath
    return when {
        otgPath.isNotEmpty() && path.startsWith(otgPath) -> 3
        sdCardPath.isNotEmpty() && path.startsWith(sdCardPath) -> 2
        path.startsWith(internalStoragePath) -> 1
        else -> 0
    }
}

/**
 * The sort value of a folder after its sort flags [stats]: bit 4 sorts by total size, bit 2 by the
 * newest change, none by name.
 */
fun Context.describe(media: List<Medium>, path: String, stats: Int, thumbnail: String): String = when {
    stats and 4 != 0 -> String.format("%019d", media.sumOf { it.size })
    stats and 2 != 0 -> String.format("%019d", media.maxOfOrNull { it.modified } ?: 0L)
    else -> path.getFilenameFromPath().lowercase()
}

/**
 * The index row of the folder [path] holding [media]: its cover ([thumbnail], else the newest image
 * or video), counts, times, size (when [withSize]), location, types and sort value. A folder is
 * hidden when it is in [hiddenPaths] or holds a .nomedia file (remembered in [nomediaDirs]), unless
 * the user added it ([folderEntries]).
 */
fun Context.buildEntry(
    path: String, media: List<Medium>, folderEntries: List<String>, thumbnail: String, hiddenPaths: Set<String>,
    withSize: Boolean, nomediaDirs: ArrayList<String>
): DirectoryEntity {
    val cover = thumbnail.ifEmpty { media.filter { it.isImage() || it.isVideo() }.maxByOrNull { it.modified }?.path ?: "" }
    val entry = DirectoryEntity(
        path, cover, path.getFilenameFromPath(), media.size, media.maxOfOrNull { it.modified } ?: 0L,
        media.maxOfOrNull { it.taken } ?: 0L, if (withSize) media.sumOf { it.size } else 0L, folderId(path),
        media.fold(0) { types, medium -> types or medium.type }
    )
    entry.sortValue = describe(media, path, entry.stats, cover)
    val noMedia = nomediaDirs.contains(path) || File(path, ".nomedia").exists().also { if (it) nomediaDirs.add(path) }
    entry.isHidden = (hiddenPaths.contains(path) || noMedia) && !folderEntries.contains(path)
    return entry
}

/** Writes a rescanned folder's figures over its index row. */
fun Context.saveEntry(dir: DirectoryEntity) {
    directoryDao().updateDirectory(dir.path, dir.thumbnail, dir.mediaCount, dir.lastModified, dir.dateTaken, dir.size, dir.mediaTypes, dir.sortValue)
}

/** Hands the indexed files of the folder [path] to [callback], off the main thread. */
fun Context.loadMediaAsync(path: String, callback: (ArrayList<MediaEntry>) -> Unit) {
    ensureBackgroundThread {
        callback(ArrayList<MediaEntry>(mediumDao().findByParentPath(path)))
    }
}

/** Hands the indexed folders to [callback], off the main thread. */
fun Context.scanSdCard(callback: (ArrayList<DirectoryEntity>) -> Unit) {
    ensureBackgroundThread {
        callback(ArrayList(directoryDao().getAll()))
    }
}

/** Lists the folder [path] and, when it holds files, writes its index row. */
fun Context.scanPath(path: String) {
    val media = MediaFetcher(this).fetchMedia(path, true, false, true, ArrayList(), HashMap(), HashMap())
    if (media.isNotEmpty()) {
        directoryDao().insert(buildEntry(path, media, config.folderEntries(), "", config.hiddenPaths(), true, ArrayList()))
    }
}

/** The same helpers for callers that name them as static functions. */
object FileExtensions {
    @JvmStatic
    fun mediumDao(context: Context) = context.mediumDao()

    @JvmStatic
    fun directoryDao(context: Context) = context.directoryDao()

    @JvmStatic
    fun getConfig(context: Context) = context.getConfig()

    @JvmStatic
    fun removeFromMediaStore(context: Context, path: String) = context.removeFromMediaStore(path)

    /** removeFromMediaStore under the name some callers use. */
    @JvmStatic
    fun deleteFromMediaStore(context: Context, path: String) = context.removeFromMediaStore(path)

    @JvmStatic
    fun refreshFolder(context: Context, path: String) = context.refreshFolder(path)

    @JvmStatic
    fun deleteFolderIfEmpty(context: Context, path: String) = context.deleteFolderIfEmpty(path)

    @JvmStatic
    fun scanSdCard(context: Context, callback: (ArrayList<DirectoryEntity>) -> Unit) = context.scanSdCard(callback)

    @JvmStatic
    fun scanPath(context: Context, path: String) = context.scanPath(path)
}
