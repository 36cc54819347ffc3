package com.weltelio.server.ctssilver.function.filemanager.helpers

import android.content.Context
import android.os.Environment
import com.simplemobiletools.commons.helpers.BaseConfig

/**
 * The file manager's settings: storage roots and the folders the user added to the index.
 */
class FileManagerConfig(context: Context) : BaseConfig(context) {
    val includedFolders: Set<String>
        get() = prefs.getStringSet("included_folders", HashSet()) ?: HashSet()

    var OTGPath: String
        get() = prefs.getString("otg_real_path", "") ?: ""
        set(value) = prefs.edit().putString("otg_real_path", value).apply()

    val internalStoragePath: String
        get() = prefs.getString("internal_storage_path", null) ?: Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
}
