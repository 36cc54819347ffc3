package com.weltelio.server.ctssilver.function.wifi.channel2

/**
 * Channel widths of Wi-Fi; frequencyWidthHalf is half the width in MHz.
 */
enum class WiFiWidth(val frequencyWidthHalf: Int) {
    MHZ_20(10),
    MHZ_40(20),
    MHZ_80(40),
    MHZ_160(80)
}
