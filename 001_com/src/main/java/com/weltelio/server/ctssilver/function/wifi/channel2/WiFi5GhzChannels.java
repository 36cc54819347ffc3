/*
 * Defines the 5 GHz plan as three channel ranges (36–64, 100–144 and 149–177) with their centre
 * frequencies in MHz, plus a 4900–5899 band window, and passes both to WiFiChannelPlan.
 */
package com.weltelio.server.ctssilver.function.wifi.channel2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.Pair;

@StabilityInferred(parameters = 0)
public final class WiFi5GhzChannels extends WiFiChannelPlan {
    public static final List<Pair<WiFiChannel, WiFiChannel>> channelRanges = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair(new WiFiChannel(36, 5180), new WiFiChannel(64, 5320)), new Pair(new WiFiChannel(100, 5500), new WiFiChannel(144, 5720)), new Pair(new WiFiChannel(149, 5745), new WiFiChannel(177, 5885))});
    /**
     * This window is wider than the listed channels (5180–5885), so it reaches below channel 36
     * and above channel 177.
     */
    public static final Pair<Integer, Integer> frequencyRange = new Pair<>(4900, 5899);

    public WiFi5GhzChannels() {
        super(frequencyRange, channelRanges);
    }
}
