/*
 * Runs all reads and writes on the directories table through Room: insert-or-replace of whole
 * rows, delete and update matched on path compared with NOCASE, and a full read into
 * DirectoryEntity objects. The insert adapter and the shared statements are built once in init.
 * Each write acquires its statement, binds values by position, runs inside a transaction and
 * releases the statement in finally. getAll acquires a RoomSQLiteQuery, maps the cursor row by
 * row, then closes the cursor and releases the query. Every method calls
 * assertNotSuspendingTransaction, so none may run inside a suspending transaction.
 */
package app.directory

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import entities.DirectoryEntity

class DirectoryDaoImpl(
  `database`: RoomDatabase,
) : DirectoryDao {
  val __db: RoomDatabase

  val __insertAdapterOfDirectoryEntity: EntityInsertionAdapter<DirectoryEntity>

  val __preparedStmtOfDeleteByPath: SharedSQLiteStatement

  val __preparedStmtOfUpdateDirectory: SharedSQLiteStatement

  init {
    this.__db = `database`
    this.__insertAdapterOfDirectoryEntity = object : EntityInsertionAdapter<DirectoryEntity>(`database`) {
      // With OR REPLACE, a row that clashes on a unique key is replaced instead of failing the
      // insert; the eleven columns match bind indices 1 to 11.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `directories` (`id`,`path`,`thumbnail`,`filename`,`media_count`,`last_modified`,`date_taken`,`size`,`location`,`media_types`,`sort_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable properties bind NULL when absent. Int properties are widened with toLong because
      // the statement binds integers only through bindLong.
      public override fun bind(statement: SupportSQLiteStatement, entity: DirectoryEntity) {
        val id = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
        val path = entity.path
        if (path == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, path)
        }
        val thumbnail = entity.thumbnail
        if (thumbnail == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, thumbnail)
        }
        val filename = entity.filename
        if (filename == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, filename)
        }
        statement.bindLong(5, entity.mediaCount.toLong())
        statement.bindLong(6, entity.lastModified.toLong())
        statement.bindLong(7, entity.dateTaken.toLong())
        statement.bindLong(8, entity.size.toLong())
        statement.bindLong(9, entity.location.toLong())
        statement.bindLong(10, entity.mediaTypes.toLong())
        val sortValue = entity.sortValue
        if (sortValue == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, sortValue)
        }
      }
    }
    this.__preparedStmtOfDeleteByPath = object : SharedSQLiteStatement(`database`) {
      public override fun createQuery(): String {
        // NOCASE makes "/DCIM" and "/dcim" select the same row, for ASCII letters only.
        val _query: String = "DELETE FROM directories WHERE path = ? COLLATE NOCASE"
        return _query
      }
    }
    this.__preparedStmtOfUpdateDirectory = object : SharedSQLiteStatement(`database`) {
      public override fun createQuery(): String {
        // OR REPLACE deletes any row that a new value would clash with on a unique key. The
        // statement leaves filename, location and path unchanged.
        val _query: String = "UPDATE OR REPLACE directories SET thumbnail = ?, media_count = ?, last_modified = ?, date_taken = ?, size = ?, media_types = ?, sort_value = ? WHERE path = ? COLLATE NOCASE"
        return _query
      }
    }
    // These statements are created but never kept or used by this DAO.
    object : SharedSQLiteStatement(`database`) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE directories SET thumbnail = ?, filename = ?, path = ? WHERE path = ? COLLATE NOCASE"
        return _query
      }
    }
    object : SharedSQLiteStatement(`database`) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM directories WHERE path = 'recycle_bin' COLLATE NOCASE"
        return _query
      }
    }
  }

  public override fun insert(dirs: DirectoryEntity): Unit {
    __db.assertNotSuspendingTransaction()
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction()
    try {
      __insertAdapterOfDirectoryEntity.insert(dirs)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteByPath(path: String): Unit {
    __db.assertNotSuspendingTransaction()
    // The shared statement is reused across calls and must go back through release, which the
    // finally block does even when execution fails.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPath.acquire()
    var _argIndex: Int = 1
    if (path == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, path)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteByPath.release(_stmt)
    }
  }

  public override fun updateDirectory(
    path: String,
    thumbnailPath: String?,
    mediaCount: Int,
    lastModified: Long,
    dateTaken: Long,
    size: Long,
    mediaTypes: Int,
    sortValue: String?,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDirectory.acquire()
    // Indices follow placeholder order: the seven SET values first, then path at 8 for the WHERE
    // clause.
    var _argIndex: Int = 1
    if (thumbnailPath == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, thumbnailPath)
    }
    _argIndex = 2
    _stmt.bindLong(_argIndex, mediaCount.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, lastModified)
    _argIndex = 4
    _stmt.bindLong(_argIndex, dateTaken)
    _argIndex = 5
    _stmt.bindLong(_argIndex, size)
    _argIndex = 6
    _stmt.bindLong(_argIndex, mediaTypes.toLong())
    _argIndex = 7
    if (sortValue == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, sortValue)
    }
    _argIndex = 8
    if (path == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, path)
    }
    __db.beginTransaction()
    try {
      // The affected-row count is discarded, so updating a path with no row does nothing and
      // raises no error.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Release comes after endTransaction, so the statement is returned even if the update threw.
      __preparedStmtOfUpdateDirectory.release(_stmt)
    }
  }

  public override fun getAll(): List<DirectoryEntity> {
    // The id column is not selected, so each returned entity keeps the id that DirectoryEntity()
    // gives it.
    val _sql: String = "SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM directories"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Sized from the row count, so the list does not grow while rows are added.
      val _result: MutableList<DirectoryEntity> = ArrayList<DirectoryEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        // One fresh entity per row; cursor indices 0 to 9 follow the column order of the SELECT.
        val _item: DirectoryEntity = DirectoryEntity()
        val _tmpPath: String?
        if (_cursor.isNull(0)) {
          _tmpPath = null
        } else {
          _tmpPath = _cursor.getString(0)
        }
        _item.path = _tmpPath!!
        val _tmpThumbnail_path: String?
        if (_cursor.isNull(1)) {
          _tmpThumbnail_path = null
        } else {
          _tmpThumbnail_path = _cursor.getString(1)
        }
        _item.thumbnail = _tmpThumbnail_path!!
        val _tmpFilename: String?
        if (_cursor.isNull(2)) {
          _tmpFilename = null
        } else {
          _tmpFilename = _cursor.getString(2)
        }
        _item.filename = _tmpFilename
        _item.mediaCount = _cursor.getInt(3)
        _item.lastModified = _cursor.getLong(4)
        _item.dateTaken = _cursor.getLong(5)
        _item.size = _cursor.getLong(6)
        _item.location = _cursor.getInt(7)
        _item.mediaTypes = _cursor.getInt(8)
        val _tmpSort_value: String?
        if (_cursor.isNull(9)) {
          _tmpSort_value = null
        } else {
          _tmpSort_value = _cursor.getString(9)
        }
        _item.sortValue = _tmpSort_value!!
        _result.add(_item)
      }
      return _result
    } finally {
      // Both run in finally, so the cursor and the pooled query are freed even if mapping a row
      // throws.
      _cursor.close()
      _statement.release()
    }
  }
}
