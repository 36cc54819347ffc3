package files;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import apptest.AppFlow;
import org.robolectric.Robolectric;

/** The system's media store as its media scanner fills it: one table of files, seen through the files, images, audio and video URIs. */
public class MediaStoreProvider extends ContentProvider {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override
    public boolean onCreate() {
        db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT,"
                + " _size INTEGER, date_modified INTEGER, datetaken INTEGER, media_type INTEGER, duration INTEGER)");
        return true;
    }

    private static String where(Uri uri, String selection) {
        int type = Arrays.asList("file", "images", "audio", "video").indexOf(uri.getPathSegments().get(1));
        String own = type > 0 ? "media_type = " + type : null;
        if (selection == null) return own;
        return own == null ? selection : own + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Writes a file of [size] bytes of [fill] under external storage and registers it as the media scanner would. */
    public static File add(String path, int size, int fill, int mediaType, String mime) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) fill);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("title", file.getName());
        row.put("mime_type", mime);
        row.put("_size", size);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("datetaken", file.lastModified());
        row.put("media_type", mediaType);
        AppFlow.app().getContentResolver().insert(Uri.parse("content://media/external/file"), row);
        return file;
    }

    /** Rows of the media store whose path is [file]'s. */
    public static int rows(File file) {
        try (Cursor c = AppFlow.app().getContentResolver().query(Uri.parse("content://media/external/file"), null,
                "_data = ?", new String[]{file.getAbsolutePath()}, null)) {
            return c.getCount();
        }
    }
}
