package com.weltelio.server.ctssilver.function.wifi.channel2

/**
 * Exposes the given pairs only through the read-only List interface.
 */
abstract class WiFiChannelPlan(wiFiRange: Pair<Int, Int>, val wiFiChannelPairs: List<Pair<WiFiChannel, WiFiChannel>>) {

    companion object{
        private val addChannel = WiFiChannel.DEFAULT to WiFiChannel.DEFAULT
    }
}
