/*
 * Reads every row of the external images table in MediaStore, turns each row with a nonzero size
 * into a Medium of type 1, and logs and collects each one. The list is saved in one saveMediaList
 * call, and only then is the DAO read for type 1, so the list posted to photos includes this
 * scan's rows. A null cursor skips all of this and leaves photos unchanged, while a null context
 * throws at the query.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import android.provider.MediaStore
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import logging.DebugLog
import java.io.File

/**
 * 透過 MediaStore 掃描圖片
 */
internal fun FileDataProvider.scanImageFiles(){
    // Passing null for projection, selection and sort order returns all columns of every image
    // row.
    val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
    val tempStart = System.currentTimeMillis()
    cursor?.let {
        val idIos = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val mimetypeIos =  it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
        val dataIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val sizeIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
        val modifiedIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
        val displayNameIos = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val titleIos =it.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)
        val list = arrayListOf<Medium>()
        while (it.moveToNext()){
            try {
                val path: String = it.getString(dataIos)
                val mimeType = it.getString(mimetypeIos)
                val displayName = it.getString(displayNameIos)
                val title: String = it.getString(titleIos)
                val id = it.getInt(idIos)
                val mSize = it.getLong(sizeIos)
                // Seconds from DATE_MODIFIED become milliseconds, the unit that File.lastModified
                // and the cutoff use.
                var mModify = it.getLong(modifiedIos) * 1000L
                if (mModify <= 315504000000L) {//1980年
                    //从文件读取转化修改时间
                    try {
                        val f = File(path)
                        // A missing file yields 0L here, which then becomes the stored time.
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
                // Rows of size zero are logged and dropped; a null path or a path without '/'
                // throws above and is skipped by the outer catch.
                if(mSize!=0L){
                    val medium = Medium(
                        null,
                        title,
                        path,
                        parentPath,
                        mModify,
                        mModify,
                        mSize,
                        1, // 图片类型
                        0,
                        false,
                        0L,
                        ""
                    )
                    DebugLog.log("scanFile $medium $mimeType")
                    list.add(medium)
                }else DebugLog.log("path:$path size == 0")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        it.close()
        saveMediaList(list)
        // Elapsed time is truncated to whole seconds, so 999 ms logs 0s.
        DebugLog.log("scanImageFiles finish:${(System.currentTimeMillis() - tempStart)/1000}s")
        // This read must come after saveMediaList, or the posted list would not include this scan.
        val dataList = FileExtensions.mediumDao(context!!).findByType(1)
        this.photos.postValue(dataList)
    }
}
