package com.weltelio.server.ctssilver.function.wifi.channel

/**
 * A 20 MHz Wi-Fi channel: its number and the frequencies (MHz) it spans.
 */
class WifiChannel(val number: Int, val startFrequency: Int, val endFrequency: Int)
