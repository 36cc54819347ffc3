package com.weltelio.server.ctssilver.function.wifi.channel

import com.weltelio.server.ctssilver.function.wifi.channel2.WiFiChannel

/**
 * A channel and the number of scanned networks on it. The natural order puts the least used
 * channel first, and the lower channel first among equally used ones.
 */
class ChannelCount(@JvmField val channel: WiFiChannel, @JvmField val count: Int) : Comparable<ChannelCount> {
    override fun compareTo(other: ChannelCount): Int = ORDER.compare(this, other)

    companion object {
        private val ORDER = FallbackChannelComparator<ChannelCount>(ChannelRankComparator<ChannelCount>())
    }
}
