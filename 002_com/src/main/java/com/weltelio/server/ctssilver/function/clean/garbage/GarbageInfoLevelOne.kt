/*
 * Describes one serializable garbage group for an app or catalog, with its type, description and
 * total size, and a mutable list of level-two entries.
 */
package com.weltelio.server.ctssilver.function.clean.garbage

import java.io.Serializable

data class GarbageInfoLevelOne(
    var appGarbageName: AppGarbageNameType? = null,
    var appPackageName: String? = null,
    var garbageCatalog: String? = null,
    var garbageIcon: String? = null,
    var garbageType: GarbageType? = null,
    var subGarbages: MutableList<GarbageInfoLevelTwo> = mutableListOf(),
    var totalSize: Long = 0L,
    var descp: DescPType? = null,
    var extName: String? = null,
) : Serializable
