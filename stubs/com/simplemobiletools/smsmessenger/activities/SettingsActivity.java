// Stand-in for SMS Messenger's SettingsActivity (not served): the settings screen and its views by id.
package com.simplemobiletools.smsmessenger.activities;

import android.app.Activity;
import android.view.View;

public class SettingsActivity extends Activity {
    /** Loaded with the class. */
    public static final int INIT_MARKER = 0;

    public View findCachedView(int id) {
        return findViewById(id);
    }

    public View 鸭(int id) {
        return findViewById(id);
    }
}
