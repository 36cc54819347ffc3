package com.weltelio.server.ctssilver.function.dialog

/**
 * What the shared shadow click needs of a dialog: whether an outside touch may close it, and
 * closing it.
 */
interface DialogController {
    fun isCanceledOnTouchOutside(): Boolean

    fun dismiss()
}
