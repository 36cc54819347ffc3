/*
 * Reads one number from /proc/meminfo by scanning to the first line that contains the key and
 * parsing that line's second whitespace-separated field; a missing key, an unreadable file or a
 * bad number gives -1.
 */
package com.weltelio.server.ctssilver.common.utils

import java.io.BufferedReader
import java.io.FileReader
import java.util.LinkedHashMap

/**
 * Desc : 读取 /proc/meminfo 中的数据
 */
object MemInfo {
    private val memMap = LinkedHashMap<String, String>()

    @JvmStatic
    fun readMemInfo(key: String): Long {
        return try {
            val reader = BufferedReader(FileReader("/proc/meminfo"))
            var line: String?
            do {
                line = reader.readLine()
                if (line == null) break
            } while (!line.contains(key))
            reader.close()
            // A line of "MemFree:   1024 kB" splits into MemFree:, 1024 and kB, which gives 1024.
            line!!.split(Regex("\\s+")).toTypedArray()[1].toLong()
        } catch (e: Throwable) {
            -1L
        }
    }
}
