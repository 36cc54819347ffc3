package com.weltelio.server.ctssilver.function.filemanager.helpers

import android.content.Context
import android.os.Environment
import com.simplemobiletools.commons.helpers.BaseConfig

/**
 * The file manager's settings: storage roots, the folders the user added to the index or hid,
 * and the skip flags of the folder scan.
 */
class FileManagerConfig(context: Context) : BaseConfig(context) {
    val includedFolders: Set<String>
        get() = prefs.getStringSet("included_folders", HashSet()) ?: HashSet()

    var OTGPath: String
        get() = prefs.getString("otg_real_path", "") ?: ""
        set(value) = prefs.edit().putString("otg_real_path", value).apply()

    val internalStoragePath: String
        get() = prefs.getString("internal_storage_path", null) ?: Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    /** The folder the scan lists first; "" when none is set. */
    fun rootPath(): String = prefs.getString("root_path", "") ?: ""

    /** Folders the user hid. */
    fun hiddenPaths(): Set<String> = prefs.getStringSet("hidden_paths", HashSet()) ?: HashSet()

    /** The folders the user added to the index; they are shown even with a .nomedia file. */
    fun folderEntries(): ArrayList<String> = ArrayList(includedFolders)

    /** Skip flags of every folder: 8 skips subfolders, 2 skips files that are no media. */
    fun flags(): Int = prefs.getInt("scan_flags", 0)

    /** The user's skip flags of one folder, with the bits of flags(). */
    fun pathFlags(path: String): Int = prefs.getInt("scan_flags_$path", 0)

    /** Further flags of one folder: 4 or 0x80 skip subfolders, 2 or 0x40 skip files that are no media. */
    fun extraFlags(path: String): Int = prefs.getInt("scan_extra_flags_$path", 0)
}
