/*
 * Queries the general MediaStore files collection for rows whose MIME type starts with image,
 * video, audio, application or text. It then classifies each row by its path through MediaUtils
 * rather than by its MIME type. Each non-empty row is stored one at a time through addMedium, and
 * its parent directory is passed to FileExtensions.scanPath, with no batch list. After the cursor
 * is read to the end and closed, reloadAllData runs once. A null cursor skips everything,
 * including the reload.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import android.provider.MediaStore
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import logging.DebugLog
import app.mediatypes.MediaUtils
import java.io.File

/**
 * 扫描媒体文件
 */
internal fun FileDataProvider.scanMediaAllFiles(){
    val collection = MediaStore.Files.getContentUri("external")
    // These are five OR-joined LIKE clauses, each bound in order to one entry of selectionArgs, so
    // the number of '?' must stay equal to the number of arguments.
    val selection = (MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ?"
            + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ?"
            + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ?"
            + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ?"
            + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ?")
    // '%' is the SQL wildcard, so "image%" matches any MIME type that begins with image, such as
    // image/jpeg.
    val array = arrayListOf("image%","video%","audio%","application%","text%")
    val selectionArgs = array.toTypedArray()
    val cursor = context!!.contentResolver.query(collection,null, selection,selectionArgs,null)
    val tempStart = System.currentTimeMillis()
    cursor?.let {
        val idIos = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val mimetypeIos =  it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
        val dataIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val sizeIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
        val modifiedIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
        val displayNameIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val titleIos =it.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)
        while (it.moveToNext()){
            try {
                val path: String = it.getString(dataIos)
                val mimeType = it.getString(mimetypeIos)
                val displayName = it.getString(displayNameIos)
                val title: String = it.getString(titleIos)
                val id = it.getInt(idIos)
                val mSize = it.getLong(sizeIos)
                // DATE_MODIFIED is scaled from seconds to milliseconds; a value at or below the
                // cutoff, including zero, is replaced by the file's own timestamp, which is 0L if
                // the file is gone.
                var mModify = it.getLong(modifiedIos) * 1000L
                if (mModify <= 315504000000L) {//1980年
                    //从文件读取转化修改时间
                    try {
                        val f = File(path)
                        val lastModify = f.lastModified()
                        mModify = lastModify
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //上级目录
                val parentEnd = path.lastIndexOf("/")
                // Everything before the last '/': "/storage/emulated/0/DCIM/a.jpg" gives "/storage/emulated/0/DCIM".
                val parentPath = path.substring(0, parentEnd)
                // 1 图片, 2 视频, 8 音频, 16 文档, 32 其他
                val type = when{
                    // The first check that matches wins, so a path accepted by two helpers gets
                    // the earlier type; a path no helper accepts becomes 32.
                    MediaUtils.isImageFile(path) -> 1
                    MediaUtils.isVideoFile(path) -> 2
                    MediaUtils.isAudioFile(path) -> 8
                    MediaUtils.isDocumentFile(path) -> 16
                    else -> 32
                }
                // A zero size only logs; a null path or one with no '/' has already thrown and
                // been skipped by the outer catch.
                if(mSize!=0L){
                    val medium=Medium(
                        null,
                        title,
                        path,
                        parentPath,
                        mModify,
                        mModify,
                        mSize,
                        type,
                        0,
                        false,
                        0L,
                        ""
                    )
                    DebugLog.log("scanFile $medium $mimeType")
                    // Rows go in one by one, so those handled before a later failing row have
                    // already been passed to addMedium.
                    addMedium(medium)
                    // This runs once per stored row, so a folder holding many files is passed to
                    // scanPath many times.
                    FileExtensions.scanPath(context!!, parentPath)
                }else DebugLog.log("path:$path size == 0")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        it.close()
        // Integer division truncates the elapsed time, so 1500 ms logs 1s.
        DebugLog.log("scanAllFiles finish:${(System.currentTimeMillis() - tempStart)/1000}s")
        // This is called once after the whole loop rather than per row.
        this.reloadAllData()
    }
}
