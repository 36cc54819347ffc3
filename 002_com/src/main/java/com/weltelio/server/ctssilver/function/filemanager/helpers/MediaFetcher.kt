package com.weltelio.server.ctssilver.function.filemanager.helpers

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import java.io.File

/**
 * Reads images, videos and audio from the system media store.
 */
class MediaFetcher(val context: Context) {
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
}
