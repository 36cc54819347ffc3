package prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * Preferences of one page of the multi-process store; besides the SharedPreferences values it
 * holds bytes, arrays and time intervals.
 */
public interface PreferenceStore extends SharedPreferences {

    byte[] getBytes(String key, byte[] defValue);

    String[] getStringArray(String key, String[] defValues);

    int[] getIntArray(String key, int[] defValues);

    ExpiryInfo getInfo(String key);

    /**
     * The listener is told of changes of this key only (and of the keys changed with it).
     */
    void registerKeyListener(String key, OnSharedPreferenceChangeListener listener);

    /**
     * Copies every value of the given preferences into this page.
     */
    void copyFrom(SharedPreferences preferences);

    @Override
    PreferenceEditor edit();

    /**
     * A time interval item.
     */
    interface ExpiryInfo {
    }

    interface PreferenceEditor extends SharedPreferences.Editor {
        /**
         * Applies the edits and writes them in the background; the future tells whether the write
         * succeeded.
         */
        Future<Boolean> commitChanges();
    }
}
