/*
 * Launches WeatherPreloader.preload() in a new coroutine on the given scope and returns without
 * awaiting it.
 */
package com.weltelio.server.ctssilver.function.weather

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object WeatherApiHelper {

    internal suspend fun preloadWeatherData(context: CoroutineScope) {
        context.launch {
            WeatherPreloader.preload()
        }
    }
}
