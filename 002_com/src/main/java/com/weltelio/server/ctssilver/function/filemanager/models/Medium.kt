package com.weltelio.server.ctssilver.function.filemanager.models

/**
 * One indexed file, a row of the `media` table. type: 1 image, 2 video, 8 audio, 16 document,
 * 32 other. A non-zero deletedTS marks a row that was thrown away.
 */
data class Medium(
    var id: Long?,
    var name: String,
    var path: String,
    var parentPath: String,
    var modified: Long,
    var taken: Long,
    var size: Long,
    var type: Int,
    var videoDuration: Int,
    var isFavorite: Boolean,
    var deletedTS: Long,
    var fileMd5: String?
) {
    fun isImage() = type == 1

    fun isVideo() = type == 2

    fun isAudio() = type == 8

    fun isDoc() = type == 16
}
