package com.weltelio.server.ctssilver.function.filemanager.helpers

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.mediatypes.MediaUtils
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import java.io.File

/**
 * Reads images, videos and audio from the system media store, and lists the files of a folder.
 */
class MediaFetcher(val context: Context) {
    /** Subfolders met while listing folders, scanned as folders of their own. */
    private val foundFolders = LinkedHashSet<String>()

    private fun uri(images: Boolean): Uri =
        if (images) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    private fun latestId(uri: Uri): Long {
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), null, null, MediaStore.MediaColumns._ID + " DESC")?.use {
                if (it.moveToFirst()) return it.getLong(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    /** The highest media-store id of the images (or videos); 0 when there are none. */
    fun getLatestMediaId(images: Boolean) = latestId(uri(images))

    fun getLatestAudioId() = latestId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

    /** Every image (or video) the media store knows, as index rows. */
    fun getLatestMedia(images: Boolean): List<Medium> {
        val result = ArrayList<Medium>()
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED)
        try {
            context.contentResolver.query(uri(images), projection, null, null, null)?.use {
                while (it.moveToNext()) {
                    val path = it.getString(0) ?: continue
                    val modified = it.getLong(3) * 1000
                    val name = it.getString(1) ?: path.substringAfterLast('/')
                    result.add(Medium(null, name, path, File(path).parent ?: "", modified, modified, it.getLong(2), if (images) 1 else 2, 0, false, 0, ""))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The files right in [path] as index rows, typed by extension (".nomedia" left out). With
     * [skipFiles] only images, videos, audio and documents are kept; without [skipDirectories] the
     * subfolders are remembered for knownPaths; [withHidden] keeps names starting with a dot. The
     * paths go to [fileList]; change and taking times are taken from [lastModifieds] and
     * [dateTakens] when known there, else from the file, and recorded there.
     */
    fun fetchMedia(
        path: String, skipDirectories: Boolean, skipFiles: Boolean, withHidden: Boolean, fileList: ArrayList<String>,
        lastModifieds: HashMap<String, Long>, dateTakens: HashMap<String, Long>
    ): ArrayList<Medium> {
        val media = ArrayList<Medium>()
        val files = File(path).listFiles() ?: return media
        for (file in files) {
            if (!withHidden && file.name.startsWith(".")) continue
            if (file.isDirectory) {
                if (!skipDirectories) synchronized(foundFolders) { foundFolders.add(file.absolutePath) }
                continue
            }
            if (!file.isFile || file.name == ".nomedia") continue
            val filePath = file.absolutePath
            val type = when {
                MediaUtils.isImageFile(filePath) -> 1
                MediaUtils.isVideoFile(filePath) -> 2
                MediaUtils.isAudioFile(filePath) -> 8
                MediaUtils.isDocumentFile(filePath) -> 16
                else -> 32
            }
            if (skipFiles && type == 32) continue
            val modified = lastModifieds.getOrPut(filePath) { file.lastModified() }
            val taken = dateTakens.getOrPut(filePath) { modified }
            fileList.add(filePath)
            media.add(Medium(null, file.name, filePath, path, modified, taken, file.length(), type, 0, false, 0, ""))
        }
        return media
    }

    /** The folders holding files the media store knows, and the subfolders met by fetchMedia. */
    fun knownPaths(): MutableSet<String> {
        val paths = LinkedHashSet<String>()
        try {
            context.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                while (it.moveToNext()) {
                    File(it.getString(0) ?: continue).parent?.let { parent -> paths.add(parent) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        synchronized(foundFolders) { paths.addAll(foundFolders) }
        return paths
    }
}
