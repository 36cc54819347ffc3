package com.weltelio.server.ctssilver.function.wifi.channel

import com.weltelio.server.ctssilver.function.wifi.channel2.JsWiFiBand

/**
 * The 2.4 GHz and 5 GHz bands with their channels, from the channel plans of JsWiFiBand.
 */
enum class WiFiBand(band: JsWiFiBand, step: Int) {
    GHZ2(JsWiFiBand.GHZ2_Js, 1),
    GHZ5(JsWiFiBand.GHZ5_Js, 4);

    val wiFiChannels = Channels(band, step)

    class Channels(private val band: JsWiFiBand, private val step: Int) {
        /** Every channel of the band's ranges; a channel spans 10 MHz either side of its centre. */
        fun channelList(): List<WifiChannel> {
            val list = ArrayList<WifiChannel>()
            for ((first, last) in band.wiFiChannels.wiFiChannelPairs) {
                for (number in first.channel..last.channel step step) {
                    val centre = first.frequency + (number - first.channel) * 5
                    list.add(WifiChannel(number, centre - 10, centre + 10))
                }
            }
            return list
        }
    }
}
