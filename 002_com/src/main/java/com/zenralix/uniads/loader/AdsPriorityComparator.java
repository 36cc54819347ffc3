package com.zenralix.uniads.loader;

import java.util.Comparator;

// Orders requests by descending placement score.
public final class AdsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object o, Object t1) {
        WaterfallAdsLoader.PlacementRequest first = (WaterfallAdsLoader.PlacementRequest) o;
        // Higher scores sort first. The subtraction assumes the difference between scores always
        // fits in an int.
        return ((WaterfallAdsLoader.PlacementRequest) t1).placement.base.score - first.placement.base.score;
    }
}
