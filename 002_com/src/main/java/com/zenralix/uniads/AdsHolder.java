package com.zenralix.uniads;

import java.util.UUID;

/**
 * A loaded ad handed to the screen that asked for it: get() hands it out, release() gives it back.
 */
public interface AdsHolder<T extends UniAds> {
    T get();

    void release();

    boolean isStale();

    UniAds.AdsType getAdsType();

    UUID getUuid();

    UniAds.AdsProvider getProvider();
}
