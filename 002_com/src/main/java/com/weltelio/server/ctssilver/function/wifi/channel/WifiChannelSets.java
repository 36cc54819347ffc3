/*
 * Builds three fixed sets of channel numbers, their union, and two rule lists that pair a set of
 * country codes with a set of channels. All of it is built once in construction, and the fields
 * are public and final.
 */
package com.weltelio.server.ctssilver.function.wifi.channel;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/* Channel number groups and the country codes each rule applies to. */
public final class WifiChannelSets {
    /**
     * This initializer runs before the constructor body, so the union built there already sees
     * this set.
     */
    public final Set<Integer> lowBand = SetsKt.setOf(new Integer[]{36, 40, 44, 48, 52, 56, 60, 64});
    public final Set<Integer> midBand;
    public final Set<Integer> highBand;
    public final Set<Integer> allChannels;
    public final List<Pair<Set<String>, Set<Integer>>> countryRules;
    public final List<Pair<Set<String>, Set<Integer>>> regionRules;

    public WifiChannelSets() {
        this.midBand = SetsKt.setOf(new Integer[]{100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140, 144});
        this.highBand = SetsKt.setOf(new Integer[]{149, 153, 157, 161, 165});
        // Kotlin's union keeps first-seen order, so the 8 + 12 + 5 = 25 numbers run from 36 up to
        // 165.
        this.allChannels = CollectionsKt.toSet(CollectionsKt.union(CollectionsKt.union(this.lowBand, this.midBand), this.highBand));
        // CN and KR appear in two rules, once with the mid band and once with the low band; both
        // rules hold the band sets themselves, not copies.
        this.countryRules = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair<>(SetsKt.setOf(new String[]{"AU", "CA"}), SetsKt.mutableSetOf(new Integer[]{120, 124, 128})), new Pair<>(SetsKt.setOf("RU"), SetsKt.mutableSetOf(new Integer[]{100, 104, 108, 112, 116, 120, 124, 128})), new Pair<>(SetsKt.setOf(new String[]{"CN", "KR"}), this.midBand), new Pair<>(SetsKt.setOf(new String[]{"CN", "KR"}), this.lowBand), new Pair<>(SetsKt.setOf(new String[]{"JP", "TR", "ZA"}), this.highBand)});
        // Pairs the RegionCodes country set with channels 169 and 173, and US with 169, 173 and
        // 177.
        this.regionRules = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair<>(RegionCodes.countries, SetsKt.mutableSetOf(new Integer[]{169, 173})), new Pair<>(SetsKt.setOf("US"), SetsKt.mutableSetOf(new Integer[]{169, 173, 177}))});
    }
}
