/*
 * Holds one file with its type code, size, timestamp and selection flag.
 */
package com.weltelio.server.ctssilver.function.clean

import java.io.File

data class WxFileInfo(
    var fileType: Int,
    var file: File,
    val fileSize: Long,
    val lastModified: Long,
    var isChecked: Boolean = true
)
