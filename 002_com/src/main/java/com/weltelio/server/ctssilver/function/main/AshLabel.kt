package com.weltelio.server.ctssilver.function.main

internal object AshLabel : (Boolean) -> String {
    override fun invoke(due: Boolean): String {
        return "清灰排水"
    }
}
