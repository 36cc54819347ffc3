/*
 * Gathers shared helpers. It copies a collection into an array even when its iterator yields a
 * different count than its size, and it tracks fine-location permission through a flag in the
 * "permissions" shared preferences. It also deletes cache files related to a given file, converts
 * milliseconds to nanoseconds, and creates a coroutine mutex along with marker symbols.
 * isLocationPermanentlyDenied can only report true after markLocationRequested has stored its
 * flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.weltelio.server.ctssilver.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl
import app.core.AppContextHolder

object CommonUtils {
    // 与 Collection.toArray() 语义一致：迭代出的元素多于 size 时扩容，少于时截断
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        // Size can be nonzero while iteration yields nothing; the shared empty array is returned
        // then, so callers all get the same instance.
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var result = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // Grows by about half, e.g. index 4 gives 13 ushr 1 = 6; if the result does not
                // exceed index, it caps at Int.MAX_VALUE - 2, or throws once already there.
                var newSize = (3 * index + 1) ushr 1
                if (newSize <= index) {
                    if (index >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements than size: trim to the count actually written.
                return result.copyOf(index)
            }
        }
    }

    // 与 Collection.toArray(T[]) 语义一致：目标数组够大时直接写入，否则新建同类型数组
    @JvmStatic
    fun toArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
        var result: Array<Any?>
        val size = collection.size
        if (size == 0) {
            // Empty input returns os itself with its first slot nulled, marking where the contents
            // end.
            result = os
            if (os.isNotEmpty()) {
                os[0] = null
            }
            return result
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            result = os
            if (os.isNotEmpty()) {
                os[0] = null
            }
            return result
        }
        @Suppress("UNCHECKED_CAST")
        result = if (size <= os.size) os else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                var newSize = (3 * index + 1) ushr 1
                if (newSize <= index) {
                    if (index >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // In the caller's array, the slot after the last element is nulled instead of
                // trimming, e.g. 2 elements into a length-5 os set os[2] = null.
                if (result === os) {
                    os[index] = null
                    return os
                }
                return result.copyOf(index)
            }
        }
    }

    @JvmStatic
    fun markLocationRequested() {
        val prefs = AppContextHolder.context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        // Writes only once; later calls find the flag already true.
        if (!prefs.getBoolean("has_loc_requested", false)) {
            prefs.edit().putBoolean("has_loc_requested", true).apply()
        }
    }

    @JvmStatic
    fun isLocationPermanentlyDenied(activity: Activity): Boolean {
        if (hasLocationPermission()) return false
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Not granted with no rationale happens both before any request and after a lasting
        // denial; the stored flag tells them apart.
        if (shouldShowRationale) return false
        val prefs = AppContextHolder.context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        return prefs.getBoolean("has_loc_requested", false)
    }

    @JvmStatic
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            AppContextHolder.context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 按类型删除与该文件关联的缓存文件，最后删除文件本身；出错时忽略
    @JvmStatic
    fun migrateCacheFile(context: Context?, f: File, type: Int) {
        // Only the file name is used, to build sibling names in the same parent directory.
        val path = f.name
        try {
            when (type) {
                259 -> {
                    // Example: snsu_abc becomes abc, then snsb_abc, snsu_abc and snst_abc are
                    // deleted.
                    var name = path.replace(Regex("snsb_"), "")
                    name = name.replace(Regex("snsu_"), "")
                    name = name.replace(Regex("snst_"), "")
                    
                    // 删除同目录下各前缀的缓存
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, "snsb_$name"))
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, "snsu_$name"))
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, "snst_$name"))
                }
                261 -> {
                    if (path.contains(".")) {
                        // Example: a.b.png gives name a, and the sibling deleted is a.jpg.b.png.
                        val name = path.substring(0, path.indexOf("."))
                        FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, path.replaceFirst(name, "$name.jpg")))
                    }
                }
                260 -> {
                    // Example: th_xhd.jpg becomes xhd, then x, so th_x, th_xhd, x.jpg, x.png and x
                    // are deleted.
                    var name = path.replace(Regex("th_"), "")
                    name = name.replace(Regex(".jpg"), "")
                    name = name.replace(Regex(".png"), "")
                    if (name.endsWith("hd")) {
                        name = name.substring(0, name.length - 2)
                    }
                    
                    // 删除旧的、分散的 th_ 或各种格式的缓存
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, "th_$name"))
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, "th_${name}hd"))
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, "$name.jpg"))
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, "$name.png"))
                    FileUtils.deleteRecursively(context, File(f.absoluteFile.parentFile, name))
                }
            }
            // 最后清理入参文件本身
            FileUtils.deleteRecursively(context, f)
        } catch (e: Exception) {
        }
    }

    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)
    @JvmField
    val REMOVED_TASK = Symbol("REMOVED_TASK")
    @JvmField
    val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")
    
    // 毫秒转纳秒，溢出时返回 Long.MAX_VALUE
    @JvmStatic
    fun toNanos(timeMillis: Long): Long {
        // Example: 5 ms gives 5,000,000 ns; zero or negative gives 0.
        return if (timeMillis <= 0) 0L else if (timeMillis >= Long.MAX_VALUE / 1_000_000L) Long.MAX_VALUE else timeMillis * 1_000_000L
    }
    
    /**
     * Returns a new unlocked mutex on each call.
     */
    @JvmStatic
    fun createMutex(): Mutex = MutexImpl(locked = false)
    
    @JvmField
    val LOCK_FAIL = Symbol("LOCK_FAIL")
    @JvmField
    val UNLOCK_FAIL = Symbol("UNLOCK_FAIL")
    @JvmField
    val LOCKED = Symbol("LOCKED")
    @JvmField
    val UNLOCKED = Symbol("UNLOCKED")
    /**
     * Built from LOCKED and UNLOCKED, which are declared above and so are initialized first, since
     * object initializers run in declaration order.
     */
    @JvmField
    val LOCKED_MUTEX = kotlinx.coroutines.sync.u6674(LOCKED)
    @JvmField
    val UNLOCKED_MUTEX = kotlinx.coroutines.sync.u6674(UNLOCKED)
}
