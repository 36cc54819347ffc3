package com.weltelio.server.ctssilver.function.wifi.channel

/**
 * How many access points were seen on a channel. Orders the least crowded channel first.
 */
class ChannelCount(val channel: WifiChannel, val count: Int) : Comparable<ChannelCount> {
    override fun compareTo(other: ChannelCount): Int = count.compareTo(other.count)
}
