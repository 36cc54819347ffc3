package com.weltelio.server.ctssilver.function.locker.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LockedAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(app: LockedAppEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(apps: List<LockedAppEntity>)

    @Query("DELETE FROM locked_app WHERE packageName = :packageName")
    fun deleteByPackageName(packageName: String)

    @Query("SELECT * FROM locked_app")
    fun getAll(): List<LockedAppEntity>
}
