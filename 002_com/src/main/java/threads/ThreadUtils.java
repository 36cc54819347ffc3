package threads;

import android.os.Looper;

public final class ThreadUtils {
    /**
     * Throws on the main thread: the work that follows blocks.
     */
    public static void checkWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot run on MainThread");
        }
    }
}
