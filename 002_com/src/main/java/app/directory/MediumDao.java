/*
 * Room data access for the media table of indexed files. A row counts as deleted when deleted_ts
 * is nonzero: every finder except findDeleted keeps only rows with deleted_ts = 0, while
 * deleteByPath and deleteMedia remove rows outright. Inserts replace a conflicting row instead of
 * failing.
 */
package app.directory;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weltelio.server.ctssilver.function.filemanager.models.Medium;

import java.util.List;

@Dao
public interface MediumDao {
    /**
     * Path equality ignores case, so "/sdcard/DCIM" matches "/sdcard/dcim".
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND parent_path = :path COLLATE NOCASE")
    List<Medium> findByParentPath(String path);

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND type = :type COLLATE NOCASE")
    List<Medium> findByType(int type);

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND full_path LIKE '%.apk' COLLATE NOCASE")
    List<Medium> findApks();

    /**
     * Keeps live rows under 10,240 bytes whose type equals 1.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND size < 10*1024 AND  type = 1 COLLATE NOCASE")
    List<Medium> findSmallVideos();

    /**
     * Keeps live rows larger than 10,485,760 bytes, of any type.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND size > 10*1024*1024 COLLATE NOCASE")
    List<Medium> findLargeFiles();

    /**
     * The subquery counts sizes over all rows, deleted ones included, so a live file is returned
     * when any other row, even a deleted one, has the same size.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND (size IN (SELECT size FROM media GROUP BY size HAVING count(size) > 1 )) COLLATE NOCASE")
    List<Medium> findDuplicateSizes();

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND is_favorite = 1")
    List<Medium> findFavorites();

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts != 0")
    List<Medium> findDeleted();

    /**
     * Matches a folder named Download at the end of the path or anywhere within it, in any case:
     * "/sdcard/download" and "/sdcard/Download/apps" both match.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND (parent_path LIKE '%/Download' COLLATE NOCASE OR parent_path LIKE '%/Download/%' COLLATE NOCASE)")
    List<Medium> findDownloads();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Medium> media);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Medium medium);

    /**
     * Removes the row itself rather than setting deleted_ts, and matches the path without regard
     * to case.
     */
    @Query("DELETE FROM media WHERE full_path = :path COLLATE NOCASE")
    void deleteByPath(String path);

    @Delete
    void deleteMedia(Medium... media);

    /**
     * findByType under the name the file-index callers use.
     */
    default List<Medium> getMediaByType(int type) {
        return findByType(type);
    }

    /**
     * Every live row, the most recently modified first.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 ORDER BY last_modified DESC")
    List<Medium> getRecentMedia();
}
