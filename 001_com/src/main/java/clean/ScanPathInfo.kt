/*
 * Pairs a file type code with the path currently being scanned.
 */
package clean

data class ScanPathInfo(
    val fileType: Int,
    val currentPath: String
)
