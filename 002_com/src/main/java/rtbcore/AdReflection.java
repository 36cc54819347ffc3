package rtbcore;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads of the RTB provider's executor: numbered, in the background.
 */
public final class AdReflection {
    private static final AtomicInteger count = new AtomicInteger();

    public static final ThreadFactory threadFactory = runnable -> {
        Thread thread = new Thread(runnable, "UniAds-RTB-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    };

    private AdReflection() {
    }
}
