@file:JvmName("FileExtensions")

package com.weltelio.server.ctssilver.function.filemanager.extensions

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import androidx.room.Room
import app.directory.MediaDatabase
import app.directory.MediumDao
import com.weltelio.server.ctssilver.function.filemanager.helpers.FileManagerConfig
import java.io.File

private var mediaDatabase: MediaDatabase? = null

/** The file index of this process, opened on first use. */
fun Context.mediumDao(): MediumDao {
    synchronized(MediaDatabase::class.java) {
        if (mediaDatabase == null) {
            mediaDatabase = Room.databaseBuilder(applicationContext, MediaDatabase::class.java, "media.db").build()
        }
        return mediaDatabase!!.mediumDao()
    }
}

fun Context.getConfig() = FileManagerConfig(this)

/** Drops the file's row from the system media store. */
fun Context.removeFromMediaStore(path: String) {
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
