/*
 * Keeps the process-wide unique ID and first-open time, plus boolean switches from the matrix
 * preference store, and answers whether identifiers may be collected. initPreferences runs once
 * per process under double-checked locking. It loads the ID and time from a small binary file
 * guarded by a file lock, or else takes them from the store, a legacy preferences file or fresh
 * values, and writes them back to the file. It then copies four legacy flags that the store lacks.
 * Every getter calls initPreferences first, but isAndroidIdDisabled also reads ComplianceManager
 * state and needs ComplianceManager.init to have run.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import prefs.PreferenceStore;
import prefs.PrefsManager;
import app.selmerel.FileLocker;
import app.selmerel.ProtoPreferences;

public final class MatrixPrefs {

    public static String uniqueId;
    public static long firstOpenTime;
    public static PreferenceStore prefs;
    /**
     * Set last, after the migration commit, so any thread that reads true also sees prefs,
     * uniqueId and firstOpenTime.
     */
    private static volatile boolean initialized;

    /**
     * Clears disable_android_id; ComplianceIdTask calls this after storing a compliance value.
     */
    public static void resetAndroidIdFlag(Context context) {
        initPreferences(context);
        ProtoPreferences.Editor editor = (ProtoPreferences.Editor) prefs.edit();
        editor.putBooleanItem("disable_android_id", false);
        editor.commitChanges();
    }

    public static boolean isUserAgreementAllowed(Context context) {
        // Apps targeting an SDK below 23 are treated as having accepted the agreement.
        if (context.getApplicationContext().getApplicationInfo().targetSdkVersion < 23) {
            return true;
        }
        initPreferences(context);
        return prefs.getBoolean("user_server_agreement_allowed", false);
    }

    public static int getRandomIdBucket(Context context) {
        // The ID is kept in Settings.System under a per-package key. Writing there needs
        // WRITE_SETTINGS, so a failed write is ignored and the local unique ID is used.
        final String key = context.getPackageName() + ".random_id";
        String uniqueId = Settings.System.getString(context.getContentResolver(), key);
        if (TextUtils.isEmpty(uniqueId)) {
            MatrixPrefs.initPreferences(context);
            uniqueId = MatrixPrefs.uniqueId;
            try {
                Settings.System.putString(context.getContentResolver(), key, uniqueId);
            } catch (Throwable ignored) {
                // ignore
            }
        }
        // Example: a hashCode of -250 gives -250 % 100 = -50, and abs gives 50. The remainder lies
        // between -99 and 99, so the result is always 0 to 99.
        return Math.abs(uniqueId.hashCode() % 100);
    }

    public static boolean isStrictVerifyMode(Context context) {
        // Strict mode applies only while the user agreement has not been accepted; with it
        // accepted, this returns false.
        if (isUserAgreementAllowed(context)) {
            return false;
        }
        initPreferences(context);
        return prefs.getBoolean("strict_verify_mode", false);
    }

    public static void initPreferences(Context context) {
        if (!initialized) {
            synchronized (MatrixPrefs.class) {
                if (!initialized) {
                    prefs = PrefsManager.get(context).getEditor("matrix");
                    Map<String, ?> keyValues = prefs.getAll();
                    // The lock file coordinates processes that share matrix_pref. A failure to
                    // create it is ignored, and the lock attempt goes ahead.
                    File lockFile = context.getFileStreamPath("matrix_pref.lock");
                    try {
                        lockFile.createNewFile();
                    } catch (Throwable ignore) {
                        // ignore
                    }
                    File dataFile = context.getFileStreamPath("matrix_pref");
                    FileLocker.LockHolder lockHolder = new FileLocker(lockFile).acquireLock();
                    if (dataFile.exists()) {
                        try {
                            readStoredId(dataFile);
                        } catch (Throwable t) {
                            dataFile.delete();
                            uniqueId = null;
                            firstOpenTime = 0;
                        }
                    }
                    // If either value is missing, both are resolved again and the file is
                    // rewritten with both.
                    if (uniqueId == null || firstOpenTime == 0) {
                        // lbe_unique_id in the current store wins over the legacy
                        // matrix_preference file. If neither has a non-empty value, a random UUID
                        // is used.
                        if (keyValues.containsKey("lbe_unique_id")) {
                            uniqueId = prefs.getString("lbe_unique_id", null);
                        } else {
                            SharedPreferences oldPrefs = context.getApplicationContext().getSharedPreferences(
                                    "matrix_preference", Context.MODE_MULTI_PROCESS);
                            if (oldPrefs.contains("lbe_unique_id")) {
                                uniqueId = oldPrefs.getString("lbe_unique_id", "");
                            }
                        }
                        if (TextUtils.isEmpty(uniqueId)) {
                            uniqueId = UUID.randomUUID().toString();
                        }
                        if (keyValues.containsKey("user_first_open_time")) {
                            firstOpenTime = prefs.getLong("user_first_open_time", 0);
                        } else {
                            // The legacy first-open time lives in a different legacy file,
                            // configuration.
                            SharedPreferences oldPrefs = context.getSharedPreferences("configuration", Context.MODE_MULTI_PROCESS);
                            firstOpenTime = oldPrefs.getLong("user_first_open_time", 0);
                        }
                        if (firstOpenTime == 0) {
                            firstOpenTime = System.currentTimeMillis();
                        }
                        try {
                            byte[] idBytes = uniqueId.getBytes();
                            // File layout: an 8-byte little-endian first-open time followed by the
                            // ID bytes in the default charset. For example, a 36-character UUID
                            // gives a 44-byte file.
                            ByteBuffer byteBuffer = ByteBuffer.allocate(8 + idBytes.length);
                            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            byteBuffer.putLong(firstOpenTime);
                            byteBuffer.put(idBytes);
                            FileOutputStream fileOutputStream = new FileOutputStream(dataFile);
                            fileOutputStream.write(byteBuffer.array());
                            fileOutputStream.close();
                        } catch (Throwable ignored) {
                            // ignore
                        }
                    }
                    // Released before migration, since the lock covers only the ID file.
                    lockHolder.release();
                    // A legacy flag is copied only when the current store lacks its key, so values
                    // already set are not overwritten.
                    List<String> migrated = new ArrayList<>();
                    SharedPreferences oldPrefs = context.getApplicationContext()
                            .getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS);
                    if (needsMigration("user_server_agreement_allowed", oldPrefs, prefs)) {
                        migrated.add("user_server_agreement_allowed");
                    }
                    if (needsMigration("strict_verify_mode", oldPrefs, prefs)) {
                        migrated.add("strict_verify_mode");
                    }
                    if (needsMigration("disable_android_id", oldPrefs, prefs)) {
                        migrated.add("disable_android_id");
                    }
                    if (needsMigration("is_debug_mode", oldPrefs, prefs)) {
                        migrated.add("is_debug_mode");
                    }
                    if (!migrated.isEmpty()) {
                        PreferenceStore.PreferenceEditor editor = prefs.edit();
                        for (String key : migrated) {
                            boolean value = oldPrefs.getBoolean(key, false);
                            ((ProtoPreferences.Editor) editor).putBooleanItem(key, value);
                        }
                        ((ProtoPreferences.Editor) editor).commitChanges();
                    }
                    initialized = true;
                }
            }
        }
    }

    public static boolean needsMigration(String key, SharedPreferences oldPrefs, SharedPreferences prefs) {
        return oldPrefs.contains(key) && !prefs.contains(key);
    }

    public static void readStoredId(File file) throws IOException {
        // Reads the layout written by initPreferences: the first 8 bytes as a little-endian long,
        // and the remaining bytes as the ID string.
        ByteBuffer bytes = ByteBuffer.allocate((int) file.length());
        FileInputStream input = new FileInputStream(file);
        input.read(bytes.array());
        input.close();
        // The byte order must be set before getLong to match the little-endian write.
        bytes.order(ByteOrder.LITTLE_ENDIAN);
        firstOpenTime = bytes.getLong();
        uniqueId = new String(bytes.array(), 8, bytes.capacity() - 8);
    }

    public static boolean isAndroidIdDisabled(Context context) {
        // When the Android ID policy passes, an accepted agreement enables the ID. When it does
        // not pass, a stored compliance value enables it. Otherwise the disable_android_id flag
        // decides, and it defaults to enabled.
        if (ComplianceManager.complianceConfig.androidIdPolicy.isPass()) {
            if (isUserAgreementAllowed(context)) {
                return false;
            }
        } else if (!TextUtils.isEmpty(ComplianceManager.storageManager.complianceValue)) {
            return false;
        }
        initPreferences(context);
        return prefs.getBoolean("disable_android_id", false);
    }
}
