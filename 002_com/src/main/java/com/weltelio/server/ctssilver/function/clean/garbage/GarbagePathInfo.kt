package com.weltelio.server.ctssilver.function.clean.garbage

/**
 * One leftover file found by a scan; every field defaults, so it can start empty.
 */
data class GarbagePathInfo(
    var appName: String? = null, // APP名称 （显示APK的时候有用）
    var filePath: String? = null, // 残留文件的详细路径
    var garbageName: String? = null, // 残留文件的名称
    var garbageType: String? = null, // 残留文件的类型
    var id: Long = 0,
    var packageName: String? = null // 包名 （显示APK的时候有用）
)
