/*
 * Reads every row of the external audio table in MediaStore, turns each row with a nonzero size
 * into a Medium of type 8, and collects them all in one list. The list goes to saveMediaList in a
 * single call, and only after that is the DAO queried for type 8, so the list posted to audios
 * includes the rows just saved. A null context throws at the first line, and a null cursor makes
 * the function do nothing, leaving audios unchanged.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import android.provider.MediaStore
import com.weltelio.server.ctssilver.function.filemanager.extensions.FileExtensions
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import logging.DebugLog
import java.io.File

/**
 * 透過 MediaStore 掃描音頻
 */
internal fun FileDataProvider.scanAudioFiles(){
    // Passing null for projection, selection and sort order fetches all columns of every audio
    // row.
    val cursor = context!!.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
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
                // DATE_MODIFIED is in seconds, so it is scaled to milliseconds to match
                // File.lastModified and the cutoff below.
                var mModify = it.getLong(modifiedIos) * 1000L
                if (mModify <= 315504000000L) {//1980年
                    //从文件读取转化修改时间
                    try {
                        val f = File(path)
                        // lastModified returns 0L for a missing file, so the stored time can end
                        // up as zero.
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
                // Zero-size rows are only logged; a null DATA value or a path with no '/' throws
                // earlier, and the outer catch skips that row.
                if(mSize!=0L){
                    list.add(
                        Medium(
                            null,
                            title,
                            path,
                            parentPath,
                            mModify,
                            0L,
                            mSize,
                            8, // 音频类型
                            0,
                            false,
                            0L,
                            ""
                        )
                    )
                }else DebugLog.log("path:$path size == 0")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        it.close()
        saveMediaList(list)
        // Integer division truncates, so a scan that takes 2500 ms logs 2s.
        DebugLog.log("scanAudioFiles finish:${(System.currentTimeMillis() - tempStart)/1000}s")
        // Unlike the image scan, these media carry 0L rather than the modification time as the
        // sixth constructor argument.
        val dataList = FileExtensions.mediumDao(context!!).findByType(8)
        this.audios.postValue(dataList)
    }
}
