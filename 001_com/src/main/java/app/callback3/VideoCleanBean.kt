/*
 * Carries one scan result: a total byte size, a video count, and a map from a source key to the
 * videos found under it. Equality covers all three.
 */
package app.callback3

import android.util.ArrayMap

class VideoCleanBean(
    val totalSize: Long,
    @JvmField var videoNum: Int,
    @JvmField val videoInfoMap: ArrayMap<String, ArrayList<ShortVideoInfo>>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCleanBean) return false
        if (totalSize != other.totalSize) return false
        if (videoNum != other.videoNum) return false
        // Map equality compares each key's list element by element through ShortVideoInfo.equals.
        if (videoInfoMap != other.videoInfoMap) return false
        return true
    }

    override fun hashCode(): Int {
        return (totalSize.hashCode() * 31 + videoNum.hashCode()) * 31 + videoInfoMap.hashCode()
    }

    override fun toString(): String {
        return "JsVideoCleanBean(totalSize=$totalSize, videoNum=$videoNum, videoInfoMap=$videoInfoMap)"
    }
}
