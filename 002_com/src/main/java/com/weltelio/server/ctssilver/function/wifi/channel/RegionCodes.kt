package com.weltelio.server.ctssilver.function.wifi.channel

/**
 * Countries of the European short-range band (5725 to 5875 MHz), which takes channels 169 and 173.
 */
object RegionCodes {
    @JvmField
    val countries: Set<String> = setOf(
        "AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GB", "GR", "HR", "HU",
        "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT", "RO", "SE", "SI", "SK"
    )
}
