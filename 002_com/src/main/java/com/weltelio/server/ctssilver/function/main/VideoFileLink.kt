package com.weltelio.server.ctssilver.function.main

import androidx.lifecycle.LiveData
import com.weltelio.server.ctssilver.function.filemanager.control.FileDataProvider
import com.weltelio.server.ctssilver.function.filemanager.models.Medium

object VideoFileLink : () -> LiveData<List<Medium>> {

    /**
     * Every call starts a new video load before returning the provider's videos LiveData.
     */
    override fun invoke(): LiveData<List<Medium>> {
        val instance = FileDataProvider.getInstance()
        instance.loadVideoFile()
        return instance.videos
    }
}
