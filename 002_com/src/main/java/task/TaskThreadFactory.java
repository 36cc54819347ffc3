/*
 * Thread factory that gives each new thread a sequential name and priority 4, one below Java's
 * normal priority of 5.
 */
package task;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Creates numbered "gcm-task#" threads with priority 4. */
public final class TaskThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        // getAndIncrement is atomic, so concurrent calls still get distinct names: gcm-task#1,
        // then gcm-task#2.
        String hex = "gcm-task#" + threadNumber.getAndIncrement();
        Thread thread = new Thread(runnable, hex);
        thread.setPriority(4);
        return thread;
    }
}
