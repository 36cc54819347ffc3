/*
 * Holds one process-wide FileManagerDataProvider, created lazily under a lock, whose LiveData
 * carries a list of duplicate-file items.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import androidx.lifecycle.MutableLiveData
import filemodels.DuplicateFileItem
import kotlin.LazyThreadSafetyMode

class FileManagerDataProvider {
    val mediaLiveData = MutableLiveData<List<DuplicateFileItem>>()

    companion object {
        val instance: FileManagerDataProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileManagerDataProvider() }
    }
}
