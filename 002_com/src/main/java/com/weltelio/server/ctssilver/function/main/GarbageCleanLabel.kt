package com.weltelio.server.ctssilver.function.main

internal object GarbageCleanLabel : (Boolean) -> String {
    override fun invoke(due: Boolean): String {
        return if (due) "垃圾待清理" else "很干净了"
    }
}
