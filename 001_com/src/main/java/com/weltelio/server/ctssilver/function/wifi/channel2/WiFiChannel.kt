package com.weltelio.server.ctssilver.function.wifi.channel2

import comparison.ComparatorUtils

data class WiFiChannel(val channel: Int = 0, val frequency: Int = 0) : Comparable<WiFiChannel> {

    /**
     * Orders by channel number first, and by frequency only when the channel numbers are equal.
     */
    override fun compareTo(other: WiFiChannel): Int {
        return ComparatorUtils.compare(channel, other.channel).takeIf { it != 0 }
            ?: ComparatorUtils.compare(frequency, other.frequency)
    }

    override fun toString(): String {
        return "JsWiFiChannel(channel=$channel, frequency=$frequency)"
    }

    companion object {
        val DEFAULT = WiFiChannel(0, 0)
    }
}
