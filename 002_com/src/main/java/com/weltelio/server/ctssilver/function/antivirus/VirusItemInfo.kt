package com.weltelio.server.ctssilver.function.antivirus

/**
 * 风险库的 Model
 */
data class VirusItemInfo(
    var name: String,
    var isComplete: Boolean = false,
    var isWarning: Boolean = false,
)
