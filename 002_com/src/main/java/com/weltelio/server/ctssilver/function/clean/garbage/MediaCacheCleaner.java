/*
 * Worker thread that queries the external MediaStore files table for paths that contain "cache" or
 * ".thumbnails". For each match it removes the row and then deletes the file or directory the row
 * points to. An error on one row is ignored, and the loop moves on. The ConditionVariable is
 * opened when the work ends, even if the query fails, so a caller waiting on it is released.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ConditionVariable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.weltelio.server.ctssilver.common.utils.MediaScanHelper;

import java.io.File;

/**
 * This thread deletes cached files from mediastore
 */
public final class MediaCacheCleaner extends Thread {

    public final Context context;
    /**
     * Shared with the caller, who waits on it. run opens it both on the early return after a
     * failed query and at the normal end.
     */
    public final ConditionVariable finished;

    public MediaCacheCleaner(Context context, ConditionVariable finished) {
        this.context = context;
        this.finished = finished;
    }

    @Override
    public final void run() {
        // Thread.run only calls a Runnable target, and no target is passed here, so this call does
        // nothing.
        super.run();
        // Only delete cached files in the external store
        Uri uri = MediaStore.Files.getContentUri("external");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor;
        try {
            // The projection puts the path in column 0 and the size in column 1; only column 0 is
            // read below.
            cursor = resolver.query(
                    uri,
                    new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                    "_data like '%cache%' or _data like '%.thumbnails%' or _data == 0 ",
                    null,
                    null
            );
        } catch (Exception ignored) {
            // A failed query still releases the waiting caller before returning.
            finished.open();
            return;
        }
        try {
            // A null cursor or an empty result skips straight to the completion signal.
            if (cursor != null && cursor.moveToFirst()) {
                for (; ; ) {
                    // A failure on one row does not stop the remaining rows
                    try {
                        String path = cursor.getString(0);
                        File file = new File(path);
                        // REMOVE ROW FROM MEDIASTORE
                        resolver.delete(
                                uri,
                                MediaStore.Files.FileColumns.DATA + "=?",
                                new String[]{path}
                        );

                        // The row is removed before this check, so it goes even when its file is
                        // already missing or cannot be deleted. Directories go through
                        // deleteRecursively.
                        if (file.exists()) {
                            if (file.isDirectory()) {
                                FileHelper.deleteRecursively(context, file);
                            } else {
                                file.delete();
                                if (file.exists() && file.getPath().contains("sdcard1") &&
                                        (!TextUtils.isEmpty(""))) {
                                    MediaScanHelper.scanner.scanFile(file, Uri.parse(""),
                                            context);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    // moveToNext returns false after the last row, which ends the loop. It sits
                    // outside the try for each row, so a cursor failure here ends the loop through
                    // the outer catch.
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            // The cursor is closed on every path after a successful query, including when the loop
            // throws.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        finished.open();
    }

}
