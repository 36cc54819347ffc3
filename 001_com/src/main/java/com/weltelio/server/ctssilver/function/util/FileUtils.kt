/*
 * Deletes files and whole directory trees. deleteRecursively walks a directory depth-first,
 * removing each child before the directory itself, and ignores the result of every delete.
 * delete(path) is a single File.delete that reports success.
 */
package com.weltelio.server.ctssilver.function.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 0)
class FileUtils {

    companion object FileDeleter {
        fun deleteRecursively(context: Context?, f: File) {
            if (f.isDirectory) {
                if (f.exists() && f.isDirectory) {
                    // listFiles returns null on an I/O error, which is treated as no children;
                    // children go first because File.delete cannot remove a non-empty directory.
                    for (child in f.listFiles().orEmpty()) deleteRecursively(
                        context,
                        child
                    )
                    f.delete()
                }
                return
            }

            f.takeIf { it.exists() }?.run { delete() }

            // 用此方法删除一次，这样在SDCard1删除失败的情况下会去做sdcard1的删除尝试
            if (f.exists()) {
                val path = f.path
                if (path.contains("sdcard1") && context != null && !TextUtils.isEmpty("")) {
                    val sdCardUri: Uri? = Uri.parse("")
                    try {
                        val file = com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers.findDocumentFile(f, context, sdCardUri)
                        file?.delete()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        fun delete(path: String?): Boolean {
            // False when nothing was deleted; a null path makes the File constructor throw
            // NullPointerException.
            return File(path).delete()
        }
    }

}
