package com.weltelio.server.ctssilver.function.filemanager.control

import com.weltelio.server.ctssilver.function.filemanager.models.Medium

/**
 * Orders the copies of a duplicate group so the one to keep, the oldest, comes first.
 */
class AdReflection : Comparator<Medium> {
    override fun compare(a: Medium, b: Medium): Int = a.modified.compareTo(b.modified)
}
