package com.weltelio.server.ctssilver.function.wifi.channel2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.Pair;

@StabilityInferred(parameters = 0)
public final class WiFi2GhzChannels extends WiFiChannelPlan {
    /**
     * Both range frequencies, 2412 to 2484, fall inside these bounds.
     */
    public static final Pair<Integer, Integer> frequencyRange = new Pair<>(2400, 2499);
    /**
     * Channel 14 is its own single-channel range: 1 to 13 step by 5 MHz (2412 + 12 × 5 = 2472),
     * but 14 sits 12 MHz higher at 2484.
     */
    public static final List<Pair<WiFiChannel, WiFiChannel>> channelRanges = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair(new WiFiChannel(1, 2412), new WiFiChannel(13, 2472)), new Pair(new WiFiChannel(14, 2484), new WiFiChannel(14, 2484))});

    static {
        // Span from the first range's start channel to the last range's end channel; the result is unused.
        new Pair<>(channelRanges.get(0).getFirst(), channelRanges.get(channelRanges.size() - 1).getSecond());
    }

    public WiFi2GhzChannels() {
        super(frequencyRange, channelRanges);
    }
}
