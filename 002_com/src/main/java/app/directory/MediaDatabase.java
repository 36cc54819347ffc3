package app.directory;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import entities.DirectoryEntity;

/**
 * The file index ("media.db"): one row per indexed file and one per indexed folder. Room builds
 * MediaDatabase_Impl.
 */
@Database(entities = {Medium.class, DirectoryEntity.class}, version = 1, exportSchema = false)
public abstract class MediaDatabase extends RoomDatabase {
    public abstract MediumDao mediumDao();

    public abstract DirectoryDao directoryDao();
}
