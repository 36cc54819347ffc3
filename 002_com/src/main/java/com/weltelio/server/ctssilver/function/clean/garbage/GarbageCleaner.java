/*
 * Deletes one group of garbage, chosen by its GarbageType. Cache, leftover-data and ad groups
 * delete the directory of each checked child, or the group's own directory when it has no
 * children. An APK group deletes its single file, and a TYPE_OTHER group runs MediaCacheCleaner on
 * another thread and waits up to two seconds. Deletion errors are caught and ignored, and any
 * other type, such as TYPE_MEMORY, does nothing.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ConditionVariable;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.weltelio.server.ctssilver.common.utils.MediaScanHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * This class deletes garbage
 */
public final class GarbageCleaner {

    /**
     * Returns at once if the group or its type is null.
     */
    public static void clean(Context context, GarbageInfoLevelOne garbageGroup) {
        if (garbageGroup == null || garbageGroup.getGarbageType() == null) return;
        switch (garbageGroup.getGarbageType()) {
            case TYPE_CACHE:
            case TYPE_REMAIN_DATA: {
                // Unchecked children are skipped. The group's own catalog is used only when the
                // child list is null or empty.
                if (garbageGroup.getSubGarbages() != null && garbageGroup.getSubGarbages().size() > 0) {
                    // System app caches are freed at most once per call
                    boolean nativeCacheCleaned = false;
                    for (int i = 0; i < garbageGroup.getSubGarbages().size(); i++) {
                        GarbageInfoLevelTwo child = garbageGroup.getSubGarbages().get(i);
                        if (!child.isChecked()) {
                            continue;
                        }
                        // Ordinary children are removed from the file system by path. A child of
                        // type TYPE_APP_CACHE_IN_SYSTEM instead triggers a request to free storage
                        // across the whole system.
                        if (GarbageType.TYPE_APP_CACHE_IN_SYSTEM != child.getGarbageType()) {
                            try {
                                FileHelper.deleteRecursively(context, new File(child.getFilecatalog()));
                            } catch (Exception ignores) {
                            }
                        } else if (!nativeCacheCleaned) {
                            // freeStorageAndNotify is reached by reflection. The size requested is
                            // the total size of the data partition minus one byte: 1000000 blocks
                            // of 4096 bytes asks for 4095999999 bytes. The cast to long before
                            // multiplying keeps a large partition from overflowing int. The
                            // observer ignores the result, so this call does not wait for it.
                            try {
                                PackageManager pm = context.getPackageManager();
                                Method method = pm.getClass().getMethod("freeStorageAndNotify", long.class,
                                        IPackageDataObserver.class);
                                final File file = Environment.getDataDirectory();
                                StatFs statFs = new StatFs(file.getPath());
                                method.invoke(pm, ((long) statFs.getBlockCount() * statFs.getBlockSize() - 1),
                                        new PackageDeleteObserver());
                            } catch (Exception ignores) {
                            }
                            // Set even when the reflective call fails, so later system-cache
                            // children in the same group are skipped either way.
                            nativeCacheCleaned = true;
                        }
                    }
                } else {
                    try {
                        FileHelper.deleteRecursively(context, new File(garbageGroup.getGarbageCatalog()));
                    } catch (Exception ignores) {
                    }
                }
            }
            break;
            case TYPE_AD: {
                // Unlike the cache branch, every checked child is deleted as a path, with no
                // special case for system cache.
                if (garbageGroup.getSubGarbages() != null && garbageGroup.getSubGarbages().size() > 0) {
                    for (GarbageInfoLevelTwo child : garbageGroup.getSubGarbages()) {
                        if (child.isChecked()) {
                            try {
                                FileHelper.deleteRecursively(context, new File(child.getFilecatalog()));
                            } catch (Exception ignores) {
                            }
                        }
                    }
                } else {
                    try {
                        FileHelper.deleteRecursively(context, new File(garbageGroup.getGarbageCatalog()));
                    } catch (Exception ignores) {
                    }
                }
            }
            break;
            case TYPE_APK: {
                // Deletes only the single file at the group's catalog path; a directory here is
                // removed only if it is empty.
                File file = new File(garbageGroup.getGarbageCatalog());
                file.delete();
                if (file.exists() && file.getPath().contains("sdcard1") &&
                        (!TextUtils.isEmpty(""))) {
                    MediaScanHelper.scanner.scanFile(file, Uri.parse(""), context);
                }
            }
            break;
            case TYPE_OTHER: {
                // The worker opens finished when it ends. block returns after two seconds at most,
                // even if the thread is still deleting, so cleaning can go on after clean has
                // returned.
                ConditionVariable finished = new ConditionVariable();
                new MediaCacheCleaner(context, finished).start();
                finished.block(TimeUnit.SECONDS.toMillis(2));
            }
            break;
        }
    }
}
