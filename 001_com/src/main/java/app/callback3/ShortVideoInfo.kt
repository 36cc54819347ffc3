/*
 * Holds one short-video file found by a scan: its source, owning package and label, size, title,
 * update time and url. It also has a hasChecked selection flag that starts true. equals and
 * hashCode cover every field, hasChecked included, and videoType is 1 for every instance. Two
 * entries match only when all their data and their selection state agree.
 */
package app.callback3

class ShortVideoInfo(
    val source: String,
    val videoPkgName: String,
    val videoPkgLabel: String,
    val size: Long,
    val title: String,
    val updateTime: Long,
    @JvmField val url: String
) {
    /**
     * Because this flag feeds equals and hashCode, changing it changes the hash, so an instance
     * must not be flipped while it is held in a hashed set or used as a map key.
     */
    @JvmField
    var hasChecked: Boolean = true
    val videoType: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortVideoInfo) return false
        if (source != other.source) return false
        if (videoPkgName != other.videoPkgName) return false
        if (videoPkgLabel != other.videoPkgLabel) return false
        if (hasChecked != other.hasChecked) return false
        if (size != other.size) return false
        if (title != other.title) return false
        if (updateTime != other.updateTime) return false
        if (url != other.url) return false
        return videoType == other.videoType
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = result * 31 + videoPkgName.hashCode()
        result = result * 31 + videoPkgLabel.hashCode()
        result = result * 31 + (if (hasChecked) 1 else 0)
        result = result * 31 + size.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + updateTime.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + videoType.hashCode()
        return result
    }

    override fun toString(): String {
        return "XfMobileShortVideoInfo(source=$source, videoPkgName=$videoPkgName, videoPkgLabel=$videoPkgLabel" +
            ", hasChecked=$hasChecked, size=$size, title=$title, updateTime=$updateTime, url=$url" +
            ", videoType=$videoType)"
    }
}
