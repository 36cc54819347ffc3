/*
 * Value type for a Wi-Fi channel number and its frequency, ordered by channel first and then by
 * frequency.
 */
package com.weltelio.server.ctssilver.function.wifi.channel2

data class WiFiChannel(val channel: Int = 0, val frequency: Int = 0) : Comparable<WiFiChannel> {

    override fun compareTo(other: WiFiChannel): Int {
        return compareValues(channel, other.channel).takeIf { it != 0 }
            ?: compareValues(frequency, other.frequency)
    }

    override fun toString(): String {
        return "JsWiFiChannel(channel=$channel, frequency=$frequency)"
    }

    companion object {
        val DEFAULT = WiFiChannel(0, 0)
    }
}
