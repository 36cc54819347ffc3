package com.weltelio.server.ctssilver.function.main

internal object AshAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
