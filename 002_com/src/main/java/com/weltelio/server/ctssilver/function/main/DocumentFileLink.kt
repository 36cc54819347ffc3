/*
 * Callable object that starts a document load on the shared FileDataProvider and returns that
 * provider's documents LiveData, which callers observe for the result list.
 */
package com.weltelio.server.ctssilver.function.main

import androidx.lifecycle.LiveData
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import com.weltelio.server.ctssilver.function.filemanager.models.Medium

object DocumentFileLink : () -> LiveData<List<Medium>> {
    override operator fun invoke(): LiveData<List<Medium>> {
        val instance = FileDataProvider.getInstance()
        instance.loadDocumentFile()
        return instance.documents
    }
}
