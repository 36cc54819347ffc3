/*
 * Implements the media DAO on top of Room: writes go through the insertion and deletion adapters
 * or a shared delete statement, each inside its own transaction, while reads run a fixed SELECT,
 * walk the cursor and build one Medium per row. Every finder selects the same eleven columns in
 * the same order, so cursor indices 0 to 10 map to filename through file_md5. The id column is
 * never selected, so each returned Medium has a null id. The finders share one pattern: acquire a
 * pooled query, run it, copy the rows, then close the cursor and release the query in finally.
 */
package app.directory;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.List;

public final class MediaDaoImpl implements MediumDao {
    /**
     * Database handle used for every transaction and query here; all three adapters below are
     * bound to the same instance.
     */
    public final RoomDatabase __db;
    /**
     * Builds and binds the INSERT OR REPLACE statement used by both insert and insertAll.
     */
    public final MediaDaoImpl$1 __insertionAdapterOfMedium;
    /**
     * Binds a Medium's id into the delete-by-id statement used by deleteMedia.
     */
    public final MediaDaoImpl$5 __deletionAdapterOfMedium;
    /**
     * Pooled delete-by-path statement; deleteByPath acquires it on each call and must release it
     * afterwards.
     */
    public final MediaDaoImpl$9 __preparedStmtOfDeleteByPath;

