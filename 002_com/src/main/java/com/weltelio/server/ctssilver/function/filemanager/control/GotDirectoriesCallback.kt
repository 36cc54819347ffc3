/*
 * Deletes stale media rows. From the entries loaded for a folder, it keeps those absent from
 * curMedia, the folder's fresh scan, that are Medium with a non-null path. These are removed in
 * one deleteMedia call. For example, loaded a, b, c against curMedia a, c deletes only b.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.weltelio.server.ctssilver.function.filemanager.extensions.mediaDao
import com.weltelio.server.ctssilver.function.filemanager.models.Medium
import entities.MediaEntry

class GotDirectoriesCallback(private val provider: FileDataProvider, private val curMedia: java.util.ArrayList<Medium>) : (ArrayList<MediaEntry>) -> Unit {
    override fun invoke(arrayList: ArrayList<MediaEntry>) {
        val dataSourceItems = ArrayList<Medium>()
        for (entry1 in arrayList) {
            if (curMedia.contains(entry1)) {
                continue
            }

            if (entry1 !is Medium || entry1.path == null) {
                continue
            }
            val entry: Medium = entry1
            dataSourceItems.add(entry)
        }
        provider.getContext()!!.mediaDao().deleteMedia(*dataSourceItems.toTypedArray())
    }
}
