package entities

/**
 * One indexed folder, a row of the `directories` table: its path, cover, name, file count,
 * newest change and taking times, total size, storage location (see folderId), the OR of its
 * media types and its sort value. stats holds the folder's sort flags; it is not stored.
 */
data class DirectoryEntity(
    var path: String = "",
    var thumbnail: String = "",
    var filename: String? = null,
    var mediaCount: Int = 0,
    var lastModified: Long = 0,
    var dateTaken: Long = 0,
    var size: Long = 0,
    var location: Int = 0,
    var mediaTypes: Int = 0,
    var sortValue: String = "",
    var stats: Int = DEFAULT_STATS
) {
    var id: Long? = null

    /** Left out of the per-folder media work: a hidden path or a folder with a .nomedia file. */
    var isHidden = false

    var title: String?
        get() = filename
        set(value) { filename = value }

    var fileCount: Int
        get() = mediaCount
        set(value) { mediaCount = value }

    var sizeBytes: Long
        get() = size
        set(value) { size = value }

    var dateModified: Long
        get() = lastModified
        set(value) { lastModified = value }

    var thumbnailPath: String
        get() = thumbnail
        set(value) { thumbnail = value }

    var type: Int
        get() = mediaTypes
        set(value) { mediaTypes = value }

    var details: String
        get() = sortValue
        set(value) { sortValue = value }

    companion object {
        /** Sort flags of a folder that has none of its own (sort by name). */
        const val DEFAULT_STATS = 14336

        /** A copy of the folder's stored fields, to tell whether a rescan changed any. */
        @JvmStatic
        fun snapshot(dir: DirectoryEntity) = dir.copy()
    }
}
