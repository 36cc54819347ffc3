/*
 * Shared statement that sets filename, full path and parent path on the media row whose current
 * full path matches, ignoring ASCII case.
 */
package app.directory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDaoImpl$3 extends SharedSQLiteStatement {
    public MediaDaoImpl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE media SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
    }
}
