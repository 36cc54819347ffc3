package com.weltelio.server.ctssilver.function.clean.garbage

import android.graphics.drawable.Drawable

data class CleanExpandItemBean(
    var iconRes: Int = 0,
    var nameType: AppGarbageNameType? = null,
    var isChecked: Boolean = true,
    var appIcon: Drawable? = null,
    var garbageInfo: GarbageInfoLevelOne? = null
) {
    /**
     * Returns 0 when garbageInfo is null, otherwise its stored totalSize.
     */
    fun getTotalSize(): Long {
        if (garbageInfo == null) {
            return 0L
        }
        return garbageInfo?.totalSize ?: 0L
    }
}
