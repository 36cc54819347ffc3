/*
 * Groups found video records by key, alongside an overall size and video count.
 */
package app.callback3

import android.util.ArrayMap

data class VideoCleanBean(
    val totalSize: Long,
    var videoNum: Int,
    val videoInfoMap: ArrayMap<String, ArrayList<MobileShortVideoInfo>>
)
