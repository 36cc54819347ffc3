/*
 * Scan listener whose location and release callbacks both do nothing, for places that need a
 * listener but no reaction.
 */
package app.oneopt;

import androidx.annotation.Nullable;

import com.weltelio.server.ctssilver.function.clean.garbage.ScanListener;

public final class NoopScanListener implements ScanListener {
    public NoopScanListener() {}

    public final void onLocationFound(@Nullable String str) {
        // Empty
    }

    public final void release() {
        // Empty
    }
}
