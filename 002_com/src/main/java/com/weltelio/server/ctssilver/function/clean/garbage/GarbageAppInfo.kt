/*
 * Holds an app's name, package name and id for garbage listings.
 */
package com.weltelio.server.ctssilver.function.clean.garbage

data class GarbageAppInfo(
    var appName: String? = null, // APP名称 （显示APK的时候有用）
    var id: Long = 0,
    var packageName: String? = null // 包名 （显示APK的时候有用）
)
