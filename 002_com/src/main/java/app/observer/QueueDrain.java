/*
 * Callback contract through which inner queued observers report each item, error and completion,
 * and request a drain.
 */
package app.observer;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface QueueDrain<T> {
    void drain();

    void innerComplete(InnerQueuedObserver<T> innerQueuedObserver);

    void innerError(InnerQueuedObserver<T> innerQueuedObserver, Throwable throwable);

    void innerNext(InnerQueuedObserver<T> innerQueuedObserver, T t);
}
