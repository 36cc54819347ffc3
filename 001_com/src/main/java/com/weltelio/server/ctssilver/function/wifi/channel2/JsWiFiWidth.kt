/*
 * One function per channel width, each turning a begin frequency and a second frequency into a
 * center frequency.
 */
package com.weltelio.server.ctssilver.function.wifi.channel2

import kotlin.math.abs

val calculateCenter20: (Int, Int) -> Int = { begin: Int, _: Int -> begin }
val calculateCenter40: (Int, Int) -> Int = { begin: Int, end: Int ->
    if (abs(begin - end) >= WiFiWidth.MHZ_40.frequencyWidthHalf) {
        //两个频率相距不小于40MHz带宽的一半时，取中点
        (begin + end) / 2
    } else {
        end
    }
}
val calculateCenter80: (Int, Int) -> Int = { _: Int, mid: Int -> mid }
/**
 * A begin inside one of three 5 GHz ranges maps to a fixed center; otherwise mid is returned.
 */
val calculateCenter160: (Int, Int) -> Int = { begin: Int, mid: Int ->
    when (begin) {
        in 5170..5330 -> 5250
        in 5490..5730 -> 5570
        in 5735..5895 -> 5815
        else -> mid
    }
}
