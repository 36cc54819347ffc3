package com.weltelio.server.ctssilver.function.filemanager.control

import filemodels.ScannedFile

/**
 * Publishes the package archives found on storage through the provider's directories list.
 */
class MappingTask(private val provider: FileDataProvider, private val list: List<*>) : Runnable {
    override fun run() {
        provider.directories.postValue(list.filterIsInstance<ScannedFile>())
    }
}
