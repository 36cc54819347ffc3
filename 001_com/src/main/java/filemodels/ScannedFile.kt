package filemodels

/**
 * A folder or package file found on storage.
 */
class ScannedFile(val path: String, val size: Long)
