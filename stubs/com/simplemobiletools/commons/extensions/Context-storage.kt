// Stand-in for Simple-Commons' storage extensions (not served): the storage volumes' root folders.
package com.simplemobiletools.commons.extensions

import android.content.Context

/** Root folders of the mounted shared storage volumes (internal first, then cards). */
fun Context.getStorageDirectories(): Array<String> =
    getExternalFilesDirs(null).filterNotNull().map { it.absolutePath.substringBefore("/Android/data") }.distinct().toTypedArray()
