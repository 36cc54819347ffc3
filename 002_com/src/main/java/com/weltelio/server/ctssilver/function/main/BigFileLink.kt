/*
 * Callable object that starts a big-file load on the shared FileDataProvider and returns that
 * provider's bigFiles LiveData, which callers observe for the result list.
 */
package com.weltelio.server.ctssilver.function.main

import androidx.lifecycle.LiveData
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import com.weltelio.server.ctssilver.function.filemanager.models.Medium

object BigFileLink : () -> LiveData<List<Medium>> {
    override operator fun invoke(): LiveData<List<Medium>> {
        val instance = FileDataProvider.getInstance()
        instance.loadBigDataFile()
        return instance.bigFiles
    }
}
