/*
 * Holds one checkable row of the cleaning list, pairing an icon with its level-one garbage group.
 */
package com.weltelio.server.ctssilver.function.clean.garbage

import android.graphics.drawable.Drawable

data class CleanExpandItemBean(
    @JvmField var iconRes: Int = 0,
    @JvmField var nameType: AppGarbageNameType? = null,
    @JvmField var isChecked: Boolean = true,
    @JvmField var appIcon: Drawable? = null,
    @JvmField var garbageInfo: GarbageInfoLevelOne? = null
) {
    /**
     * Reports zero bytes when no garbage group is attached.
     */
    fun getTotalSize(): Long {
        if (garbageInfo == null) {
            return 0L
        }
        return garbageInfo?.totalSize ?: 0L
    }
}
