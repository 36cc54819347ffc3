/*
 * Subscriber that shares the parent's subscription and routes every signal through a
 * SerializedObserver wrapping the parent. Concurrent upstream calls therefore reach the parent one
 * at a time.
 */
package app.observer2;

import rx.Subscriber;

public final class SerializingObserver<T> extends Subscriber<T> {

    public final SerializedObserver<T> serializer;

    public SerializingObserver(Subscriber<? super T> parent) {
        super(parent, true);
        serializer = new SerializedObserver<>(parent);
    }

    @Override
    public void onCompleted() {
        serializer.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        serializer.onError(e);
    }

    @Override
    public void onNext(T t) {
        serializer.onNext(t);
    }
}
