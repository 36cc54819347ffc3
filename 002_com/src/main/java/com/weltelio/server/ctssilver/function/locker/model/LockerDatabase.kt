package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The app locker's database ("applocker.db"): the locked apps and the lock patterns.
 */
@Database(entities = [LockedAppEntity::class, PatternEntity::class], version = 1, exportSchema = false)
abstract class LockerDatabase : RoomDatabase() {
    abstract fun lockedAppDao(): LockedAppDao

    abstract fun patternDao(): PatternDao
}
