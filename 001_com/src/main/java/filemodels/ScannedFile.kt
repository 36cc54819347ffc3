package filemodels

import android.graphics.drawable.Drawable

/**
 * A package archive found on storage: its icon and label, version, path, size, change time,
 * package name and whether that package is installed.
 */
class ScannedFile(
    val icon: Drawable?,
    val path: String,
    val label: String,
    val versionCode: Int,
    val versionName: String?,
    val size: Long,
    val lastModified: Long,
    val packageName: String,
    val isInstalled: Boolean
)
