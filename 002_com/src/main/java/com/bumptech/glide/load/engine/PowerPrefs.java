package com.bumptech.glide.load.engine;

import android.content.SharedPreferences;

/**
 * The app's own holder under this package name: the charging pop-up's preferences
 * ("ots_power_common"), set when PowerStateFragment sets up its views.
 */
public final class PowerPrefs {
    public static SharedPreferences prefs;
}
