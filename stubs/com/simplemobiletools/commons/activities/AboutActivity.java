// Stand-in for Simple-Commons' AboutActivity (not served): the about screen, its licence data from the intent
// and the count of quick taps on its version row.
package com.simplemobiletools.commons.activities;

import android.app.Activity;

import java.util.ArrayList;

public class AboutActivity extends Activity {
    /** Loaded with the class. */
    public static final int 有 = 0;

    /** The app's name the screen was started with. */
    public String 法;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        法 = getIntent().getStringExtra("app_name");
    }

    /** When the current run of taps began (0: none running), how long a run lasts, taps in it, taps needed. */
    public long 苟;
    public long 秒 = 3000L;
    public int 痛;
    public int 因 = 7;

    /** The app icon ids the screen was started with. */
    public ArrayList<Integer> 秒() {
        return getIntent().getIntegerArrayListExtra("app_icon_ids");
    }

    /** The app's launcher name the screen was started with. */
    public String 因() {
        return getIntent().getStringExtra("app_launcher_name");
    }
}
