package com.weltelio.server.ctssilver.function.main

internal object AntiVirusStatusLabel : (Boolean) -> String {
    override fun invoke(due: Boolean): String {
        return if (due) "安全威胁" else "很安全了"
    }
}
