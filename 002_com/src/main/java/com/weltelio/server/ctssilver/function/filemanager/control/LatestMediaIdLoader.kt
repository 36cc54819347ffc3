/*
 * Decides, when invoked, whether the SD card needs rescanning by comparing the newest MediaStore
 * ids against values kept in shared preferences. It reads two ids from the external files table
 * and stores them on the provider. It starts FileExtensions.scanSdCard with a GetDirectoriesAction
 * only when either id differs from its stored value. As a Function0 it can be passed anywhere a
 * no-argument callback runs.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import android.content.Context
import android.content.SharedPreferences
import android.provider.MediaStore
import app.core.AppContextHolder
import logging.DebugLog
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions
import com.simplemobiletools.commons.extensions.hasPermission
import cursors.getLongValue

class LatestMediaIdLoader(private val provider:FileDataProvider):Function0<Unit>{

    override fun invoke(){
        latestMediaId()
    }
    private fun latestMediaId(){
        val context = provider.context!!
        // When hasPermission(1) is false the provider fields keep their earlier values, and the
        // comparison below uses those.
        if (context.hasPermission(1)) {
            provider.latestMediaId = fetchLastImageId(provider.context!!)
            provider.latestMediaDateId = fetchLastVideoId(provider.context!!)
        }
        val preferences: SharedPreferences = AppContextHolder.preferenceStore
        // A missing key reads as -1, which differs from the 0 that queryFirstId returns for an
        // empty or failed query.
        val lastMediaId: Long = preferences.getLong("last_media_id", -1)
        val lastMediaDateId: Long = preferences.getLong("last_media_date_id", -1)
        DebugLog.log("lastMediaId:${lastMediaId} lastMediaDateId:${lastMediaDateId}")
        //如果媒体id相同，不执行扫描，因为如果无文件变化，或媒体id会变化
        if (provider.latestMediaId == lastMediaId && provider.latestMediaDateId == lastMediaDateId) {
            DebugLog.log("not load sdcard data")
        } else {
            DebugLog.log("loadSDcardData")
            // Only starting the scan is guarded, and this method never writes the preference
            // values itself.
            try {
                provider.scanStartTime = System.currentTimeMillis()
                FileExtensions.scanSdCard(provider.context!!, GetDirectoriesAction(provider))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sorting by _id DESC puts the largest _id first, so this returns the highest id in the table.
     */
    private fun fetchLastImageId(context: Context): Long = queryFirstId(context, "_id DESC")

    /**
     * Uses the same external files table sorted by datetaken, so the result is the _id of the row
     * with the newest datetaken.
     */
    private fun fetchLastVideoId(context: Context): Long = queryFirstId(context, "datetaken DESC")

    // _id of the first external file row in the given order, or 0 when none can be read
    private fun queryFirstId(context: Context, sortOrder: String): Long {
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf("_id")
        return try {
            context.contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getLongValue("_id") else 0L
            } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
