/*
 * Process-wide store of scanned WeChat files grouped by an integer type, shared through the single
 * instance, along with running totals and selection flags that callers set.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

import java.util.concurrent.ConcurrentHashMap

class CleanItemCache {

    var totalSize = 0L

    /** When the last scan filled the cache; a scan of the last three minutes is reused. */
    var lastScanTime = 0L

    var selectedSize = 0L

    var selectedAll = false

    @JvmField
    val itemsByType = ConcurrentHashMap<Int, ArrayList<WxFileInfo>>()

    val lock = Any()

    /**
     * Sets the checked flag on every file of one type while walking a copy of the list; an unknown
     * type does nothing.
     */
    fun setSelectedForType(type: Int, flag: Boolean) {
        val list = getItemsByType(type)
        if (list.isNotEmpty()) {
            val copy = ArrayList(list)
            for (file in copy) {
                file.isChecked = flag
            }
        }
    }

    /**
     * Sums the file sizes of one type; a type with no entry gives 0.
     */
    fun sizeOfType(type: Int): Long {
        var size = 0L
        val items: List<WxFileInfo> = getItemsByType(type)
        for (item in items) {
            size += item.fileSize
        }
        return size
    }

    fun getItemsByType(type: Int): List<WxFileInfo> {
        return itemsByType[type] ?: emptyList()
    }

    companion object {
        @JvmField
        val instance = CleanItemCache()
    }
}
