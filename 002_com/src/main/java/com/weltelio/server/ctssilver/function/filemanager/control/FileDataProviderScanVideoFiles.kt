/*
 * Reads every row of the external video MediaStore table, turns each readable row with a nonzero
 * size into a Medium, and saves the batch through saveMediaList. It then posts the stored type-2
 * media to the provider's videos LiveData. It runs as an extension on FileDataProvider and needs
 * context set, since context!! throws otherwise. A row that throws while being read is printed and
 * skipped, so one bad entry does not stop the scan. If the query returns null, nothing is saved or
 * posted.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import android.provider.MediaStore
import logging.DebugLog
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import java.io.File

fun FileDataProvider.scanVideoFiles() {
    val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    val selection = null
    val arg = null
    val sortOrder = null
    val c = context!!.contentResolver.query(uri, null, selection, arg, sortOrder)

    val st=System.currentTimeMillis()
    c?.apply {

        // getColumnIndexOrThrow throws here, before any row is read, if a column is absent, and
        // that exception is outside the per-row try.
        val _id: Int = getColumnIndexOrThrow("_id")
        val mime_type: Int = getColumnIndexOrThrow("mime_type")
        val _data: Int = getColumnIndexOrThrow("_data")
        val _size: Int = getColumnIndexOrThrow("_size")
        val date_modified: Int = getColumnIndexOrThrow("date_modified")
        val _display_name = getColumnIndexOrThrow("_display_name")
        val title: Int = getColumnIndexOrThrow("title")


        val result = ArrayList<Medium>()

        while (c.moveToNext()) {
            try {
                val path = c.getString(_data)
                val scanFile = path
                val mimeType = c.getString(mime_type)
                val scanFileName = c.getString(_display_name)
                val scanTitle = c.getString(title)
                val mediaId = c.getInt(_id)
                val mediaSize = c.getLong(_size)
                // MediaStore stores date_modified in seconds, so 1600000000 becomes 1600000000000
                // milliseconds.
                var mediaDate: Long = c.getLong(date_modified) * 1000L
                // Values at or below this threshold fall back to the file's own timestamp
                if (mediaDate > 315504000000L) {
                } else {
                    try {
                        // File.lastModified returns 0 for a missing file, so such a row ends up
                        // with date 0.
                        mediaDate =  File(path).lastModified()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A path without a slash makes lastIndexOf return -1 and substring throw, and the
                // catch below then skips the row.
                var folder = scanFile.substring(0, scanFile.lastIndexOf("/"))
                // Zero-size rows are logged and dropped without being added to result.
                if(mediaSize == 0L){DebugLog.log("path:${scanFile} size == 0"); continue }
                // The 2 matches the type later read back through findByType(2), and the same
                // mediaDate fills both date arguments.
                val media =
                    Medium(
                        null,
                        scanTitle,
                        scanFile,
                        folder,
                        mediaDate,
                        mediaDate,
                        mediaSize,
                        2,
                        0,
                        false,
                        0L,
                        "",
                    )
                DebugLog.log("scanFile $media $mimeType")
                result.add(media)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        c.close()
        saveMediaList(result)
        DebugLog.log("scanVideoFiles finish:${(System.currentTimeMillis()-st)/1000}s")

        // The posted list comes from the DAO rather than from result, so it reflects what is
        // stored for type 2 after the save.
        val list = FileExtensions.mediumDao(context!!).findByType(2)
        // postValue works from a background thread, and observers receive the list later on the
        // main thread.
        videos.postValue(list)
    }

}
