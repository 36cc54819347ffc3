/*
 * Immutable record of one found short-video file, with a mutable selection flag.
 */
package app.callback3

data class MobileShortVideoInfo(
    val source: String,
    val videoPkgName: String,
    val videoPkgLabel: String,
    var hasChecked: Boolean = true,
    val size: Long,
    val title: String,
    val updateTime: Long,
    val url: String,
    val videoType: Int = 1
)
