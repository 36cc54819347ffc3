package com.weltelio.server.ctssilver.function.locker.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's code generator would write for LockedAppDao.
 */
public final class LockedAppDao_Impl implements LockedAppDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LockedAppEntity> __insertionAdapter;
    private final SharedSQLiteStatement __deleteByPackageName;

    public LockedAppDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapter = new EntityInsertionAdapter<LockedAppEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `locked_app` (`packageName`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LockedAppEntity value) {
                stmt.bindString(1, value.getPackageName());
            }
        };
        this.__deleteByPackageName = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM locked_app WHERE packageName = ?";
            }
        };
    }

    @Override
    public List<LockedAppEntity> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT packageName FROM locked_app", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            List<LockedAppEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new LockedAppEntity(cursor.getString(0)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(LockedAppEntity app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<LockedAppEntity> apps) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(apps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByPackageName(String packageName) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __deleteByPackageName.acquire();
        stmt.bindString(1, packageName);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteByPackageName.release(stmt);
        }
    }
}
