package com.zenralix.uniads.loader;

import java.util.Comparator;

// Orders requests by descending placement ecpm.
public final class AdsPriorityComparatorDup implements Comparator {
    @Override
    public final int compare(Object o, Object t1) {
        WaterfallAdsLoader.Request first = (WaterfallAdsLoader.Request) o;
        // Higher ecpms sort first. The subtraction assumes the difference between ecpms always
        // fits in an int.
        return ((WaterfallAdsLoader.Request) t1).placement.base.ecpm - first.placement.base.ecpm;
    }
}
