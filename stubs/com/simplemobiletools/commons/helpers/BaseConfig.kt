// Stand-in for Simple-Commons' BaseConfig (not served): the app-wide display settings, kept in shared preferences.
package com.simplemobiletools.commons.helpers

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat

open class BaseConfig(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    val dateFormat: String
        get() = prefs.getString("date_format", null) ?: "dd.MM.yyyy"

    val use24HourFormat: Boolean
        get() = prefs.getBoolean("use_24_hour_format", DateFormat.is24HourFormat(context))
}
