/*
 * Show listener that BaseDialog registers on its dialog; its onShow takes no action.
 */
package com.weltelio.server.ctssilver.function.dialog

import android.content.DialogInterface

internal class BaseDialogShowListener(private val owner: BaseDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
    }
}
