package com.weltelio.server.ctssilver.function.antivirus;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Keeps the last checked marker it receives; unchecked markers leave checkedItem unchanged, so
 * with several checked items the final one wins.
 */
public final class ScanResultConsumer implements Consumer {
    public final AntiVirusScanFragment2 owner;

    @Override
    public final void accept(Object t) {
        final AntiVirusScanFragment2 antiVirusScanFragment2 = owner;
        GarbageItemMarker garbageItemMarker = (GarbageItemMarker) t;
        int defaultState = AntiVirusScanFragment2.DEFAULT_STATE;
        Objects.requireNonNull(antiVirusScanFragment2);
        if (garbageItemMarker.checked) {
            antiVirusScanFragment2.checkedItem = garbageItemMarker;
        }
    }

    public ScanResultConsumer(AntiVirusScanFragment2 antiVirusScanFragment2) {
        this.owner = antiVirusScanFragment2;
    }
}
