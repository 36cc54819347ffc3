/*
 * Per-app group of video records, with icon, total size and mutable selection and expansion flags.
 */
package app.callback3

import android.graphics.drawable.Drawable

data class VideoEntry(
    val pkgName: String,
    val appName: String,
    val icon: Drawable?,
    val size: Long,
    var allSelected: Boolean = true,
    var showAll: Boolean = true,
    val videoList: ArrayList<MobileShortVideoInfo>
)
