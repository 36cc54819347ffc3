/*
 * Lets several threads call onNext, onError and onCompleted while downstream receives one call at
 * a time. The thread that finds emitting false claims it under the lock and delivers directly,
 * while other threads append to queue and return. After its own onNext, the emitting thread keeps
 * swapping out the queue and replaying it until none is left, then clears emitting. finished is
 * set once a terminal signal is accepted or a delivery throws, and later calls are dropped.
 */
package app.observer2;

import rx.Observer;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.internal.operators.NotificationLite;

/**
 * A Observer that serializes access to another Observer.
 *
 * @param <T> the value type
 */
public final class SerializedObserver<T> implements Observer<T> {
    public final Observer<? super T> downstream;

    public boolean emitting;

    public NotificationQueue queue;

    public volatile boolean finished;

    public SerializedObserver(Observer<? super T> s) {
        this.downstream = s;
    }

    @Override
    public void onCompleted() {
        // The unlocked read of the volatile flag skips the lock after termination, and the flag is
        // checked again inside.
        if (finished) {
            return;
        }
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            if (emitting) {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                // Completion is queued behind pending values, so the draining thread delivers it
                // after them.
                q.add(NotificationLite.completed());
                return;
            }

            emitting = true;
        }

        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Fatal errors are thrown at once, before any state changes.
        Exceptions.throwIfFatal(e);
        if (finished) {
            return;
        }
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            if (emitting) {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                q.add(NotificationLite.error(e));
                return;
            }

            emitting = true;
        }

        downstream.onError(e);
    }

    @Override
    public void onNext(T t) {
        if (finished) {
            return;
        }
        synchronized (this) {
            if (finished) {
                return;
            }
            if (emitting) {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                // null values are queued as a sentinel
                q.add(t == null ? NotificationLite.next(null) : t);
                return;
            }

            emitting = true;
        }

        try {
            downstream.onNext(t);
        } catch (Throwable e) {
            finished = true;
            // A throwing downstream ends the stream, and throwOrReport routes the error to
            // downstream with t attached. emitting is left true, so no other thread delivers
            // afterwards.
            Exceptions.throwOrReport(e, downstream, t);
            return;
        }

        for (;;) {
            NotificationQueue q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Slots beyond size are null, so the first null marks the end of the batch. Real null
            // values were wrapped by NotificationLite.next.
            for (Object o : q.items) {
                if (o == null) {
                    break;
                }
                try {
                    // accept returns true for a terminal notification, which stops delivery for
                    // good.
                    if (NotificationLite.accept(downstream, o)) {
                        finished = true;
                        return;
                    }
                } catch (Throwable e) {
                    finished = true;
                    Exceptions.throwIfFatal(e);
                    // A failure while replaying the queue is reported with t, the value this
                    // thread emitted first, not the queued item.
                    downstream.onError(OnErrorThrowable.addValueAsLastCause(e, t));
                    return;
                }
            }
        }
    }

    /**
     * Growable array of pending notifications. Items are appended only under the owning observer's
     * lock, and once the array is swapped out it belongs to the draining thread.
     */
    public static final class NotificationQueue {
        public Object[] items;

        public int size;

        public void add(Object notification) {
            int s = size;
            Object[] o = items;
            if (o == null) {
                o = new Object[16];
                items = o;
            } else if (s == o.length) {
                // Grows by a quarter each time it fills: 16 slots become 20, then 25.
                Object[] o2 = new Object[s + (s >> 2)];
                System.arraycopy(o, 0, o2, 0, s);
                o = o2;
                items = o;
            }
            o[s] = notification;
            size = s + 1;
        }
    }
}
