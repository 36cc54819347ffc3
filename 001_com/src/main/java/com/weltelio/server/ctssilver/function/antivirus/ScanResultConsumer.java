/*
 * Receives scan items for AntiVirusScanFragment2 and passes only complete ones on as the
 * fragment's current item; incomplete items are dropped.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import java.util.Objects;
import java.util.function.Consumer;

public final class ScanResultConsumer implements Consumer {
    public final AntiVirusScanFragment2 owner;

    @Override
    public final void accept(Object t) {
        final AntiVirusScanFragment2 antiVirusScanFragment2 = owner;
        // Each element must be a VirusItemInfo; anything else throws ClassCastException.
        VirusItemInfo garbageItemMarker = (VirusItemInfo) t;
        int defaultState = AntiVirusScanFragment2.DEFAULT_STATE;
        Objects.requireNonNull(antiVirusScanFragment2);
        if (garbageItemMarker.isComplete()) {
            antiVirusScanFragment2.setCurrentItem(garbageItemMarker);
        }
    }

    public ScanResultConsumer(AntiVirusScanFragment2 antiVirusScanFragment2) {
        this.owner = antiVirusScanFragment2;
    }
}
