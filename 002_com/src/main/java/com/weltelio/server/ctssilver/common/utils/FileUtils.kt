/*
 * Deletes files and directory trees, visiting each directory's children depth-first so that a
 * directory is emptied before its own delete. A second helper deletes a single path and reports
 * whether it succeeded.
 */
package com.weltelio.server.ctssilver.common.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File

/**
 * Desc : 文件相关的工具
 */
class FileUtils {
    companion object FileDeleter {

        fun deleteRecursively(context: Context?, file: File) {
            if (file.isDirectory) {
                if (file.exists() && file.isDirectory) {
                    // listFiles() returns null when the directory cannot be listed, and then no
                    // children are visited before the delete below.
                    file.listFiles()?.forEach {
                        deleteRecursively(context, it)
                    }
                    file.delete()
                }
            } else {
                if (file.exists()) {
                    file.delete()
                }
                if (file.exists()) {
                    // 普通方式删除失败时，外置存储卡上的文件交由MediaScanHelper处理
                    if (file.path.contains("sdcard1", ignoreCase = false)) {
                        if (context != null && !TextUtils.isEmpty("")) {
                            MediaScanHelper.deleteFile(file, Uri.parse(""), context)
                        }
                    }
                }
            }
        }

        fun delete(path: String?): Boolean {
            // File(path) throws NullPointerException for a null path; otherwise false means
            // nothing was deleted.
            return File(path).delete()
        }
    }
}
