package com.weltelio.server.ctssilver.function.main

internal object AshEmpty : (Boolean) -> String {
    override fun invoke(due: Boolean): String {
        return ""
    }
}
