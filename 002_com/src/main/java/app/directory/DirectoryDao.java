/*
 * Room DAO for the directories table that reads all rows, inserts with replacement, rewrites one
 * row's cached fields by path, and deletes by path; both path matches ignore ASCII case.
 */
package app.directory;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import entities.DirectoryEntity;

@Dao
public interface DirectoryDao {
    @Query("DELETE FROM directories WHERE path = :path COLLATE NOCASE")
    void deleteByPath(String path);

    @Query("SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM directories")
    List<DirectoryEntity> getAll();

    /**
     * 1 is Room's REPLACE strategy, so a row that conflicts on a key is removed and this one
     * written in its place.
     */
    @Insert(onConflict = 1)
    void insert(DirectoryEntity directoryEntity);

    @Query("UPDATE OR REPLACE directories SET thumbnail = :thumbnail, media_count = :mediaCnt, last_modified = :lastModified, date_taken = :dateTaken, size = :size, media_types = :mediaTypes, sort_value = :sortValue WHERE path = :path COLLATE NOCASE")
    void updateDirectory(String path, String thumbnail, int mediaCnt, long lastModified, long dateTaken, long size, int mediaTypes, String sortValue);
}
