// Stand-in for SMS Messenger's SettingsActivity (not served): the settings screen and its views by id.
package com.simplemobiletools.smsmessenger.activities;

import android.app.Activity;
import android.view.View;

public class SettingsActivity extends Activity {
    public View 鸭(int id) {
        return findViewById(id);
    }
}