    /**
     * The adapters only receive the database here; Room prepares their SQL later, when a statement
     * is first acquired.
     */
    public MediaDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMedium =
                new MediaDaoImpl$1(roomDatabase);
        this.__deletionAdapterOfMedium =
                new MediaDaoImpl$5(roomDatabase);
        this.__preparedStmtOfDeleteByPath = new MediaDaoImpl$9(roomDatabase);
        // The remaining statements are created but not kept.
        new MediaDaoImpl$6(roomDatabase);
        new MediaDaoImpl$3(roomDatabase);
        new MediaDaoImpl$8(roomDatabase);
        new MediaDaoImpl$7(roomDatabase);
        new MediaDaoImpl$2(roomDatabase);
        new MediaDaoImpl$4(roomDatabase);
    }

    /**
     * Writes one Medium inside a transaction; because the adapter's SQL is INSERT OR REPLACE, a
     * row that conflicts on a unique key is replaced instead of failing.
     */
    @Override
    public final void insert(Medium medium) {
        // Room's guard against a blocking call made while a suspending transaction is open; the
        // same check comes first in every method here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMedium.insert(medium);
            // If insert throws, this line is skipped, so endTransaction in finally rolls the write
            // back instead of committing it.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns live media (deleted_ts = 0) larger than 10*1024*1024 = 10,485,760 bytes; a file of
     * exactly that size is excluded because the test is strict.
     */
    @Override
    public final List<Medium> findLargeFiles() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND size > 10*1024*1024 COLLATE NOCASE", 0);
        this.__db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal.
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // getCount gives the row total up front, so the list is sized once and does not grow
            // while rows are copied.
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Text columns go through isNull, so a SQL NULL becomes a Java null explicitly;
                // numeric columns are read directly with getLong or getInt.
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both steps run
            // even if copying a row throws.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Deletes rows whose full_path matches, ignoring ASCII case, inside a transaction; a null path
     * binds NULL, which equals nothing, so no row is removed.
     */
    @Override
    public final void deleteByPath(String path) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, which is why release must follow in
        // finally; otherwise the statement stays marked in use and later calls have to build fresh
        // ones.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByPath.acquire();
        if (path == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, path);
        }
        this.__db.beginTransaction();
        try {
            // The affected-row count returned here is discarded, so callers cannot tell whether
            // any row matched.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByPath.release(acquire);
        }
    }

    /**
     * Returns live media with is_favorite = 1, which matches the insertion adapter writing the
     * flag as exactly 0 or 1.
     */
    @Override
    public final List<Medium> findFavorites() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND is_favorite = 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns only rows marked deleted, meaning any nonzero deleted_ts, which is the same set the
     * purge-all statement removes; each Medium keeps that timestamp in deletedTS.
     */
    @Override
    public final List<Medium> findDeleted() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts != 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns live media whose full path ends in .apk; LIKE ignores ASCII case, so /sdcard/App.APK
     * and /sdcard/app.apk both match, while /sdcard/app.apk.bak does not because the % comes only
     * before the suffix.
     */
    @Override
    public final List<Medium> findApks() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND full_path LIKE '%.apk' COLLATE NOCASE", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns live media whose type column equals mediaType; the query is acquired with one
     * argument slot, and the value is bound there as a long.
     */
    @Override
    public final List<Medium> findByType(int mediaType) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND type = ? COLLATE NOCASE", 1);
        roomSQLiteQuery.bindLong(1, (long) mediaType);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns live media directly inside directory, comparing parent_path without ASCII case, so
     * /sdcard/DCIM matches a stored /sdcard/dcim; files in deeper subfolders are left out because
     * the match is exact.
     */
    @Override
    public final List<Medium> findByParentPath(String directory) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND parent_path = ? COLLATE NOCASE", 1);
        // A null directory binds NULL, and parent_path = NULL is never true, so the result is an
        // empty list.
        if (directory == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, directory);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Deletes each given Medium by id in one transaction, so either every delete is kept or, if
     * one throws, all of them are rolled back.
     */
    @Override
    public final void deleteMedia(Medium... media) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per element; an empty array runs
            // nothing, and the transaction still commits.
            this.__deletionAdapterOfMedium.handleMultiple(media);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns live media of type 1 smaller than 10*1024 = 10,240 bytes; a 10,240-byte file is
     * excluded and a 10,239-byte one is kept.
     */
    @Override
    public final List<Medium> findSmallVideos() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND size < 10*1024 AND  type = 1 COLLATE NOCASE", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Inserts the whole list in one transaction: each element goes through INSERT OR REPLACE, and
     * a failure partway through rolls back the elements already written. An empty list commits
     * with no change.
     */
    @Override
    public final void insertAll(List<Medium> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMedium.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the inserts succeeded; without the success mark it discards the
            // whole batch.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns live media whose size occurs on more than one row, matching by size alone without
     * comparing content. The subquery counts all rows, deleted ones included, so with sizes 100,
     * 100 (deleted) and 200, the live 100-byte file is returned and the 200-byte one is not.
     */
    @Override
    public final List<Medium> findDuplicateSizes() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND (size IN (SELECT size FROM media GROUP BY size HAVING count(size) > 1 )) COLLATE NOCASE", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns live media in a Download folder or below it; for example, /sdcard/Download and
     * /sdcard/download/apps both match, while /sdcard/Downloads does not.
     */
    @Override
    public final List<Medium> findDownloads() {
        // A parent_path that ends in "/Download" or contains "/Download/" matches, ignoring ASCII
        // case.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND (parent_path LIKE '%/Download' COLLATE NOCASE OR parent_path LIKE '%/Download/%' COLLATE NOCASE)", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String name = query.isNull(0) ? null : query.getString(0);
                String path = query.isNull(1) ? null : query.getString(1);
                String parentPath = query.isNull(2) ? null : query.getString(2);
                long modified = query.getLong(3);
                long taken = query.getLong(4);
                long size = query.getLong(5);
                int type = query.getInt(6);
                int videoDuration = query.getInt(7);
                boolean isFavorite = query.getInt(8) != 0;
                long deletedTS = query.getLong(9);
                String fileMd5 = query.isNull(10) ? null : query.getString(10);
                arrayList.add(new Medium(null, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns all live media ordered newest first by last_modified; rows with equal timestamps
     * come back in no defined order.
     */
    @Override
    public final List<Medium> getRecentMedia() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 ORDER BY last_modified DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            ArrayList<Medium> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Builds each Medium inline with the same column-to-field mapping as the other
                // finders: 0 to 2 are name and paths, 3 to 5 the two times and size, and 6 to 10
                // the type, duration, favourite flag, deletion mark and checksum.
                arrayList.add(new Medium(null, query.getString(0), query.getString(1), query.getString(2), query.getLong(3), query.getLong(4),
                        query.getLong(5), query.getInt(6), query.getInt(7), query.getInt(8) != 0, query.getLong(9), query.isNull(10) ? null : query.getString(10)));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
