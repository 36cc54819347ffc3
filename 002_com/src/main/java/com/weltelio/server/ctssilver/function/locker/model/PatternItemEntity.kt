package com.weltelio.server.ctssilver.function.locker.model

/**
 * One dot of a stored lock pattern, by its row and column in the grid.
 */
data class PatternItemEntity(val row: Int, val column: Int)
