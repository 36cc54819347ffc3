/*
 * Dialog button click handler that first clears every pending callback and message on the given
 * handler. Then, if ClickThrottle accepts the click, it dismisses the dialog and forwards the
 * click to the optional listener.
 */
package com.weltelio.server.ctssilver.function.document

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.weltelio.server.ctssilver.common.utils.ClickThrottle as ClickGuard

class DebouncedClickListener(
    val handler: Handler,
    val dialog: AlertDialog,
    val listener: View.OnClickListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.removeCallbacksAndMessages(null)
        // ClickThrottle's shared instance is created on first use.
        if (ClickGuard.instance == null) {
            ClickGuard.instance = ClickGuard()
        }
        val guard = ClickGuard.instance!!
        // The click is only handled when the guard does not reject it
        if (!guard.isRepeatClick(view)) {
            dialog.dismiss()
            listener?.onClick(view)
        }
    }
}
