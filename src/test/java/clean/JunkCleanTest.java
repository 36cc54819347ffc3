package clean;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity;
import com.weltelio.server.ctssilver.function.main.JSMainActivity;

/**
 * The tools tab's junk tile scans the catalogued app folders (garbage_paths.db), the APKs and
 * thumbnails the media index lists; clean deletes the checked entries and opens the result page.
 */
@RunWith(FreshProcessRunner.class)
@Config(qualifiers = "h2000dp")
public class JunkCleanTest {
    /** The system's media index, as far as the scan reads it: path and size of each file. */
    public static class MediaIndex extends ContentProvider {
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override public boolean onCreate() {
            db.execSQL("CREATE TABLE files (_data TEXT, _size INTEGER)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return db.query("files", columns, where, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            db.insert("files", null, values);
            return uri;
        }
        @Override public int delete(Uri uri, String where, String[] args) {
            return db.delete("files", where, args);
        }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
        @Override public String getType(Uri uri) {
            return null;
        }
    }

    private static File indexed(File file) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_size", file.length());
        AppFlow.app().getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        return file;
    }

    @Test
    public void theScanListsTheJunkAndCleanDeletesTheCheckedEntries() throws Exception {
        CleanFlow.install("com.ss.android.ugc.aweme");
        File cache = CleanFlow.file("Android/data/com.ss.android.ugc.aweme/cache/picture/p1", 4096);
        File ad = CleanFlow.file("Android/data/com.ss.android.ugc.aweme/splashCache/s1", 4096);
        File residue = CleanFlow.file("sina/weibo/.ad/a1", 4096);
        JSMainActivity main = CleanFlow.main(1);
        Robolectric.buildContentProvider(MediaIndex.class).create("media");
        File apk = indexed(CleanFlow.file("Download/old.apk", 5000));
        File thumbnail = CleanFlow.file("DCIM/.thumbnails/t1.jpg", 4096);
        thumbnail.setExecutable(true);
        indexed(thumbnail);

        main.findViewById(R.id.item_gc).performClick();
        // The phone is turned while the scan runs: the screen is built anew and the scan goes on.
        JSGcActivity gc = Robolectric.buildActivity(JSGcActivity.class, AppFlow.nextStarted()).setup().recreate().get();
        CleanFlow.until(300, () -> CleanFlow.shows(gc, "old.apk"));
        assertTrue(AppFlow.visibleTexts(gc).containsAll(Arrays.asList("抖音广告缓存", "微博", "系统垃圾")));
        // The residue of the uninstalled 微博 is unchecked; everything else stays checked.
        CleanFlow.tap(gc, "微博");
        gc.findViewById(R.id.clean_btn).performClick();

        assertTrue(CleanFlow.shows(AppFlow.start(CleanFlow.nextStarted()), "本次共清理垃圾"));
        assertFalse(cache.exists() || ad.exists() || apk.exists() || thumbnail.exists());
        assertTrue(residue.exists());
        assertTrue(gc.isFinishing());
    }
}
