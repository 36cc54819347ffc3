package com.weltelio.server.ctssilver.function.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key handling shared by the full-screen dialogs that must not close on Back.
 */
object ResultAdapter {
    /** Consumes Back; every other key goes on as usual. */
    val onKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
}
