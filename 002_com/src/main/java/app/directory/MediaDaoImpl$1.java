/*
 * Room insertion adapter for the media table: it supplies an INSERT OR REPLACE statement and binds
 * each Medium field to its placeholder, so a row whose key conflicts is replaced instead of
 * raising an error.
 */
package app.directory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

public final class MediaDaoImpl$1 extends EntityInsertionAdapter {
    public MediaDaoImpl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `media` (`id`,`filename`,`full_path`,`parent_path`,`last_modified`,`date_taken`,`size`,`type`,`video_duration`,`is_favorite`,`deleted_ts`,`file_md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i;
        Medium medium = (Medium) obj;
        if (medium.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, medium.getId());
        }
        if (medium.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, medium.getName());
        }
        if (medium.getPath() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, medium.getPath());
        }
        if (medium.getParentPath() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, medium.getParentPath());
        }

        supportSQLiteStatement.bindLong(5, medium.getModified());
        supportSQLiteStatement.bindLong(6, medium.getTaken());
        supportSQLiteStatement.bindLong(7, medium.getSize());

        supportSQLiteStatement.bindLong(8, (long) medium.getType());

        supportSQLiteStatement.bindLong(9, (long) medium.getVideoDuration());
        // SQLite has no boolean type, so the favourite flag is stored as 1 for true and 0 for
        // false, which MediaDaoImpl's finders read back with getInt(8) != 0.
        if (!medium.isFavorite()) {
            i = 0;
        } else {
            i = 1;
        }
        supportSQLiteStatement.bindLong(10, (long) i);

        supportSQLiteStatement.bindLong(11, medium.getDeletedTS());
        // The checksum is optional; without one the column is left NULL.
        if (medium.getFileMd5() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, medium.getFileMd5());
        }
    }
}
