package app.anim

/**
 * How long cached results stay valid; App.initApp sets it once per process.
 */
class CacheTimer {
    companion object {
        var timeout = 0L

        fun setTimeoutMillis(millis: Long) {
            timeout = millis
        }
    }
}
