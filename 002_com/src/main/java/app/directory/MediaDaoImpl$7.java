/*
 * Shared statement that sets date_taken on the media row whose full path matches the second
 * parameter, ignoring ASCII case.
 */
package app.directory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDaoImpl$7 extends SharedSQLiteStatement {
    public MediaDaoImpl$7(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE media SET date_taken = ? WHERE full_path = ? COLLATE NOCASE";
    }
}
