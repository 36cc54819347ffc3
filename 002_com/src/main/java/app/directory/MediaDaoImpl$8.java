/*
 * Shared statement that moves a media row to a new full path and sets its deleted_ts; if that
 * breaks a uniqueness constraint, OR REPLACE removes the conflicting row.
 */
package app.directory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDaoImpl$8 extends SharedSQLiteStatement {
    public MediaDaoImpl$8(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE media SET full_path = ?, deleted_ts = ? WHERE full_path = ? COLLATE NOCASE";
    }
}
