/*
 * Mutable per-app row holding package, label, memory figure, selection flag and icon, all
 * defaulting to empty values.
 */
package com.weltelio.server.ctssilver.function.memory

import android.graphics.drawable.Drawable

data class AppInfo(
    var packageName: String? = null,
    var appName: String? = null,
    var appMemoryUsed: Double = 0.0,
    var checked: Boolean = false,
    var appIcon: Drawable? = null
)
