/*
 * File helpers used by the cleaners: deleting a single path, copying a stream into a file, and
 * deleting a directory tree depth first. The static block runs once, when the class loads, and any
 * reflection failure there is ignored.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.weltelio.server.ctssilver.common.utils.MediaScanHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public final class FileHelper {

    // Makes the hidden FileUtils.setPermissions accessible, if present
    static {
        try {
            Class<?> fileUtils = Class.forName("android.os.FileUtils");
            fileUtils.getMethod("setPermissions", String.class, int.class, int.class, int.class)
                    .setAccessible(true);
        } catch (Exception ignored) {
        }
    }


    /**
     * 删除文件或文件夹
     *
     * @param path 文件路径
     * @return true：表示成功，false：表示失败
     */
    public static boolean delete(String path) {
        // A directory is deleted only when it is empty, because File.delete does not recurse; use
        // deleteRecursively for a whole tree.
        File file = new File(path);
        return file.delete();
    }


    /**
     * Returns false on any IOException, including one from opening the output. An existing output
     * file is deleted first. The input stream is left open for the caller to close.
     */
    public static boolean writeStreamToFile(InputStream stream, File output) {
        try {
            if (output.exists()) {
                output.delete();
            }
            FileOutputStream fos = new FileOutputStream(output);
            try {
                byte[] buffer = new byte[4096];
                int n;
                // Copies in chunks of 4096 bytes until read returns -1; a read of zero bytes
                // writes nothing and the loop continues.
                while ((n = stream.read(buffer)) >= 0) {
                    fos.write(buffer, 0, n);
                }
            } finally {
                // Flush and fsync run even when the copy throws, so bytes already written reach
                // the disk. A failed sync is ignored, and close still runs after it.
                fos.flush();
                try {
                    fos.getFD().sync();
                } catch (IOException ignored) {

                }
                fos.close();
            }
        } catch (IOException ex) {
            return false;
        }
        return true;
    }

    /**
     * Deletes depth first: the children go before the directory itself. Nothing happens if the
     * path does not exist or is a plain file, and a delete that fails is not reported.
     */
    public static void deleteRecursively(Context context, File fileOrDirectory) {
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            // listFiles returns null on an I/O error. Using an empty array skips the loop, and the
            // delete of the directory itself is still tried.
            if (files == null) {
                files = new File[0];
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(context, file);
                } else {

                    if (file.exists()) {
                        file.delete();
                    }
                    if (file.exists() && file.getPath().contains("sdcard1") &&
                            (!TextUtils.isEmpty(""))) {
                        MediaScanHelper.scanner.scanFile(file, Uri.parse(""), context);
                    }
                }
            }
            fileOrDirectory.delete();
        }
    }

    private static final Pattern DIR_SANITIZER = Pattern.compile("[\\w%+,./=_-]+");
}
