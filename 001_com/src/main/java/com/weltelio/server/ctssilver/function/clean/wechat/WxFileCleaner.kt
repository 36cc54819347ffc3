/*
 * Deletes a WeChat file together with related files in the same directory, choosing which ones by
 * a numeric type code. For 259 and 260 the name is stripped of known prefixes or extensions down
 * to a base, and each prefixed or suffixed variant of that base is built beside the file and
 * deleted. For 261 only a .jpg with the same stem is removed. The file itself is deleted for every
 * type, and exceptions from the deletes are swallowed, so callers get no failure signal.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import android.content.Context
import com.weltelio.server.ctssilver.function.util.FileUtils
import java.io.File

object WxFileCleaner {
    // Also removes the sibling files that share the base name of the given file
    @JvmStatic
    fun cleanFileByType(context: Context?, file: File, type: Int) {
        val name = file.name
        try {
            when (type) {
                259 -> {
                    // Each replace removes every occurrence, not only a leading one; for example,
                    // snst_abc gives base abc, then snsb_abc, snsu_abc and snst_abc are deleted.
                    var str = name.replace("snsb_".toRegex(), "")
                    str = str.replace("snsu_".toRegex(), "")
                    str = str.replace("snst_".toRegex(), "")
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + "snsb_" + str))
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + "snsu_" + str))
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + "snst_" + str))
                }
                260 -> {
                    var str = name.replace("th_".toRegex(), "")
                    str = str.replace((".jpg").toRegex(), "")
                    str = str.replace((".png").toRegex(), "")
                    // Worked example: th_abchd.jpg becomes abchd and then abc, so th_abc,
                    // th_abchd, abc.jpg, abc.png and abc are deleted.
                    if (str.endsWith("hd")) str = str.substring(0, str.length - 2)
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + "th_" + str))
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + "th_" + str + "hd"))
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + str + ".jpg"))
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + str + ".png"))
                    FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(file.name) + str))
                }
                261 -> {
                    if (name.contains(".")) {
                        // Name up to the last dot: /d/clip.mp4 also deletes its cover /d/clip.jpg.
                        val str = name.substring(0, name.lastIndexOf("."))
                        FileUtils.deleter.deleteRecursively(context, File(file.absolutePath.removeSuffix(name) + str + ".jpg"))
                    }
                }
            }
            // Runs after the type-specific deletes, and also for unknown type codes, so the given
            // file is always targeted.
            FileUtils.deleter.deleteRecursively(context, file)
        } catch (ignore: Exception) {
        }
    }
}
