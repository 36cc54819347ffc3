/*
 * Future with no backing task that reports completion at once, so get never blocks.
 */
package app.selmerel;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// A future that is always done and always yields Boolean.TRUE.
public final class CompletedFuture<T> implements Future<T> {
    @Override
    public final T get() {
        return (T) Boolean.TRUE;
    }

    @Override
    public final T get(final long timeout, final TimeUnit unit) {
        return (T) Boolean.TRUE;
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }
}
