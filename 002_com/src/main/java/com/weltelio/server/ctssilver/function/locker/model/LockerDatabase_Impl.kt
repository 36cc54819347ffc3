package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What Room.databaseBuilder builds for LockerDatabase: schema version 1 with the locked_app and
 * pattern tables, and one DAO of each kind per database.
 */
class LockerDatabase_Impl : LockerDatabase() {
    @Volatile
    private var _lockedAppDao: LockedAppDao? = null

    @Volatile
    private var _patternDao: PatternDao? = null

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pattern` (`pattern_metadata` TEXT NOT NULL, PRIMARY KEY(`pattern_metadata`))")
            }

            override fun dropAllTables(_db: SupportSQLiteDatabase) {
                _db.execSQL("DROP TABLE IF EXISTS `locked_app`")
                _db.execSQL("DROP TABLE IF EXISTS `pattern`")
            }

            override fun onCreate(_db: SupportSQLiteDatabase) {}

            override fun onOpen(_db: SupportSQLiteDatabase) {
                mDatabase = _db
                internalInitInvalidationTracker(_db)
            }
        }, "applocker_v1")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build()
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "locked_app", "pattern")

    override fun clearAllTables() {
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `locked_app`")
            _db.execSQL("DELETE FROM `pattern`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun lockedAppDao(): LockedAppDao =
        _lockedAppDao ?: synchronized(this) { _lockedAppDao ?: LockedAppDao_Impl(this).also { _lockedAppDao = it } }

    override fun patternDao(): PatternDao =
        _patternDao ?: synchronized(this) { _patternDao ?: PatternDao_Impl(this).also { _patternDao = it } }
}
