// Stand-in for SMS Messenger's Config (not served): the app's settings, kept in shared preferences.
package com.simplemobiletools.smsmessenger.helpers

import android.content.Context
import android.content.SharedPreferences

class Config(context: Context) {
    val 祸: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
}
