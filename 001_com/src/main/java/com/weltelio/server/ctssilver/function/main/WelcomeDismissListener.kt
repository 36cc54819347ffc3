/*
 * Writes has_shown_welcome to the splash preferences when the first-run permission dialog is
 * dismissed, so later starts stop offering it.
 */
package com.weltelio.server.ctssilver.function.main

import android.content.Context
import android.content.DialogInterface
import app.core.GlobalState

object WelcomeDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val welcomePref = GlobalState.app.getSharedPreferences("splash", Context.MODE_PRIVATE)
        welcomePref.edit().putBoolean("has_shown_welcome", true).apply()
    }
}
