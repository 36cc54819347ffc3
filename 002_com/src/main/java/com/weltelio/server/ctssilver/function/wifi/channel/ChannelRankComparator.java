/*
 * Orders ChannelCount items by their count field, ascending, so counts 3 and 5 compare negative;
 * an argument of any other type fails the cast.
 */
package com.weltelio.server.ctssilver.function.wifi.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChannelRankComparator<T> implements Comparator {

    public ChannelRankComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((ChannelCount) o).count, ((ChannelCount) o1).count);
    }
}
