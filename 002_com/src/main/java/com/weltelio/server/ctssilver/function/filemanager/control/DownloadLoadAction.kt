/*
 * Reads download records from the media DAO on the calling thread and posts them to
 * provider.recent; the provider must already hold a context.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.weltelio.server.ctssilver.function.filemanager.extensions.mediaDao

//函数式声明
class DownloadLoadAction(private val provider: FileDataProvider): () -> Unit {
    override fun invoke() {
        val context = provider.getContext()!!

        val downloads=
            context.mediaDao().findDownloads()

        provider.recent.postValue(downloads)
    }
}
