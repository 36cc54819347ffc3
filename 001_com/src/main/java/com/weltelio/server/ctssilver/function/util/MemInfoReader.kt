/*
 * Finds the first /proc/meminfo line containing the given name and returns its second
 * whitespace-separated field as a Long, or -1 when no line matches or anything fails.
 */
package com.weltelio.server.ctssilver.function.util

import java.io.BufferedReader
import java.io.FileReader
import java.util.LinkedHashMap

/**
 * 提供从/proc/meminfo读取单项信息的工具
 */
object MemInfoReader {
    val memInfo = LinkedHashMap<String, String>()

    @JvmStatic
    fun readMemInfo(name: String): Long {
        try {
            val reader = BufferedReader(FileReader("/proc/meminfo"))
            var line: String?
            do {
                line = reader.readLine()
                if (line == null) {
                    break
                }
            } while (!line.contains(name))

            reader.close()
            // With no matching line, line is null here and the exception lands in the catch,
            // giving -1; "MemTotal:   3844152 kB" yields 3844152.
            val text = line!!
            val fields = text.split("\\s+".toRegex())

            val value = fields[1]
            return value.toLong()
        } catch (e: Throwable) {
            return -1
        }
    }
}
