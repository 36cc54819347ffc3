/*
 * Shared statement that deletes media rows whose full path equals the single bound parameter,
 * ignoring ASCII case.
 */
package app.directory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDaoImpl$9 extends SharedSQLiteStatement {
    public MediaDaoImpl$9(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM media WHERE full_path = ? COLLATE NOCASE";
    }
}
