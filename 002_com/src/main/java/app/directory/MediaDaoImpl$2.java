/*
 * Shared statement that clears the favourite flag on every media row and takes no parameters.
 */
package app.directory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaDaoImpl$2 extends SharedSQLiteStatement {
    public MediaDaoImpl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE media SET is_favorite = 0";
    }
}
