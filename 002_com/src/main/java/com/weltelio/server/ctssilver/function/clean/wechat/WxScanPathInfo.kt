/*
 * Pairs a file type code with the path being scanned.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

data class WxScanPathInfo(
    val fileType: Int,
    val currentPath: String
)
