package com.weltelio.server.ctssilver.function.main

internal object NetAccelerateLabel : (Boolean) -> String {
    override fun invoke(due: Boolean): String {
        return if (due) "网络延迟" else "网络已是最佳"
    }
}
