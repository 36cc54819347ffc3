package com.weltelio.server.ctssilver.function.main

import androidx.lifecycle.LiveData
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import com.weltelio.server.ctssilver.function.filemanager.models.Medium

object PicFileLink : () -> LiveData<List<Medium>> {
    /**
     * Every call starts a new photo load before returning the provider's photos LiveData.
     */
    override operator fun invoke(): LiveData<List<Medium>> {
        val instance = FileDataProvider.getInstance()
        instance.loadPhotoFile()
        return instance.photos
    }
}
