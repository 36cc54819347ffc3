package com.weltelio.server.ctssilver.function.locker.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LockedAppDao {
    @Query("SELECT packageName FROM locked_app")
    List<LockedAppEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LockedAppEntity app);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LockedAppEntity> apps);

    @Query("DELETE FROM locked_app WHERE packageName = :packageName")
    void deleteByPackageName(String packageName);
}
