package com.weltelio.server.ctssilver.function.util

/** A byte count as text, e.g. 2048 gives "2.0KB" (SystemUtils.formatSize). */
fun Long.formatSize(): String = SystemUtils.formatSize(this)

/** A byte count as number and unit, e.g. 1500 gives ["1.5", "KB"] (SystemUtils.formatSizeParts). */
fun Long.formatSizeParts(removePonitIfHas: Boolean = false): Array<String> = SystemUtils.formatSizeParts(this, removePonitIfHas)
