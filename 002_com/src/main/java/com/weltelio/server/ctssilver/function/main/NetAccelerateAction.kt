package com.weltelio.server.ctssilver.function.main

internal object NetAccelerateAction : (Boolean) -> String {
    override fun invoke(due: Boolean): String {
        return if (due) "立即加速" else ""
    }
}
