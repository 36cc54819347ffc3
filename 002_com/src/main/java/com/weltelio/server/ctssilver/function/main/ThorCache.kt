package com.weltelio.server.ctssilver.function.main

data class ThorCache(
    var isEnable: Boolean,
    var content: String,
)
