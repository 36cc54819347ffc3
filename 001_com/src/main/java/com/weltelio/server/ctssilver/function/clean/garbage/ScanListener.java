package com.weltelio.server.ctssilver.function.clean.garbage;

import androidx.annotation.Nullable;

/**
 * Told each location the junk scan reports (JSGarbageCleanManager.scanner), and released with the
 * manager.
 */
public interface ScanListener {
    void onLocationFound(@Nullable String location);

    void release();
}
