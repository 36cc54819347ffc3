package com.weltelio.server.ctssilver.function.wifi.channel2

/**
 * Exposes the given pairs only through the read-only List interface.
 */
abstract class WiFiChannelPlan(wiFiRange: Pair<Int, Int>, val wiFiChannelPairs: List<Pair<WiFiChannel, WiFiChannel>>) {

    /**
     * Every channel of the plan in order, each range from its first to its last channel; channel
     * numbers are 5 MHz apart, and the 5 GHz ranges hold every fourth number (20 MHz).
     */
    fun channelList(): List<WiFiChannel> = wiFiChannelPairs.flatMap { (first, last) ->
        val step = if (first.frequency >= 4900) 4 else 1
        (first.channel..last.channel step step).map { WiFiChannel(it, first.frequency + (it - first.channel) * 5) }
    }

    companion object{
        private val addChannel = WiFiChannel.DEFAULT to WiFiChannel.DEFAULT
    }
}
