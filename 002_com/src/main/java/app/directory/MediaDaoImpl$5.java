/*
 * Room deletion adapter that removes one media row per Medium, matched by its id.
 */
package app.directory;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

public final class MediaDaoImpl$5 extends EntityDeletionOrUpdateAdapter {
    public MediaDaoImpl$5(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `media` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Medium medium = (Medium) obj;
        if (medium.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, medium.getId());
        }
    }
}
