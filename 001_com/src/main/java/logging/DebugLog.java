package logging;

import android.util.Log;

/**
 * Debug messages, formatted with String.format when arguments are given.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String message, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }
}
