package utils

/**
 * True for a content:// URI string, whose data is read through a ContentResolver rather than a path.
 */
fun isContentUri(uri: String): Boolean = uri.startsWith("content://")
