/*
 * Acts as a function object that returns a fresh, default-constructed AppData on each call.
 */
package com.weltelio.server.ctssilver.function.locker

import com.weltelio.server.ctssilver.function.locker.model.AppData

internal object FirstViewModelData : () -> AppData {
    override operator fun invoke(): AppData {
        val data = AppData()
        return data
    }
}
