package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.Dao

/**
 * The stored lock patterns; PatternDao_Impl holds the statements that write them.
 */
@Dao
abstract class PatternDao
