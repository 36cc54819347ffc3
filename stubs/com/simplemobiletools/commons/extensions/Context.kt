// Stand-in for Simple-Commons' Context extensions (not served): settings, time pattern, permissions, toasts, storage roots.
package com.simplemobiletools.commons.extensions

import android.content.Context
import com.simplemobiletools.commons.helpers.BaseConfig

val Context.baseConfig: BaseConfig
    get() = BaseConfig(this)

fun Context.getTimeFormat(): String = if (baseConfig.use24HourFormat) "HH:mm" else "hh:mm a"

/** Permission ids as Simple-Commons numbers them: 1 read storage, 2 write storage, others unknown. */
fun Context.hasPermission(permId: Int): Boolean {
    val name = when (permId) {
        1 -> android.Manifest.permission.READ_EXTERNAL_STORAGE
        2 -> android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        else -> return false
    }
    return androidx.core.content.ContextCompat.checkSelfPermission(this, name) == android.content.pm.PackageManager.PERMISSION_GRANTED
}

fun Context.toast(msg: String, length: Int = android.widget.Toast.LENGTH_SHORT) {
    android.widget.Toast.makeText(applicationContext, msg, length).show()
}

fun Context.toast(id: Int, length: Int = android.widget.Toast.LENGTH_SHORT) {
    android.widget.Toast.makeText(applicationContext, id, length).show()
}

/** The primary shared storage root, without a trailing slash. */
val Context.internalStoragePath: String
    get() = android.os.Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

/** The removable card's root, or "" when there is none. */
val Context.sdCardPath: String
    get() = getStorageDirectories().firstOrNull { it != internalStoragePath } ?: ""
