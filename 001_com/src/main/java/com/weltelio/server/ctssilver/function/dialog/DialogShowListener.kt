package com.weltelio.server.ctssilver.function.dialog

import android.content.DialogInterface

class DialogShowListener(private val dialog: JSBaseDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Nothing to do when the dialog is shown
    }
}
