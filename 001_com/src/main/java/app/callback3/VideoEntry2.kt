/*
 * Groups one app's short videos for display: package name, label, optional icon, total size and
 * the video list. Two UI flags, both starting true, record whether all items are selected and
 * whether the full list is shown. Equality and hash cover every field, including both flags and
 * the whole list.
 */
package app.callback3

import android.graphics.drawable.Drawable

class VideoEntry2(
    val pkgName: String,
    val appName: String,
    val icon: Drawable?,
    val size: Long,
    val videoList: ArrayList<ShortVideoInfo>
) {
    var allSelected: Boolean = true
    var showAll: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoEntry2) return false
        if (pkgName != other.pkgName) return false
        if (appName != other.appName) return false
        if (icon != other.icon) return false
        if (size != other.size) return false
        if (allSelected != other.allSelected) return false
        if (showAll != other.showAll) return false
        if (videoList != other.videoList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pkgName.hashCode()
        result = result * 31 + appName.hashCode()
        // A missing icon contributes 0, so hashing stays defined when there is no icon.
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + size.hashCode()
        result = result * 31 + (if (allSelected) 1 else 0)
        result = result * 31 + (if (showAll) 1 else 0)
        result = result * 31 + videoList.hashCode()
        return result
    }

    override fun toString(): String {
        return "JsVideoEntry(pkgName=$pkgName, appName=$appName, icon=$icon, size=$size, allSelected=" +
            "$allSelected, showAll=$showAll, videoList=$videoList)"
    }
}
