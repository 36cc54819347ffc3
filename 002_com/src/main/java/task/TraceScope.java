package task;

import android.annotation.TargetApi;
import android.os.Trace;

import java.io.Closeable;
import java.util.Objects;

/**
 * Opens a Systrace section when created and ends it when closed.
 */
public final class TraceScope implements Closeable {
    /**
     * Whether this trace is enabled.
     */
    public final boolean enabled;

    /**
     * Trace exists only from API 18; this annotation silences lint but does not guard older
     * devices, so callers must check the version.
     */
    @TargetApi(18)
    public TraceScope(String traceName) {
        Objects.requireNonNull(THREAD_FACTORY);
        enabled = true;
        if (enabled) {
            // Trace section names are limited to 127 characters.
            if (traceName.length() > 127) {
                // A 200-character name keeps its first 127 characters and loses the last 73.
                traceName = traceName.substring(0, 127);
            }
            Trace.beginSection(traceName);
        }
    }

    @Override
    @TargetApi(18)
    public void close() {
        if (enabled) {
            // endSection closes the latest section begun on the calling thread, so close must run
            // once, on the constructing thread.
            Trace.endSection();
        }
    }

    public static final com.google.android.gms.iid.u7eed THREAD_FACTORY;

    static {
        Objects.requireNonNull(com.google.android.gms.iid.u7978.晴());
        THREAD_FACTORY = new com.google.android.gms.iid.u7eed<>();
    }
}
