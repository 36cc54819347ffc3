package com.weltelio.server.ctssilver.function.locker.model;

import androidx.room.Dao;

/**
 * Access to the stored unlock patterns; PatternDao_Impl holds the statements.
 */
@Dao
public abstract class PatternDao {
}
