package paths

/**
 * The last segment of a path: "/storage/emulated/0/DCIM" gives "DCIM".
 */
fun String.getFilenameFromPath(): String = substring(lastIndexOf('/') + 1)
