package com.weltelio.server.ctssilver.function.locker.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app locker's store ("applocker.db"): the locked packages and the unlock patterns. Room
 * builds LockerDatabase_Impl.
 */
@Database(entities = {LockedAppEntity.class, PatternEntity.class}, version = 1, exportSchema = false)
public abstract class LockerDatabase extends RoomDatabase {
    public abstract LockedAppDao lockedAppDao();

    public abstract PatternDao patternDao();
}
