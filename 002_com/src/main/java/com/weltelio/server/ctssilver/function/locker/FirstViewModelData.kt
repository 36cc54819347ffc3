package com.weltelio.server.ctssilver.function.locker

/**
 * Every call builds a new AppData; no instance is shared between callers.
 */
internal object FirstViewModelData : () -> AppData {
    override operator fun invoke(): AppData {
        val data = AppData()
        return data
    }
}
