package com.weltelio.server.ctssilver.function.wifi.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/* Uses the delegate first and compares by channel only when the delegate reports a tie. */
public final class FallbackChannelComparator<T> implements Comparator {
    public final Comparator delegate;

    public FallbackChannelComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        // Any nonzero delegate result is returned unchanged, so channel decides order only among
        // items the delegate ties.
        int compare = this.delegate.compare(o, o1);
        return compare == 0 ? ComparisonsKt.compareValues(((ChannelCount) o).channel, ((ChannelCount) o1).channel) : compare;
    }
}
