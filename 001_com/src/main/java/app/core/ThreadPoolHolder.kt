/*
 * Holds one coroutine dispatcher backed by a fixed pool of eight threads, created on first access.
 */
package app.core

import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object ThreadPoolHolder {
    var dispatcher: ExecutorCoroutineDispatcher? = null

    init {
        val executorService = Executors.newFixedThreadPool(8)
        dispatcher = executorService.asCoroutineDispatcher()
    }
}
