/*
 * Describes one serializable leaf entry of a level-one garbage group, with its file count, size
 * and a checked flag that defaults to true.
 */
package com.weltelio.server.ctssilver.function.clean.garbage

import java.io.Serializable

data class GarbageInfoLevelTwo(
    var appGarbageName: String? = null,
    var filecatalog: String? = null,
    var filesCount: Int = 0,
    var garbageIcon: String? = null,
    var garbageName: String? = null,
    var garbageSize: Long = 0L,
    var garbageType: GarbageType? = null,
    var isChecked: Boolean = true,
    var packageName: String? = null,
) : Serializable
