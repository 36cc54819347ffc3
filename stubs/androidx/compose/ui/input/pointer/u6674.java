// Stand-in for SMS Messenger's settings writer (not served) under the name the click dispatchers call: stores
// one switch.
package androidx.compose.ui.input.pointer;

import android.content.SharedPreferences;

public final class u6674 {
    public static void 生(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
