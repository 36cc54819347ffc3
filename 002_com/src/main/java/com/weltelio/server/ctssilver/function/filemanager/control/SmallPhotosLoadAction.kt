/*
 * Queries findSmallVideos on the media DAO and posts the result into provider.downloads; the
 * provider must already hold a context.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.weltelio.server.ctssilver.function.filemanager.extensions.mediaDao

class SmallPhotosLoadAction(private val provider: FileDataProvider): () -> Unit {
    override fun invoke() {
        val context = provider.getContext()!!
        val smallImages = context.mediaDao().findSmallVideos()
        provider.downloads.postValue(smallImages)
    }

}
