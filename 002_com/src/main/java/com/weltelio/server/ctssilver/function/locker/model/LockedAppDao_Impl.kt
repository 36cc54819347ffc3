package com.weltelio.server.ctssilver.function.locker.model

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room DAO for the locked_app table; every write runs in its own transaction.
 */
class LockedAppDao_Impl(private val __db: RoomDatabase) : LockedAppDao {
    private val __insertionAdapterOfLockedAppEntity = object : EntityInsertionAdapter<LockedAppEntity>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `locked_app` (`packageName`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, value: LockedAppEntity) {
            statement.bindString(1, value.packageName)
        }
    }

    private val __preparedStmtOfDeleteByPackageName = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM locked_app WHERE packageName = ?"
    }

    override fun insert(app: LockedAppEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfLockedAppEntity.insert(app)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertAll(apps: List<LockedAppEntity>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfLockedAppEntity.insert(apps)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteByPackageName(packageName: String) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPackageName.acquire()
        _stmt.bindString(1, packageName)
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteByPackageName.release(_stmt)
        }
    }

    override fun getAll(): List<LockedAppEntity> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT packageName FROM locked_app", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _result = ArrayList<LockedAppEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(LockedAppEntity(_cursor.getString(0)))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
