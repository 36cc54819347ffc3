/*
 * Shared statement that purges rows marked deleted (nonzero deleted_ts) whose mark is older than
 * the bound cutoff.
 */
package app.directory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDaoImpl$6 extends SharedSQLiteStatement {
    public MediaDaoImpl$6(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM media WHERE deleted_ts < ? AND deleted_ts != 0";
    }
}
