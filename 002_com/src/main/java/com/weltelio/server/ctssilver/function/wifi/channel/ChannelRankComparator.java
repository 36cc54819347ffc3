package com.weltelio.server.ctssilver.function.wifi.channel;

import java.util.Comparator;

import comparison.ComparatorUtils;

public final class ChannelRankComparator<T> implements Comparator {

    public ChannelRankComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        // Orders by rank alone; equal ranks tie, and any element that is not a WifiNetwork throws
        // ClassCastException.
        return ComparatorUtils.compareValues(((WifiNetwork) o).rank, ((WifiNetwork) o1).rank);
    }
}
