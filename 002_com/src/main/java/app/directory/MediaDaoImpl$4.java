/*
 * Shared statement that removes every media row with a nonzero deleted_ts, whatever the timestamp.
 */
package app.directory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDaoImpl$4 extends SharedSQLiteStatement {
    public MediaDaoImpl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM media WHERE deleted_ts != 0";
    }
}
